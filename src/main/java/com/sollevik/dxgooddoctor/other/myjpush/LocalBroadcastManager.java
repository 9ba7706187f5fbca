/*
 * Thin wrapper giving the push code the support library's in-app broadcast manager under a local
 * class name, forwarding register and unregister calls.
 */
package com.sollevik.dxgooddoctor.other.myjpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * In-app broadcasts for push messages; hands everything on to the support library's manager.
 */
public class LocalBroadcastManager {
    private final android.support.v4.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(Context context) {
        manager = android.support.v4.content.LocalBroadcastManager.getInstance(context);
    }

    public static LocalBroadcastManager getInstance(Context context) {
        // A new wrapper per call, but the support manager it wraps is one per process, so a
        // receiver registered through one wrapper can be unregistered through another.
        return new LocalBroadcastManager(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
