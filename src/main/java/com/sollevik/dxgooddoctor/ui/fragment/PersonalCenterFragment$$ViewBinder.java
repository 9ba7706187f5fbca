/*
 * Wires the personal-center fragment to its inflated layout. bind looks up each view by id in the
 * source and casts it into the matching field of the target. For the clickable views it also
 * installs a debouncing listener that forwards to target.onViewClicked, so every tap lands in one
 * method that switches on the view id. push_number_tv gets a field but no listener, and
 * agreement_tv gets a listener but no field. unbind clears the fields again, so bind must run
 * after the layout is inflated and unbind once the view is torn down.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollevik.dxgooddoctor.R;

public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder searches source, which for this fragment is its root view. Each description
     * string names the field and method, so a missing id fails with a message that points at them.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and each block reassigns it before attaching a
        // listener, so each listener sits on the view just found.
        View view;
        view = finder.findRequiredView(source, R.id.user_head_img_presonal, "field 'userHeadImgPresonal' and method 'onViewClicked'");
        target.userHeadImgPresonal = finder.castView(view, R.id.user_head_img_presonal, "field 'userHeadImgPresonal'");
        // The debouncing listener ignores further clicks until the main thread has run its queued
        // re-enable, so a quick double tap starts only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.user_name_tv_presonal, "field 'userNameTvPresonal' and method 'onViewClicked'");
        target.userNameTvPresonal = finder.castView(view, R.id.user_name_tv_presonal, "field 'userNameTvPresonal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.username_id, "field 'usernameId' and method 'onViewClicked'");
        target.usernameId = finder.castView(view, R.id.username_id, "field 'usernameId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.user_pwd_id, "field 'userPwdId' and method 'onViewClicked'");
        target.userPwdId = finder.castView(view, R.id.user_pwd_id, "field 'userPwdId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.user_collect_id, "field 'userCollectId' and method 'onViewClicked'");
        target.userCollectId = finder.castView(view, R.id.user_collect_id, "field 'userCollectId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.user_check_id, "field 'userCheckId' and method 'onViewClicked'");
        target.userCheckId = finder.castView(view, R.id.user_check_id, "field 'userCheckId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tcyy_tv, "field 'tcyyTv' and method 'onViewClicked'");
        target.tcyyTv = finder.castView(view, R.id.tcyy_tv, "field 'tcyyTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.user_help_center_tv, "field 'userHelpCenterTv' and method 'onViewClicked'");
        target.userHelpCenterTv = finder.castView(view, R.id.user_help_center_tv, "field 'userHelpCenterTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.user_feedback_tv, "field 'userFeedbackTv' and method 'onViewClicked'");
        target.userFeedbackTv = finder.castView(view, R.id.user_feedback_tv, "field 'userFeedbackTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a field is bound here: this label shows the unread push count set in getDataSuccess
        // and does nothing when tapped.
        view = finder.findRequiredView(source, R.id.push_number_tv, "field 'pushNumberTv'");
        target.pushNumberTv = finder.castView(view, R.id.push_number_tv, "field 'pushNumberTv'");
        // The agreement link is the reverse case: it needs only a click handler, so nothing is
        // stored on the target and unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.agreement_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls the ten stored view references so the fragment no longer holds the old hierarchy after
     * its view is destroyed; the listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.userHeadImgPresonal = null;
        target.userNameTvPresonal = null;
        target.usernameId = null;
        target.userPwdId = null;
        target.userCollectId = null;
        target.userCheckId = null;
        target.tcyyTv = null;
        target.userHelpCenterTv = null;
        target.userFeedbackTv = null;
        target.pushNumberTv = null;
    }
}
