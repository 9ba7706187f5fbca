/*
 * A small stand-in written for this project, replacing AdManager of the android-adDialog
 * library (com.uuch.adlibrary). It is a plain stand-in: the ads are listed by title in a
 * dialog. Only the members the app calls are here.
 */
package com.uuch.adlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uuch.adlibrary.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

/** Shows the ads in a dialog; a tap on one tells the listener and closes the dialog. */
public class AdManager {

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo info);
    }

    private final Activity activity;
    private final List<AdInfo> ads;
    private OnImageClickListener onImageClickListener;

    public AdManager(Activity activity, List<AdInfo> ads) {
        this.activity = activity;
        this.ads = ads == null ? new ArrayList<AdInfo>() : new ArrayList<>(ads);
    }

    public AdManager setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
        return this;
    }

    /** Kept for the page flips of the real dialog; the list here does not flip pages. */
    public AdManager setPageTransformer(ViewPager.PageTransformer transformer) {
        return this;
    }

    /** Shows the dialog; animType picks the real dialog's entry animation and is not used here. */
    public void showAdDialog(int animType) {
        if (activity == null || activity.isFinishing() || ads.isEmpty()) {
            return;
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(pad, pad / 2, pad, pad / 2);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("精彩活动")
                .setView(list)
                .create();
        for (final AdInfo info : ads) {
            TextView item = new TextView(activity);
            item.setText(info.getTitle());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(Color.parseColor("#5A96F6"));
            item.setPadding(0, pad / 2, 0, pad / 2);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(v, info);
                    }
                }
            });
            list.addView(item);
        }
        dialog.show();
    }
}
