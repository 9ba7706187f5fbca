package com.sollevik.dxgooddoctor.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自动横向滚动（跑马灯）的文字
 */
public class AutoHorizontalScrollTextView extends TextView {

    public AutoHorizontalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /** The marquee only runs on a focused view, so this one always reports focus. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
