/*
 * Binds the grid view with id head_gv_pic to AllCategoryFragment.headGvPic when ButterKnife.bind
 * runs, and sets that field back to null on unbind.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;

public class AllCategoryFragment$$ViewBinder<T extends AllCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the view tree, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.head_gv_pic, "field 'headGvPic'");
    target.headGvPic = finder.castView(view, R.id.head_gv_pic, "field 'headGvPic'");
  }

  @Override public void unbind(T target) {
    target.headGvPic = null;
  }
}
