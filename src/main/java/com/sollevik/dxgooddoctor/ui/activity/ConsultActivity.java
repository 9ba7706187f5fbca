/*
 * Shows a web page whose address comes from a presenter request, or a no-network text instead. On
 * create, the activity checks connectivity. If online, it clears and configures the WebView and
 * asks MainPresenter for a business link using fixed city and disease-type values. If offline, it
 * waits for a tap on the text. The presenter reports back through getDataSuccess or getDataFail. A
 * successful link is loaded into the WebView, whose client sends tel: links to another activity
 * and keeps all other links inside the WebView.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.util.NetUtil;

public class ConsultActivity extends MvpActivity<MainPresenter> implements MainView {
    private MyApplication appContext;
    Intent intent;
    /**
     * These fixed arguments are sent with every business-link request this activity makes.
     */
    String city = "北京";
    String diseasetype = "癫痫";
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.nonetwork_tv)
    TextView nonetworkTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        appContext = (MyApplication) MyApplication.getContext();
        getToolbarTitle().setText(getIntent().getStringExtra("categorygtitle"));
        // Offline at start: the WebView is hidden and no request is made. A tap on the
        // no-network text once online shows the WebView and makes the request.
        nonetworkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does something only while connected. This path skips setControl, so cache,
                // history and SSL preferences are not cleared before the request.
                if (NetUtil.isConnected(ConsultActivity.this)) {
                    nonetworkTv.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                    setWebStyle();
                    mvpPresenter.getbusinesslinksRetrofitRxjava(city, diseasetype);
                }
            }
        });
        if (!NetUtil.isConnected(this)) {
            nonetworkTv.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        } else {
            setControl();
            setWebStyle();
            mvpPresenter.getbusinesslinksRetrofitRxjava(city, diseasetype);
        }
    }

    /**
     * 清除缓存、历史记录和 SSL 偏好
     */
    private void setControl() {
        webview.clearCache(true);
        webview.clearHistory();
        webview.clearSslPreferences();
    }


    private void setWebStyle() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setSupportZoom(false);//屏蔽缩放
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.requestFocus();
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Stores the launching intent so getDataSuccess can read its title. Both request paths
        // call setWebStyle before the request, so the field is set by the time a result arrives.
        intent = getIntent();
    }

    @Override
    public void getDataSuccess(final MainModel result) {
        // The result code is compared as a string. Only "200" with a non-empty business link loads
        // a page. An empty link shows a no-data toast, and any other code shows the server's
        // message.
        if ("200".equals(result.getResultcode())) {
            if (!"".equals(result.getResultvalue().getBusinesslink())) {
                getToolbarTitle().setText(intent.getStringExtra("categorygtitle"));

                webview.loadUrl(result.getResultvalue().getBusinesslink());

                // A new client instance is set after each successful load call, replacing any
                // earlier one.
                webview.setWebViewClient(new MyWebViewClient());
            } else {
                toastShow(getString(R.string.get_no_data));
            }
        } else {
            toastShow(result.getResultmsg());
        }

    }

    @Override
    public void getDataFail(String errorMsg) {
        // errorMsg is ignored, so every failure shows the same network-error text.
        toastShow(getString(R.string.error_network));
    }


    @Override
    protected MainPresenter createPresenter() {
        // Passes this activity as the MainView, so the presenter's results come back to
        // getDataSuccess and getDataFail.
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.online_consultation;
    }


    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links are handed to another activity through ACTION_VIEW. Any other link is
            // loaded into the same WebView.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Nothing here dials; the page stays as it is.
                }
            } else {
                view.loadUrl(url);
            }
            // Returning true for every URL tells the WebView the navigation is handled here, so it
            // does not load the URL itself.
            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Both page callbacks only call through to WebViewClient and add no behaviour.
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

    }
}
