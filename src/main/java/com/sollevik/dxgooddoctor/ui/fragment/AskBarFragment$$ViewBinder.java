/*
 * Connects AskBarFragment's text box, submit text view, tab strip and pager to the views with
 * those ids during ButterKnife.bind, and nulls all four fields on unbind. The submit view also
 * gets a click listener that calls onViewClicked.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollevik.dxgooddoctor.R;

public class AskBarFragment$$ViewBinder<T extends AskBarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ask_bar_edt, "field 'askBarEdt'");
    target.askBarEdt = finder.castView(view, R.id.ask_bar_edt, "field 'askBarEdt'");
    view = finder.findRequiredView(source, R.id.ask_bar_tv, "field 'askBarTv' and method 'onViewClicked'");
    target.askBarTv = finder.castView(view, R.id.ask_bar_tv, "field 'askBarTv'");
    // ButterKnife's debouncing listener ignores a click that comes before an earlier one has been
    // handled, so one quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.id_tablayout, "field 'idTablayout'");
    target.idTablayout = finder.castView(view, R.id.id_tablayout, "field 'idTablayout'");
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'idViewpager'");
    target.idViewpager = finder.castView(view, R.id.id_viewpager, "field 'idViewpager'");
  }

  /**
   * Called through ButterKnife.unbind from the fragment's onDestroyView, after which the four
   * fields are null.
   */
  @Override public void unbind(T target) {
    target.askBarEdt = null;
    target.askBarTv = null;
    target.idTablayout = null;
    target.idViewpager = null;
  }
}
