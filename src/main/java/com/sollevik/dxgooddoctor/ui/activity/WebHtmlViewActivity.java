/*
 * Displays an HTML string from the EXTRA_TABLE_HTML extra in a WebView, titled by the
 * "categorygtitle" extra or a default table title. The presenter callbacks do nothing on success
 * and show a network error on failure.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;

/**
 * Shows the HTML of the "EXTRA_TABLE_HTML" extra (a table tapped in TestActivity) in a WebView.
 */
public class WebHtmlViewActivity extends MvpActivity<MainPresenter> implements MainView {

    /**
     * Public so the launching screen can store the HTML under the same key this screen reads.
     */
    public static final String EXTRA_TABLE_HTML = "EXTRA_TABLE_HTML";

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
        String title = getIntent().getStringExtra("categorygtitle");
        getToolbarTitle().setText(title == null ? getString(R.string.screens_table_title) : title);
        String html = getIntent().getStringExtra(EXTRA_TABLE_HTML);
        WebView webview = (WebView) findViewById(R.id.webview);
        // A missing extra becomes an empty string, which gives a blank page. With no base URL,
        // relative links in the HTML have nothing to resolve against.
        webview.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    @Override
    public void getDataSuccess(MainModel model) {

    }

    @Override
    public void getDataFail(String msg) {
        toastShow(getString(R.string.error_network));
    }
}
