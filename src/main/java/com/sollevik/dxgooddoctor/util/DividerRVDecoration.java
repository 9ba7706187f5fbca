/*
 * Gives every RecyclerView child a thin divider strip: getItemOffsets reserves size pixels after
 * each item, and onDraw fills that same strip using each child's own edges plus its margin. Both
 * methods read orientation and size, so changing one without the other leaves a gap or paints over
 * item content.
 */
package com.sollevik.dxgooddoctor.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1px divider under each item (VERTICAL) or to its right (HORIZONTAL). It follows each item's
 * own bounds, so it also works in grids.
 */
public class DividerRVDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;
    private final int size = 1;

    public DividerRVDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(context.getResources().getColor(com.sollevik.dxgooddoctor.R.color.core_divider));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than LinearLayoutManager.VERTICAL takes the horizontal
        // branch.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The reserved offset starts just past the bottom margin; e.g. a child ending at
                // y=100 with bottomMargin 4 gets its strip drawn from 104 to 105.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            }
        }
    }
}
