/*
 * Shows one adapter item at a time by replacing its single child whenever a new position is
 * selected. A horizontal swipe past the touch slop steps to the previous or next item. While auto
 * flow is on, a main-thread runnable advances one item every timeSpan ms. Selecting wraps the
 * position, caches up to mSideBuffer built views by position and notifies the indicator. A touch
 * down pauses the timer; touch up, cancel and reattaching restart it, but only after
 * startAutoFlowTimer has been called once, and detaching stops it.
 */
package com.sollevik.dxgooddoctor.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * 轮播图：每次显示适配器中的一项，左右滑动翻页，并按 setTimeSpan 的间隔自动翻页
 */
public class MyViewFlow extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<View> views = new SparseArray<View>();
    private final int touchSlop;
    private Adapter mAdapter;
    /**
     * This is the cap on cached item views, which only setAdapter clears; a value below 1 still
     * allows one view.
     */
    private int mSideBuffer = 2;
    private FlowIndicator mIndicator;
    private long timeSpan = 3000;
    private int mCurrent;
    private boolean autoFlow;
    private float downX;
    private boolean dragging;

    private final Runnable flowRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable posts itself again after each step, so a single post keeps the flow
            // going until removeCallbacks is called.
            setSelection(mCurrent + 1);
            handler.postDelayed(this, timeSpan);
        }
    };

    public MyViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        // Views cached for the previous adapter are keyed only by position and would show the old
        // items.
        views.clear();
        setSelection(0);
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /** Number of item views kept for reuse. */
    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
    }

    public void setFlowIndicator(FlowIndicator indicator) {
        mIndicator = indicator;
        // The indicator is told the current state at once, with null as the view when nothing is
        // shown, so it starts in step with the flow.
        indicator.onSwitched(getChildCount() > 0 ? getChildAt(0) : null, mCurrent);
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    /** Shows the item at position (wrapping around at both ends). */
    public void setSelection(int position) {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // The old item is removed first, so with a missing or empty adapter the flow stays blank
        // at position 0.
        removeAllViews();
        if (count == 0) {
            mCurrent = 0;
            return;
        }
        // This is a floor modulo: with 5 items, position -1 gives (-1 % 5 + 5) % 5 = 4 and
        // position 5 gives 0, so swiping or flowing past either end wraps around.
        mCurrent = (position % count + count) % count;
        View view = views.get(mCurrent);
        if (view == null) {
            view = mAdapter.getView(mCurrent, null, this);
            // Only the first max(mSideBuffer, 1) distinct positions shown are cached. With the
            // default of 2 and five items shown in order, positions 0 and 1 are reused and the
            // others are built again, with a null convertView, every time they appear.
            if (views.size() < Math.max(mSideBuffer, 1)) {
                views.put(mCurrent, view);
            }
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mIndicator != null) {
            mIndicator.onSwitched(view, mCurrent);
        }
    }

    /** Starts flowing every timeSpan ms; a timer already running is replaced, not doubled. */
    public void startAutoFlowTimer() {
        autoFlow = true;
        // Removing first leaves exactly one pending post, even after repeated starts.
        handler.removeCallbacks(flowRunnable);
        handler.postDelayed(flowRunnable, timeSpan);
    }

    /**
     * autoFlow stays set here, so resumeFlow can restart the timer afterwards.
     */
    private void pauseFlow() {
        handler.removeCallbacks(flowRunnable);
    }

    private void resumeFlow() {
        if (autoFlow) {
            startAutoFlowTimer();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resumeFlow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer is stopped so that no page change is posted while the view is off screen;
        // onAttachedToWindow restarts it.
        pauseFlow();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                pauseFlow();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once horizontal travel exceeds the slop, the gesture is taken from the children,
                // and the parent is asked not to intercept so that an enclosing scroller keeps out
                // of it.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            // These arrive here when a child handled the gesture, such as a tap on the item, so
            // the timer still restarts.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resumeFlow();
                break;
        }
        // The method returns true only after a drag has started, so taps still reach the item
        // view.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                pauseFlow();
                break;
            case MotionEvent.ACTION_UP:
                // A positive dx is a swipe to the right and shows the previous item. With a slop
                // of 16, dx = 40 selects mCurrent - 1, dx = -40 selects mCurrent + 1, and a move
                // within ±16 changes nothing.
                float dx = ev.getX() - downX;
                if (dx > touchSlop) {
                    setSelection(mCurrent - 1);
                } else if (dx < -touchSlop) {
                    setSelection(mCurrent + 1);
                }
                dragging = false;
                resumeFlow();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                resumeFlow();
                break;
        }
        // Consuming every event keeps ACTION_UP coming here even when no child took the down
        // event.
        return true;
    }
}
