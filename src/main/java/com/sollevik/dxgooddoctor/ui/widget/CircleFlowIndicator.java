/*
 * Draws a centred row of dots, one per page: the current page's dot is opaque white and the rest
 * are translucent white. setCircleCount sets the number of dots, and onSwitched moves the
 * highlight.
 */
package com.sollevik.dxgooddoctor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图圆点指示器：每页一个圆点，当前页为实心白点
 */
public class CircleFlowIndicator extends View implements FlowIndicator {
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int current;
    private int flowWidth;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        activePaint.setColor(Color.WHITE);
        inactivePaint.setColor(0x88FFFFFF);
    }

    /** width: the width the flow is shown in (used until this view is laid out); count: number of dots. */
    public void setCircleCount(int width, int count) {
        this.flowWidth = width;
        this.count = count;
        if (current >= count) {
            // The highlight falls back to the first dot when the count shrinks below it; for
            // example, current 4 with count 3 gives 0.
            current = 0;
        }
        invalidate();
    }

    @Override
    public void onSwitched(View view, int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        int width = getWidth() > 0 ? getWidth() : flowWidth;
        float step = radius * 4;
        // Dot centres are 4 radii apart and the row is centred: with radius 6, 5 dots and width
        // 300, step is 24 and left is (300 - 96) / 2 = 102.
        float left = (width - step * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, i == current ? activePaint : inactivePaint);
        }
    }
}
