/*
 * A small stand-in written for this project, replacing LikeButton of the LikeButton library.
 * Only the members the app calls are here.
 */
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A round toggle: a tap flips it between liked (filled) and not liked (outlined) and tells the
 * OnLikeListener; setLiked changes it quietly.
 */
public class LikeButton extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.onLikeListener = listener;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked != null && liked;
        invalidate();
    }

    public boolean isLiked() {
        return liked;
    }

    @Override
    public boolean performClick() {
        liked = !liked;
        invalidate();
        boolean handled = super.performClick();
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
        return handled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float stroke = r / 6f;
        paint.setStrokeWidth(stroke);
        if (liked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#E84E40"));
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#9E9E9E"));
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - stroke, paint);
    }
}
