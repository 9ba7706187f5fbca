/*
 * A small stand-in written for this project, replacing BaseSwitch of the LSwitch library.
 * Only the members the app calls are here.
 */
package com.liys.lswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round knob. A tap flips it and reports the
 * new state to the OnCheckedListener; setChecked changes it quietly.
 */
public class BaseSwitch extends View {

    public interface OnCheckedListener {
        void onChecked(boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedListener onCheckedListener;

    public BaseSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.onCheckedListener = listener;
    }

    @Override
    public boolean performClick() {
        checked = !checked;
        invalidate();
        boolean handled = super.performClick();
        if (onCheckedListener != null) {
            onCheckedListener.onChecked(checked);
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(checked ? Color.parseColor("#4CAF50") : Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        float knobX = checked ? w - r : r;
        canvas.drawCircle(knobX, r, r - h / 10f, paint);
    }
}
