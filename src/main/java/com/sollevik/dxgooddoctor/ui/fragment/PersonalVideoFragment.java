/*
 * Shows one health video: a player with danmaku, the publisher's details, and a pager whose tabs
 * are intro, related and comments. The "aid" argument is read in onAttach. onViewCreated then asks
 * the presenter for either the home health video or a video room with that id. Every presenter
 * result comes back through getDataSuccess, which tells results apart by their content. Video data
 * fills the views, builds the tabs, sets up the player and requests the comments. A "recomment"
 * result reloads the comments tab. A user comment list replaces the shared danmaku comment store.
 * Lifecycle hooks release playback on pause, resume the danmaku on resume, and destroy the danmaku
 * before the views are unbound.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpFragment;
import com.sollevik.dxgooddoctor.ui.activity.LoginActivity;
import com.sollevik.dxgooddoctor.ui.view.LoginMyView;
import com.sollevik.dxgooddoctor.ui.view.MyVideoPlayer;
import com.sollevik.dxgooddoctor.ui.widget.CircleImageView;
import com.sollevik.dxgooddoctor.util.StringUtil;

import fm.jiecao.jcvideoplayer_lib.JCUserAction;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频直播间
 */
public class PersonalVideoFragment extends MvpFragment<MainPresenter> implements MainView {

    @Bind(R.id.custom_videoplayer_standard)
    MyVideoPlayer customVideoplayerStandard;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.message)
    EditText message;
    @Bind(R.id.sendMsg)
    TextView sendMsg;
    @Bind(R.id.activity_room)
    FrameLayout activityRoom;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.user_item_img)
    CircleImageView userItemImg;
    @Bind(R.id.video_name_tv)
    TextView videoNameTv;
    @Bind(R.id.video_title_tv)
    TextView videoTitleTv;
    @Bind(R.id.health_video_source)
    TextView healthVideoSource;
    @Bind(R.id.health_video_praise)
    TextView healthVideoPraise;
    @Bind(R.id.health_video_comment)
    TextView healthVideoComment;
    @Bind(R.id.health_video_forward)
    TextView healthVideoForward;
    @Bind(R.id.video_datetime_tv)
    TextView videoDatetimeTv;


    private View rootView = null;
    private VideoTableFragmentPagerAdapter mViewPageadapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Set by the player's full-screen listener. It is cleared when the player reports event type 6
     * or when a back press is taken by the player. sendMessage posts danmaku only through this
     * reference.
     */
    public MyVideoPlayer mFullScreenPlayer;
    /**
     * Id of the first article in the loaded video, set in getDataSuccess. It is the target when
     * posting or reloading comments.
     */
    String aid;
    /**
     * Raw "aid" argument from newInstance. The value "home" selects the home health video; any
     * other value is passed as a room id.
     */
    String aidh;
    /**
     * Style value of the loaded video, sent along with each posted comment.
     */
    String gstyle;
    String gtitle;
    MyApplication appcontext;
    /**
     * The comments tab. It is created once with the tab list and kept so a new comment can trigger
     * a reload.
     */
    VideoCommentFragment vcf;

    /**
     * 调用方法 PersonalVideoFragment.newInstance()
     * 使用到了Bundle 传值. 而Bundle传值就需要这样
     *
     * @param aid
     */
    public static PersonalVideoFragment newInstance(String aid) {
        // Passing the id through the arguments Bundle lets it survive the fragment being
        // recreated. onAttach reads it back.
        PersonalVideoFragment fragment = new PersonalVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("aid", aid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_video_room, container, false);
        // Views must be bound before initBase, which sets listeners on the bound player and hides
        // the toolbar.
        ButterKnife.bind(this, rootView);
        initBase();
        return rootView;

    }

    private void initBase() {
        // Kept so that onViewClicked can read the login info when a comment is sent.
        appcontext = (MyApplication) getActivity().getApplicationContext();
        toolbar.setVisibility(View.GONE);
        // 发送弹幕消息监听
        customVideoplayerStandard.setOnSendMsgListener(new MyVideoPlayer.OnSendMsgListener() {
            @Override
            public void sendMsg(String msg) {
                sendMessage(msg);
            }
        });
        // The pay callback only shows the video_admire string as a toast.
        customVideoplayerStandard.setOnPayListener(new MyVideoPlayer.OnPayListener() {
            @Override
            public void showPay() {
                toastShow(R.string.video_admire);
            }
        });

        // The player passes the full-screen copy of itself. It is stored so that danmaku and
        // hiding go to the player actually on screen.
        customVideoplayerStandard.setOnFullScreenListener(new MyVideoPlayer.OnFullScreenListener() {
            @Override
            public void onFullScreen(MyVideoPlayer mirrorVideoPlayer) {
                mFullScreenPlayer = mirrorVideoPlayer;
            }
        });

        // Registered through MyVideoPlayer rather than this instance. Only event type 6 is acted
        // on: it hides the full-screen danmaku and drops the reference.
        MyVideoPlayer.setJcUserAction(new JCUserAction() {
            @Override
            public void onEvent(int eventType, String url, int screen, Object... objects) {
                switch (eventType) {
                    case 6:
                        // 隐藏全屏播放器的弹幕并释放引用
                        if (mFullScreenPlayer != null) {
                            mFullScreenPlayer.hideDanmu();
                            mFullScreenPlayer = null;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 发送弹幕
     *
     * @param msg
     */
    private void sendMessage(String msg) {
        // Non-null and full screen adds the danmaku. Non-null but not full screen only hides the
        // danmaku. A null reference ignores the message.
        if (mFullScreenPlayer != null && mFullScreenPlayer.isFullScreen()) {
            mFullScreenPlayer.addDanmaku(msg, false);
        } else if (mFullScreenPlayer != null) {
            mFullScreenPlayer.hideDanmu();
        }

    }

    /**
     * 获取上层的activity。 并且当按下返回键的时候。 在全屏过程中 就显示退出全屏。 而非静态播放时
     * 就退出本类销毁
     */
    public void onBackPressed() {
        // If the player library takes the back press, only the full-screen reference is dropped.
        // Otherwise the press is passed to the host activity.
        if (JCVideoPlayer.backPress()) {
            if (mFullScreenPlayer != null) {
                mFullScreenPlayer.hideDanmu();
                mFullScreenPlayer = null;
            }
            return;
        } else {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView has already released the danmaku and unbound the views, so this field is
        // null by now.
        if (customVideoplayerStandard != null) {
            customVideoplayerStandard.danmaDes();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // All playback is released whenever the fragment leaves the foreground. The full-screen
        // reference is kept; only its danmaku is hidden.
        JCVideoPlayer.releaseAllVideos();
        if (mFullScreenPlayer != null) {
            mFullScreenPlayer.hideDanmu();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player was bound in onCreateView, which runs before onResume, so the field is set
        // here.
        customVideoplayerStandard.danmaResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No arguments leaves aidh null and nothing is loaded. Example: newInstance("home") calls
        // healthvideoRetrofitRxjava, while newInstance("42") calls videoRoomRetrofitRxjava("42").
        if (aidh != null) {
            if (aidh.equals("home")) {
                mvpPresenter.healthvideoRetrofitRxjava();
            } else {
                mvpPresenter.videoRoomRetrofitRxjava(aidh);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView and onViewCreated, so aidh is ready when onViewCreated
        // reads it.
        if (getArguments() != null) {
            aidh = getArguments().getString("aid");
        }
    }

    @Override
    public void getDataSuccess(MainModel model) {
        // A single callback serves every request made through the presenter. Only a result code of
        // "200" is handled; any other code is ignored without a message.
        if ("200".equals(model.getResultcode())) {
            if (model.getResultvalue().getHealthvideo() != null) {
                // Only the first article item is shown. An empty or missing list leaves the views
                // unfilled and requests no comments.
                if ((model.getResultvalue().getHealthvideo().getArticleItem() != null)
                        && (model.getResultvalue().getHealthvideo().getArticleItem().size() != 0)) {
                    Glide.with(getActivity()).load(model.getResultvalue().getHealthvideo().getArticleItem().get(0).getApubheadpicurl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(userItemImg);
                    videoNameTv.setText(model.getResultvalue().getHealthvideo().getArticleItem().get(0).getApublishername());
                    videoTitleTv.setText(model.getResultvalue().getHealthvideo().getArticleItem().get(0).getAdescribe());
                    healthVideoSource.setText(model.getResultvalue().getHealthvideo().getArticleItem().get(0).getAsource());
                    healthVideoPraise.setText(model.getResultvalue().getHealthvideo().getArticleItem().get(0).getAlikenumber());
                    healthVideoComment.setText(model.getResultvalue().getHealthvideo().getArticleItem().get(0).getAcommentnumber());
                    healthVideoForward.setText(model.getResultvalue().getHealthvideo().getArticleItem().get(0).getAtranspondnumber());

                    // The order of adding sets the tab order: intro, related, comments. A view built
                    // again keeps the tabs it had.
                    if (mFragmentList.isEmpty()) {
                        mFragmentList.add(VideointroFragment.newInstance(model.getResultvalue().getHealthvideo().getArticleItem().get(0).getAintroduction()));
                        mFragmentList.add(VideoRelatedFragment.newInstance(model.getResultvalue().getHealthvideo().getGid(), model.getResultvalue().getHealthvideo().getArticleItem().get(0).getSid(), model.getResultvalue().getHealthvideo().getGtitle()));
                        vcf = VideoCommentFragment.newInstance(model.getResultvalue().getHealthvideo().getGtitle(), model.getResultvalue().getHealthvideo().getArticleItem().get(0).getAid());

                        mFragmentList.add(vcf);
                    }
                    // The adapter is rebuilt on each success over the same list, so the tabs are
                    // rebound to the new view.
                    mViewPageadapter = new VideoTableFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
                    viewPager.setAdapter(mViewPageadapter);
                    tabLayout.setupWithViewPager(viewPager);
                    Glide.with(getActivity()).load(model.getResultvalue().getHealthvideo().getArticleItem().get(0).getAimgurl()).into(customVideoplayerStandard.thumbImageView);
                    customVideoplayerStandard.setUp(model.getResultvalue().getHealthvideo().getArticleItem().get(0).getAlink(), 0, model.getResultvalue().getHealthvideo().getArticleItem().get(0).getAtitle());
                    videoDatetimeTv.setText(model.getResultvalue().getHealthvideo().getArticleItem().get(0).getAdate());

                    // aid and gstyle are stored for posting comments from sendMsg. The comment
                    // request below uses the same aid.
                    aid = model.getResultvalue().getHealthvideo().getArticleItem().get(0).getAid();
                    gstyle = model.getResultvalue().getHealthvideo().getGstyle();
                    gtitle = model.getResultvalue().getHealthvideo().getGtitle();
                    mvpPresenter.loaddatacommentvideosRetrofitRxjava(aid);
                }
            } else if ("recomment".equals(model.getResultvalue().getRecomment())) {
                toastShow(model.getResultmsg());
                // A comments tab not yet shown loads the list, new comment included, when it is.
                if (vcf.isAdded()) {
                    vcf.reloadcomment(aid);
                }

            } else if (model.getResultvalue().getUsercommentlist() != null) {
                // The comment store on MyVideoPlayer is shared, so it is emptied first. The new
                // list then replaces the old one instead of being added to it.
                if (MyVideoPlayer.comments.size() != 0) {
                    MyVideoPlayer.comments.clear();
                }
                MyVideoPlayer.adddanmacomment(model.getResultvalue().getUsercommentlist());
            }
        }
    }

    @Override
    public void getDataFail(String msg) {
        // The presenter's message is not shown; every failure shows the same network error string.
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
        // The presenter is given this view, so its results arrive in getDataSuccess and
        // getDataFail.
        return new MainPresenter(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The danmaku is destroyed while the field is still bound; after unbind the field is null.
        customVideoplayerStandard.danmaDes();
        ButterKnife.unbind(this);
    }

    /**
     * All five ids are wired, but only sendMsg does anything. A uid that StringUtil.toInt turns
     * into 0 is treated as logged out, which shows a toast and the login dialog instead of
     * posting.
     */
    @OnClick({R.id.custom_videoplayer_standard, R.id.tabLayout, R.id.viewPager, R.id.sendMsg, R.id.activity_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_videoplayer_standard:
                break;
            case R.id.sendMsg:
                if (StringUtil.toInt(appcontext.getLoginInfo().getUid()) != 0) {
                    mvpPresenter.commentRetrofitRxjava(aid, appcontext.getLoginInfo().getUid(), message.getEditableText().toString(), gstyle);
                } else {
                    toastShow(getString(R.string.need_login));
                    personcentershowlogin();
                }
                break;
        }
    }


    /**
     * 未登录狀態點擊 登陸
     */
    public void personcentershowlogin() {
        // The buttons are found through LoginMyView.CustomView, so the dialog must be built and
        // shown before these lookups.
        final AlertDialog dialog = LoginMyView.myBuilder(getActivity()).show();
        dialog.setCanceledOnTouchOutside(false);//点击外部不消失
        Button ortherbtnemil = (Button) LoginMyView.CustomView.findViewById(R.id.ortherbtnemil);
        ortherbtnemil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // The email option opens LoginActivity with request code 1, plays the slide-in
                // animation, then closes the dialog.
                startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dialog.dismiss();

            }
        });

        Button ortherbtnweb = (Button) LoginMyView.CustomView.findViewById(R.id.ortherbtnweb);
        ortherbtnweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The web option and the cancel image only close the dialog.
                dialog.dismiss();

            }
        });
        ImageView customviewtvimgCancel = (ImageView) LoginMyView.CustomView.findViewById(R.id.customviewtvimgCancel);
        customviewtvimgCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

}
