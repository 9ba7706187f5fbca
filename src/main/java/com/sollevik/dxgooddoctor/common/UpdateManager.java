/*
 * Shows the outcome of a version check as dialogs on a remembered context. checkAppUpdate only
 * stores that context. addupdate then compares the server's version code with the installed one
 * and either offers a download link or reports the latest version. showLatestOrFailDialog covers
 * the latest-version and failure messages. The singleton keeps the context from the last
 * checkAppUpdate call, so every dialog appears on that screen.
 */
package com.sollevik.dxgooddoctor.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.util.StringUtil;

/**
 * Version check: checkAppUpdate remembers where to show the answer; the version reply then goes to
 * addupdate (or, on failure, showLatestOrFailDialog(1)).
 */
public class UpdateManager {
    private static UpdateManager instance;
    /**
     * Set only by checkAppUpdate; before the first call it is null and both dialog methods return
     * without showing anything.
     */
    private Context mContext;

    public static synchronized UpdateManager getUpdateManager() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Must run before addupdate or showLatestOrFailDialog, because those read only the context
     * stored here.
     */
    public void checkAppUpdate(Context context, boolean isShowMsg) {
        this.mContext = context;
    }

    /** Compares the server's versioncode with this app's and shows the update or latest dialog. */
    public void addupdate(MainModel model) {
        // Leaves without any dialog when there is nowhere to show it, or when the reply lacks its
        // resultvalue or down part.
        if (!canShow() || model.getResultvalue() == null || model.getResultvalue().getDown() == null) return;
        final MainModel.Down down = model.getResultvalue().getDown();
        // Only a strictly higher server code counts as an update. For example, a server code of 12
        // against an installed 11 shows the update dialog, while 11 or lower shows the
        // latest-version dialog.
        if (StringUtil.toInt(down.getVersioncode()) > getVersionCode()) {
            new AlertDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.core_update_title) + " " + (down.getVersionname() == null ? "" : down.getVersionname()))
                    .setMessage(down.getUpdatelog())
                    .setPositiveButton(R.string.core_update_download, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // An empty or missing download url just closes the dialog. A url that
                            // no installed app can open throws, and the catch below keeps the tap
                            // from crashing.
                            if (!TextUtils.isEmpty(down.getDownloadurl())) {
                                try {
                                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(down.getDownloadurl())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    })
                    .setNegativeButton(R.string.core_update_later, null)
                    .show();
        } else {
            // Equal version codes also end up here, reported as already latest.
            showLatestOrFailDialog(0);
        }
    }

    /** 1 = the version information could not be fetched, 0 = already the latest version. */
    public void showLatestOrFailDialog(int type) {
        // Same guard as in addupdate: no dialog without a context or on a finishing activity.
        if (!canShow()) return;
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.core_update_check)
                .setMessage(type == 1 ? R.string.core_update_fail : R.string.core_update_latest)
                .setPositiveButton(R.string.core_ok, null)
                .show();
    }

    private boolean canShow() {
        // A finishing activity is refused because its window is going away, and a dialog cannot
        // attach to it.
        return mContext != null && !(mContext instanceof Activity && ((Activity) mContext).isFinishing());
    }

    /**
     * If looking up its own package throws NameNotFoundException, the installed code is taken as
     * 1, so any server code above 1 still offers an update.
     */
    private int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
