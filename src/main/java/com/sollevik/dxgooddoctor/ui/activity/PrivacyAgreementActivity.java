/*
 * Shows an agreement page in a WebView and records whether the user accepts it. On creation the
 * title comes from the intent, the WebView is cleared and configured, and either the intent's
 * "alink" URL is loaded or the presenter is asked for content; getDataSuccess then loads a URL
 * taken from the returned model. When offline, a text view replaces the WebView, and tapping it
 * retries the same load once a connection exists. Accepting calls the application's initsdk and
 * finishes with RESULT_OK, while declining opens an exit dialog. File-upload requests from the
 * page keep their callback in a field until onActivityResult answers it.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.hjq.toast.ToastUtils;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.util.NetUtil;
import com.sollevik.dxgooddoctor.util.UtanAlertDialog;

public class PrivacyAgreementActivity extends MvpActivity<MainPresenter> implements MainView {
    /**
     * Static reference to the application object, used by onViewClicked both for the exit dialog
     * and for initsdk.
     */
    public static MyApplication appContext = (MyApplication) MyApplication.getContext();
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.nonetwork_tv)
    TextView nonetworkTv;
    @Bind(R.id.professor_item_consult)
    SuperButton professorItemConsult;
    @Bind(R.id.professor_item_consult1)
    SuperButton professorItemConsult1;
    /**
     * Pending callback for the single-Uri chooser path; set in openFileChooser, then answered and
     * cleared under FILECHOOSER_RESULTCODE.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback for the Uri-array chooser path; set in onShowFileChooser, then answered and
     * cleared under FILECHOOSER_RESULTCODE_FOR_ANDROID_5.
     */
    private ValueCallback<Uri[]> mUploadMessage5;

    @Override
    public void getDataSuccess(MainModel model) {
        // Nothing is loaded when the model has no about-me section.
        if (model.getResultvalue().getAboutme() != null) {
            webview.loadUrl(model.getResultvalue().getAboutme().getCompanyaddress());
            webview.setWebViewClient(new PrivacyAgreementActivity.MyWebViewClient());
        }
    }

    @Override
    public void getDataFail(String msg) {
        // The message passed in is not shown; every failure gets the same network-error toast.
        ToastUtils.show(getString(R.string.error_network));
    }

    /**
     * Keeps navigation inside this screen. "tel:" links are handed to an ACTION_VIEW intent, and
     * every other URL is loaded into the same WebView; returning true tells the WebView the app
     * has handled the URL.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {//页面加载完成
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {//页面开始加载
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        // 重新设置title
        initBase();
    }

    private void initBase() {
        if (!"".equals(getIntent().getStringExtra("categorygtitle"))) {
            getToolbarTitle().setText(getIntent().getStringExtra("categorygtitle"));
        } else {
            getToolbarTitle().setText("");
        }
        // When offline, the WebView is only hidden; the setup and load below still run.
        if (!NetUtil.isConnected(this)) {
            nonetworkTv.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        }
        // A tap does nothing while still offline; once connected, it restores the WebView,
        // reapplies the style and repeats the start-up load choice.
        nonetworkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtil.isConnected(PrivacyAgreementActivity.this)) {
                    nonetworkTv.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                    setWebStyle();
                    // The content is asked for again, as at start.
                    if (!"".equals(getIntent().getStringExtra("alink"))) {
                        webview.loadUrl(getIntent().getStringExtra("alink"));
                    } else {
                        // The result comes back through getDataSuccess or getDataFail.
                        mvpPresenter.aboutmeRetrofitRxjava();
                    }
                }
            }
        });
        // Cache, history and SSL choices are cleared before the first load, so the page starts
        // without leftover state.
        setControl();
        setWebStyle();
        if (!"".equals(getIntent().getStringExtra("alink"))) {
            webview.loadUrl(getIntent().getStringExtra("alink"));
            webview.setWebViewClient(new MyWebViewClient());
        } else {
            mvpPresenter.aboutmeRetrofitRxjava();
        }
        // These settings run after setWebStyle, so the initial setup ends with zoom support on.
        // The retry path calls setWebStyle again afterwards, which turns zoom support off.
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webview.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportZoom(true);//设置可以支持缩放
        webview.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "*/*");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                PrivacyAgreementActivity.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            //For Android5.0+
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // A callback still pending is answered with null first, so the page is not left
                // waiting on a request that was replaced.
                if (mUploadMessage5 != null) {
                    mUploadMessage5.onReceiveValue(null);
                    mUploadMessage5 = null;
                }
                mUploadMessage5 = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    PrivacyAgreementActivity.this.startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                } catch (ActivityNotFoundException e) {
                    mUploadMessage5 = null;
                    return false;
                }
                return true;
            }
        });

    }

    private void setControl() {
        webview.clearCache(true);
        webview.clearHistory();
        webview.clearSslPreferences();

    }

    private void setWebStyle() {
        // Android 5.0 默认禁止混合内容，这里设置允许混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //允许图片显示
        webview.getSettings().setBlockNetworkImage(false);
        //开启本地 DOM 存储
        webview.getSettings().setDomStorageEnabled(true);
        //设置webviewjavascript允许
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(false);//设置不支持缩放
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.requestFocus();
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存

    }

    @OnClick({R.id.professor_item_consult, R.id.professor_item_consult1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.professor_item_consult: //不同意
                UtanAlertDialog.showExitDialogAgreement(this,appContext);
                break;
            case R.id.professor_item_consult1: //同意
                // Accepting starts the application's SDK before returning RESULT_OK to the caller.
                appContext.initsdk();
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // In the single-Uri path the result is null when no intent came back or the result was not
        // OK. Both branches pass the result on and clear the field, so each callback is answered
        // once.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            Uri result =intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (result != null) {
                mUploadMessage.onReceiveValue((result));
                mUploadMessage = null;
            }else {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessage5) return;
            // parseResult turns a cancelled or empty result into null, which the page receives as
            // "no file".
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            mUploadMessage5.onReceiveValue(results);
            mUploadMessage5 = null;
        }
    }

    /**
     * Request codes that let onActivityResult tell the two chooser paths apart.
     */
    public static final int FILECHOOSER_RESULTCODE = 5173;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_agreement_activity;
    }
}
