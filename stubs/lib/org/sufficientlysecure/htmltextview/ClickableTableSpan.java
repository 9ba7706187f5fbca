/*
 * A small stand-in written for this project, replacing ClickableTableSpan of the
 * html-textview library. Only the members the app calls are here.
 */
package org.sufficientlysecure.htmltextview;

import android.text.style.ClickableSpan;

/** A clickable span that carries the HTML of one table; newInstance gives each table its own. */
public abstract class ClickableTableSpan extends ClickableSpan {

    private String tableHtml;

    public abstract ClickableTableSpan newInstance();

    public String getTableHtml() {
        return tableHtml;
    }
}
