package com.sollevik.dxgooddoctor.interfacepackage;

import android.view.View;

/**
 * Row and date-picker callbacks of the list adapters.
 */
public interface ItemClickListener {
    void Onclick(View view, int state);

    /** A date was picked; month is 1-based, choicedate is yyyyMMdd. */
    void Onclick(boolean state, int ScelectedYear, int SelectedMoth, int SelectedDay, int choicedate);

    void OnLongClick(View view, int state);
}
