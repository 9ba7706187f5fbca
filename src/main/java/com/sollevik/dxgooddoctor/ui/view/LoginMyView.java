package com.sollevik.dxgooddoctor.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sollevik.dxgooddoctor.R;

/**
 * The "please log in" dialog: phone login (ortherbtnemil), not now (ortherbtnweb) and a close
 * icon (customviewtvimgCancel). Callers find the buttons in CustomView after show().
 */
public class LoginMyView {
    public static View CustomView;

    public static AlertDialog.Builder myBuilder(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        CustomView = LayoutInflater.from(context).inflate(R.layout.login_my_view, null);
        builder.setView(CustomView);
        return builder;
    }
}
