/*
 * Feeds the discovery screen's RecyclerView with four row kinds laid out in sequence: category
 * image tiles, one header carrying the daily topic's title, the daily topic's articles, then the
 * everyday news articles. addDatas fills the three lists and the topic. Every row position is
 * derived from the list sizes, so getItemViewType, getItemCount and the binders' index arithmetic
 * must stay in step. When attached to a GridLayoutManager, category tiles take one span each and
 * every other row spans the full width. Tapping a category hands off to ActivityGoto.style, and
 * tapping an article opens DetailActivity with its fields as extras.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.ActivityGoto;
import com.sollevik.dxgooddoctor.bean.ArticleItem;
import com.sollevik.dxgooddoctor.bean.GlobalArticleItem;
import com.sollevik.dxgooddoctor.ui.activity.DetailActivity;
import com.sollevik.dxgooddoctor.ui.widget.GlideRoundTransform;

import java.util.ArrayList;

/**
 * 发现界面数据适配器
 */

public class FindRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types. Their values only need to be distinct switch keys: type_body1 is a category
     * tile, type_head2 the single header, type_body2 a topic article and type_body3 a news
     * article.
     */
    private static final int type_head2 = 0x9;
    private static final int type_body1 = 0x8;
    private static final int type_body2 = 0xA;
    private static final int type_body3 = 0xB;

    ArrayList<GlobalArticleItem> category = new ArrayList<GlobalArticleItem>();
    /**
     * Topic whose title fills the header row; addDatas copies its article list into
     * todaytopiclist.
     */
    GlobalArticleItem todaytopic = new GlobalArticleItem();
    ArrayList<ArticleItem> everydaynewslist = new ArrayList<ArticleItem>();
    ArrayList<ArticleItem> todaytopiclist = new ArrayList<ArticleItem>();
    private Context context;

    public FindRecycleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inflates one layout per type. Within getItemCount, getItemViewType yields only these four,
     * so the trailing null is returned only for some other type value.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case type_body1:
                return new HolderfindCategory(LayoutInflater.from(parent.getContext()).inflate(R.layout.find_head, parent, false));
            case type_head2:
                return new HolderRequiredHead(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_top_article_column_more, parent, false));
            case type_body2:
                return new HolderfindTopic(LayoutInflater.from(parent.getContext()).inflate(R.layout.find_todaytopic_item, parent, false));
            case type_body3:
                return new HolderEverydayNews(LayoutInflater.from(parent.getContext()).inflate(R.layout.find_everydaynews_item, parent, false));
        }
        return null;
    }

    /**
     * Dispatches on the holder's class, which maps one-to-one to the view type chosen in
     * onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderfindCategory) {
            bindHolderfindCategory((HolderfindCategory) holder, position);
        } else if (holder instanceof HolderRequiredHead) {
            bindHolderRequiredHead((HolderRequiredHead) holder, position);
        } else if (holder instanceof HolderfindTopic) {
            bindHolderfindTopic((HolderfindTopic) holder, position);
        } else if (holder instanceof HolderEverydayNews) {
            bindHolderEverydayNews((HolderEverydayNews) holder, position);
        }

    }

    /**
     * Appends categories, news and the topic's articles to the held lists while replacing the
     * topic itself, so repeat calls without clearAdapter duplicate rows. todaytop must be non-null
     * because its article list is read.
     */
    public void addDatas(ArrayList<GlobalArticleItem> cat, GlobalArticleItem todaytop, ArrayList<ArticleItem> everyday) {
        category.addAll(cat);
        todaytopic = todaytop;
        todaytopiclist.addAll(todaytopic.getArticleItem());
        everydaynewslist.addAll(everyday);
        notifyDataSetChanged();
    }

    /**
     * Empties the three lists but keeps todaytopic, leaving one row: the header, still showing the
     * last topic title.
     */
    public void clearAdapter() {
        category.clear();
        everydaynewslist.clear();
        todaytopiclist.clear();
        notifyDataSetChanged();
    }

    /**
     * Category tiles occupy positions 0 to category.size() - 1, so the position indexes category
     * directly. The click handler casts context to Activity, so the adapter must be built with an
     * Activity context or the cast throws ClassCastException.
     */
    private void bindHolderfindCategory(HolderfindCategory holder, final int position) {

        Glide.with(context).load(category.get(position).getGimgurl()).transform(new GlideRoundTransform(context)).into(holder.findHeadCategoryIv);
        holder.findHeadCategoryIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityGoto.style((Activity) context, category.get(position).getGstyle(), category.get(position).getGtitle(), category.get(position).getGid());
            }
        });
    }

    private void bindHolderRequiredHead(HolderRequiredHead holder, final int position) {
        // setCompoundDrawables draws a drawable within its own bounds, which start empty, so the
        // bounds are set from the drawable's minimum size first; otherwise the icon would not
        // appear.
        Drawable drawable = context.getResources().getDrawable(R.drawable.st);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.homeArticleColumnTv.setCompoundDrawables(drawable, null, null, null);
        holder.homeArticleColumnTv.setText(todaytopic.getGtitle());
    }

    /**
     * News rows follow the categories, the header and the topic articles, so the index subtracts
     * all three. With 4 categories and 2 topic articles, position 7 maps to everydaynewslist.get(7
     * - 1 - 4 - 2) = get(0).
     */
    private void bindHolderEverydayNews(HolderEverydayNews holder, final int position) {
        holder.findEverydaynewsTitleTv.setText(everydaynewslist.get(position - 1 - category.size() - todaytopiclist.size()).getAtitle());
        holder.findEverydaynewsSourceTv.setText(everydaynewslist.get(position - 1 - category.size() - todaytopiclist.size()).getAsource());
        holder.find_everydaynewsDateTv.setText(everydaynewslist.get(position - 1 - category.size() - todaytopiclist.size()).getAdate());
        holder.findEverydaynewsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is recomputed at tap time from the bound position and the current list
                // sizes. Values concatenated onto an empty string are sent as String extras, while
                // alink keeps its getter's type.
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid", "" + everydaynewslist.get(position - 1 - category.size() - todaytopiclist.size()).getAid());
                intent.putExtra("atitle", "" + everydaynewslist.get(position - 1 - category.size() - todaytopiclist.size()).getAtitle());
                intent.putExtra("adesc", "" + everydaynewslist.get(position - 1 - category.size() - todaytopiclist.size()).getAdescribe());
                intent.putExtra("aphoto", "" + everydaynewslist.get(position - 1 - category.size() - todaytopiclist.size()).getAimgurl());
                intent.putExtra("alink", everydaynewslist.get(position - 1 - category.size() - todaytopiclist.size()).getAlink());
                intent.putExtra("categorygtitle", context.getString(R.string.detail));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Topic articles follow the categories and the header, so with 4 categories, position 5 maps
     * to todaytopiclist.get(5 - 1 - 4) = get(0).
     */
    private void bindHolderfindTopic(HolderfindTopic holder, final int position) {
        Glide.with(context).load(todaytopiclist.get(position - 1 - category.size()).getAimgurl()).transform(new GlideRoundTransform(context)).into(holder.homeRequiredArticleNocardviewIv);
        holder.homeRequiredTitleNocardviewTv.setText(todaytopiclist.get(position - 1 - category.size()).getAtitle());
        holder.homeRequiredDescNocardviewTv.setText(todaytopiclist.get(position - 1 - category.size()).getAdescribe());
        holder.allNocardviewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extras as a news tap, indexed into todaytopiclist instead; the detail title
                // comes from the R.string.detail resource.
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid", "" + todaytopiclist.get(position - 1 - category.size()).getAid());
                intent.putExtra("atitle", "" + todaytopiclist.get(position - 1 - category.size()).getAtitle());
                intent.putExtra("adesc", "" + todaytopiclist.get(position - 1 - category.size()).getAdescribe());
                intent.putExtra("aphoto", "" + todaytopiclist.get(position - 1 - category.size()).getAimgurl());
                intent.putExtra("alink", todaytopiclist.get(position - 1 - category.size()).getAlink());
                intent.putExtra("categorygtitle", context.getString(R.string.detail));
                context.startActivity(intent);

            }


        });

    }

    /**
     * Installs a span lookup only when the RecyclerView already has a GridLayoutManager at attach
     * time. The lookup calls getItemViewType, so it follows the current data. With a span count of
     * 4, four category tiles share each row, and every header, topic and news row fills a whole
     * row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (getItemViewType(position)) {
                        case type_body1:
                            return 1;
                        case type_head2:
                        case type_body2:
                            return gridManager.getSpanCount();
                        case type_body3:
                            return gridManager.getSpanCount();
                        default:
                            return gridManager.getSpanCount();

                    }
                }
            });
        }
    }

    /**
     * Ranges run end to end, where c, t and e are the list sizes: [0, c) are categories, c is the
     * header, [c+1, c+1+t) are topic articles, and then come e news rows. With c=4, t=2 and e=3,
     * positions 0-3 are tiles, 4 is the header, 5-6 are topics and 7-9 are news. Positions outside
     * every range yield 0, which matches no case in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < category.size())
            return type_body1;
        if (position >= category.size() && position < category.size() + 1)
            return type_head2;
        if (position>= category.size() + 1&&position<category.size() + 1+todaytopiclist.size()){
            return type_body2;
        }
        if (position>= category.size() + 1+todaytopiclist.size()&&position<category.size()+1+todaytopiclist.size()+everydaynewslist.size()) {
            return type_body3;
        }
        return 0;
    }

    /**
     * The header is counted even when all lists are empty, so an empty adapter still has one row.
     * This sum equals the end of the last range in getItemViewType.
     */
    @Override
    public int getItemCount() {
        return category.size() + 1 + todaytopiclist.size() + everydaynewslist.size();
    }

    /**
     * Each holder caches its views once per inflation so rebinding skips findViewById.
     */
    public class HolderfindCategory extends RecyclerView.ViewHolder {
        ImageView findHeadCategoryIv;

        public HolderfindCategory(View itemView) {
            super(itemView);
            findHeadCategoryIv = (ImageView) itemView.findViewById(R.id.find_head_category_iv);
        }
    }

    public class HolderRequiredHead extends RecyclerView.ViewHolder {
        TextView homeArticleColumnTv;

        public HolderRequiredHead(View itemView) {
            super(itemView);
            homeArticleColumnTv = (TextView) itemView.findViewById(R.id.home_article_column_tv);
        }
    }

    public class HolderEverydayNews extends RecyclerView.ViewHolder {
        TextView findEverydaynewsTitleTv;
        TextView findEverydaynewsSourceTv;
        TextView find_everydaynewsDateTv;
        LinearLayout findEverydaynewsLl;

        public HolderEverydayNews(View itemView) {
            super(itemView);
            findEverydaynewsTitleTv = (TextView) itemView.findViewById(R.id.find_everydaynews_title_tv);
            findEverydaynewsSourceTv = (TextView) itemView.findViewById(R.id.find_everydaynews_source_tv);
            find_everydaynewsDateTv = (TextView) itemView.findViewById(R.id.find_everydaynews_date_tv);
            findEverydaynewsLl = (LinearLayout) itemView.findViewById(R.id.find_everydaynews_ll);
        }
    }

    public class HolderfindTopic extends RecyclerView.ViewHolder {
        ImageView homeRequiredArticleNocardviewIv;
        TextView homeRequiredTitleNocardviewTv;
        TextView homeRequiredDescNocardviewTv;
        LinearLayout allNocardviewLl;

        public HolderfindTopic(View itemView) {
            super(itemView);
            homeRequiredArticleNocardviewIv = (ImageView) itemView.findViewById(R.id.home_required_article_nocardview_iv);
            homeRequiredTitleNocardviewTv = (TextView) itemView.findViewById(R.id.home_required_title_nocardview_tv);
            homeRequiredDescNocardviewTv = (TextView) itemView.findViewById(R.id.home_required_desc_nocardview_tv);
            allNocardviewLl = (LinearLayout) itemView.findViewById(R.id.all_nocardview_ll);
        }
    }
}
