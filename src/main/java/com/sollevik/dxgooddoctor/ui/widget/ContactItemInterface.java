package com.sollevik.dxgooddoctor.ui.widget;

/**
 * 城市列表条目接口
 */
public interface ContactItemInterface {
    /** The text shown for the entry; section headers start with "#". */
    String getDisplayInfo();
}
