/*
 * Looks up the views with ids recyclerView and lay_refresh in the bound layout, casts them into
 * the fragment's recyclerView and layRefresh fields, and sets both fields to null when the
 * fragment calls ButterKnife.unbind from onDestroyView.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.lay_refresh, "field 'layRefresh'");
    target.layRefresh = finder.castView(view, R.id.lay_refresh, "field 'layRefresh'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.layRefresh = null;
  }
}
