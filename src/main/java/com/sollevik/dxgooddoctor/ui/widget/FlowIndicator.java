package com.sollevik.dxgooddoctor.ui.widget;

import android.view.View;

/**
 * MyViewFlow 翻页时通知的指示器
 */
public interface FlowIndicator {
    /** Called with the shown item's view and its position after each page change. */
    void onSwitched(View view, int position);
}
