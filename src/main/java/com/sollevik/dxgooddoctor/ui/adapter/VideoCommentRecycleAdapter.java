/*
 * Lists a video's comments, one row each with the user name, date and content of a UserComment.
 * addDatas appends comments to the list of ListRecycleAdapter, and onBindViewHolder copies the
 * three fields into the holder's text views. Rows have no tap action.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.UserComment;

import java.util.List;

/**
 * 视频评论列表适配器：用户名、时间、内容
 */
public class VideoCommentRecycleAdapter extends ListRecycleAdapter<UserComment, VideoCommentRecycleAdapter.Holder> {

    public VideoCommentRecycleAdapter(Context context) {
        super(context);
    }

    /**
     * The category title is not shown in a comment row.
     */
    public void addDatas(List<UserComment> comments, String categorytitle) {
        append(comments);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.video_comment_recycle_item));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // All three fields are set on every bind, so a reused holder never shows an earlier
        // comment.
        UserComment comment = list.get(position);
        holder.name.setText(comment.getUcname());
        holder.date.setText(comment.getUcdate());
        holder.content.setText(comment.getUccontent());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView name;
        TextView date;
        TextView content;

        /**
         * Each holder finds its three text views once, when the row is inflated from
         * video_comment_recycle_item.
         */
        public Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.video_comment_name_tv);
            date = (TextView) itemView.findViewById(R.id.video_comment_date_tv);
            content = (TextView) itemView.findViewById(R.id.video_comment_content_tv);
        }
    }
}
