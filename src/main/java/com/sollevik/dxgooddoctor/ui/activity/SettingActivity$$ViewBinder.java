/*
 * Binds the four settings views of SettingActivity. bind looks up each id in source through
 * ButterKnife's Finder, fails on a missing view, and casts the view into the matching field;
 * unbind sets the same fields back to null.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes the field's description, and the Finder uses it in its error when the view
   * is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lswitch_push, "field 'lswitchPush'");
    target.lswitchPush = finder.castView(view, R.id.lswitch_push, "field 'lswitchPush'");
    view = finder.findRequiredView(source, R.id.lswitch_voice, "field 'lswitchVoice'");
    target.lswitchVoice = finder.castView(view, R.id.lswitch_voice, "field 'lswitchVoice'");
    view = finder.findRequiredView(source, R.id.lswitch_share, "field 'lswitchShare'");
    target.lswitchShare = finder.castView(view, R.id.lswitch_share, "field 'lswitchShare'");
    view = finder.findRequiredView(source, R.id.delete_user_ll, "field 'deleteUserLl'");
    target.deleteUserLl = finder.castView(view, R.id.delete_user_ll, "field 'deleteUserLl'");
  }

  /**
   * After unbind the four fields are null, so code that runs later must not touch them.
   */
  @Override public void unbind(T target) {
    target.lswitchPush = null;
    target.lswitchVoice = null;
    target.lswitchShare = null;
    target.deleteUserLl = null;
  }
}
