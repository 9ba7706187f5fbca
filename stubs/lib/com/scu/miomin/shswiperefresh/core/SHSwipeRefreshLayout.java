/*
 * A small stand-in written for this project, replacing the SHSwipeRefreshLayout library
 * (pull to refresh / pull up to load more). Only the members the app calls are here.
 */
package com.scu.miomin.shswiperefresh.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A FrameLayout around one list. Dragging down while the list is at its top pulls a header
 * into view; dragging up while the list cannot scroll further down pulls the footer into view.
 * Released past the trigger distance it reports state 3 and calls onRefresh / onLoading, and
 * stays open until finishRefresh / finishLoadmore.
 */
public class SHSwipeRefreshLayout extends FrameLayout {

    public interface SHSOnRefreshListener {
        void onRefresh();

        void onLoading();

        /** state: 1 pulling, 2 past the trigger, 3 refreshing */
        void onRefreshPulStateChange(float percent, int state);

        /** state: 1 pulling, 2 past the trigger, 3 loading */
        void onLoadmorePullStateChange(float percent, int state);
    }

    private static final int NOT_OVER_TRIGGER_POINT = 1;
    private static final int OVER_TRIGGER_POINT = 2;
    private static final int START = 3;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final int triggerDistance;
    private final int touchSlop;
    private final TextView headerView;
    private final FrameLayout footerHolder;
    private SHSOnRefreshListener listener;

    private float downY;
    private int dragMode = DRAG_NONE;
    private float offset;
    private boolean refreshing;
    private boolean loading;

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextColor(Color.GRAY);
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        headerView.setText("下拉刷新");
        headerView.setVisibility(INVISIBLE);

        footerHolder = new FrameLayout(context);
        footerHolder.setVisibility(INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header and footer come after the list, so they are drawn over the gap it leaves.
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, Gravity.TOP));
        addView(footerHolder, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(SHSOnRefreshListener listener) {
        this.listener = listener;
    }

    /** The view shown under the list while loading more. */
    public void setFooterView(View footer) {
        footerHolder.removeAllViews();
        if (footer != null) {
            footerHolder.addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    public void setRefreshViewText(String text) {
        headerView.setText(text);
    }

    public void finishRefresh() {
        refreshing = false;
        if (!loading) {
            moveTo(0);
        }
    }

    public void finishLoadmore() {
        loading = false;
        if (!refreshing) {
            moveTo(0);
        }
    }

    /** The list: the first child that is not the header or the footer. */
    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerHolder) {
                return child;
            }
        }
        return null;
    }

    /** Starts a drag when the finger has moved past the slop in a direction the list cannot go. */
    private boolean startDrag(float y) {
        View target = target();
        if (listener == null || target == null || refreshing || loading) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && !target.canScrollVertically(-1)) {
            dragMode = DRAG_DOWN;
        } else if (dy < -touchSlop && !target.canScrollVertically(1)) {
            dragMode = DRAG_UP;
        } else {
            return false;
        }
        downY = y;
        offset = 0;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) {
                    return startDrag(ev.getY());
                }
                return true;
            default:
                break;
        }
        return dragMode != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return listener != null;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE && !startDrag(ev.getY())) {
                    return true;
                }
                float dy = ev.getY() - downY;
                // half the finger's way, so the pull feels heavier
                offset = Math.max(0f, (dragMode == DRAG_DOWN ? dy : -dy) / 2f);
                float percent = offset / triggerDistance;
                int state = percent >= 1f ? OVER_TRIGGER_POINT : NOT_OVER_TRIGGER_POINT;
                if (dragMode == DRAG_DOWN) {
                    moveTo(offset);
                    listener.onRefreshPulStateChange(percent, state);
                } else {
                    moveTo(-offset);
                    listener.onLoadmorePullStateChange(percent, state);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        int mode = dragMode;
        dragMode = DRAG_NONE;
        if (mode == DRAG_NONE || listener == null) {
            return;
        }
        if (offset < triggerDistance) {
            moveTo(0);
            return;
        }
        if (mode == DRAG_DOWN) {
            refreshing = true;
            moveTo(triggerDistance);
            listener.onRefreshPulStateChange(1f, START);
            listener.onRefresh();
        } else {
            loading = true;
            moveTo(-triggerDistance);
            listener.onLoadmorePullStateChange(1f, START);
            listener.onLoading();
        }
    }

    /** Shifts the list by y (down &gt; 0, up &lt; 0) and slides the header or footer in with it. */
    private void moveTo(float y) {
        View target = target();
        if (target != null) {
            target.setTranslationY(y);
        }
        headerView.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
        headerView.setTranslationY(y - triggerDistance);
        footerHolder.setVisibility(y < 0 ? VISIBLE : INVISIBLE);
        footerHolder.setTranslationY(triggerDistance + y);
    }
}
