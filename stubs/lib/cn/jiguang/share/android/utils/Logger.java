/*
 * A small stand-in written for this project, replacing Logger of the JShare SDK.
 */
package cn.jiguang.share.android.utils;

import android.util.Log;

public class Logger {

    private Logger() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
