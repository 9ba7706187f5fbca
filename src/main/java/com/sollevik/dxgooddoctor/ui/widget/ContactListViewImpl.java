package com.sollevik.dxgooddoctor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 城市列表；搜索模式下不显示快速滚动条
 */
public class ContactListViewImpl extends ListView {

    public ContactListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The filtered list is short and unsorted, so fast scroll only applies to the full list. */
    public void setInSearchMode(boolean inSearchMode) {
        setFastScrollEnabled(!inSearchMode);
    }
}
