/*
 * Lays out a mixed list of items, each bound from whichever of its per-kind fields are set. Each
 * item is either a full-width row or a half-width cell: all are cells when allCells is true,
 * otherwise only items ItemOpener.isVideo accepts. On a GridLayoutManager, the adapter installs a
 * span lookup built on the same view-type rule, so widths match the inflated layouts. Taps open
 * the item through ItemOpener with its own group title.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.ArticleItem;

import java.util.ArrayList;

/**
 * 综合列表适配器：文章、视频、医生、医院、药品、推送混排
 */
public class ComplexRecycleAdapter extends ListRecycleAdapter<ArticleItem, ComplexRecycleAdapter.Holder> {
    /** A full-width row (image left, text right) and a half-width cell (image on top). */
    private static final int TYPE_ROW = 1;
    private static final int TYPE_CELL = 2;
    /** true: every item is a cell (two per row); false: only videos are cells. */
    private final boolean allCells;

    public ComplexRecycleAdapter(Context context, boolean allCells) {
        super(context);
        this.allCells = allCells;
    }

    public void addDatas(ArrayList<ArticleItem> items) {
        append(items);
    }

    @Override
    public int getItemViewType(int position) {
        // The same rule drives both the layout choice and the span size, so changing it here
        // changes both.
        return allCells || ItemOpener.isVideo(list.get(position)) ? TYPE_CELL : TYPE_ROW;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, viewType == TYPE_CELL ? R.layout.complex_recycle_grid_item : R.layout.complex_recycle_item));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ArticleItem item = list.get(position);
        // The first non-null image field wins, in this order: article, doctor, hospital, drug.
        // With none set, the image view is hidden and Glide is still given null.
        String img = firstOf(item.getAimgurl(), item.getDimgurl(), item.getHimgurl(), item.getMimgurl());
        holder.image.setVisibility(img == null ? View.GONE : View.VISIBLE);
        Glide.with(context).load(img).centerCrop().into(holder.image);
        // The title follows the same first-non-null order, with the tag name as the last fallback;
        // if all are null, the title text is null.
        holder.title.setText(firstOf(item.getAtitle(), item.getDname(), item.getHname(), item.getMdrugname(), item.getTagname()));
        String desc = firstOf(item.getAdescribe(), item.getDdesc(), item.getHdesc(), item.getMdesc());
        // A null description collapses the text view rather than leaving an empty gap.
        holder.desc.setVisibility(desc == null ? View.GONE : View.VISIBLE);
        holder.desc.setText(desc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemOpener.open(context, item, item.getGtitle());
            }
        });
    }

    /**
     * Rows take the whole width and cells half of it, so the sizes fit the 6-span and the 2-span
     * grids alike and never exceed getSpanCount().
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The span count is read on each call, so a later change to it is picked up.
                    int spanCount = gridManager.getSpanCount();
                    // Positions outside the list get the full width instead of being indexed. With
                    // 6 spans a cell takes 3, and with 2 spans it takes 1; the max keeps a 1-span
                    // grid at 1.
                    if (position >= 0 && position < list.size() && getItemViewType(position) == TYPE_CELL) {
                        return Math.max(1, spanCount / 2);
                    }
                    return spanCount;
                }
            });
        }
    }

    /**
     * Returns null when every value is null or none are given; an empty string counts as set.
     */
    private static String firstOf(String... values) {
        for (String value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView desc;

        public Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.complex_item_iv);
            title = (TextView) itemView.findViewById(R.id.complex_item_title_tv);
            desc = (TextView) itemView.findViewById(R.id.complex_item_desc_tv);
        }
    }
}
