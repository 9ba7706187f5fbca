/*
 * Checks runtime permissions and asks for the missing ones. request narrows the asked set to those
 * not yet granted. With none missing it calls onPermissionGet at once; otherwise it adds a
 * view-less RequestFragment to the activity. That fragment asks the system and, when the answer
 * arrives, removes itself and calls the stored callback. Each getInstance call makes a new helper
 * bound to one activity.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * 运行时权限：已授予则回调 onPermissionGet，否则向系统申请，用户作答后全部授予回调 onPermissionGet，否则回调 onPermissionLost
 */
public class PermissionAdapter {
    /**
     * Request codes passed to requestPermissions; RequestFragment's result handler does not read
     * them.
     */
    private static final int REQUEST_STORAGE = 0x31;
    private static final int REQUEST_PHONE = 0x32;
    private final FragmentActivity activity;

    public interface PermissionVerifyCallBack {
        void onPermissionGet();

        void onPermissionLost();
    }

    private PermissionAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance on every call; nothing is cached between calls.
     */
    public static PermissionAdapter getInstance(FragmentActivity activity) {
        return new PermissionAdapter(activity);
    }

    /**
     * From Android 13 (API 33) on, the storage permissions are never granted and not needed, so
     * they count as granted there.
     */
    public void requestStoragePermission(PermissionVerifyCallBack callBack) {
        if (Build.VERSION.SDK_INT >= 33) {
            callBack.onPermissionGet();
            return;
        }
        request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE, callBack);
    }

    public void requestPhonePermission(PermissionVerifyCallBack callBack) {
        request(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE, callBack);
    }

    private void request(String[] permissions, int requestCode, PermissionVerifyCallBack callBack) {
        ArrayList<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            // Only the permissions not yet granted are asked for: with read storage granted and
            // write storage not, only write storage is requested.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onPermissionGet();
        } else {
            // A headless fragment asks, so that the answer reaches it and then the callback.
            RequestFragment fragment = new RequestFragment();
            fragment.callBack = callBack;
            // commitNow attaches the fragment synchronously, which the next line needs because a
            // fragment that is not attached cannot request permissions.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
            fragment.requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    public static class RequestFragment extends Fragment {
        PermissionVerifyCallBack callBack;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment removes itself first so none stays behind; commitAllowingStateLoss does
            // not throw when the activity has already saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A fragment the system restored after the activity was recreated has no callback.
            if (callBack == null) {
                return;
            }
            // An answer without results (the request was interrupted) counts as refused.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                // Every result must be granted: one granted and one denied result give false.
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                callBack.onPermissionGet();
            } else {
                callBack.onPermissionLost();
            }
        }
    }
}
