/*
 * A small stand-in written for this project, replacing JPushInterface of the JPush SDK.
 * It is a plain stand-in: no push service is reached; it only records whether push is on.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean initialized;
    private static boolean stopped;

    private JPushInterface() {
    }

    public static void init(Context context) {
        initialized = true;
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /** Whether push is off (stopped, or never started). */
    public static boolean isPushStopped(Context context) {
        return !initialized || stopped;
    }
}
