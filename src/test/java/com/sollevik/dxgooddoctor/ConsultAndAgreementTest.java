/*
 * Checks the two web-backed screens: the consultation page opened with code "14" and the agreement
 * page opened with code "22". waitForPage waits until the WebView's last loaded URL equals the
 * expected one. The offline tests clear the active network through the shadow ConnectivityManager,
 * keep the original info, restore it, and then tap the no-network notice to load. The agreement
 * test also works the exit dialog and the accept button.
 */
package com.sollevik.dxgooddoctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sollevik.dxgooddoctor.ui.activity.ConsultActivity;
import com.sollevik.dxgooddoctor.ui.activity.PrivacyAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online consultation page and the agreement/policy page. */
@RunWith(RobolectricTestRunner.class)
public class ConsultAndAgreementTest extends AppTestSupport {

    private static void waitForPage(final WebView web, final String url) {
        waitFor(new Check() {
            public boolean done() {
                // getLastLoadedUrl is the most recent load only, so an earlier page that matched
                // does not satisfy a later wait.
                return url.equals(shadowOf(web).getLastLoadedUrl());
            }
        });
    }

    @Test
    public void consultLoadsBusinessLinkAndDialsTelLinks() {
        ConsultActivity screen = openByCode(ConsultActivity.class, "14", "在线咨询", "56");
        WebView web = (WebView) screen.findViewById(R.id.webview);
        waitForPage(web, "http://app.example/app1dxhdf/consult/beijing.html");
        ShadowWebView shadow = shadowOf(web);
        // A tel: link must be claimed by the client, returning true, and must start an ACTION_VIEW
        // intent with the same URI instead of loading it.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000"));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // An http link is instead loaded in the same WebView.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://app.example/app1dxhdf/consult/index.html");
        assertEquals("http://app.example/app1dxhdf/consult/index.html", shadow.getLastLoadedUrl());
    }

    @Test
    public void consultOfflineShowsNoNetworkNoticeAndLoadsOnATapOnceOnline() {
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept before clearing, so the same network info can be put back later.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ConsultActivity screen = openByCode(ConsultActivity.class, "14", "在线咨询", "56");
        WebView web = (WebView) screen.findViewById(R.id.webview);
        // With no active network the notice is visible and the web view gone, before any tap.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nonetwork_tv).getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        shadowOf(network).setActiveNetworkInfo(online);
        screen.findViewById(R.id.nonetwork_tv).performClick();
        // The tap shows the web view at once, before the page load is awaited.
        assertEquals(View.VISIBLE, web.getVisibility());
        waitForPage(web, "http://app.example/app1dxhdf/consult/beijing.html");
    }

    @Test
    public void agreementOpenedOfflineLoadsOnATapOnceOnline() {
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // With both the network and the server down, opening the page must end in the network
        // error toast.
        server.stop();
        final PrivacyAgreementActivity screen = openByCode(PrivacyAgreementActivity.class, "22", "用户协议", "");
        waitFor(new Check() {
            public boolean done() {
                return screen.getString(R.string.error_network).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The server is brought back before the network is restored and the notice tapped, so the
        // retry can reach it.
        serve();
        shadowOf(network).setActiveNetworkInfo(online);
        screen.findViewById(R.id.nonetwork_tv).performClick();
        waitForPage((WebView) screen.findViewById(R.id.webview), "http://app.example/app1dxhdf/about/company.html");
    }

    @Test
    public void agreementLoadsServerPageDisagreeAsksAgreeAccepts() {
        PrivacyAgreementActivity screen = openByCode(PrivacyAgreementActivity.class, "22", "用户协议", "");
        waitForPage((WebView) screen.findViewById(R.id.webview), "http://app.example/app1dxhdf/about/company.html");
        // This button opens the exit dialog checked below.
        screen.findViewById(R.id.professor_item_consult).performClick();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals(screen.getString(R.string.core_agreement_exit_title), shadowOf(exit).getTitle().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // read again
        // Lets the dismissal run before checking that neither the dialog is still showing nor the
        // screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing() || screen.isFinishing());
        // The other button returns RESULT_OK and finishes the screen.
        screen.findViewById(R.id.professor_item_consult1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
