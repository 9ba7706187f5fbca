/*
 * Runs the app's main screen: a bottom bar switches among five tab fragments, and a side drawer
 * shows the login name and avatar and offers name, password, favourites, update and exit actions.
 * Tab taps and drawer taps end in switchFragment or in dialogs and activities started from here.
 * Presenter requests send every reply to getDataSuccess, which picks a branch by which field of
 * the reply is set. The fields type, username, upwd and the two edit texts are filled when a
 * dialog is built or confirmed, and are read later when the matching reply arrives, so a dialog
 * must come before its reply.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.toast.ToastUtils;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.app.AppManager;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.bean.ActivityGoto;
import com.sollevik.dxgooddoctor.bean.User;
import com.sollevik.dxgooddoctor.common.UpdateManager;
import com.sollevik.dxgooddoctor.db.DatabaseAdapter;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.other.myjpush.ExampleUtil;
import com.sollevik.dxgooddoctor.other.myjpush.LocalBroadcastManager;
import com.sollevik.dxgooddoctor.ui.adapter.PermissionAdapter;
import com.sollevik.dxgooddoctor.ui.fragment.AskBarFragment;
import com.sollevik.dxgooddoctor.ui.fragment.HomeFragment;
import com.sollevik.dxgooddoctor.ui.fragment.PersonalCenterFragment;
import com.sollevik.dxgooddoctor.ui.fragment.VideoHomeFragment;
import com.sollevik.dxgooddoctor.ui.fragment.LectureDoctorFragment;
import com.sollevik.dxgooddoctor.ui.view.LoginMyView;
import com.sollevik.dxgooddoctor.ui.view.PrivacyPolicyMyView;
import com.sollevik.dxgooddoctor.util.ActivityUtils;
import com.sollevik.dxgooddoctor.util.BottomNavigationViewHelper;
import com.sollevik.dxgooddoctor.util.DeviceUtil;
import com.sollevik.dxgooddoctor.util.ScreenUtils;
import com.sollevik.dxgooddoctor.util.StringUtil;
import com.sollevik.dxgooddoctor.util.UtanAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the button listener for dialogs built by addDialog, so both of their buttons call
 * onClick(DialogInterface, int) below.
 */
public class MainActivity extends MvpActivity<MainPresenter> implements MainView, NavigationView.OnNavigationItemSelectedListener, DialogInterface.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isNoPersonalcenter() {
        return false;
    }

    @Override
    protected boolean isShowBacking() {
        return false;
    }

    /**
     * Holds the five tab fragments, created once in onCreate. The bottom bar listener and
     * getDataSuccess reach them by index, so index 4 must stay the PersonalCenterFragment.
     */
    private List<Fragment> mFragmentList;
    /**
     * Static and shared by every instance; login info and string properties are read and written
     * through it throughout the class.
     */
    public static MyApplication appContext = (MyApplication) MyApplication.getContext();
    SharedPreferences preferences;
    /**
     * Comes from the "homeys" key of the "first" preferences and defaults to true. It stays true
     * until the privacy dialog is accepted.
     */
    private boolean isFirst;
    /**
     * Returning true marks the tapped item as selected. An id not listed returns false, so the bar
     * keeps its previous selection.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // List indices follow the add order in onCreate: home uses 0, consulting 2,
                    // find 1, personal 4 and recommend 3. Reordering the adds in onCreate changes
                    // which screen each tab opens.
                    switchFragment(mCurrentFragment, mFragmentList.get(0), getString(R.string.app_name));
                    // switchFragment has just set the title text to the app name, and
                    // settoolbartitle then clears it. The order matters: the home tab shows an
                    // empty search box, not the name.
                    settoolbartitle();
                    return true;
                case R.id.navigation_consulting:
                    // Only the background and gravity change; the width and click listener set by
                    // settoolbartitle stay as they were.
                    resettoolbartitle();

                    switchFragment(mCurrentFragment, mFragmentList.get(2), item.getTitle());
                    return true;
                case R.id.navigation_find:
                    resettoolbartitle();
                    switchFragment(mCurrentFragment, mFragmentList.get(1), item.getTitle());
                    return true;
                case R.id.navigation_personal:
                    resettoolbartitle();
                    switchFragment(mCurrentFragment, mFragmentList.get(4), item.getTitle());
                    return true;
                case R.id.navigation_recommend:
                    switchFragment(mCurrentFragment, mFragmentList.get(3), item.getTitle());
                    resettoolbartitle();
                    return true;
            }
            return false;
        }
    };


    /**
     * The fragment on screen now. switchFragment compares the target with it to skip a switch to
     * the same tab, and hides it before showing the next one.
     */
    private Fragment mCurrentFragment;
    /**
     * Rebuilt by each addDialog call. onClick reads whichever fields the latest dialog created;
     * the name dialog renews only editTextAdd.
     */
    private AlertDialog dialogAdd;
    ImageView headIv;
    private EditText editTextAdd;
    private EditText editTextAdd1;
    public TextView homeSidebarNameTv;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Registered with the local broadcast manager by registerMessageReceiver and unregistered by
     * stopjpush and onDestroy.
     */
    private MessageReceiver mMessageReceiver;
    /**
     * Extra keys and action that MessageReceiver matches on incoming intents.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String MESSAGE_RECEIVED_ACTION = "com.sollevik.dxgooddoctor.MESSAGE_RECEIVED_ACTION";
    String province = "北京", city = "北京", longitude = "", altitude = "", address = "";

    /**
     * 修改标题尺寸
     */
      public void settoolbartitle(){
        getToolbarTitle().setText("");
        getToolbarTitle().setBackground(getResources().getDrawable(R.drawable.corners1_bg));
        ViewGroup.LayoutParams params = getToolbarTitle().getLayoutParams();
        // 取控件textView当前的布局参数
        int titleWidth = ScreenUtils.getScreenWidth(this ) * 2 / 3;
        params.width = titleWidth;
        getToolbarTitle().setLayoutParams(params);
        // Opens the screen chosen by code "13" through ActivityGoto.style. resettoolbartitle does
        // not remove this listener.
        getToolbarTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityGoto.style(MainActivity.this, "13", "搜索", "");
            }
        });
    }

    /**
     * 修改标题尺寸
     */
    public void resettoolbartitle(){
        getToolbarTitle().setBackground(null);
        ViewGroup.LayoutParams params = getToolbarTitle().getLayoutParams();
        getToolbarTitle().setGravity(Gravity.CENTER);

    }

    /**
     * 返回应用时更新名称
     */
    @Override
    protected void onStart() {
        if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
            personcenterloginin();
        } else {
            // After a logout the loaded picture and name give way to the defaults.
            Glide.clear(headIv);
            homeSidebarNameTv.setText("点击登录");
            headIv.setBackgroundResource(R.mipmap.user_nopic);
        }
        super.onStart();
    }

    /**
     * Set by the keyword branch of getDataSuccess and copied into the database by addkeywords,
     * which needs it assigned first.
     */
    ArrayList<String> selkeyword;

    /**
     * Asks for storage permission before the update and keyword requests. If granted, the update
     * check and the version request run only when appContext.isCheckUp() is true, while the
     * keyword request always runs. If refused, a toast and a dialog that leads to app settings
     * appear.
     */
    public void getPermission() {
        PermissionAdapter.getInstance(this).requestStoragePermission(new PermissionAdapter.PermissionVerifyCallBack() {
            @Override
            public void onPermissionGet() {
                if (appContext.isCheckUp()) {
                    UpdateManager.getUpdateManager().checkAppUpdate(MainActivity.this, false);
                    mvpPresenter.loadDataByRetrofitRxjavaGetVersion();
                }
                mvpPresenter.loadkeywordRetrofitRxjava();
            }

            @Override
            public void onPermissionLost() {
                toastShow(R.string.version_update_error);
                showMissingPermissionDialog();
            }
        });
    }

    /**
     * 切换Fragment
     *
     * @param hid
     * @param to
     */
    public void switchFragment(Fragment hid, Fragment to, CharSequence title) {
        if (mCurrentFragment != to) {
            // hid still refers to the old fragment, so updating the field first does not change
            // which fragment gets hidden.
            mCurrentFragment = to;
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            getToolbarTitle().setText(title);
            if (!to.isAdded()) {
                transaction.hide(hid).add(R.id.fragment, to).commit();
            } else {
                transaction.hide(hid).show(to).commit();
            }
        }
    }

    /**
     * New password taken from the dialog in onClick. It is written into the login info only when
     * the password reply arrives.
     */
    String upwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home tab is shown first, so the title starts in search-box form.
        settoolbartitle();
        mFragmentList = new ArrayList<>();
        mFragmentList.add(HomeFragment.newInstance());
        mFragmentList.add(VideoHomeFragment.newInstance());
        mFragmentList.add(AskBarFragment.newInstance());
        mFragmentList.add(LectureDoctorFragment.newInstance());
        mFragmentList.add(PersonalCenterFragment.newInstance());
        // Only the home fragment is attached now; switchFragment adds the others the first time
        // each is chosen.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mFragmentList.get(0), R.id.fragment);
        // Must match the fragment just attached, or the first tab switch would hide the wrong
        // fragment.
        mCurrentFragment = mFragmentList.get(0);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setBackgroundColor(getResources().getColor(R.color.white));

        final LinearLayout headerView = (LinearLayout) navigationView.inflateHeaderView(R.layout.nav_header_main);
        // The reply lands in the aboutme branch of getDataSuccess, which stores contact and policy
        // values as application properties.
        mvpPresenter.aboutmeRetrofitRxjava();
        //首页引导页
        NewbieGuide.with(this)
                .setLabel("page")
                .setShowCounts(2)//控制次数，不设置可以无限次数
                .addGuidePage(GuidePage.newInstance()
                                .addHighLight(getToolbarAddIv())
                                .setLayoutRes(R.layout.view_guide_simple)
                                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                    @Override
                                    public void onLayoutInflated(View view, Controller controller) {
                                    }
                                })
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(findViewById(R.id.navigation_consulting), HighLight.Shape.RECTANGLE, 20)
                        .setLayoutRes(R.layout.view_guide_simple1, R.id.tip_view1)
                        .setEverywhereCancelable(true)
                )
                .show();


        homeSidebarNameTv = (TextView) headerView.findViewById(R.id.home_sidebar_name_tv);
        // A logged-in user gets the edit-name dialog, with the current name passed as the hint and
        // not as the text. Anyone else gets the login dialog.
        homeSidebarNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
                    addDialog(getString(R.string.nav_editname), homeSidebarNameTv.getText().toString());
                } else {
                    personcentershowlogin();
                }
            }
        });
        headIv = (ImageView) headerView.findViewById(R.id.head_iv);
        // Request code 1 is shared with LoginActivity. A RESULT_OK return reloads the header in
        // onActivityResult.
        headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
                    Intent intent = new Intent(MainActivity.this, HeadPicGvActivity.class);
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    personcentershowlogin();
                }
            }
        });
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        BottomNavigationViewHelper.disableShiftMode(navigation);

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // Because "homeys" changes only when the user accepts, the privacy dialog comes back on
        // every launch until then.
        preferences = getSharedPreferences("first", MODE_PRIVATE);
        isFirst = preferences.getBoolean("homeys", true);
        if (isFirst) {
            clickys();

        }

    }

    //首次进入时弹出隐私政策对话框，
    //得到的dialogView是一个view，我们需要找到内部的控件并设置监听事件
      public void clickys() {

        if (!this.isFinishing()) {//线程的角度[为了防止BadToken错误，用这个判断]
            AlertDialog dialog = PrivacyPolicyMyView.myBuilder(this).show();//show()方法是必须写的

            //获取屏幕
            int width = getBaseContext().getResources().getDisplayMetrics().widthPixels;
            //获取可变参数
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            //设置宽度：按屏幕宽度比例缩放
            p.width = (int) (width * 0.7);
            p.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(p);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Blocks closing by a touch outside; the back key is not blocked here.
            dialog.setCanceledOnTouchOutside(false);

            // The views are looked up in the static PrivacyPolicyMyView.CustomView after the
            // dialog is shown.
            Button btnprivacypolicy = (Button) PrivacyPolicyMyView.CustomView.findViewById(R.id.privacypolicy_btn);
            Button refusePrivacyPolicy = (Button) PrivacyPolicyMyView.CustomView.findViewById(R.id.refuseprivacypolicy_btn);

            final CheckBox agreementCheckBox = (CheckBox) PrivacyPolicyMyView.CustomView.findViewById(R.id.agreementCheckBox);

            TextView agreementtv1 = (TextView) PrivacyPolicyMyView.CustomView.findViewById(R.id.agreementtv1);//协议信息
            agreementtv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityGoto.style(MainActivity.this, "22", "用户协议须知", "");
                }
            });
            TextView agreementtv2 = (TextView) PrivacyPolicyMyView.CustomView.findViewById(R.id.agreementtv2);//协议信息
            agreementtv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityGoto.style(MainActivity.this, "23", "隐私政策须知", "");
                }
            });
            // Acceptance counts only with the checkbox ticked. commit() writes the flag
            // synchronously before the dialog closes. An unticked box leaves the dialog open and
            // shows a toast.
            btnprivacypolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (agreementCheckBox.isChecked()) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("homeys", false);
                        editor.commit();
                        dialog.dismiss();
                    } else {
                        ToastUtils.show("请先阅读用户协议与隐私政策并勾选同意内容");
                    }

                }
            });
            // Refusal exits the whole app through AppManager instead of just closing the dialog.
            refusePrivacyPolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getAppManager().AppExit(MainActivity.this);
                }
            });
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * 显示缺失权限提示
     */
    private void showMissingPermissionDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.system_settings_reminder));
        builder.setMessage(getString(R.string.system_settings_message));
        builder.setNegativeButton(getString(R.string.system_settings_cancle),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setPositiveButton(getString(R.string.system_settings),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        builder.setCancelable(false);

        builder.show();
    }


    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // The "package:" URI with this package name makes the settings page open on this app's
        // details.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * The receiver registration and push init come after the permission request call and not
     * inside its callbacks, so they run whether or not the phone permission is granted. Only the
     * "appid" property depends on the grant.
     */
    private void initjpush() {
        PermissionAdapter.getInstance(this).requestPhonePermission(new PermissionAdapter.PermissionVerifyCallBack() {
            @Override
            public void onPermissionGet() {
                appContext.setProperty("appid", DeviceUtil.getInstance(appContext, MainActivity.this).getAppId());
            }

            @Override
            public void onPermissionLost() {
                showMissingPermissionDialog();
            }
        });

        registerMessageReceiver();  // used for receive msg
        JPushInterface.init(appContext);
    }


    /**
     * Scratch list reused by addkeywords; it is cleared at each rewrite.
     */
    private ArrayList<String> items = new ArrayList<String>();

    @Override
    public void getDataSuccess(MainModel mainModel) {
        if (mainModel.getResultcode().equals("200")) {
            if (mainModel.getResultvalue().getDown() != null) {
                UpdateManager.getUpdateManager().addupdate(mainModel);
            } else if (mainModel.getResultvalue().getSelkeyword() != null) {
                selkeyword = mainModel.getResultvalue().getSelkeyword();
                // The table is rewritten when the stored keytime is "false" or differs from
                // resultmsg, which addkeywords saves as the new time. Example: stored "A" with a
                // reply of "B" rewrites the table; a reply of "A" keeps it.
                if (!"false".equals(appContext.getProperty("keytime"))) {
                    if (!appContext.getProperty("keytime").equals(mainModel.getResultmsg())) {
                        //更新数据库
                        addkeywords(mainModel.getResultmsg());
                    }
                } else {
                    //添加数据库
                    addkeywords(mainModel.getResultmsg());
                }
            } else if ("username".equals(mainModel.getResultvalue().getUsername())) {
                User user = new User();
                user.setUid(appContext.getLoginInfo().getUid());
                user.setUtelphone(appContext.getLoginInfo().getUtelphone());
                user.setUpwd(appContext.getLoginInfo().getUpwd());
                user.setUface(appContext.getLoginInfo().getUface());
                user.setUname(username);
                appContext.saveLoginInfo(user);
                homeSidebarNameTv.setText(appContext.getLoginInfo().getUname());
                toastShow(mainModel.getResultmsg());
                // Also updates the name view of the personal tab's fragment, so both places show
                // the new name.
                if (mFragmentList.get(4) != null) {
                    PersonalCenterFragment personalCenterFragment = (PersonalCenterFragment) mFragmentList.get(4);
                    if (personalCenterFragment != null) {
                        personalCenterFragment.getUserNameTvPresonal().setText(username);
                    }
                }

            } else if ("userpwd".equals(mainModel.getResultvalue().getUserpwd())) {
                User user = new User();
                user.setUid(appContext.getLoginInfo().getUid());
                user.setUtelphone(appContext.getLoginInfo().getUtelphone());
                user.setUpwd(upwd);
                user.setUface(appContext.getLoginInfo().getUface());
                user.setUname(appContext.getLoginInfo().getUname());
                appContext.saveLoginInfo(user);
                toastShow(mainModel.getResultmsg());

            } else if (mainModel.getResultvalue().getAboutme() != null) {
                //获取关于我们

                appContext.setProperty("telphone", mainModel.getResultvalue().getAboutme().getPhone());
                appContext.setProperty("web", mainModel.getResultvalue().getAboutme().getWeb());
                appContext.setProperty("companyaddress", mainModel.getResultvalue().getAboutme().getCompanyaddress());
                appContext.setProperty("agreement", mainModel.getResultvalue().getAboutme().getAgreement());
                appContext.setProperty("policy", mainModel.getResultvalue().getAboutme().getPolicy());
                appContext.setProperty("treatypolicy", mainModel.getResultvalue().getAboutme().getTreatypolicy());
                appContext.setProperty("downloadaddress", mainModel.getResultvalue().getAboutme().getDownload());
                toastShow(mainModel.getResultmsg());
            }

        }


    }

    public void addkeywords(String time) {
        // The new time is saved before the table is rewritten. The table is emptied and then
        // filled with the keywords of this reply.
        appContext.setProperty("keytime", time);
        items.clear();
        for (int i = 0; i < selkeyword.size(); i++) {
            items.add(selkeyword.get(i));
        }
        DatabaseAdapter.getIntance(MainActivity.this).deleteAll();
        DatabaseAdapter.getIntance(MainActivity.this).inserInfo(items);

    }

    @Override
    public void getDataFail(String msg) {
        if ("".equals(msg)) {
            UpdateManager.getUpdateManager().showLatestOrFailDialog(1);
        } else {
            toastShow(MainActivity.this.getString(R.string.error_network));
        }

    }

    /**
     * Static, so other classes can check it; it is true only between onResume and onPause of a
     * MainActivity.
     */
    public static boolean isForeground = false;

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mMessageReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * 停止极光推送
     */
    public void stopjpush() {
        JPushInterface.stopPush(getApplicationContext());
        if (mMessageReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        ToastUtils.show("消息推送服务暂时关闭");
    }

    public void registerMessageReceiver() {
        // Set up again (results 0x21 and 0x22) the receiver replaces the earlier one.
        if (mMessageReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority is set on the filter before registration.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Time of the last exit tap in milliseconds; it starts at 0, so the first tap always shows the
     * toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_editname) {
            // 修改姓名
            if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
                addDialog(getString(R.string.nav_editname), homeSidebarNameTv.getText().toString());
            } else {
                personcentershowlogin();
            }
        } else if (id == R.id.nav_lock) {
            //修改密码
            if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
                // Passing the old-password prompt as the hint is what makes addDialog build the
                // two-field password layout.
                addDialog(getString(R.string.nav_lock), getString(R.string.personal_input_oldpwd));
            } else {
                personcentershowlogin();
            }
        } else if (id == R.id.nav_star) {
            Intent intent = new Intent(this, MycollectActivity.class);
            intent.putExtra("categorygtitle", getString(R.string.my_collect));
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        } else if (id == R.id.nav_system_update_alt) {
            getPermission();

        } else if (id == R.id.nav_exit_to_app) {
            // Example: a tap at 10000 ms shows the toast and stores 10000. A second tap at 12000
            // ms is within 3000 ms and opens the exit dialog. A tap at 14000 ms instead would show
            // the toast again.
            if (System.currentTimeMillis() - exitTime > 3000) {
                toastShow(getString(R.string.personal_exitmessage));
                exitTime = System.currentTimeMillis();
            } else {
                UtanAlertDialog.showExitDialog(this, appContext);
            }

        }
        return false;
    }

    /**
     * 处理侧拉已登录的回调
     */
    public void personcenterloginin() {
        if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
            homeSidebarNameTv.setText(appContext.getLoginInfo().getUname());
            Glide.with(this)
                    .load(appContext.getLoginInfo().getUface())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(headIv);

        }
    }

    /**
     * 弹出登录信息
     */

    public void personcentershowlogin() {
        AlertDialog dialog = LoginMyView.myBuilder(this).show();
        dialog.setCanceledOnTouchOutside(false);
        Button ortherbtnemil = (Button) LoginMyView.CustomView.findViewById(R.id.ortherbtnemil);
        ortherbtnemil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dialog.dismiss();
            }
        });
        Button ortherbtnweb = (Button) LoginMyView.CustomView.findViewById(R.id.ortherbtnweb);
        ortherbtnweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personcenterloginin();
                dialog.dismiss();
            }
        });
        ImageView tvimgCancel = (ImageView) LoginMyView.CustomView.findViewById(R.id.customviewtvimgCancel);
        tvimgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personcenterloginin();
                dialog.dismiss();
            }
        });


    }


    String username;
    /**
     * Title of the last dialog opened by addDialog; onClick compares it with the name and password
     * titles.
     */
    private String type;

    /**
     * The layout depends only on the hint. The old-password prompt gives two password fields in a
     * vertical layout; any other hint gives one plain field. Both buttons report to this
     * activity's onClick.
     */
    private Dialog addDialog(String type, String hit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(type);
        this.type = type;
        if (hit.equals(getString(R.string.personal_input_oldpwd))) {
            LinearLayout ll = new LinearLayout(this);
            new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            ll.setOrientation(LinearLayout.VERTICAL);
            AbsListView.LayoutParams ps = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT);

            editTextAdd = new EditText(this);
            editTextAdd.setSingleLine(true);
            editTextAdd.setFocusable(true);
            editTextAdd.setSelectAllOnFocus(false);
            editTextAdd.setHint(hit);
            editTextAdd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ll.addView(editTextAdd, ps);

            editTextAdd1 = new EditText(this);
            editTextAdd1.setSingleLine(true);
            editTextAdd1.setFocusable(true);
            editTextAdd1.setSelectAllOnFocus(false);
            editTextAdd1.setHint(getString(R.string.personal_input_newpwd));
            editTextAdd1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ll.addView(editTextAdd1, ps);
            builder.setView(ll);
        } else {
            editTextAdd = new EditText(this);
            editTextAdd.setSingleLine(true);
            editTextAdd.setFocusable(true);
            editTextAdd.setSelectAllOnFocus(false);
            editTextAdd.setHint(hit);
            builder.setView(editTextAdd);
        }
        builder.setPositiveButton(getString(R.string.modification), this);
        builder.setNegativeButton(getString(R.string.search_cancle), this);
        dialogAdd = builder.show();
        return dialogAdd;
    }

    /**
     * Only the positive button does anything here. The request is picked by comparing the stored
     * title with the nav_editname and nav_lock strings, so a title that matches neither sends
     * nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (type.equals(getString(R.string.nav_editname))) {
                username = editTextAdd.getText().toString();
                mvpPresenter.updateunameRetrofitRxjava(appContext.getLoginInfo().getUid(), username);
            }
            if (type.equals(getString(R.string.nav_lock))) {
                upwd = editTextAdd1.getText().toString();
                // Sends the old password, the uid and the new password, in that order.
                mvpPresenter.personalCenterCpwdRetrofitRxjava(editTextAdd.getText().toString()
                        , appContext.getLoginInfo().getUid()
                        , editTextAdd1.getText().toString());
            }

        }
    }

    /**
     * Builds a text from the message and, when ExampleUtil.isEmpty says it is not empty, the
     * extras, then hands it to setCostomMsg. Any exception in onReceive is caught and ignored.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only logs the text at error level under TAG.
     */
    private void setCostomMsg(String msg) {
        Log.e(TAG, "MessageReceiver==" + msg);
    }

    String TAG = "com.sollevik.dxgooddoctor";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            personcenterloginin();
        } else if (requestCode == 0x379 && resultCode == RESULT_CANCELED) {

        } else {
            switch (requestCode) {
                case 0x21:
                    if (resultCode == RESULT_OK) {
                        initjpush();
                        getPermission();
                        appContext.initDisplayOpinion();

                    }
                    break;
                case 0x22:
                    switch (resultCode) {
                        case 100:
                            appContext.initjpush();
                            appContext.initDisplayOpinion();
                            initjpush();

                            break;
                        case 101:
                            stopjpush();
                            break;
                    }
                    break;
            }
        }
    }
}
