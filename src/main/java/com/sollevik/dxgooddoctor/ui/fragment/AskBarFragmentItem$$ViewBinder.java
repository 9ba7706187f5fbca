/*
 * Binds AskBarFragmentItem's recyclerView and swipeRefreshLayout fields to the views with those
 * ids when ButterKnife.bind runs, and nulls both on unbind.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;

public class AskBarFragmentItem$$ViewBinder<T extends AskBarFragmentItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the id is not in the inflated layout, and the quoted text names the
    // field in that error.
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
