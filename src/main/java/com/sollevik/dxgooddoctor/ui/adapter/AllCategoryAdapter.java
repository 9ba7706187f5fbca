/*
 * Backs a grid of categories from a list of GlobalArticleItem, showing each item's image and
 * title. A tap passes the item's style, title and id to ActivityGoto.style. Cells reuse their
 * inflated views through a tag holder. The same list object passed in is held, so changes to it
 * appear once the adapter is notified.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.ActivityGoto;
import com.sollevik.dxgooddoctor.bean.GlobalArticleItem;

import java.util.ArrayList;

/**
 * 全部分类grid适配器：图标、分类名，点击进入该分类
 */
public class AllCategoryAdapter extends BaseAdapter {
    private Context context;
    ArrayList<GlobalArticleItem> list;

    public AllCategoryAdapter(Context context, ArrayList<GlobalArticleItem> list) {
        this.context = context;
        this.list = list;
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
        // The position doubles as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellWrapper wrapper;
        // Child views are looked up once per inflated cell and cached in its tag, so recycled
        // cells skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.all_category_item, parent, false);
            wrapper = new CellWrapper();
            wrapper.imageView = (ImageView) convertView.findViewById(R.id.all_category_iv);
            wrapper.textView = (TextView) convertView.findViewById(R.id.all_category_tv);
            convertView.setTag(wrapper);
        } else {
            wrapper = (CellWrapper) convertView.getTag();
        }
        final GlobalArticleItem bean = list.get(position);
        Glide.with(context).load(bean.getGimgurl()).into(wrapper.imageView);
        wrapper.textView.setText(bean.getGtitle());
        // The listener is set on every bind, replacing the one from the cell's previous item, so a
        // recycled cell opens its current category.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This cast needs the adapter to be built with an Activity context; any other
                // Context type fails here on tap.
                ActivityGoto.style((Activity) context, bean.getGstyle(), bean.getGtitle(), bean.getGid());
            }
        });
        return convertView;
    }

    static class CellWrapper {
        ImageView imageView;
        TextView textView;
    }
}
