package com.sollevik.dxgooddoctor.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sollevik.dxgooddoctor.R;

/**
 * The privacy consent dialog: agree/refuse buttons, the consent check box and the two links to
 * the user agreement and privacy policy. Callers find them in CustomView after show().
 */
public class PrivacyPolicyMyView {
    public static View CustomView;

    public static AlertDialog.Builder myBuilder(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        CustomView = LayoutInflater.from(context).inflate(R.layout.privacy_policy_my_view, null);
        builder.setView(CustomView);
        return builder;
    }
}
