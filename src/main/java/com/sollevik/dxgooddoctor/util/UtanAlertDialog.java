/*
 * Builds two confirmation dialogs over an activity. Confirming either one dismisses it and passes
 * the activity to AppManager's AppExit, while the other button only closes the dialog. The
 * appContext parameter is used by neither.
 */
package com.sollevik.dxgooddoctor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.app.AppManager;
import com.sollevik.dxgooddoctor.application.MyApplication;

/**
 * Exit confirmations.
 */
public class UtanAlertDialog {
    /** Asks whether to leave the app; yes closes every screen. */
    public static void showExitDialog(final Activity activity, MyApplication appContext) {
        // This dialog keeps the builder's default cancelable setting, so the back key also closes
        // it without exiting.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.core_exit_title)
                .setMessage(R.string.core_exit_message)
                .setPositiveButton(R.string.core_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppManager.getAppManager().AppExit(activity);
                    }
                })
                .setNegativeButton(R.string.core_cancel, null)
                .show();
    }

    /** The agreement must be accepted to go on: the user either goes back to it or exits. */
    public static void showExitDialogAgreement(final Activity activity, MyApplication appContext) {
        // With cancelable set to false, back and outside taps are ignored, so the user must choose
        // between exiting and reading again. Reading again uses a null listener, which just closes
        // the dialog and leaves the activity beneath it.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.core_agreement_exit_title)
                .setMessage(R.string.core_agreement_exit_message)
                .setCancelable(false)
                .setPositiveButton(R.string.core_exit_app, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppManager.getAppManager().AppExit(activity);
                    }
                })
                .setNegativeButton(R.string.core_read_again, null)
                .show();
    }
}
