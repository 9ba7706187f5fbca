/*
 * Wires the two views the fragment's layout must contain into its recyclerView and
 * swipeRefreshLayout fields, failing with an error naming the field if either id is missing, and
 * sets both fields back to null in unbind.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;

public class EpilepsyWikiFragment$$ViewBinder<T extends EpilepsyWikiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
