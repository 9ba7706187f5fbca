/*
 * A process-wide instance that keeps an application context and reads the device's ANDROID_ID from
 * secure settings.
 */
package com.sollevik.dxgooddoctor.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

/**
 * Device identity.
 */
public class DeviceUtil {
    private static DeviceUtil instance;
    private Context context;

    private DeviceUtil(Context context) {
        this.context = context;
    }

    public static synchronized DeviceUtil getInstance(Context context, Activity activity) {
        // The context is used when it is not null, otherwise the activity. Only the application
        // context is kept, and once the instance exists, later arguments are ignored.
        Context app = (context != null ? context : activity).getApplicationContext();
        if (instance == null) {
            instance = new DeviceUtil(app);
        }
        return instance;
    }

    /** The device's ANDROID_ID. */
    public String getAppId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
