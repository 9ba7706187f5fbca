/*
 * A small stand-in written for this project, replacing the guide Controller of the
 * NewbieGuide library. Only the members the app calls are here.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.List;

/**
 * Shows the pages of one guide, one after another, as a full-screen overlay on the activity's
 * decor view. A tap on a page's click-to-dismiss views (or anywhere, when the page is
 * everywhere-cancelable) moves on; after the last page the overlay is removed. Shows are
 * counted per label in the SharedPreferences file "NewbieGuide".
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final int showCounts;
    private final List<GuidePage> pages;
    private GuideLayout overlay;
    private int current = -1;

    Controller(Builder builder) {
        this.activity = builder.activity;
        this.label = builder.label;
        this.showCounts = builder.showCounts;
        this.pages = builder.pages;
    }

    void show() {
        if (pages.isEmpty() || activity.isFinishing()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int shown = prefs.getInt(label, 0);
        if (showCounts > 0 && shown >= showCounts) {
            return;
        }
        prefs.edit().putInt(label, shown + 1).apply();
        overlay = new GuideLayout(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
    }

    /** Shows page index (0-based); past the last page the guide is removed. */
    public void showPage(int index) {
        if (overlay == null) {
            return;
        }
        if (index < 0 || index >= pages.size()) {
            remove();
            return;
        }
        current = index;
        GuidePage page = pages.get(index);
        overlay.removeAllViews();
        overlay.page = page;
        overlay.setOnClickListener(page.isEverywhereCancelable() ? next() : null);
        overlay.setClickable(true); // the overlay always takes the taps meant for the screen below
        if (page.getLayoutRes() != 0) {
            View view = LayoutInflater.from(activity).inflate(page.getLayoutRes(), overlay, false);
            overlay.addView(view);
            for (int id : page.getClickToDismissIds()) {
                View target = view.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(next());
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        overlay.invalidate();
    }

    private View.OnClickListener next() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(current + 1);
            }
        };
    }

    /** Takes the guide off the screen. */
    public void remove() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    /** A dimmed full-screen layer that outlines the current page's highlighted views. */
    private static class GuideLayout extends FrameLayout {
        GuidePage page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final int[] own = new int[2];
        private final int[] other = new int[2];

        GuideLayout(Context context) {
            super(context);
            setBackgroundColor(0xB0000000);
            setWillNotDraw(false);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(4f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (page == null) {
                return;
            }
            getLocationInWindow(own);
            for (HighLight highLight : page.getHighLights()) {
                View view = highLight.getView();
                if (view == null || view.getWidth() == 0) {
                    continue;
                }
                view.getLocationInWindow(other);
                rect.set(other[0] - own[0], other[1] - own[1],
                        other[0] - own[0] + view.getWidth(), other[1] - own[1] + view.getHeight());
                if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(),
                            Math.max(rect.width(), rect.height()) / 2f, paint);
                } else if (highLight.getShape() == HighLight.Shape.OVAL) {
                    canvas.drawOval(rect, paint);
                } else {
                    canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), paint);
                }
            }
        }
    }
}
