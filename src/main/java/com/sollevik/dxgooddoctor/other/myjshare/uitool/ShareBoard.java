/*
 * Collects share targets in insertion order and, on show(), builds a new bottom dialog with one
 * row per target in that order. Labels and icons are resolved by resource name at show time, so a
 * target added after show() appears only the next time. A row tap dismisses the dialog and then
 * calls the listener if one is set; the cancel row only dismisses.
 */
package com.sollevik.dxgooddoctor.other.myjshare.uitool;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevik.dxgooddoctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom popup listing the share platforms (icon + label); a tap closes it and reports the
 * platform to the listener.
 */
public class ShareBoard {
    private final Activity activity;
    private final List<SnsPlatform> platforms = new ArrayList<>();
    private ShareBoardlistener listener;
    private Dialog dialog;

    public ShareBoard(Activity activity) {
        this.activity = activity;
    }

    public void addPlatform(SnsPlatform platform) {
        platforms.add(platform);
    }

    public void setShareboardclickCallback(ShareBoardlistener listener) {
        this.listener = listener;
    }

    public static SnsPlatform createSnsPlatform(String showWord, String platformName, String icon, String grayIcon, int index) {
        return new SnsPlatform(showWord, platformName, icon);
    }

    public void show() {
        // A dialog shown for a finishing activity may fail to attach its window, so show() does
        // nothing then.
        if (activity.isFinishing()) return;
        // A new dialog per call, so rows always reflect the current platform list.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View root = inflater.inflate(R.layout.core_share_board, null);
        LinearLayout container = (LinearLayout) root.findViewById(R.id.core_share_board_items);
        for (final SnsPlatform platform : platforms) {
            // Inflated against the container without attaching, so the row gets the container's
            // layout params before addView below.
            View item = inflater.inflate(R.layout.core_share_board_item, container, false);
            ((TextView) item.findViewById(R.id.core_share_item_tv)).setText(label(platform.showWord));
            // getIdentifier returns 0 when no drawable has that name, and then the icon view is
            // hidden instead of shown empty.
            int iconId = resId(platform.icon, "drawable");
            ImageView iconIv = (ImageView) item.findViewById(R.id.core_share_item_iv);
            if (iconId != 0) {
                iconIv.setImageResource(iconId);
            } else {
                iconIv.setVisibility(View.GONE);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the callback, so the listener may open another screen or
                    // dialog without this one lingering.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onclick(platform, platform.platformName);
                    }
                }
            });
            container.addView(item);
        }
        root.findViewById(R.id.core_share_board_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as its rows, pinned to the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /** The string resource named showWord, or showWord itself when there is none. */
    private String label(String showWord) {
        int id = resId(showWord, "string");
        // With no string resource of that name, the raw showWord is displayed as the label.
        return id != 0 ? activity.getString(id) : showWord;
    }

    private int resId(String name, String type) {
        // Null or empty names return 0 without a resource lookup, so both callers fall back as for
        // a missing resource.
        if (name == null || name.length() == 0) return 0;
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }
}
