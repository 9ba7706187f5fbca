/*
 * A small stand-in written for this project, replacing HtmlTextView of the html-textview
 * library. Only the members the app calls are here.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that keeps the span drawn in place of tables. */
public class HtmlTextView extends TextView {

    private DrawTableLinkSpan drawTableLinkSpan;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
        this.drawTableLinkSpan = drawTableLinkSpan;
    }
}
