/*
 * Connects the four annotated fields of CityListActivity to its layout: the search box, the search
 * button, the search bar container and the contact-style list. bind finds and casts each required
 * view, and unbind drops all four references.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.ui.widget.ContactListViewImpl;

public class CityListActivity$$ViewBinder<T extends com.sollevik.dxgooddoctor.ui.activity.CityListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_search_query, "field 'inputSearchQuery'");
    target.inputSearchQuery = finder.castView(view, R.id.input_search_query, "field 'inputSearchQuery'");
    view = finder.findRequiredView(source, R.id.button_search, "field 'buttonSearch'");
    target.buttonSearch = finder.castView(view, R.id.button_search, "field 'buttonSearch'");
    view = finder.findRequiredView(source, R.id.searchBarContainer, "field 'searchBarContainer'");
    target.searchBarContainer = finder.castView(view, R.id.searchBarContainer, "field 'searchBarContainer'");
    // listview is cast to ContactListViewImpl, so the listview id in the layout must hold that
    // widget type or the cast fails.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.inputSearchQuery = null;
    target.buttonSearch = null;
    target.searchBarContainer = null;
    target.listview = null;
  }
}
