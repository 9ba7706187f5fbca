/*
 * Supplies the home page carousel with one cropped ImageView per item, its picture loaded by Glide
 * from the item's image URL. A tapped slide goes to ItemOpener.open, which chooses the screen from
 * the item's fields.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sollevik.dxgooddoctor.bean.ArticleItem;

import java.util.ArrayList;

/**
 * 首页轮播图适配器：每张轮播一张图片，点击打开该条目
 */
public class SlideshowAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-visible; getCount, getItem and getView read it in place.
     */
    ArrayList<ArticleItem> list;

    public SlideshowAdapter(Context context, ArrayList<ArticleItem> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 and no slide is asked for.
        this.list = list != null ? list : new ArrayList<ArticleItem>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView; anything else is replaced by a
        // new one.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final ArticleItem item = list.get(position);
        Glide.with(context).load(item.getAimgurl()).centerCrop().into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Articles open DetailActivity; a video slide opens its video room.
                ItemOpener.open(context, item, item.getGtitle());
            }
        });
        return imageView;
    }
}
