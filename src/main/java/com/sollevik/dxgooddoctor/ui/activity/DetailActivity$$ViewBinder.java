/*
 * Connects the views of a DetailActivity layout to that activity's fields, and disconnects them
 * again, following ButterKnife's ViewBinder contract. bind looks up each of the nine view ids in
 * source, casts it to the field's type and assigns it to target. unbind sets the same nine fields
 * back to null, so the activity no longer holds those views.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;

/**
 * The bound on T lets this binder write the activity's package-private view fields directly,
 * because both classes are in the same package.
 */
public class DetailActivity$$ViewBinder<T extends com.sollevik.dxgooddoctor.ui.activity.DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field uses the same two steps: findRequiredView locates the id and fails if it is
    // absent, then castView converts it to the field's type. The quoted text names the field in
    // either failure message.
    view = finder.findRequiredView(source, R.id.wb_content, "field 'wbContent'");
    target.wbContent = finder.castView(view, R.id.wb_content, "field 'wbContent'");
    view = finder.findRequiredView(source, R.id.nonetwork_tv, "field 'nonetworkTv'");
    target.nonetworkTv = finder.castView(view, R.id.nonetwork_tv, "field 'nonetworkTv'");
    view = finder.findRequiredView(source, R.id.comment_write_edittext_bg_id, "field 'commentWriteEdittextBgId'");
    target.commentWriteEdittextBgId = finder.castView(view, R.id.comment_write_edittext_bg_id, "field 'commentWriteEdittextBgId'");
    view = finder.findRequiredView(source, R.id.submit_comment_id, "field 'submitCommentId'");
    target.submitCommentId = finder.castView(view, R.id.submit_comment_id, "field 'submitCommentId'");
    view = finder.findRequiredView(source, R.id.comment_write_bg_id, "field 'commentWriteBgId'");
    target.commentWriteBgId = finder.castView(view, R.id.comment_write_bg_id, "field 'commentWriteBgId'");
    view = finder.findRequiredView(source, R.id.comment_page, "field 'commentPage'");
    target.commentPage = finder.castView(view, R.id.comment_page, "field 'commentPage'");
    view = finder.findRequiredView(source, R.id.praise_page, "field 'praisePage'");
    target.praisePage = finder.castView(view, R.id.praise_page, "field 'praisePage'");
    view = finder.findRequiredView(source, R.id.collect_page, "field 'collectPage'");
    target.collectPage = finder.castView(view, R.id.collect_page, "field 'collectPage'");
    view = finder.findRequiredView(source, R.id.share_page, "field 'sharePage'");
    target.sharePage = finder.castView(view, R.id.share_page, "field 'sharePage'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, in the same order, so a field added to bind must
    // also be added here.
    target.wbContent = null;
    target.nonetworkTv = null;
    target.commentWriteEdittextBgId = null;
    target.submitCommentId = null;
    target.commentWriteBgId = null;
    target.commentPage = null;
    target.praisePage = null;
    target.collectPage = null;
    target.sharePage = null;
  }
}
