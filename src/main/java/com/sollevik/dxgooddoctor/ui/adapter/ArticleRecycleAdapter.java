/*
 * Binds article items from the base list into rows with image, title, description and source. A
 * tapped article opens through ItemOpener with a group title: the one last passed to addDatas when
 * that is not null, else the article's own group title.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.ArticleItem;

import java.util.List;

/**
 * 文章列表适配器：图片、标题、描述、来源
 */
public class ArticleRecycleAdapter extends ListRecycleAdapter<ArticleItem, ArticleRecycleAdapter.Holder> {
    /** Group title given with the last page; null means each item's own group title. */
    private String gtitle;

    public ArticleRecycleAdapter(Context context) {
        super(context);
    }

    /**
     * Each call replaces the group title for all rows, including rows added earlier.
     */
    public void addDatas(List<ArticleItem> items, String gtitle) {
        this.gtitle = gtitle;
        append(items);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.article_recycle_item));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ArticleItem item = list.get(position);
        // Glide loads the image asynchronously, cropped to fill the view.
        Glide.with(context).load(item.getAimgurl()).centerCrop().into(holder.image);
        holder.title.setText(item.getAtitle());
        holder.desc.setText(item.getAdescribe());
        holder.source.setText(item.getAsource());
        // The listener is rebuilt on every bind, so a recycled row opens its current article.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gtitle is read at click time, not bind time, so a later addDatas changes what
                // earlier rows pass.
                ItemOpener.open(context, item, gtitle != null ? gtitle : item.getGtitle());
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView desc;
        TextView source;

        public Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.article_item_iv);
            title = (TextView) itemView.findViewById(R.id.article_item_title_tv);
            desc = (TextView) itemView.findViewById(R.id.article_item_desc_tv);
            source = (TextView) itemView.findViewById(R.id.article_item_source_tv);
        }
    }
}
