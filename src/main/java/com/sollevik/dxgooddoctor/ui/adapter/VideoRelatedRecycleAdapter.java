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
 * 相关视频列表适配器：封面、标题，点击进入该视频
 */
public class VideoRelatedRecycleAdapter extends ListRecycleAdapter<ArticleItem, VideoRelatedRecycleAdapter.Holder> {
    private String categorytitle;

    public VideoRelatedRecycleAdapter(Context context) {
        super(context);
    }

    public void addDatas(List<ArticleItem> items, String categorytitle) {
        this.categorytitle = categorytitle;
        append(items);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.video_related_recycle_item));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ArticleItem item = list.get(position);
        Glide.with(context).load(item.getAimgurl()).centerCrop().into(holder.image);
        holder.title.setText(item.getAtitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemOpener.openVideo(context, item.getAid(), categorytitle);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.video_related_item_iv);
            title = (TextView) itemView.findViewById(R.id.video_related_item_title_tv);
        }
    }
}
