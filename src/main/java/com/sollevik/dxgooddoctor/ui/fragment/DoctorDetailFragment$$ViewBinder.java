/*
 * Finds the recyclerView and lay_refresh views by id in the given source and stores them in the
 * fragment's fields. A missing id makes findRequiredView fail with the quoted field description.
 * unbind returns both fields to null, leaving the fragment with no views.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;

public class DoctorDetailFragment$$ViewBinder<T extends DoctorDetailFragment> implements ButterKnife.ViewBinder<T> {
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
