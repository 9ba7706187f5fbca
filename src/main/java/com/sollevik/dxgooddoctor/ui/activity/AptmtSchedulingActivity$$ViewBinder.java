/*
 * Sets the activity's recyclerView and swipeRefreshLayout fields from the views with matching ids
 * when ButterKnife binds, and clears both fields on unbind.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;

public class AptmtSchedulingActivity$$ViewBinder<T extends AptmtSchedulingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing and puts the quoted field name in its message,
    // so a field is never left null.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
