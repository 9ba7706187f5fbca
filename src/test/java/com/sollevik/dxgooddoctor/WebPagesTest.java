/*
 * Builds WebViewActivity from Intents carrying a link and a title, and builds TestActivity on its
 * own. The first test checks the loaded URL and the toolbar title, and that the page's
 * WebViewClient turns a tel: link into a dial Intent. It then checks that an empty link loads
 * nothing and shows the no-data toast. The second test waits until TestActivity's text view holds
 * a fetched article.
 */
package com.sollevik.dxgooddoctor;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.sollevik.dxgooddoctor.ui.activity.TestActivity;
import com.sollevik.dxgooddoctor.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page for a link (tel: links to the dialer, no link: a notice) and the test page fetched over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends AppTestSupport {

    @Test
    public void webPageLoadsTheLinkAndDialsTelLinks() {
        String link = "http://app.example/app1dxhdf/tag/601.html";
        WebViewActivity page = open(new Intent(app, WebViewActivity.class).putExtra("alink", link).putExtra("categorygtitle", "儿童癫痫"));
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertEquals("儿童癫痫", page.getToolbarTitle().getText().toString());
        // A true return means the client handled the tel: link itself rather than letting the
        // WebView load it; the dial Intent it started is read next.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008001234"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4008001234"), dial.getData());

        // This page gets an empty alink and no title extra, so no URL is loaded and the last
        // loaded URL stays null.
        WebViewActivity empty = open(new Intent(app, WebViewActivity.class).putExtra("alink", ""));
        assertNull(shadowOf((WebView) empty.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(app.getString(R.string.get_no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testPageShowsTheFetchedArticle() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        final TextView html = (TextView) test.findViewById(R.id.html_text1);
        // The article arrives after setup returns, so the test waits for its title before checking
        // the body text.
        waitFor(new Check() {
            public boolean done() {
                return html.getText().toString().contains("癫痫患者的日常生活指南");
            }
        });
        assertTrue(html.getText().toString().contains("随身携带病情卡片"));
    }

    private static WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }
}
