/*
 * Wires the privacy agreement screen's views into its activity. bind looks up each required view
 * by id and casts it into the matching field. It gives both consult buttons a debouncing click
 * listener that forwards to the activity's onViewClicked. unbind sets the four fields back to null
 * so the activity stops holding the views.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollevik.dxgooddoctor.R;

public class PrivacyAgreementActivity$$ViewBinder<T extends com.sollevik.dxgooddoctor.ui.activity.PrivacyAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.nonetwork_tv, "field 'nonetworkTv'");
    target.nonetworkTv = finder.castView(view, R.id.nonetwork_tv, "field 'nonetworkTv'");
    view = finder.findRequiredView(source, R.id.professor_item_consult, "field 'professorItemConsult' and method 'onViewClicked'");
    target.professorItemConsult = finder.castView(view, R.id.professor_item_consult, "field 'professorItemConsult'");
    // Both buttons forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.professor_item_consult1, "field 'professorItemConsult1' and method 'onViewClicked'");
    target.professorItemConsult1 = finder.castView(view, R.id.professor_item_consult1, "field 'professorItemConsult1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
    target.nonetworkTv = null;
    target.professorItemConsult = null;
    target.professorItemConsult1 = null;
  }
}
