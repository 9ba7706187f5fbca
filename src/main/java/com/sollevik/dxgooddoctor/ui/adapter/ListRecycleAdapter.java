/*
 * Holds the row list shared by the RecyclerView adapters here: subclasses append to it, bind from
 * it and inflate rows through inflate, while getItemCount follows its size.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器的公共部分：一个可追加、可清空的数据列表
 */
public abstract class ListRecycleAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected final ArrayList<T> list = new ArrayList<T>();

    protected ListRecycleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the items after the current rows; a null list adds nothing.
     */
    protected void append(List<? extends T> items) {
        if (items != null) {
            list.addAll(items);
        }
        // The refresh runs even when items is null, which redraws the unchanged rows.
        notifyDataSetChanged();
    }

    public void clearAdapter() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected View inflate(ViewGroup parent, int layoutId) {
        // Inflating with the parent but with attachToRoot false applies the parent's layout params
        // and leaves attaching the row to RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
