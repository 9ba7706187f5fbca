/*
 * Splash screen that shows an animated particle title, counts down, then opens MainActivity.
 * baseinit finds the views, starts the animation, records the first launch, and posts the first
 * tick to one of two handlers chosen by the "welcomepageisshow" property. Each tick decrements the
 * shared recLen and reposts itself every second until it reaches zero, then calls redirectTo; the
 * two skip labels call redirectTo sooner. redirectTo and onDestroy clear pending ticks so no later
 * tick opens MainActivity again.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.yasic.library.particletextview.Object.ParticleTextViewConfig;
import com.yasic.library.particletextview.View.ParticleTextView;

public class StartActivity extends MvpActivity<MainPresenter> implements MainView {
    /**
     * Application instance read once at class load; its property store picks the countdown and
     * records first-launch state.
     */
    public static MyApplication appContext = (MyApplication) MyApplication.getContext();
    TextView startDescTv, experienceImmediatelyTv, gohomeTv, xlcyTv;
    private boolean isFirst = false;
    SharedPreferences preferences;
    String[] arry = {"#5a96f6", "#386ec5", "#4f88e3"};
    ParticleTextView particleTextView;
    ImageView gohometwoIv;
    RelativeLayout gohometwoRl;
    LinearLayout oneLl;
    TextView gohometwoTv;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseinit();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void getDataSuccess(MainModel model) {

    }

    @Override
    public void getDataFail(String msg) {

    }




    private void baseinit() {
        gohometwoRl = (RelativeLayout) findViewById(R.id.gohometwo_rl);
        oneLl = (LinearLayout) findViewById(R.id.one_ll);
        gohometwoIv = (ImageView) findViewById(R.id.gohometwo_iv);
        // The image is loaded up front; the long countdown reveals this view for its last four
        // seconds.
        Glide.with(this).load("http://app.example/app1dxhdf/ueditor/startup/startupimg.gif").into(gohometwoIv);
        particleTextView = (ParticleTextView) findViewById(R.id.particleTextView);
        ParticleTextViewConfig config = new ParticleTextViewConfig.Builder()
                .setTargetText(new String[]{"癫痫好大夫","免费在线咨询"}).setReleasing(0.2)
                .setParticleColorArray(arry).setParticleRadius(2f)
                .setMiniDistance(0.1).setTextSize(80)
                .setRowStep(6).setColumnStep(6)
                .instance();
        gohomeTv = (TextView) findViewById(R.id.gohome_tv);
        gohometwoTv = (TextView) findViewById(R.id.gohometwo_tv);
        gohomeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectTo();
            }
        });
        gohometwoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectTo();

            }
        });
        particleTextView.setConfig(config);
        particleTextView.startAnimation();
        // The "isFirst" flag in the "first" preferences is false only before the first run. That
        // run sets it and writes "false" to the "keytime" property, and later runs leave both
        // alone.
        preferences = getSharedPreferences("first", MODE_PRIVATE);
        isFirst = preferences.getBoolean("isFirst", false);
        if (!isFirst) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isFirst", true);
            editor.commit();
            appContext.setProperty("keytime", "false");
        }
        //判断是什么样的控件是否显示
        if ("1".equals(appContext.getProperty("welcomepageisshow"))) {
            recLen=8;
            Message message = handler.obtainMessage(1);
            handler.sendMessageDelayed(message, 1000);      // 在1s后执行

        } else{
            recLen=4;
            Message message = handler1.obtainMessage(1);
            handler1.sendMessageDelayed(message, 1000);      // 在1s后执行
        }

    }

    /**
     * Seconds left, shared by both handlers; baseinit overwrites the initial 8 before the first
     * tick, and each tick decrements it before showing it.
     */
    int recLen = 8;

    /**
     * Long countdown, created with the activity on the main thread. Traced from recLen 8: ticks at
     * 1s to 3s show 7, 6, 5. The tick at 4s shows 4 and swaps the particle stage for the image
     * stage with its own label. Later ticks update that label down to 1, and the tick at 8s
     * reaches 0 and redirects.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    recLen--;
                    gohomeTv.setText(recLen + "秒");
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                        // This block runs on every tick from 4 down to 1; repeating the visibility
                        // changes has no further effect, so only the label text changes.
                        if (recLen<=4){
                            particleTextView.stopAnimation();
                            gohometwoIv.setVisibility(View.VISIBLE);
                            oneLl.setVisibility(View.GONE);
                            gohomeTv.setVisibility(View.GONE);
                            gohometwoRl.setVisibility(View.VISIBLE);
                            gohometwoTv.setVisibility(View.VISIBLE);
                            gohometwoTv.setText(recLen + "秒");
                        }
                    } else {
                        gohomeTv.setVisibility(View.GONE);
                        redirectTo();
                    }

                    break;
                case 0:
                    finish();
                    break;

            }
            super.handleMessage(msg);
        }
    };
    boolean isremoveMessages = false;
    /**
     * Short countdown: from recLen 4 it shows 3, 2, 1 on gohomeTv at 1s to 3s and redirects at 4s
     * without changing stage.
     */
    final Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    recLen--;
                    gohomeTv.setText(recLen + "秒");
                    if (recLen > 0) {
                        Message message = handler1.obtainMessage(1);
                        handler1.sendMessageDelayed(message, 1000);
                    } else {
                        gohomeTv.setVisibility(View.GONE);
                        redirectTo();
                    }
                    break;
                case 0:
                    finish();
                    break;

            }
            super.handleMessage(msg);
        }
    };

    private void redirectTo() {
        // Removing the running handler's pending tick stops it from calling redirectTo a second
        // time after a skip click; the choice re-reads the property baseinit used.
        if ("1".equals(appContext.getProperty("welcomepageisshow"))){
            handler.removeCallbacksAndMessages(null);
        }else {
            handler1.removeCallbacksAndMessages(null);
        }

        startActivity(new Intent(StartActivity.this, MainActivity.class));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // finish takes the splash off the back stack, so returning from MainActivity doesn't show
        // it again.
        finish();
    }

    @Override
    protected void onDestroy() {
        // A splash left before the countdown ends opens nothing later.
        handler.removeCallbacksAndMessages(null);
        handler1.removeCallbacksAndMessages(null);
        super.onDestroy();
    }




}
