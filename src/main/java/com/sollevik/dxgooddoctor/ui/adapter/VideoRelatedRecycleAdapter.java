/*
 * Shows related videos with the rows, binding and tap-to-open behaviour it inherits unchanged from
 * VideoRecycleAdapter.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.content.Context;

/**
 * 相关视频列表适配器：与视频列表相同的条目，点击进入该视频
 */
public class VideoRelatedRecycleAdapter extends VideoRecycleAdapter {

    public VideoRelatedRecycleAdapter(Context context) {
        super(context);
    }
}
