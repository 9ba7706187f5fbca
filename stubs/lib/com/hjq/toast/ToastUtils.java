/*
 * A small stand-in written for this project, replacing the hjq Toast library (ToastUtils).
 * It hands the text on to android.widget.Toast. Only the members the app calls are here.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;
    private static Toast toast;

    private ToastUtils() {
    }

    /** Called once from Application.onCreate. */
    public static void init(Application app) {
        application = app;
    }

    /** Shows the text as a short toast, replacing the one still showing; any thread. */
    public static void show(final CharSequence text) {
        if (application == null || text == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
