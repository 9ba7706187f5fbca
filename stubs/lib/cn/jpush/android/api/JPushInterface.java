/*
 * A small stand-in written for this project, replacing JPushInterface of the JPush SDK.
 * It is a plain stand-in: no push service is reached, so starting and stopping push do nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
    }
}
