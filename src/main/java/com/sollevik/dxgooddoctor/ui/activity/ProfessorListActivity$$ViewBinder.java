/*
 * Binds the professor list screen's recycler view, toolbar title and swipe-refresh layout into the
 * activity's fields by id, casting each view to the field's type. unbind sets all three fields
 * back to null.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;

public class ProfessorListActivity$$ViewBinder<T extends com.sollevik.dxgooddoctor.ui.activity.ProfessorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // toolbarTitle is bound here, while the activity itself sets the title through
    // getToolbarTitle().
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.toolbarTitle = null;
    target.swipeRefreshLayout = null;
  }
}
