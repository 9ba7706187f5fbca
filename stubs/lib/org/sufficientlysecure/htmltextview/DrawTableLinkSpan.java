/*
 * A small stand-in written for this project, replacing DrawTableLinkSpan of the html-textview
 * library. Only the members the app calls are here.
 */
package org.sufficientlysecure.htmltextview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** Draws the table link text (in a link colour) in place of the text it covers. */
public class DrawTableLinkSpan extends ReplacementSpan {

    private String tableLinkText = "";

    public void setTableLinkText(String tableLinkText) {
        this.tableLinkText = tableLinkText == null ? "" : tableLinkText;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(tableLinkText);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(Color.BLUE);
        canvas.drawText(tableLinkText, x, y, paint);
        paint.setColor(color);
    }
}
