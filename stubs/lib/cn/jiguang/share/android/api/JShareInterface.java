/*
 * A small stand-in written for this project, replacing JShareInterface of the JShare SDK.
 * It is a plain stand-in: nothing is shared; every share reports onError.
 */
package cn.jiguang.share.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

public class JShareInterface {

    /** The action code of a share, handed back to the listener. */
    private static final int ACTION_SHARE = 9;
    /** The error code reported for every share. */
    private static final int ERROR_NOT_AVAILABLE = -1;

    private JShareInterface() {
    }

    public static void init(Context context) {
    }

    /** The names of the platforms the app offers. */
    public static List<String> getPlatformList() {
        return new ArrayList<>(Arrays.asList(SinaWeibo.Name, SinaWeiboMessage.Name, QQ.Name, QZone.Name));
    }

    /** Shares nothing: tells the listener at once that sharing is not available. */
    public static void share(String platform, ShareParams params, PlatActionListener listener) {
        if (listener != null) {
            listener.onError(new Platform(), ACTION_SHARE, ERROR_NOT_AVAILABLE,
                    new Throwable("分享服务不可用"));
        }
    }
}
