/*
 * Binds the activity's web view and no-network text fields to views found by id in the source, and
 * sets both fields back to null on unbind.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;

public class ConsultActivity$$ViewBinder<T extends com.sollevik.dxgooddoctor.ui.activity.ConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.nonetwork_tv, "field 'nonetworkTv'");
    target.nonetworkTv = finder.castView(view, R.id.nonetwork_tv, "field 'nonetworkTv'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.nonetworkTv = null;
  }
}
