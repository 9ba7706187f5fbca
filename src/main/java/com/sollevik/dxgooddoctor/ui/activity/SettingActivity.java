/*
 * Settings screen with three toggles and an account-removal row. init restores the push toggle
 * from the application property store, then wires each toggle to report a result code to the
 * caller and close the screen. The removal row checks the stored login uid. A logged-in user gets
 * a confirmation dialog whose confirm button asks MainPresenter to cancel the account, and the
 * reply comes back through getDataSuccess or getDataFail. A user who isn't logged in gets a login
 * prompt instead.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.hjq.toast.ToastUtils;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.ui.view.LoginMyView;
import com.sollevik.dxgooddoctor.util.StringUtil;
import com.liys.lswitch.BaseSwitch;
import com.liys.lswitch.LSwitch;
import com.longsh.optionframelibrary.OptionMaterialDialog;

public class SettingActivity extends MvpActivity<MainPresenter> implements MainView {

    /**
     * Application instance fetched once when the class loads and shared by every SettingActivity;
     * it holds the property store and the login info used below.
     */
    public static MyApplication appContext = (MyApplication) MyApplication.getContext();

    /**
     * These four fields are filled by SettingActivity$$ViewBinder.bind, which assigns them
     * directly, so they need package access and these exact names.
     */
    @Bind(R.id.lswitch_push)
    LSwitch lswitchPush;
    @Bind(R.id.lswitch_voice)
    LSwitch lswitchVoice;
    @Bind(R.id.lswitch_share)
    LSwitch lswitchShare;
    @Bind(R.id.delete_user_ll)
    LinearLayout deleteUserLl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void getDataSuccess(MainModel model) {
        // Only the result code string "200" counts as success: the server message is shown and the
        // stored login info is cleared, and any other code is ignored without feedback.
        if("200".equals(model.getResultcode())){
            ToastUtils.show(model.getResultmsg());
            appContext.cleanLoginInfo();
        }
    }

    @Override
    public void getDataFail(String msg) {
        ToastUtils.show(getString(R.string.error_network));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The title comes from the "categorygtitle" extra, so the caller must start this screen
        // with extras present.
        getToolbarTitle().setText(getIntent().getExtras().getString("categorygtitle"));
        // Only the stored value "open" checks the push switch; "close", a missing property or any
        // other value leaves it unchecked. The state is set before the listener is attached, so
        // restoring it neither reports a result nor finishes the screen.
        if ("open".equals(appContext.getProperty("lswitchPush"))){
            lswitchPush.setChecked(true);
        }else {
            lswitchPush.offsetLeftAndRight(0);
            lswitchPush.setChecked(false);
        }
        lswitchPush.setOnCheckedListener(new BaseSwitch.OnCheckedListener() {
            @Override
            public void onChecked(boolean isChecked) {
                // Push is the only toggle whose choice is stored; the caller learns of it through
                // result code 100 for on and 101 for off.
                if (isChecked) {
                    appContext.setProperty("lswitchPush","open");
                    //推送加上
                    setResult(100);
                } else {
                    appContext.setProperty("lswitchPush","close");
                    setResult(101);

                }
                // Every toggle ends the screen at once, so one visit reports at most one change.
                finish();
            }
        });
        lswitchVoice.setOnCheckedListener(new BaseSwitch.OnCheckedListener() {
            @Override
            public void onChecked(boolean isChecked) {
                // Voice and share choices are not stored or restored here; they reach the caller
                // only as codes 102/103 and 104/105.
                if (isChecked) {
                    //语音加上
                    setResult(102);
                } else {
                    setResult(103);
                }
                finish();
            }
        });
        lswitchShare.setOnCheckedListener(new BaseSwitch.OnCheckedListener() {
            @Override
            public void onChecked(boolean isChecked) {
                if (isChecked) {
                    //手机分享加上
                    setResult(104);
                } else {
                    setResult(105);

                }
                finish();
            }
        });
        deleteUserLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StringUtil.toInt turns the stored uid into a number, and zero is taken as not
                // logged in; any other value opens the cancellation confirmation.
                if (StringUtil.toInt(appContext.getLoginInfo().getUid())!=0){
                    cancleuserdialog();
                }
                 else {
                    personcentershowlogin();

                }
            }
        });
    }

    /**
     * 注销用户的时候弹出对话框
     */
    public void cancleuserdialog() {
        // Confirming passes the uid, parsed with Integer.parseInt, to the presenter and closes the
        // dialog. Cancelling or touching outside only closes it, and the dismiss listener does
        // nothing.
        final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(SettingActivity.this);
        mMaterialDialog.setTitle("用户注销").setMessage("注销用户后将无法登陆，确定注销？").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpPresenter.canceluserRetrofitRxjava(Integer.parseInt(appContext.getLoginInfo().uid));
                mMaterialDialog.dismiss();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        }).setCanceledOnTouchOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                }).show();
    }
    public void personcentershowlogin() {
        // The buttons are looked up on LoginMyView.CustomView after show(), so they belong to the
        // dialog just shown; outside touches are ignored, so only these three buttons close it.
        final AlertDialog alertDialog = LoginMyView.myBuilder(SettingActivity.this).show();
        alertDialog.setCanceledOnTouchOutside(false);
        Button ortherbtnemil = (Button) LoginMyView.CustomView.findViewById(R.id.ortherbtnemil);
        Button ortherbtnweb = (Button) LoginMyView.CustomView.findViewById(R.id.ortherbtnweb);
        ImageView tvimgCancel = (ImageView) LoginMyView.CustomView.findViewById(R.id.customviewtvimgCancel);
        ortherbtnemil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens LoginActivity for result with request code 1 and a slide transition, then
                // drops the prompt.
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                startActivityForResult(intent, 1);
                SettingActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                alertDialog.dismiss();
            }
        });
        ortherbtnweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        tvimgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

}
