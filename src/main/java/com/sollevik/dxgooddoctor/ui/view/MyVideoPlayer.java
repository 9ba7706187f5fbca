package com.sollevik.dxgooddoctor.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sollevik.dxgooddoctor.bean.UserComment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 视频播放器（带弹幕）
 * The video room's player. Danmaku are plain texts: the loaded comments plus the messages added
 * with addDanmaku, the latest few shown in a strip at the bottom of the player. The player
 * itself is the stand-in of the video library, so it never goes full screen.
 */
public class MyVideoPlayer extends JCVideoPlayerStandard {

    /** 发送弹幕 */
    public interface OnSendMsgListener {
        void sendMsg(String msg);
    }

    /** 赞赏 */
    public interface OnPayListener {
        void showPay();
    }

    /** 进入全屏 */
    public interface OnFullScreenListener {
        void onFullScreen(MyVideoPlayer mirrorVideoPlayer);
    }

    private static final int SHOWN_LINES = 3;

    /** The comments loaded as danmaku, shared by all players. */
    public static List<UserComment> comments = new ArrayList<>();

    /** The player last made, told when comments are loaded. */
    private static WeakReference<MyVideoPlayer> current;

    private final List<String> danmaku = new ArrayList<>();
    private final TextView danmuTv;
    private boolean fullScreen;

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        danmuTv = new TextView(context);
        danmuTv.setTextColor(Color.WHITE);
        danmuTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        danmuTv.setMaxLines(SHOWN_LINES);
        danmuTv.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        danmuTv.setPadding(pad, pad / 2, pad, pad);
        danmuTv.setVisibility(View.GONE);
        addView(danmuTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        current = new WeakReference<>(this);
    }

    public void setOnSendMsgListener(OnSendMsgListener listener) {
    }

    public void setOnPayListener(OnPayListener listener) {
    }

    public void setOnFullScreenListener(OnFullScreenListener listener) {
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** 添加弹幕 */
    public void addDanmaku(String text, boolean isSelf) {
        if (text == null || text.length() == 0) {
            return;
        }
        danmaku.add(isSelf ? "我：" + text : text);
        danmaResume();
    }

    /** 加载评论为弹幕 */
    public static void adddanmacomment(List<UserComment> list) {
        if (list != null) {
            comments.addAll(list);
        }
        MyVideoPlayer player = current == null ? null : current.get();
        if (player != null) {
            player.danmaResume();
        }
    }

    /** 隐藏弹幕 */
    public void hideDanmu() {
        danmuTv.setVisibility(View.GONE);
    }

    /** Shows the danmaku strip again with the latest texts (nothing when there are none). */
    public void danmaResume() {
        List<String> texts = new ArrayList<>();
        for (UserComment comment : comments) {
            if (comment != null && comment.getUccontent() != null) {
                texts.add(comment.getUccontent());
            }
        }
        texts.addAll(danmaku);
        StringBuilder sb = new StringBuilder();
        for (int i = Math.max(0, texts.size() - SHOWN_LINES); i < texts.size(); i++) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(texts.get(i));
        }
        danmuTv.setText(sb);
        danmuTv.setVisibility(texts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** 销毁弹幕 */
    public void danmaDes() {
        danmaku.clear();
        danmuTv.setText("");
        danmuTv.setVisibility(View.GONE);
        if (current != null && current.get() == this) {
            current = null;
        }
    }
}
