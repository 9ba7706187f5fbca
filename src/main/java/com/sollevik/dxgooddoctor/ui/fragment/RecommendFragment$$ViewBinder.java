/*
 * Binds the recycler view and the swipe-refresh layout from RecommendFragment's layout into its
 * fields, and unbind clears both fields. findRequiredView fails when an id is missing from the
 * layout.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.layRefresh = finder.castView(finder.findRequiredView(source, R.id.lay_refresh, "field 'layRefresh'"), R.id.lay_refresh, "field 'layRefresh'");
      }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.layRefresh = null;
  }
}
