/*
 * Shows one article in a WebView, using the link, title, description, id and category passed as
 * Intent extras, and lets the user comment on it, like it, collect it and share it. init reads the
 * extras, restores the like and collect states from the application's file store and starts
 * loading the page behind a progress dialog, which closes when the page finishes. Button taps go
 * through liked and unLiked: likes and comments go to the MVP presenter, and collects are saved
 * locally. Sharing first passes through a one-time permission notice, then a lazily built
 * ShareBoard whose results come back on a Handler as toasts.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.bean.MyCollect;
import com.sollevik.dxgooddoctor.bean.MycollectList;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.other.myjshare.uitool.ShareBoard;
import com.sollevik.dxgooddoctor.other.myjshare.uitool.ShareBoardlistener;
import com.sollevik.dxgooddoctor.other.myjshare.uitool.SnsPlatform;
import com.sollevik.dxgooddoctor.ui.view.LoginMyView;
import com.sollevik.dxgooddoctor.util.NetUtil;
import com.sollevik.dxgooddoctor.util.StringUtil;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.HashMap;
import java.util.List;

/**
 * Implements MainView so the presenter can report results back, and OnLikeListener so all four
 * LikeButtons go to one pair of callbacks.
 */
public class DetailActivity extends MvpActivity<MainPresenter> implements MainView, OnLikeListener {
    private static final String TAG = "DetailActivity";

    /**
     * Assigned in init after the like listeners are attached. No tap can reach those listeners
     * before init finishes.
     */
    private MyApplication appContext;

    /**
     * 页面数据
     **/
    @Bind(R.id.wb_content)
    WebView wbContent;


    /**
     * 网络断开
     **/
    @Bind(R.id.nonetwork_tv)
    TextView nonetworkTv;

    //评论编辑框
    @Bind(R.id.comment_write_edittext_bg_id)
    EditText commentWriteEdittextBgId;
    //评论提交按钮
    @Bind(R.id.submit_comment_id)
    ImageView submitCommentId;
    //评论编辑框布局
    @Bind(R.id.comment_write_bg_id)
    RelativeLayout commentWriteBgId;

    //评论按钮
    @Bind(R.id.comment_page)
    LikeButton commentPage;
    //点赞按钮
    @Bind(R.id.praise_page)
    LikeButton praisePage;
    //收藏按钮
    @Bind(R.id.collect_page)
    LikeButton collectPage;
    //分享按钮
    @Bind(R.id.share_page)
    LikeButton sharePage;
    /**
     * Shown in init while the page loads and cancelled in onPageFinished. It is shown again on
     * each share and dismissed by the handler once the share reports a result.
     */
    private ProgressDialog m_pDialog;
    /**
     * intent对象
     **/
    Intent intent;
    /**
     * Set to true in init only when the saved collect list already holds this article. It then
     * decides whether collectPage starts unliked.
     */
    boolean collectflag = false;
    /**
     * Holds the collect list read from the "collect" file. liked fills mycol from the extras,
     * hands it to this list and saves the list back under "collect".
     */
    MycollectList mycolst;
    MyCollect mycol;

    InputMethodManager imm;
    SharedPreferences preferences;
    /**
     * Tracks whether the comment box is open. It starts false, matching the box being hidden at
     * the end of init.
     */
    boolean comflag;

    /**
     * Read from the "first" preferences, key "isfirstshare", defaulting to true. It stays true
     * until the user accepts the share notice.
     */
    private boolean isFirstshare;
    /**
     * Built on the first showBroadView call and then reused for later shares.
     */
    private ShareBoard mShareBoard;



    @Override
    protected int getLayoutId() {
        return R.layout.detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs after super.onCreate because it reads the bound view fields and, through its
        // listeners, uses mvpPresenter.
        init();
    }

    @Override
    protected MainPresenter createPresenter() {
        // Passes this activity as the view, so presenter results come back through getDataSuccess
        // and getDataFail.
        return new MainPresenter(this);
    }



    protected void doPermission() {
        // Runtime permissions exist only from API 23 on. If either storage permission is missing,
        // both are requested together with request code 0.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean missingStoragePermission = (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
                    ||(ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED);
            if (missingStoragePermission) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                }, 0);
            }
        }
    }

    /**
     * 评论
     */
    public void comment() {
        ///判断是否登录
        if (StringUtil.toInt(appContext.getLoginInfo().getUid()) == 0) {
            personcentershowlogin();
        } else {
            if (comflag == true) {
                comflag = false;
                this.commentWriteBgId.setVisibility(View.GONE);

            } else {
                comflag = true;
                this.commentWriteBgId.setVisibility(View.VISIBLE);

            }
        }

    }

    /**
     * 分享首次使用
     */
    public void sharecheck() {

        // On the first share the notice dialog runs, and the share steps run only from its
        // positive button. Later shares skip the dialog and run the same three steps at once.
        if (isFirstshare) {
            new AlertDialog.Builder(this)
                    .setTitle("分享功能提醒")//设置对话框标题

                    .setMessage("使用分享功能分享图片音乐等信息需要获取手机内存权限")//设置显示的内容

                    .setPositiveButton("点击继续", new DialogInterface.OnClickListener() {//添加确定按钮

                        @Override
                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                            // Storing false makes later calls take the else branch. The field is
                            // updated as well, so the current activity also stops showing the
                            // notice.
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("isfirstshare",false);
                            editor.commit();
                            isFirstshare = false;
                            // initshare runs before showBroadView because the board is filled from
                            // JShareInterface.getPlatformList.
                            appContext.initshare();
                            doPermission();
                            showBroadView();
                            dialog.dismiss();
                        }

                    }).setNegativeButton("取消分享", new DialogInterface.OnClickListener() {//添加返回按钮

                @Override
                public void onClick(DialogInterface dialog, int which) {//响应事件
                    // Cancelling writes true again, so the notice appears on the next share
                    // attempt.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("isfirstshare",true);
                    editor.commit();
                    dialog.dismiss();
                }

            }).show();//在按键响应事件中显示此对话框
        } else {

            appContext.initshare();
            doPermission();
            showBroadView();

        }

    }

    @Override
    public void liked(LikeButton likeButton) {
        // Dispatches on the id of the tapped button. comment and share also appear in unLiked, so
        // every tap on those two acts no matter which toggle state it produces.
        switch (likeButton.getId()) {
            //收藏
            case R.id.collect_page:
                //存储收藏
                mycol.setId(intent.getStringExtra("aid"));
                mycol.setImg(intent.getStringExtra("aphoto"));
                mycol.setTitle(intent.getStringExtra("atitle"));
                mycol.setContent(intent.getStringExtra("adesc"));
                mycol.setType(intent.getStringExtra("categorygtitle"));
                mycol.setLink(intent.getStringExtra("alink"));
                mycolst.setMyCollect(mycol);
                appContext.saveObject(mycolst, "collect");
                toastShow(getString(R.string.detail_collect_success));
                break;
            //评论
            case R.id.comment_page:
                comment();
                break;
            //分享
            case R.id.share_page:
              sharecheck();
                break;
            //点赞
            case R.id.praise_page:
                ///点赞浅存储
                appContext.saveObject(intent.getStringExtra("categorygtitle") + intent.getStringExtra("aid") + "praise", intent.getStringExtra("categorygtitle") + intent.getStringExtra("aid") + "praise");
                toastShow(getString(R.string.detail_like_success));
                // A logged-in user's uid is sent with the like; otherwise an empty uid is sent.
                // The "appid" property is sent in both cases.
                if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {

                    this.mvpPresenter.likeRetrofitRxjava(intent.getStringExtra("aid"), appContext.getLoginInfo().getUid(), appContext.getProperty("appid"));
                } else {
                    this.mvpPresenter.likeRetrofitRxjava(intent.getStringExtra("aid"), "", appContext.getProperty("appid"));

                }
                break;
        }
    }


    @Override
    public void unLiked(LikeButton likeButton) {
        switch (likeButton.getId()) {
            //收藏
            case R.id.collect_page:
                ///移除收藏
                mycolst = (MycollectList) appContext
                        .readObject("collect");
                for (int i = 0; i < mycolst.getMyCollect().size(); i++) {
                    // An entry matches only when both the id and the category equal this
                    // article's. The loop stops after the first removal, so the index shift caused
                    // by remove never affects it.
                    if (mycolst.getMyCollect().get(i).getId().equals(intent.getStringExtra("aid")) == true && mycolst.getMyCollect().get(i).getType().equals(intent.getStringExtra("categorygtitle")) == true) {
                        mycolst.getMyCollect().remove(i);
                        // The old file is deleted before the trimmed list is written under the
                        // same "collect" name.
                        appContext.deleteFile("collect");
                        appContext.saveObject(mycolst, "collect");
                        toastShow(getString(R.string.detail_collect_cancle));
                        break;
                    }

                }
                break;
            //评论
            case R.id.comment_page:
                comment();
                break;
            //点赞
            case R.id.praise_page:
                ///取消点赞
                appContext.deleteFile(intent.getStringExtra("categorygtitle") + intent.getStringExtra("aid") + "praise");
                toastShow(getString(R.string.detail_like_cancle));
                if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {

                    // Unliking makes the same presenter call, with the same arguments, as liking
                    // does.
                    this.mvpPresenter.likeRetrofitRxjava(intent.getStringExtra("aid"), appContext.getLoginInfo().getUid(), appContext.getProperty("appid"));
                } else {
                    this.mvpPresenter.likeRetrofitRxjava(intent.getStringExtra("aid"), "", appContext.getProperty("appid"));

                }
                break;
            //分享
            case R.id.share_page:
                sharecheck();
                break;
        }
    }

    /**
     * 页面初始化
     */
    private void init() {
        // Private preferences named "first"; only the share notice flag is kept there.
        preferences = getSharedPreferences("first", MODE_PRIVATE);
        isFirstshare = preferences.getBoolean("isfirstshare", true);
        intent = getIntent();
        // The category extra is used as the toolbar title here, in setWebStyle and in
        // getDataSuccess.
        getToolbarTitle().setText(intent.getStringExtra("categorygtitle"));
        commentPage.setOnLikeListener(this);
        praisePage.setOnLikeListener(this);
        collectPage.setOnLikeListener(this);
        sharePage.setOnLikeListener(this);
        appContext = (MyApplication) MyApplication.getContext();
        mycolst = new MycollectList();
        mycol = new MyCollect();
        // When offline, the notice is shown in place of the WebView. setWebStyle still runs below
        // and requests the URL anyway.
        if (!NetUtil.isConnected(this)) {
            nonetworkTv.setVisibility(View.VISIBLE);
            wbContent.setVisibility(View.GONE);
        }
        nonetworkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 网络恢复后重新加载
                if (NetUtil.isConnected(DetailActivity.this)) {
                    nonetworkTv.setVisibility(View.GONE);
                    wbContent.setVisibility(View.VISIBLE);
                    setWebStyle();
                }

            }
        });
        // 准备对话框
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage(getString(R.string.detail_progressDialog));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(true);
        m_pDialog.show();

        // The cache, history and SSL data are cleared before setWebStyle starts the load, so the
        // page is fetched fresh.
        setControl();
        setWebStyle();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        submitCommentId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty box is refused. A box of spaces passes and is sent with
                // the uid and the "gstyle" extra.
                if ("".equals(commentWriteEdittextBgId.getEditableText().toString())) {
                    toastShow(getString(R.string.detail_comment_null));
                } else {
                    mvpPresenter.commentRetrofitRxjava(intent.getStringExtra("aid"), appContext.getLoginInfo().getUid(), commentWriteEdittextBgId.getEditableText().toString(), intent.getStringExtra("gstyle"));
                }


            }
        });
        // The comment box starts hidden; comment() opens it.
        this.commentWriteBgId.setVisibility(View.GONE);
      /////点赞状态
        if (!appContext.isReadDataCache(intent.getStringExtra("categorygtitle") + intent.getStringExtra("aid") + "praise")) {
            praisePage.setLiked(false);
        } else {
            praisePage.setLiked(true);
        }
        /////收藏
        if (appContext.isReadDataCache("collect")) {
            mycolst = (MycollectList) appContext
                    .readObject("collect");
            // Scans the saved list for an entry with this article's id and category. The first
            // match marks the article as collected and ends the scan.
            for (int i = 0; i < mycolst.getMyCollect().size(); i++) {
                if (mycolst != null && mycolst.getMyCollect() != null && mycolst.getMyCollect().get(i) != null && mycolst.getMyCollect().get(i).getId() != null && intent.getStringExtra("aid") != null && mycolst.getMyCollect().get(i).getId().equals(intent.getStringExtra("aid")) == true && mycolst.getMyCollect().get(i).getType().equals(intent.getStringExtra("categorygtitle")) == true) {
                    collectPage.setLiked(true);
                    collectflag = true;
                    break;
                }
            }
            if (!collectflag) {
                collectPage.setLiked(false);
            }
        } else {
            collectPage.setLiked(false);
        }
    }

    /**
     * 控制
     */
    private void setControl() {
        wbContent.clearCache(true); //清除缓存
        wbContent.clearHistory(); //清除历史
        wbContent.clearSslPreferences(); //清除SSL信息

    }

    /**
     * 页面样式
     */
    private void setWebStyle() {
        //允许使用js
        wbContent.getSettings().setJavaScriptEnabled(true);
        //不支持缩放
        wbContent.getSettings().setSupportZoom(false);
        //设置滚动条显示
        wbContent.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wbContent.requestFocus();
        // LOAD_NO_CACHE fetches every load from the network rather than the WebView cache.
        wbContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The intent is read again here because this method is also called from the offline notice
        // tap, not only from init.
        intent = getIntent();
        getToolbarTitle().setText(intent.getStringExtra("categorygtitle"));
        wbContent.loadUrl(intent.getStringExtra("alink"));
        // Without this client, links would leave the app for the system browser, and
        // onPageFinished would never close the progress dialog.
        wbContent.setWebViewClient(new MyWebViewClient());/// wv需要设置WebViewClient()，
    }

    /**
     * 加载成功
     *
     * @param model
     */


    @Override
    public void getDataSuccess(MainModel model) {
        // Reloads the article only when the result code is "200" and resultvalue's recomment is
        // "recomment". Any other response leaves the page unchanged.
        if ("200".equals(model.getResultcode())) {
            if ("recomment".equals(model.getResultvalue().getRecomment())) {
                getToolbarTitle().setText(intent.getStringExtra("categorygtitle"));
                wbContent.loadUrl(intent.getStringExtra("alink"));

            }
        }
    }

    /**
     * 加载失败
     *
     * @param msg
     */
    @Override
    public void getDataFail(String msg) {
    }

    /**
     * 设置WebViewClient（），其中定义shouldOverrideUrlLoading(WebView view,
     * String url)用来使页面回到本WebView中
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //判断是否是拨打电话链接，若是则拦截url，打开系统拨号
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Nothing here dials; the page stays as it is.
                }
            } else {
                view.loadUrl(url);//在本WebView中加载，不通过手机浏览器加载
            }

            return true; // 已自行处理该url
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only the first finished load finds the dialog showing. Later page loads skip this
            // step.
            if (m_pDialog != null && m_pDialog.isShowing()) {
                m_pDialog.cancel();
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }
    }


    /**
     * 退出方法
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key reaches here; only Back wipes WebView data and closes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            wbContent.clearCache(true); //清除缓存
            wbContent.clearHistory(); //清除历史
            wbContent.clearSslPreferences(); //清除SSL信息
            // These two names are removed from the app's database directory. deleteDatabase
            // returns false if a name does not exist, so this is harmless when there is nothing to
            // remove.
            this.deleteDatabase("webview.db");
            this.deleteDatabase("webviewCache.db");
            finish();
        }
        // Back still reaches the superclass after finish, and every other key is passed on
        // unchanged.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 登陆提醒
     */
    public void personcentershowlogin() {
        // The three buttons are looked up in LoginMyView.CustomView after show. Touching outside
        // the dialog does not close it.
        final AlertDialog dialog = LoginMyView.myBuilder(this).show();
        dialog.setCanceledOnTouchOutside(false);
        Button ortherbtnemil = (Button) LoginMyView.CustomView.findViewById(R.id.ortherbtnemil);
        ortherbtnemil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DetailActivity.this, LoginActivity.class);
                // Opens login with request code 1 and a left-push animation, then closes the
                // prompt.
                startActivityForResult(i, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dialog.dismiss();
            }
        });
        Button ortherbtnweb = (Button) LoginMyView.CustomView.findViewById(R.id.ortherbtnweb);
        ortherbtnweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ImageView customviewtvimgCancel = (ImageView) LoginMyView.CustomView
                .findViewById(R.id.customviewtvimgCancel);
        customviewtvimgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 分享显示view
     */
    private void showBroadView() {
        //初始化分享视图
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(this);

            // 配置需要分享的基础平台,获得所有平台的方式如下：
            List<String> platformList = JShareInterface.getPlatformList();
            if (platformList != null) {
                for (String platform : platformList) {
                    SnsPlatform snsPlatform = createSnsPlatform(platform);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();

    }
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {
            // Sharing runs only while mAction is 9, its initial value.
            if (mAction == 9) {
                m_pDialog.show();
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(3);
                // Every platform except QQ gets the article title and description. QQ gets
                // MyApplication.ImagePath instead. The link is set for all of them.
                if (!platform.equals(QQ.Name)) {
                    shareParams.setTitle(intent.getStringExtra("atitle"));
                    shareParams.setText(intent.getStringExtra("adesc"));
                } else if(!platform.equals(SinaWeiboMessage.Name)) {
                    shareParams.setImagePath(MyApplication.ImagePath);

                }
                shareParams.setShareType(3);
                shareParams.setUrl(intent.getStringExtra("alink"));
                // The outcome is reported to mShareListener, which passes it to the handler to
                // close the progress dialog shown above.
                JShareInterface.share(platform, shareParams, mShareListener);
            }

        }
    };

    /**
     * Maps the known platforms to resource names for their label and icons. For example, QQ.Name
     * gives the label "jiguang_socialize_text_qq_key" and the icon "jiguang_socialize_qq". An
     * unknown platform uses its own name as the label and empty icon names.
     */
    public static SnsPlatform createSnsPlatform(String platform) {
        String platformToShow;
        String platformName;
        String platformIcon;
        String platformIcon_red;

        if (SinaWeibo.Name.equals(platform)) {
            platformToShow = "jiguang_socialize_text_sina_key";
            platformName = SinaWeibo.Name;
            platformIcon = "jiguang_socialize_sina";
            platformIcon_red = "jiguang_socialize_sina";
        } else if (SinaWeiboMessage.Name.equals(platform)) {
            platformToShow = "jiguang_socialize_text_sina_msg_key";
            platformName = SinaWeiboMessage.Name;
            platformIcon = "jiguang_socialize_sina";
            platformIcon_red = "jiguang_socialize_sina";
        } else if (QQ.Name.equals(platform)) {
            platformToShow = "jiguang_socialize_text_qq_key";
            platformName = QQ.Name;
            platformIcon = "jiguang_socialize_qq";
            platformIcon_red = "jiguang_socialize_qq";
        } else if (QZone.Name.equals(platform)) {
            platformToShow = "jiguang_socialize_text_qq_zone_key";
            platformName = QZone.Name;
            platformIcon = "jiguang_socialize_qzone";
            platformIcon_red = "jiguang_socialize_qzone";
        } else  {
            platformToShow = platform;
            platformName = platform;
            platformIcon = "";
            platformIcon_red = "";
        }
        return ShareBoard.createSnsPlatform(platformToShow, platformName, platformIcon, platformIcon_red, 0);
    }

    private int mAction =9;

    /**
     * Created while the activity is constructed on the main thread, so the toast and the dialog
     * dismissal run there whatever thread the share callbacks arrive on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String text = (String) msg.obj;
            Toast.makeText(DetailActivity.this, text, Toast.LENGTH_SHORT).show();
            if (m_pDialog != null && m_pDialog.isShowing()) {
                m_pDialog.dismiss();
            }
        }
    };
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            Message message;
            // The null check stops messages from being posted after onDestroy has cleared the
            // handler.
            if (handler != null) {
                message = handler.obtainMessage();
                message.obj = getString(R.string.detail_share_success);
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            Logger.e(TAG, "error:" + errorCode + ",msg:" + error);
            Message message;
            if (handler != null) {
                message = handler.obtainMessage();
                // The error text joins the string resource, the throwable's message, "---" and the
                // code. For example, the code 40001 is appended as "---40001".
                message.obj = getString(R.string.detail_share_error) + error.getMessage()+"---"+errorCode;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Message message;
            if (handler != null) {
                message = handler.obtainMessage();
                message.obj = getString(R.string.detail_share_cancle);
                handler.sendMessage(message);
            }
        }

    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops queued share messages before the handler is nulled, so no toast runs against a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // A dialog still open here would otherwise outlive its activity window.
        if (m_pDialog != null && m_pDialog.isShowing()) {
            m_pDialog.dismiss();
        }

    }
}
