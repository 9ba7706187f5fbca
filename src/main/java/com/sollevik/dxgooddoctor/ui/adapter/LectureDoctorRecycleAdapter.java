/*
 * Reuses the article rows of ArticleRecycleAdapter; its one-argument addDatas passes a null group
 * title to the inherited two-argument addDatas.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.content.Context;

import com.sollevik.dxgooddoctor.bean.ArticleItem;

import java.util.ArrayList;

/**
 * 热点资讯列表适配器：与文章列表相同的条目，详情标题取条目自己的分类
 */
public class LectureDoctorRecycleAdapter extends ArticleRecycleAdapter {

    public LectureDoctorRecycleAdapter(Context context) {
        super(context);
    }

    public void addDatas(ArrayList<ArticleItem> items) {
        addDatas(items, null);
    }
}
