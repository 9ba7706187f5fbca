/*
 * Shows city entries in a list, using a caller-given row layout that must contain the city_item_tv
 * text view. Entries whose display text starts with "#" are section heads: the marker is dropped
 * from the text. Outside search mode, heads are drawn bold on a head background color.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.ui.widget.ContactItemInterface;

import java.util.List;

/**
 * 城市列表适配器；"#" 开头的是省份分组头，非搜索模式下加粗并带底色
 */
public class CityAdapter extends ArrayAdapter<ContactItemInterface> {
    private final int layoutRes;
    /**
     * Starts false; toggling it redraws all rows, so heads lose or regain their styling.
     */
    private boolean inSearchMode = false;

    public CityAdapter(Context context, int layoutRes, List<ContactItemInterface> items) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        }
        // Looked up on each bind, since no holder is cached.
        TextView textView = (TextView) convertView.findViewById(R.id.city_item_tv);
        String name = getItem(position).getDisplayInfo();
        // A null name is never a head and is set as null text.
        boolean sectionHead = name != null && name.startsWith("#");
        // For example, "#A" shows as "A".
        textView.setText(sectionHead ? name.substring(1) : name);
        boolean showHead = sectionHead && !inSearchMode;
        // Both branches set the typeface and background, which a recycled row needs because it may
        // have been a head before.
        textView.setTypeface(null, showHead ? Typeface.BOLD : Typeface.NORMAL);
        textView.setBackgroundColor(showHead ? ContextCompat.getColor(getContext(), R.color.adapters_city_head_bg) : Color.TRANSPARENT);
        return convertView;
    }
}
