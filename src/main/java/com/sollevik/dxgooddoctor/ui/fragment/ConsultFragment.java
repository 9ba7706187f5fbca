/*
 * Shows a link fetched from the presenter inside a WebView, or a tap-to-retry notice when the
 * device is offline. The request sends a city and a disease type. The city starts as the value in
 * the city field and is replaced by the application's province property when that is set.
 * onCreateView binds the views and applies the WebView setup, then onViewCreated issues the
 * request. getDataSuccess loads the returned link and installs MyWebViewClient, which keeps
 * navigation inside the WebView and hands tel: links to the system.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpFragment;
import com.sollevik.dxgooddoctor.util.NetUtil;

public class ConsultFragment extends MvpFragment<MainPresenter> implements  MainView {
     @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.nonetwork_tv)
    TextView nonetworkTv;
    /**
     * Static, so it is read once when the class is first loaded and shared by every instance.
     */
    public static MyApplication appContext=(MyApplication)MyApplication.getContext();
    private View rootView = null;
    String city="北京";
    String diseasetype="癫痫";
    public static ConsultFragment newInstance(){
        return new ConsultFragment();
    }
    @Override
    public void getDataSuccess(MainModel mainModel) {
        // Nothing loads unless the code is "200" and the link is non-empty. The client is set
        // after loadUrl and is set again on each success.
        if("200".equals(mainModel.getResultcode())){
            if(!"".equals(mainModel.getResultvalue().getBusinesslink())){
                webview.loadUrl(mainModel.getResultvalue().getBusinesslink());
                webview.setWebViewClient(new MyWebViewClient());
            }

        }
    }

  class  MyWebViewClient extends WebViewClient {
        @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A tel: URL goes to an ACTION_VIEW intent so another app can handle it. Any other
                // URL replaces the current page in this same WebView.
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
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                return true;
            }

            /**
             * Both page callbacks only delegate to the superclass.
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


        }

    @Override
    public void getDataFail(String s) {
        toastShow(getString(R.string.error_network));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The province property overrides the default city only when present. The request is sent
        // even while the offline notice is showing.
        if (appContext.getProperty("province")!=null){
            city=appContext.getProperty("province");
        }
        mvpPresenter.getbusinesslinksRetrofitRxjava(city,diseasetype);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_online_consultation, container, false);
        ButterKnife.bind(this, rootView);
        initBase();
        return rootView;
    }

    private void initBase() {
        // With no connection, the notice replaces the WebView. A tap re-checks the connection and,
        // only if online, restores the WebView, reapplies the settings and requests the link again.
        if(!NetUtil.isConnected(getActivity())){
            nonetworkTv.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        }
        nonetworkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetUtil.isConnected(getActivity())){
                    nonetworkTv.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                    setWebStyle();
                    mvpPresenter.getbusinesslinksRetrofitRxjava(city,diseasetype);
                }
            }
        });
        setControl();
        setWebStyle();
    }


    private void setControl() {
        // Runs once per view creation, before the settings, so no cache, back history or
        // remembered SSL choices carry over.
        webview.clearCache(true);
        webview.clearHistory();
        webview.clearSslPreferences();
    }

        private void setWebStyle() {
            // Also reapplied by the retry tap. JavaScript is on, and LOAD_NO_CACHE makes every
            // load go to the network.
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setSupportZoom(false);// 不支持缩放
            webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webview.requestFocus();
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Sets the bound webview and notice fields to null through the binder.
            ButterKnife.unbind(this);
        }
    }
