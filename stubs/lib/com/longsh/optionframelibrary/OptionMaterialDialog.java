/*
 * A small stand-in written for this project, replacing OptionMaterialDialog of the
 * optionframelibrary. Only the members the app calls are here.
 */
package com.longsh.optionframelibrary;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * A dialog with a title, a message and two buttons. A button runs its listener and does not
 * close the dialog by itself: the listener calls dismiss(). The setters return this.
 */
public class OptionMaterialDialog {

    private final Context context;
    private String title;
    private String message;
    private String positiveText;
    private View.OnClickListener positiveListener;
    private String negativeText;
    private View.OnClickListener negativeListener;
    private boolean canceledOnTouchOutside = true;
    private DialogInterface.OnDismissListener onDismissListener;
    private AlertDialog dialog;

    public OptionMaterialDialog(Context context) {
        this.context = context;
    }

    public OptionMaterialDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public OptionMaterialDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public OptionMaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public OptionMaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public OptionMaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
        return this;
    }

    public OptionMaterialDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
        return this;
    }

    public void show() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, null);
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, null);
            }
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setOnDismissListener(onDismissListener);
        }
        dialog.show();
        // Set after show(): the buttons exist then, and these listeners replace the
        // close-on-click ones.
        if (positiveText != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(click(positiveListener));
        }
        if (negativeText != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(click(negativeListener));
        }
    }

    private View.OnClickListener click(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
