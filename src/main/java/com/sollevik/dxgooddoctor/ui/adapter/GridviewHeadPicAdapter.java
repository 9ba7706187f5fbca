/*
 * Backs a grid of selectable head pictures with a BaseAdapter, loading each entry's image URL
 * through Glide. getView reuses recycled item views and keeps their ImageView in a tag object, so
 * rebinding skips the view lookup.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.UheadImgList;

import java.util.List;

/**
 * 更换头像grid适配器
 */
public class GridviewHeadPicAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be supplied through the two-argument constructor. The one-argument constructor leaves
     * it null, and getCount, getItem and getView all read it.
     */
    List<UheadImgList> list;

    public GridviewHeadPicAdapter(Context context, List<UheadImgList> list) {
        this.context = context;
        this.list = list;
    }

    public GridviewHeadPicAdapter(Context context) {
        this.context = context;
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
        // The position doubles as the id, so ids follow list order rather than the entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImgTextWrapper wrapper = null;
        // A null convertView means no recycled view is available, so one is inflated and given a
        // wrapper as its tag; otherwise the wrapper stored earlier is read back.
        if (null == convertView) {

            wrapper = new ImgTextWrapper();
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_headpic_item, null);
            wrapper.imageView = (ImageView) convertView.findViewById(R.id.headpic_gv__iv);

            convertView.setTag(wrapper);

        } else {
            wrapper = (ImgTextWrapper) convertView.getTag();
        }

        UheadImgList bean = list.get(position);
        Glide.with(context).load(bean.getImgurl()).into(wrapper.imageView);

        return convertView;

    }

    static class ImgTextWrapper {
        ImageView imageView;
    }

}
