/*
 * Finds the webview and nonetwork_tv views by id in the given source and assigns them to the
 * fragment's fields. A missing id makes findRequiredView fail with the quoted field description.
 * unbind clears both fields to null.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;

public class ConsultFragment$$ViewBinder<T extends ConsultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
