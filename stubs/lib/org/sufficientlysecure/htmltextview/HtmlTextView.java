/*
 * A small stand-in written for this project, replacing HtmlTextView of the html-textview
 * library. Only the members the app calls are here.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A plain TextView; the span drawn in place of tables is not used here. */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
    }
}
