/*
 * Loads the URL from the "alink" extra into a JavaScript-enabled WebView and keeps all navigation
 * inside it, except that tel: links go to the dialer. Back first walks the WebView history and
 * leaves the screen only when there is none. The toolbar shows the "categorygtitle" extra, and
 * only when that extra is absent does each page's reported title replace it.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;

/**
 * Shows the page of the "alink" extra. tel: links go to the dialer. The title is "categorygtitle"
 * when given, else the page's own title.
 */
public class WebViewActivity extends MvpActivity<MainPresenter> implements MainView {

    WebView webview;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String title = getIntent().getStringExtra("categorygtitle");
        // This is set even when null; the chrome client below fills in the title later in that
        // case.
        getToolbarTitle().setText(title);
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means the WebView never navigates on its own: tel:
                // goes to the dialer, and anything else is reloaded in this same view rather than
                // an outside browser.
                if (url.startsWith("tel:")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // Nothing here dials; the page stays as it is.
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The captured extra decides: a given title stays for the whole session, even as
                // pages change.
                if (title == null) {
                    getToolbarTitle().setText(pageTitle);
                }
            }
        });
        String alink = getIntent().getStringExtra("alink");
        // An absent or empty link loads nothing and only toasts, leaving the view blank.
        if (alink == null || "".equals(alink)) {
            toastShow(getString(R.string.get_no_data));
        } else {
            webview.loadUrl(alink);
        }
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void getDataSuccess(MainModel model) {

    }

    @Override
    public void getDataFail(String msg) {
        toastShow(getString(R.string.error_network));
    }
}
