/*
 * Binds the inflated video room layout into PersonalVideoFragment's fields and wires its click
 * handling. bind looks up each view by id and casts it to the field's type. For five of the views
 * it also attaches a click listener that forwards the clicked view to target.onViewClicked, which
 * branches on the view id. unbind clears all fifteen fields set here, so the fragment holds no
 * views after its view is gone. bind must run after the layout is inflated, because each lookup is
 * required to find its view.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollevik.dxgooddoctor.R;

public class PersonalVideoFragment$$ViewBinder<T extends PersonalVideoFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The same local view is reused for every lookup. It is reassigned before each listener is
     * attached, so each listener goes on the view that was just bound.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails fast when the id is missing from the layout. The description
        // string names the field and the method so that the error points at the binding that
        // broke.
        view = finder.findRequiredView(source, R.id.custom_videoplayer_standard, "field 'customVideoplayerStandard' and method 'onViewClicked'");
        target.customVideoplayerStandard = finder.castView(view, R.id.custom_videoplayer_standard, "field 'customVideoplayerStandard'");
        // DebouncingOnClickListener drops clicks that follow too closely on one another, so a
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout' and method 'onViewClicked'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onViewClicked'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // The message field is bound without a listener. Its text is read in onViewClicked when a
        // comment is sent.
        target.message = finder.castView(finder.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'");
        view = finder.findRequiredView(source, R.id.sendMsg, "field 'sendMsg' and method 'onViewClicked'");
        target.sendMsg = finder.castView(view, R.id.sendMsg, "field 'sendMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.activity_room, "field 'activityRoom' and method 'onViewClicked'");
        target.activityRoom = finder.castView(view, R.id.activity_room, "field 'activityRoom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // From here on, the fields are only looked up and cast. They get text or images in
        // getDataSuccess and have no click handling.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.userItemImg = finder.castView(finder.findRequiredView(source, R.id.user_item_img, "field 'userItemImg'"), R.id.user_item_img, "field 'userItemImg'");
        target.videoNameTv = finder.castView(finder.findRequiredView(source, R.id.video_name_tv, "field 'videoNameTv'"), R.id.video_name_tv, "field 'videoNameTv'");
        target.videoTitleTv = finder.castView(finder.findRequiredView(source, R.id.video_title_tv, "field 'videoTitleTv'"), R.id.video_title_tv, "field 'videoTitleTv'");
        target.healthVideoSource = finder.castView(finder.findRequiredView(source, R.id.health_video_source, "field 'healthVideoSource'"), R.id.health_video_source, "field 'healthVideoSource'");
        target.healthVideoPraise = finder.castView(finder.findRequiredView(source, R.id.health_video_praise, "field 'healthVideoPraise'"), R.id.health_video_praise, "field 'healthVideoPraise'");
        target.healthVideoComment = finder.castView(finder.findRequiredView(source, R.id.health_video_comment, "field 'healthVideoComment'"), R.id.health_video_comment, "field 'healthVideoComment'");
        target.healthVideoForward = finder.castView(finder.findRequiredView(source, R.id.health_video_forward, "field 'healthVideoForward'"), R.id.health_video_forward, "field 'healthVideoForward'");
        target.videoDatetimeTv = finder.castView(finder.findRequiredView(source, R.id.video_datetime_tv, "field 'videoDatetimeTv'"), R.id.video_datetime_tv, "field 'videoDatetimeTv'");
      }

  /**
   * This clears every field that bind set, in the same order. A field added to bind must also be
   * nulled here.
   */
  @Override public void unbind(T target) {
    target.customVideoplayerStandard = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.message = null;
    target.sendMsg = null;
    target.activityRoom = null;
    target.toolbar = null;
    target.userItemImg = null;
    target.videoNameTv = null;
    target.videoTitleTv = null;
    target.healthVideoSource = null;
    target.healthVideoPraise = null;
    target.healthVideoComment = null;
    target.healthVideoForward = null;
    target.videoDatetimeTv = null;
  }
}
