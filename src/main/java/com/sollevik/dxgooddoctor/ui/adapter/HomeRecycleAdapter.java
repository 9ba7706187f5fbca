/*
 * Feeds a RecyclerView home screen. Position 0 is a header row with a slideshow, up to eight
 * category icons and three counter texts. Every later position shows one ArticleItem, and that
 * item's astyle value picks one of nineteen row view types. addDatas appends the lists, replaces
 * the counters and calls notifyDataSetChanged, and clearAdapter empties the lists.
 * onCreateViewHolder inflates one layout per type, and onBindViewHolder dispatches by holder class
 * to a bind method. Each bind method reads articleItem at position - 1, shows a group header on
 * the first row of each group, fills its views and wires taps that open detail, video, web or
 * category screens.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.ActivityGoto;
import com.sollevik.dxgooddoctor.bean.ArticleItem;
import com.sollevik.dxgooddoctor.bean.GlobalArticleItem;
import com.sollevik.dxgooddoctor.ui.activity.DetailActivity;
import com.sollevik.dxgooddoctor.ui.activity.DoctorDetailActivity;
import com.sollevik.dxgooddoctor.ui.activity.VideoRoomActivity;
import com.sollevik.dxgooddoctor.ui.activity.WebViewActivity;
import com.sollevik.dxgooddoctor.ui.widget.CircleFlowIndicator;
import com.sollevik.dxgooddoctor.ui.widget.CircleImageView;
import com.sollevik.dxgooddoctor.ui.widget.MyViewFlow;
import com.sollevik.dxgooddoctor.util.CountDownUtils;
import com.sollevik.dxgooddoctor.util.ScreenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * All row and header data lives in mutable fields that the bind methods share. The click listeners
 * created during binding also read these fields, and they do so at tap time rather than at bind
 * time. A tap therefore opens whatever articleItem holds at the bound index when the user taps, so
 * lists should change only together with a notify call.
 */
public class HomeRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the header's three tap callbacks. Each one is attached during bindTypeSlider only
     * if it is non-null at that moment. A listener set after the header is bound takes effect only
     * after position 0 is bound again, for example after addDatas calls notifyDataSetChanged.
     */
    ReservationOnItemClickListener mReservationOnItemClickListener;
    AskOnItemClickListener mAskOnItemClickListener;
    BookingOnItemClickListener mBookingOnItemClickListener;
    /**
     * Holds the slides for the header's slideshow. On each bind of position 0 this list is handed
     * to a new SlideshowAdapter, and its size also sets the side buffer and the number of
     * indicator circles.
     */
    ArrayList<ArticleItem> shufflinglist = new ArrayList<>();
    /**
     * Holds the category entries for the header icons. Only the first eight are shown, and entry i
     * goes to the i-th ImageView in the holder's categorylist, in list order.
     */
    ArrayList<GlobalArticleItem> Hrcategory = new ArrayList<>();
    /**
     * Caches the size of shufflinglist. It is refreshed on every header bind before it is used, so
     * it never lags behind the list at bind time.
     */
    int shufflingsize;
    OnItemClickListener mOnItemClickListener;
    /**
     * Row data for positions 1 and up. The list index is the adapter position minus 1, because
     * position 0 is the header. For example, three items give getItemCount 4, and position 3 reads
     * index 2.
     */
    ArrayList<ArticleItem> articleItem = new ArrayList<>();
    /**
     * Header counter texts. addDatas replaces them rather than appending. Before the first
     * addDatas they are null, and string concatenation into the header HTML then prints them as
     * the text null.
     */
    String appointmentnumber, consultnumber, phonenumber, curerate;
    /**
     * View type of the header row. Its value lies outside 1 to 19, the range used by the row
     * types, so no item astyle in that range can be taken for the header.
     */
    private static final int type_body1 = 91;
    /**
     * Row view types. getItemViewType returns ArticleItem.getAstyle unchanged, so these numbers
     * must equal the astyle values in the data. An astyle with no case here makes
     * onCreateViewHolder log and return null.
     */
    public static final int TYPE_TYPE_ARTICLE = 1;
    public static final int TYPE_TYPE_ARTICLE1 = 2;
    public static final int TYPE_TYPE_ARTICLE2 = 3;
    public static final int TYPE_TYPE_ARTICLE3 = 4;
    public static final int TYPE_TYPE_ARTICLE4 = 5;
    public static final int TYPE_TYPE_ARTICLE5 = 6;
    public static final int TYPE_TYPE_ARTICLE6 = 7;
    public static final int TYPE_TYPE_VIDEO = 8;
    public static final int TYPE_TYPE_DOCTOR = 9;
    public static final int TYPE_TYPE_HOSPITAL = 10;
    public static final int TYPE_TYPE_ARTICLE_PAY = 11;
    public static final int TYPE_TYPE_VIDEO_PAY = 12;
    public static final int TYPE_TYPE_MEDICATION = 13;
    public static final int TYPE_TYPE_MEDICATION_LEFT_IMG = 14;
    public static final int TYPE_TYPE_MEDICATION_RIGHT_IMG = 15;
    public static final int TYPE_TYPE_VIDEO_LIMITTIME = 16;
    public static final int TYPE_TYPE_VIDEO_RIGHTIMG = 17;
    /**
     * These two row types are private, but like the public ones they come straight from astyle.
     */
    private static final int TOPIMG_BODYARTICLE = 18;
    private static final int TYPE_TYPE_TAGS = 19;
    /**
     * Holds the default display, fetched again on each header bind; its width is passed to the
     * slideshow indicator.
     */
    Display display;
    private Context context;

    /**
     * Maps a view type to a layout and a holder class. The layout names don't follow the type
     * numbering. TYPE_TYPE_ARTICLE4 reuses the item2 layout with its own holder,
     * TYPE_TYPE_ARTICLE6 inflates item4, and TYPE_TYPE_TAGS inflates item6. Each inflate passes
     * the parent with attach set to false, which gives the row correct layout params while leaving
     * the attaching to RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case type_body1:
                return new HomeHolderSlider(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.activity_home_body_top, viewGroup, false));

            case TYPE_TYPE_ARTICLE:
                return new HolderArticle(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.home_required_article_item, viewGroup, false));
            case TYPE_TYPE_ARTICLE1:
                return new HolderArticle1(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.home_required_article_item1, viewGroup, false));
            case TYPE_TYPE_ARTICLE2:
                return new HolderArticle2(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.home_required_article_item2, viewGroup, false));
            case TYPE_TYPE_ARTICLE3:
                return new HolderArticle3(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.home_required_article_item3, viewGroup, false));
            case TYPE_TYPE_ARTICLE4:
                // Uses the same layout as TYPE_TYPE_ARTICLE2. HolderArticle4 also finds the title,
                // description and source block so that its binder can hide them and leave only the
                // image.
                return new HolderArticle4(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.home_required_article_item2, viewGroup, false));
            case TYPE_TYPE_ARTICLE5:
                return new HolderArticle5(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.home_required_article_item5, viewGroup, false));
            case TYPE_TYPE_ARTICLE6:
                // TYPE_TYPE_ARTICLE6 rows use the item4 layout, which must contain the GridView
                // and hrai_ll that HolderArticle6 looks up.
                return new HolderArticle6(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.home_required_article_item4, viewGroup, false));
            case TYPE_TYPE_VIDEO:
                return new HolderVideo(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.recommend_video_item, viewGroup, false));
            case TYPE_TYPE_DOCTOR:
                return new HolderDoctor(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.recommend_doctor1, viewGroup, false));
            case TYPE_TYPE_HOSPITAL:
                return new HolderHospital(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.hospital_list_item, viewGroup, false));
            case TYPE_TYPE_ARTICLE_PAY:
                return new HolderArticlePay(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.home_classroom_article_item, viewGroup, false));
            case TYPE_TYPE_VIDEO_PAY:
                return new HolderVideoPay(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.recommendlesson_video_item, viewGroup, false));
            case TYPE_TYPE_MEDICATION:
                return new Holdermedication(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.shop_medication_item, viewGroup, false));
            case TYPE_TYPE_MEDICATION_LEFT_IMG:
                return new Holdermedicationleftimg(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.shop_medication_leftimg_item, viewGroup, false));
            case TYPE_TYPE_MEDICATION_RIGHT_IMG:
                return new Holdermedicationrightimg(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.shop_medication_rightimg_item, viewGroup, false));
            case TYPE_TYPE_VIDEO_LIMITTIME:
                return new HolderVideoLimittime(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.recommend_video_limittime_item, viewGroup, false));
            case TYPE_TYPE_VIDEO_RIGHTIMG:
                return new HolderVideoRightImg(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.recommend_video_rightimg_item, viewGroup, false));
            case TOPIMG_BODYARTICLE:
                return new HolderTopimgBodyArticle(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.epilepsywiki_head, viewGroup, false));
            case TYPE_TYPE_TAGS:
                return new HolderTags(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.home_required_article_item6, viewGroup, false));
        }
        // Reached only for a view type that matches none of the cases above, that is, an astyle
        // outside the listed constants.
        Log.d("error", "viewholder is null");
        return null;
    }

    /**
     * Binds a full-width image with a description below it. Like every row binder, it reads
     * articleItem at position - 1, then shows or hides the group header, then fills the body. The
     * header step must run on every bind, because a recycled holder keeps the visibility and texts
     * left by the last row it showed.
     */
    private void bindHolderTopimgBodyArticle(HolderTopimgBodyArticle holder, final int position) {
        // The column header is shown on the first item and wherever the group id changes.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            // Tapping the header opens the group's own screen through ActivityGoto.style, passing
            // gstyle, gtitle and gid. When gstyle is null, the style "8" is sent instead.
            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            // A gisfree of "0" hides the more-text. Any other value, null included, shows gfree in
            // white. Calling equals on the literal keeps a null gisfree from throwing.
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            // Uses GONE, so rows after the first in a group take up no header space.
            holder.homeTopArticleColumnLl.setVisibility(View.GONE);
        }

        // The image box is always the full screen width, and its height comes from
        // ScreenUtils.aheight. Without both dimensions on the item, the fixed pair 201 and 601 is
        // passed. Otherwise aheight and awidth are parsed as integers, and a non-numeric string
        // throws NumberFormatException out of the bind. centerCrop then fills that box.
        if (articleItem.get(position - 1).getAheight() == null || articleItem.get(position - 1).getAwidth() == null) {
            Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(201, 601, ScreenUtils.getScreenWidth((Activity) context))).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.epliepsywikiIv);
        } else {
            // Note the argument order: height first, then width, then the screen width, the same
            // order as in the fallback call above.
            Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(Integer.parseInt(articleItem.get(position - 1).getAheight()), Integer.parseInt(articleItem.get(position - 1).getAwidth()), ScreenUtils.getScreenWidth((Activity) context))).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.epliepsywikiIv);
        }

        holder.epliepsywikiTv.setText(articleItem.get(position - 1).getAdescribe());
    }

    private void bindHolderTags(HolderTags holder, final int position) {
        // Worked example of the header test. Gids A, A, B at positions 1, 2, 3 give a header at 1
        // (the first row), none at 2 (same gid as index 0) and one at 3 (B differs from A). A row
        // with a null gtitle or gid never starts a header, except the very first row, which shows
        // one regardless of its fields.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            // INVISIBLE keeps the header's space, so a tag cell without a header is laid out as
            // tall as one with a header.
            holder.homeTopArticleColumnLl.setVisibility(View.INVISIBLE);
        }
        // Tag rows show only the tag name. The tap target is the name itself.
        holder.homeRequiredArticleTv6.setText(articleItem.get(position - 1).getTagname());
        holder.homeRequiredArticleTv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent requirewebviewIntent = new Intent(context, WebViewActivity.class);
                // Opens WebViewActivity with taglink under the alink key, the same key that the
                // medication and doctor web links use.
                requirewebviewIntent.putExtra("alink", articleItem.get(position - 1).getTaglink());
                context.startActivity(requirewebviewIntent);

            }
        });
    }

    /**
     * Binds a video row with an image, a title and a date. Its header is hidden with INVISIBLE
     * when it is not a group start, as in the other cell types that can share a grid row.
     */
    private void bindHolderVideoRightImg(HolderVideoRightImg holder, final int position) {
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.INVISIBLE);
        }


        // Loaded with no override or cache setting, so Glide sizes the image to the target view.
        Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).into(holder.recommendVideoIv);
        holder.recommendVideoTitleTv.setText(articleItem.get(position - 1).getAtitle());
        // The whole recommendVideoRightimgLl is the tap target, and a tap opens VideoRoomActivity
        // for the item's aid.
        holder.recommendVideoRightimgLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, VideoRoomActivity.class);
                intent.putExtra("aid", articleItem.get(position - 1).getAid());
                // The extra is gtitle followed by a fixed suffix, and a null gtitle becomes the
                // text null before the suffix. VideoRoomActivity reads it under categorytitle,
                // while the DetailActivity intents use categorygtitle.
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorytitle", gttitle);
                context.startActivity(intent);

            }
        });

        holder.homeRequiredDateTv1.setText(articleItem.get(position - 1).getAdate());


    }

    /**
     * Binds a medication cell with an image, a price and the company name. It has two buttons, and
     * both open WebViewActivity under the alink key.
     */
    private void bindHoldermedicationrightimg(Holdermedicationrightimg holder, final int position) {
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.INVISIBLE);
        }


        Glide.with(context).load(articleItem.get(position - 1).getMimgurl()).into(holder.shopMedicationIv);
        holder.shopMedicationPriceTv.setText(articleItem.get(position - 1).getMprice());
        holder.shopMedicationNameTv.setText(articleItem.get(position - 1).getMcompanyname());
        // The consult button opens the item's asklink.
        holder.shopMedicationZixunTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("alink", articleItem.get(position - 1).getAsklink());
                context.startActivity(intent);
            }
        });
        // The buy button opens mbuylink.
        holder.shopBuyDrugsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("alink", articleItem.get(position - 1).getMbuylink());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Binds the wide medication row with image, price, description, drug count and company. Unlike
     * the other medication binders, its consult button does not use a link from the item.
     */
    private void bindHoldermedicationleftimg(Holdermedicationleftimg holder, final int position) {
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.INVISIBLE);
        }


        // Loaded at the view's own size, with no override.
        Glide.with(context).load(articleItem.get(position - 1).getMimgurl()).into(holder.shopMedicationIv);

        holder.shopMedicationPriceTv.setText(articleItem.get(position - 1).getMprice());
        holder.shopMedicationDescTv.setText(articleItem.get(position - 1).getMdesc());
        holder.shopMedicationUnitTv.setText(articleItem.get(position - 1).getMdrugsnumber());
        holder.shopMedicationCompanyTv.setText(articleItem.get(position - 1).getMcompanyname());
        // The consult tap goes to ActivityGoto.style with style "14", a fixed title and an empty
        // id, so every row of this type opens the same screen.
        holder.shopMedicationZixunTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityGoto.style((Activity) context, "14", "免费咨询", "");
            }
        });


    }

    /**
     * Sets per-type column spans for grid layouts.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is installed only when the RecyclerView already has a GridLayoutManager at
        // attach time. A manager of another kind, or one set after attaching, gets no lookup, so
        // every cell falls back to that manager's default span.
        if (layoutManager instanceof GridLayoutManager) {
            // Held in a final local so that the anonymous lookup can call getSpanCount on every
            // query; the value therefore follows any later setSpanCount.
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Full-width types return getSpanCount, so they fill a row for any column
                    // count. Video, medication and right-image medication take 3 columns, and tags
                    // take 2. With a span count of 6, for example, two video cells share a row and
                    // three tags fit in one. Any type without a case takes 1 column.
                    switch (getItemViewType(position)) {
                        case type_body1:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_ARTICLE:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_ARTICLE1:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_ARTICLE2:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_ARTICLE3:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_ARTICLE4:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_ARTICLE5:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_ARTICLE6:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_VIDEO:
                            return 3;
                        case TYPE_TYPE_DOCTOR:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_HOSPITAL:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_ARTICLE_PAY:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_VIDEO_PAY:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_MEDICATION:
                            return 3;
                        case TYPE_TYPE_MEDICATION_LEFT_IMG:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_MEDICATION_RIGHT_IMG:
                            return 3;
                        case TYPE_TYPE_VIDEO_LIMITTIME:
                            return gridManager.getSpanCount();
                        case TOPIMG_BODYARTICLE:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_VIDEO_RIGHTIMG:
                            return gridManager.getSpanCount();
                        case TYPE_TYPE_TAGS:
                            return 2;
                        default:
                            return 1;

                    }
                }
            });
        }
    }

    /**
     * The stored context is cast to Activity for screen sizes, the window manager and
     * ActivityGoto, so it must be an Activity. Any other Context makes those casts throw
     * ClassCastException when rows are bound or tapped.
     */
    public HomeRecycleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Position 0 is always the header. Every other position returns its item's astyle unchanged,
     * and both onCreateViewHolder and the span lookup switch on that value.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return type_body1;
        }

        // The index is shifted by one for the header. Example: position 1 reads articleItem index
        // 0.
        return articleItem.get(position - 1).getAstyle();


    }

    /**
     * Adds one row for the header, so an empty list still shows the header and getItemCount never
     * goes below 1.
     */
    @Override
    public int getItemCount() {
        return articleItem.size() + 1;
    }

    /**
     * Dispatches by the holder's runtime class, not by view type. The holder classes don't extend
     * one another, so the branch order does not matter, and a holder of no listed class is left
     * unbound. Each bind method receives the adapter position unchanged and subtracts 1 itself.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only the header holder has no item behind it; it reads the header fields instead of
        // articleItem.
        if (viewHolder instanceof HomeHolderSlider) {
            HomeHolderSlider holder = (HomeHolderSlider) viewHolder;
            bindTypeSlider(holder, i);
        } else if (viewHolder instanceof HolderArticle) {
            HolderArticle holder = (HolderArticle) viewHolder;
            bindHolderArticle(holder, i);

        } else if (viewHolder instanceof HolderArticle1) {
            HolderArticle1 holder = (HolderArticle1) viewHolder;
            bindHolderArticle1(holder, i);

        } else if (viewHolder instanceof HolderArticle2) {
            HolderArticle2 holder = (HolderArticle2) viewHolder;
            bindHolderArticle2(holder, i);
        } else if (viewHolder instanceof HolderArticle3) {
            HolderArticle3 holder = (HolderArticle3) viewHolder;
            bindHolderArticle3(holder, i);
        } else if (viewHolder instanceof HolderArticle4) {
            HolderArticle4 holder = (HolderArticle4) viewHolder;
            bindHolderArticle4(holder, i);
        } else if (viewHolder instanceof HolderArticle5) {
            HolderArticle5 holder = (HolderArticle5) viewHolder;
            bindHolderArticle5(holder, i);
        } else if (viewHolder instanceof HolderArticle6) {
            HolderArticle6 holder = (HolderArticle6) viewHolder;
            bindHolderArticle6(holder, i);
        } else if (viewHolder instanceof HolderVideo) {
            HolderVideo holder = (HolderVideo) viewHolder;
            bindHolderVideo(holder, i);
        } else if (viewHolder instanceof HolderDoctor) {
            HolderDoctor holder = (HolderDoctor) viewHolder;
            bindHolderDoctor(holder, i);
        } else if (viewHolder instanceof HolderHospital) {
            HolderHospital holder = (HolderHospital) viewHolder;
            bindHolderHospital(holder, i);
        } else if (viewHolder instanceof HolderVideoPay) {
            HolderVideoPay holder = (HolderVideoPay) viewHolder;
            bindHolderVideoPay(holder, i);
        } else if (viewHolder instanceof HolderArticlePay) {
            HolderArticlePay holder = (HolderArticlePay) viewHolder;
            bindHolderArticlePay(holder, i);
        } else if (viewHolder instanceof Holdermedication) {
            Holdermedication holder = (Holdermedication) viewHolder;
            bindHoldermedication(holder, i);
        } else if (viewHolder instanceof Holdermedicationleftimg) {
            Holdermedicationleftimg holder = (Holdermedicationleftimg) viewHolder;
            bindHoldermedicationleftimg(holder, i);
        } else if (viewHolder instanceof Holdermedicationrightimg) {
            Holdermedicationrightimg holder = (Holdermedicationrightimg) viewHolder;
            bindHoldermedicationrightimg(holder, i);
        } else if (viewHolder instanceof HolderVideoRightImg) {
            HolderVideoRightImg holder = (HolderVideoRightImg) viewHolder;
            bindHolderVideoRightImg(holder, i);
        } else if (viewHolder instanceof HolderTags) {
            HolderTags holder = (HolderTags) viewHolder;
            bindHolderTags(holder, i);
        } else if (viewHolder instanceof HolderVideoLimittime) {
            HolderVideoLimittime holder = (HolderVideoLimittime) viewHolder;
            bindHolderVideoLimittime(holder, i);
        } else if (viewHolder instanceof HolderTopimgBodyArticle) {
            HolderTopimgBodyArticle holder = (HolderTopimgBodyArticle) viewHolder;
            bindHolderTopimgBodyArticle(holder, i);
        }
    }

    /*
     *
     * videolimittime
     * */
    private void bindHolderVideoLimittime(HolderVideoLimittime holder, final int position) {
        // Binds a time-limited video with a cover, tags, running time, title, date, limit tag and
        // a countdown to its activity time. The header rules match the other binders, and a
        // non-start row is hidden with INVISIBLE.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.INVISIBLE);
        }


        Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).into(holder.recommendVideoIv);
        // The tag, running-time and limit-tag texts come straight from the item, with no
        // formatting.
        holder.videoTagTv.setText(articleItem.get(position - 1).getAvideotag());
        holder.videoTotaltimeTv.setText(articleItem.get(position - 1).getArunningtime());
        holder.recommendVideoTitleTv.setText(articleItem.get(position - 1).getAtitle());
        // Both timestamps must match this pattern, including the literal year, month and day
        // characters between the numbers. A new formatter is made on each bind, so no parser state
        // is shared between rows.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        try {
            // Converts to seconds since the epoch: getTime gives milliseconds, and integer
            // division by 1000 drops the remainder. The reference now is acurrentnet taken from
            // the item, not the device clock, so the countdown starts from the time the data
            // carries.
            long time1 = sdf.parse(articleItem.get(position - 1).getAactivitytime()).getTime() / 1000;
            long time2 = sdf.parse(articleItem.get(position - 1).getAcurrentnet()).getTime() / 1000;
            // Example: activity time 10:00:00 and current time 09:58:20 on the same day give 100
            // seconds, which CountDownUtils counts down from. An activity time earlier than the
            // current time shows a fixed message instead. Equal times start a count of 0.
            if (time1 < time2) {
                holder.limittimeTv.setText("活动已结束");
            } else {
                new CountDownUtils((time1 - time2), holder.limittimeTv).startCount();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.homeRequiredDateTv1.setText(articleItem.get(position - 1).getAdate());
        holder.videoLimitTagTv.setText(articleItem.get(position - 1).getAvideolimittag());
        // Only the cover image is tappable here, not the whole row.
        holder.recommendVideoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, VideoRoomActivity.class);
                intent.putExtra("aid", articleItem.get(position - 1).getAid());
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorytitle", gttitle);
                context.startActivity(intent);

            }
        });
    }

    /**
     * Binds a doctor card with photo, name, position, popularity, ask count, hospital, department
     * and description. It has three tap targets: the consult button, the booking button and the
     * card itself.
     */
    private void bindHolderDoctor(HolderDoctor holder, final int position) {
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.GONE);
        }
        // The photo is loaded into a CircleImageView, with no override or cache options.
        Glide.with(context).load(articleItem.get(position - 1).getDimgurl()).into(holder.professorItemImg);
        holder.professorItemName.setText(articleItem.get(position - 1).getDname());
        holder.professorItemPostion.setText(articleItem.get(position - 1).getDposition());
        holder.professorItemHot.setText(articleItem.get(position - 1).getDpeoplehot());
        holder.professorItemBookingNumber.setText(articleItem.get(position - 1).getDasknumber());
        holder.professorItemHospital.setText(articleItem.get(position - 1).getDhospital());
        holder.professorItemSection.setText(articleItem.get(position - 1).getDsection());
        holder.professorItemDesc.setText(articleItem.get(position - 1).getDdesc());
        // Consult opens dbusinesslink in WebViewActivity under the alink key.
        holder.professorItemConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent requirewebviewIntent = new Intent(context, WebViewActivity.class);
                requirewebviewIntent.putExtra("alink", articleItem.get(position - 1).getDbusinesslink());
                context.startActivity(requirewebviewIntent);

            }
        });
        // The booking key is gtitle followed by the free_registered string resource, resolved at
        // bind time. It is sent with style "15" and an empty id when the button is tapped.
        holder.professorItemBooking.setOnClickListener(new MypOnclickListener(articleItem.get(position - 1).getGtitle() + context.getString(R.string.free_registered), "15"));

        // The card opens DoctorDetailActivity. It uses the same extra keys as the DetailActivity
        // intents, filled from the doctor fields instead of the article fields.
        holder.homeRequiredArticleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, DoctorDetailActivity.class);
                // Prefixing "" turns each value into a String, so a null getter arrives as the
                // text null. alink and gstyle are passed as they are and may be null extras.
                intent.putExtra("aid", "" + articleItem.get(position - 1).getDid());
                intent.putExtra("atitle", "" + articleItem.get(position - 1).getDname());
                intent.putExtra("adesc", "" + articleItem.get(position - 1).getDdesc());
                intent.putExtra("aphoto", "" + articleItem.get(position - 1).getDimgurl());
                intent.putExtra("alink", articleItem.get(position - 1).getDlink());
                intent.putExtra("gstyle", articleItem.get(position - 1).getGstyle());
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorygtitle", gttitle);
                context.startActivity(intent);
            }
        });
    }

    /*
     *
     * medication
     * */
    private void bindHoldermedication(Holdermedication holder, final int position) {
        // Binds the medication row whose middle line is built as HTML. It also carries the consult
        // and buy buttons.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.INVISIBLE);
        }


        Glide.with(context).load(articleItem.get(position - 1).getMimgurl()).into(holder.shopMedicationIv);
        holder.shopMedicationPriceTv.setText(articleItem.get(position - 1).getMprice());
        // Builds three bold, coloured segments: company, drug name and drug count, the middle one
        // in a different colour. The segments are separated by four non-breaking spaces each.
        // Values are concatenated as they are, so a null value shows as null, and markup
        // characters in them are read by Html.fromHtml as HTML.
        holder.shopMedicationCompanyTv.setText(Html.fromHtml(
                "<b><font color=" + "#656565" + ">"
                        + articleItem.get(position - 1).getMcompanyname() + "</b><font/>" + "&nbsp&nbsp&nbsp&nbsp" + "<b><font color=" + "#1d82d2" + ">"
                        + articleItem.get(position - 1).getMdrugname() + "</b><font/>" + "&nbsp&nbsp&nbsp&nbsp" + "<b><font color=" + "#656565" + ">"
                        + articleItem.get(position - 1).getMdrugsnumber() + "</b><font/>"));
        holder.shopMedicationDescTv.setText(articleItem.get(position - 1).getMdesc());
        // The consult and buy buttons work as in bindHoldermedicationrightimg: asklink and
        // mbuylink in WebViewActivity.
        holder.shopMedicationZixunTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("alink", articleItem.get(position - 1).getAsklink());
                context.startActivity(intent);
            }
        });
        holder.shopBuyDrugsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("alink", articleItem.get(position - 1).getMbuylink());
                context.startActivity(intent);
            }
        });
    }

    /*
     *
     * hospital
     * */
    private void bindHolderHospital(HolderHospital holder, final int position) {
        // Binds a hospital row with image, name, grade, nature and description. A tap on
        // hospitalLl opens DetailActivity.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.GONE);
        }
        // Loaded at the view's own size; only the article types 2, 3 and 4, the top-image type and
        // the video types compute an override.
        Glide.with(context).load(articleItem.get(position - 1).getHimgurl()).into(holder.hospitalItemIv);
        holder.hospitalTitleTv.setText(articleItem.get(position - 1).getHname());
        holder.hospitalGradeTv.setText(articleItem.get(position - 1).getHgrade());
        holder.hospitalNatureTv.setText(articleItem.get(position - 1).getHnature());
        holder.hospitalDescTv.setText(articleItem.get(position - 1).getHdesc());
        holder.hospitalLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                // The hospital id, name, description, image and link go under the same aid,
                // atitle, adesc, aphoto and alink keys the article rows use, so DetailActivity
                // reads both kinds the same way.
                intent.putExtra("aid", "" + articleItem.get(position - 1).getHid());
                intent.putExtra("atitle", "" + articleItem.get(position - 1).getHname());
                intent.putExtra("adesc", "" + articleItem.get(position - 1).getHdesc());
                intent.putExtra("aphoto", "" + articleItem.get(position - 1).getHimgurl());
                intent.putExtra("alink", articleItem.get(position - 1).getHlink());
                intent.putExtra("gstyle", articleItem.get(position - 1).getGstyle());
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorygtitle", gttitle);
                context.startActivity(intent);
            }
        });
    }

    /*
     *
     * videopaylesson
     * */
    private void bindHolderVideoPay(HolderVideoPay holder, final int position) {
        // Binds a paid video lesson with cover, title, description, view count, lesson count,
        // price and publisher avatar. A tap on videoLessonLl opens VideoRoomActivity.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.INVISIBLE);
        }


        // Without size data, the box is the full screen width and ScreenUtils.aheight(120, 120,
        // width) tall, center-cropped. With size data, aheight and awidth are not read, and the
        // box is scaled from the screen as worked out in the next branch.
        if (articleItem.get(position - 1).getAheight() == null || articleItem.get(position - 1).getAwidth() == null) {
            Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(120, 120, ScreenUtils.getScreenWidth((Activity) context))).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.recommendVideoIv);
        } else {
            // The width is the screen width times 230/720, and the height is the available screen
            // height times 230/1280, both with integer division. Example: a 1080 by 1920 screen
            // gives 1080*230/720 = 345 and 1920*230/1280 = 345, a 345 by 345 box. This call has no
            // centerCrop, unlike the branch above.
            Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).override(((ScreenUtils.getScreenWidth((Activity) context)) * 230) / 720, ((ScreenUtils.getAvailableScreenHeight((Activity) context)) * 230) / 1280).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.recommendVideoIv);
        }
        holder.recommendVideoTitleTv.setText(articleItem.get(position - 1).getAtitle());
        holder.recommendVideoDescTv.setText(articleItem.get(position - 1).getAdescribe());
        holder.recommendVideoGlanceTv.setText(articleItem.get(position - 1).getAglancenumber());
        holder.recommendVideoLectureTv.setText(articleItem.get(position - 1).getAlessonnumber());
        holder.recommendVideoApriceTv.setText(articleItem.get(position - 1).getAprice());
        // The avatar is center-cropped and cached with DiskCacheStrategy.ALL, like the sized cover
        // images.
        Glide.with(context).load(articleItem.get(position - 1).getApubheadpicurl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.recommendVideoApubheadpicurlCv);
        // The tap opens VideoRoomActivity with aid and the categorytitle extra, as the other video
        // rows do.
        holder.videoLessonLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, VideoRoomActivity.class);
                intent.putExtra("aid", articleItem.get(position - 1).getAid());
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorytitle", gttitle);
                context.startActivity(intent);
            }
        });
    }

    /*
     *
     * articlePay
     * */
    private void bindHolderArticlePay(HolderArticlePay holder, final int position) {
        // Binds a paid article with image, title with a leading icon, description and price. A tap
        // on the row opens DetailActivity.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.GONE);
        }
        // Loaded at the view's own size, with no override.
        Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).into(holder.homeClassroomArticleIv);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
        // first set to the drawable's minimum size. A new drawable is fetched on each bind.
        Drawable drawablearticlepay = context.getResources().getDrawable(R.mipmap.home_specialcolumn);
        drawablearticlepay.setBounds(0, 0, drawablearticlepay.getMinimumWidth(), drawablearticlepay.getMinimumHeight());
        // Adds 10 pixels between the icon and the title text.
        holder.homeClassroomTitleTv.setCompoundDrawablePadding(10);
        holder.homeClassroomTitleTv.setCompoundDrawables(drawablearticlepay, null, null, null);
        holder.homeClassroomTitleTv.setText(articleItem.get(position - 1).getAtitle());
        holder.homeClassroomDescTv.setText(articleItem.get(position - 1).getAdescribe());
        holder.homeClassroomPriceTv.setText(articleItem.get(position - 1).getAprice());
        holder.homeClassroomArticleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid", "" + articleItem.get(position - 1).getAid());
                intent.putExtra("atitle", "" + articleItem.get(position - 1).getAtitle());
                intent.putExtra("adesc", "" + articleItem.get(position - 1).getAdescribe());
                intent.putExtra("aphoto", "" + articleItem.get(position - 1).getAimgurl());
                intent.putExtra("alink", articleItem.get(position - 1).getAlink());
                intent.putExtra("gstyle", articleItem.get(position - 1).getGstyle());
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorygtitle", gttitle);
                context.startActivity(intent);
            }
        });

    }

    /*
     *
     * articleitem
     * */
    private void bindHolderArticle(HolderArticle holder, final int position) {
        // Binds the standard article card with image, title with the column icon, description and
        // source. A tap on the card opens DetailActivity.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.GONE);
        }
        // Loaded at the view's own size, with no override; unlike article types 2, 3 and 4, it
        // does not use the aspect data.
        Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).into(holder.homeRequiredArticleIv);
        Drawable drawablearticle = context.getResources().getDrawable(R.mipmap.home_specialcolumn);
        drawablearticle.setBounds(0, 0, drawablearticle.getMinimumWidth(), drawablearticle.getMinimumHeight());
        holder.homeRequiredTitleTv.setCompoundDrawablePadding(10);
        holder.homeRequiredTitleTv.setCompoundDrawables(drawablearticle, null, null, null);
        holder.homeRequiredTitleTv.setText(articleItem.get(position - 1).getAtitle());
        holder.homeRequiredDescTv.setText(articleItem.get(position - 1).getAdescribe());
        // The view named for a date shows asource here.
        holder.homeRequiredDateTv1.setText(articleItem.get(position - 1).getAsource());
        holder.homeRequiredArticleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DetailActivity receives aid, atitle, adesc and aphoto as strings, with null
                // values turned into the text null. It also receives alink and gstyle as they are,
                // plus categorygtitle made of gtitle and a fixed suffix. The article binders and
                // the hospital binder all send this same key set.
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid", "" + articleItem.get(position - 1).getAid());
                intent.putExtra("atitle", "" + articleItem.get(position - 1).getAtitle());
                intent.putExtra("adesc", "" + articleItem.get(position - 1).getAdescribe());
                intent.putExtra("aphoto", "" + articleItem.get(position - 1).getAimgurl());
                intent.putExtra("alink", articleItem.get(position - 1).getAlink());
                intent.putExtra("gstyle", articleItem.get(position - 1).getGstyle());
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorygtitle", gttitle);
                context.startActivity(intent);
            }
        });
    }

    /*
     *
     * article1
     * */
    private void bindHolderArticle1(HolderArticle1 holder, final int position) {
        // Binds a compact article with image, title with icon, and source. A tap on the card opens
        // DetailActivity.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.GONE);
        }
        Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).into(holder.homeRequiredArticleIv1);
        Drawable drawablearticle = context.getResources().getDrawable(R.mipmap.home_specialcolumn);
        drawablearticle.setBounds(0, 0, drawablearticle.getMinimumWidth(), drawablearticle.getMinimumHeight());
        holder.homeRequiredTitleTv1.setCompoundDrawablePadding(10);
        holder.homeRequiredTitleTv1.setCompoundDrawables(drawablearticle, null, null, null);
        holder.homeRequiredTitleTv1.setText(articleItem.get(position - 1).getAtitle());
        // As in bindHolderArticle, the date view shows asource.
        holder.homeRequiredDateTv1.setText(articleItem.get(position - 1).getAsource());
        holder.homeRequiredArticleCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid", "" + articleItem.get(position - 1).getAid());
                intent.putExtra("atitle", "" + articleItem.get(position - 1).getAtitle());
                intent.putExtra("adesc", "" + articleItem.get(position - 1).getAdescribe());
                intent.putExtra("aphoto", "" + articleItem.get(position - 1).getAimgurl());
                intent.putExtra("alink", articleItem.get(position - 1).getAlink());
                intent.putExtra("gstyle", articleItem.get(position - 1).getGstyle());
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorygtitle", gttitle);
                context.startActivity(intent);
            }
        });
    }

    /*
    * article2
    * */
    private void bindHolderArticle2(HolderArticle2 holder, final int position) {
        // Binds a wide-image article with title, description, source and date. The image is sized
        // from the aspect data as in bindHolderTopimgBodyArticle.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.GONE);
        }

        // Uses the same sizing as the top-image row: full screen width, with height from aheight
        // and awidth, or from 201 and 601 when either is missing.
        if (articleItem.get(position - 1).getAheight() == null || articleItem.get(position - 1).getAwidth() == null) {
            Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(201, 601, ScreenUtils.getScreenWidth((Activity) context))).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.homeRequiredArticleIv2);
        } else {
            Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(Integer.parseInt(articleItem.get(position - 1).getAheight()), Integer.parseInt(articleItem.get(position - 1).getAwidth()), ScreenUtils.getScreenWidth((Activity) context))).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.homeRequiredArticleIv2);
        }
        Drawable drawablearticle = context.getResources().getDrawable(R.mipmap.home_specialcolumn);
        drawablearticle.setBounds(0, 0, drawablearticle.getMinimumWidth(), drawablearticle.getMinimumHeight());
        holder.homeRequiredTitleTv2.setCompoundDrawablePadding(10);
        holder.homeRequiredTitleTv2.setCompoundDrawables(drawablearticle, null, null, null);
        holder.homeRequiredTitleTv2.setText(articleItem.get(position - 1).getAtitle());
        holder.homerequiredDescTv2.setText(articleItem.get(position - 1).getAdescribe());
        holder.homeRequiredAsourceTv2.setText(articleItem.get(position - 1).getAsource());
        holder.homeRequiredAdateTv2.setText(articleItem.get(position - 1).getAdate());
        // The whole homeRequiredArticleLl2 opens DetailActivity with the standard extras.
        holder.homeRequiredArticleLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid", "" + articleItem.get(position - 1).getAid());
                intent.putExtra("atitle", "" + articleItem.get(position - 1).getAtitle());
                intent.putExtra("adesc", "" + articleItem.get(position - 1).getAdescribe());
                intent.putExtra("aphoto", "" + articleItem.get(position - 1).getAimgurl());
                intent.putExtra("alink", articleItem.get(position - 1).getAlink());
                intent.putExtra("gstyle", articleItem.get(position - 1).getGstyle());
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorygtitle", gttitle);
                context.startActivity(intent);
            }
        });
    }

    /*
     * article3
     * */

    private void bindHolderArticle3(HolderArticle3 holder, final int position) {
        // Binds an article with the same image sizing as article type 3 (TYPE_TYPE_ARTICLE2), but
        // without a description; title, source and date are shown.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.GONE);
        }
        // Sizing follows the same rule as the other aspect-sized article rows, with the 201 and
        // 601 fallback.
        if (articleItem.get(position - 1).getAheight() == null || articleItem.get(position - 1).getAwidth() == null) {
            Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(201, 601, ScreenUtils.getScreenWidth((Activity) context))).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.homeRequiredArticleIv3);
        } else {
            Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(Integer.parseInt(articleItem.get(position - 1).getAheight()), Integer.parseInt(articleItem.get(position - 1).getAwidth()), ScreenUtils.getScreenWidth((Activity) context))).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.homeRequiredArticleIv3);
        }
        Drawable drawablearticle = context.getResources().getDrawable(R.mipmap.home_specialcolumn);
        drawablearticle.setBounds(0, 0, drawablearticle.getMinimumWidth(), drawablearticle.getMinimumHeight());
        holder.homeRequiredTitleTv3.setCompoundDrawablePadding(10);
        holder.homeRequiredTitleTv3.setCompoundDrawables(drawablearticle, null, null, null);
        holder.homeRequiredTitleTv3.setText(articleItem.get(position - 1).getAtitle());
        holder.homeRequiredAsourceTv3.setText(articleItem.get(position - 1).getAsource());
        holder.homeRequiredAdateTv3.setText(articleItem.get(position - 1).getAdate());
        holder.homeRequiredArticleLl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid", "" + articleItem.get(position - 1).getAid());
                intent.putExtra("atitle", "" + articleItem.get(position - 1).getAtitle());
                intent.putExtra("adesc", "" + articleItem.get(position - 1).getAdescribe());
                intent.putExtra("aphoto", "" + articleItem.get(position - 1).getAimgurl());
                intent.putExtra("alink", articleItem.get(position - 1).getAlink());
                intent.putExtra("gstyle", articleItem.get(position - 1).getGstyle());
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorygtitle", gttitle);
                context.startActivity(intent);
            }
        });
    }

    /*
 * article4
 * */

    private void bindHolderArticle4(HolderArticle4 holder, final int position) {
        // Shows only the image. The title, description and source block that the shared item2
        // layout inflates is hidden, and the image itself takes the tap.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.GONE);
        }

        // Hidden on every bind. Holders of this class are only created for TYPE_TYPE_ARTICLE4, so
        // these views never need to be shown again.
        holder.homeRequiredTitleTv2.setVisibility(View.GONE);
        holder.homeRequiredLl2.setVisibility(View.GONE);
        holder.homeRequiredDescTv2.setVisibility(View.GONE);
        if (articleItem.get(position - 1).getAheight() == null || articleItem.get(position - 1).getAwidth() == null) {
            Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(201, 601, ScreenUtils.getScreenWidth((Activity) context))).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.homeRequiredArticleIv2);
        } else {
            Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(Integer.parseInt(articleItem.get(position - 1).getAheight()), Integer.parseInt(articleItem.get(position - 1).getAwidth()), ScreenUtils.getScreenWidth((Activity) context))).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.homeRequiredArticleIv2);
        }
        // The image is the tap target, because the rest of the row is hidden.
        holder.homeRequiredArticleIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid", "" + articleItem.get(position - 1).getAid());
                intent.putExtra("atitle", "" + articleItem.get(position - 1).getAtitle());
                intent.putExtra("adesc", "" + articleItem.get(position - 1).getAdescribe());
                intent.putExtra("aphoto", "" + articleItem.get(position - 1).getAimgurl());
                intent.putExtra("alink", articleItem.get(position - 1).getAlink());
                intent.putExtra("gstyle", articleItem.get(position - 1).getGstyle());
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorygtitle", gttitle);
                context.startActivity(intent);
            }
        });
    }

    /*
    * article5
    * */
    private void bindHolderArticle5(HolderArticle5 holder, final int position) {
        // Binds a title-only row. The title with its icon is both the whole content and the tap
        // target.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.GONE);
        }

        // The icon needs bounds before setCompoundDrawables, as in the other article rows.
        Drawable drawablearticle = context.getResources().getDrawable(R.mipmap.home_specialcolumn);
        drawablearticle.setBounds(0, 0, drawablearticle.getMinimumWidth(), drawablearticle.getMinimumHeight());
        holder.homeRequiredArticleTv5.setCompoundDrawablePadding(10);
        holder.homeRequiredArticleTv5.setCompoundDrawables(drawablearticle, null, null, null);
        holder.homeRequiredArticleTv5.setText(articleItem.get(position - 1).getAtitle());
        // A tap on the title opens DetailActivity with the standard extras.
        holder.homeRequiredArticleTv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid", "" + articleItem.get(position - 1).getAid());
                intent.putExtra("atitle", "" + articleItem.get(position - 1).getAtitle());
                intent.putExtra("adesc", "" + articleItem.get(position - 1).getAdescribe());
                intent.putExtra("aphoto", "" + articleItem.get(position - 1).getAimgurl());
                intent.putExtra("alink", articleItem.get(position - 1).getAlink());
                intent.putExtra("gstyle", articleItem.get(position - 1).getGstyle());
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorygtitle", gttitle);
                context.startActivity(intent);
            }
        });
    }

    /*
     * article6
     * */
    private void bindHolderArticle6(HolderArticle6 holder, final int position) {
        // Binds a multi-image article with title and icon, source, date and a grid of the
        // amultiimgurl images. A tap on hraiLl opens DetailActivity.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.GONE);
        }


        Drawable drawablearticle = context.getResources().getDrawable(R.mipmap.home_specialcolumn);
        drawablearticle.setBounds(0, 0, drawablearticle.getMinimumWidth(), drawablearticle.getMinimumHeight());
        holder.homeRequiredTitleTv6.setCompoundDrawablePadding(10);
        holder.homeRequiredTitleTv6.setCompoundDrawables(drawablearticle, null, null, null);
        holder.homeRequiredTitleTv6.setText(articleItem.get(position - 1).getAtitle());
        // Source and date are shown here as plain text, with no formatting.
        holder.homeRequiredAsourceTv6.setText(articleItem.get(position - 1).getAsource());
        holder.homeRequiredAdateTv6.setText(articleItem.get(position - 1).getAdate());

        holder.homeRequiredAsourceTv6.setText(articleItem.get(position - 1).getAsource());

        // A fresh GridViewAdapter is made on each bind, so images from the row this holder showed
        // before are dropped rather than added to. A null amultiimgurl leaves the grid empty,
        // because addData skips null.
        GridViewAdapter gvAdapter = new GridViewAdapter(context);
        holder.homeRequiredGv6.setAdapter(gvAdapter);
        gvAdapter.addData(articleItem.get(position - 1).getAmultiimgurl());
        // The tap target is hraiLl; taps on grid cells go to the GridView rather than to this
        // listener.
        holder.hraiLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid", "" + articleItem.get(position - 1).getAid());
                intent.putExtra("atitle", "" + articleItem.get(position - 1).getAtitle());
                intent.putExtra("adesc", "" + articleItem.get(position - 1).getAdescribe());
                // The first image of amultiimgurl is sent as the photo; without one, the entry's
                // own image, as the other article types send.
                ArrayList<String> images = articleItem.get(position - 1).getAmultiimgurl();
                intent.putExtra("aphoto", "" + (images == null || images.isEmpty() ? articleItem.get(position - 1).getAimgurl() : images.get(0)));
                intent.putExtra("alink", articleItem.get(position - 1).getAlink());
                intent.putExtra("gstyle", articleItem.get(position - 1).getGstyle());
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorygtitle", gttitle);
                context.startActivity(intent);
            }
        });
    }

    /*
     *
     * videoitem
     * */
    private void bindHolderVideo(HolderVideo holder, final int position) {
        // Binds a video with cover, title and description. A tap on videoRl opens
        // VideoRoomActivity.
        if (position - 1 == 0 || (position - 1 > 0 && articleItem.get(position - 1).getGtitle() != null && articleItem.get(position - 1).getGid() != null && !articleItem.get(position - 1).getGid().equals(articleItem.get(position - 1 - 1).getGid()))) {
            holder.homeTopArticleColumnLl.setVisibility(View.VISIBLE);
            ((TextView) (holder.homeTopArticleColumnLl.findViewById(R.id.home_article_column_tv))).setText(articleItem.get(position - 1).getGtitle());

            holder.homeTopArticleColumnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String style;
                    if (articleItem.get(position - 1).getGstyle() == null) {
                        style = "8";
                    } else {
                        style = articleItem.get(position - 1).getGstyle();
                    }
                    ActivityGoto.style((Activity) context, style, articleItem.get(position - 1).getGtitle(), articleItem.get(position - 1).getGid());
                }
            });
            if ("0".equals(articleItem.get(position - 1).getGisfree())) {
                holder.homeArticleMoreTv.setVisibility(View.GONE);
            } else {
                holder.homeArticleMoreTv.setVisibility(View.VISIBLE);
                holder.homeArticleMoreTv.setText(articleItem.get(position - 1).getGfree());
                holder.homeArticleMoreTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.homeTopArticleColumnLl.setVisibility(View.INVISIBLE);
        }

        // When size data is missing, the pair 400 and 720 is passed to ScreenUtils.aheight, not
        // the 201 and 601 that the article rows use.
        if (articleItem.get(position - 1).getAheight() == null || articleItem.get(position - 1).getAwidth() == null) {
            Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(400, 720, ScreenUtils.getScreenWidth((Activity) context))).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.recommendVideoIv);
        } else {
            Glide.with(context).load(articleItem.get(position - 1).getAimgurl()).override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(Integer.parseInt(articleItem.get(position - 1).getAheight()), Integer.parseInt(articleItem.get(position - 1).getAwidth()), ScreenUtils.getScreenWidth((Activity) context))).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.recommendVideoIv);
        }
        holder.recommendVideoTitleTv.setText(articleItem.get(position - 1).getAtitle());
        holder.recommendVideoDescTv.setText(articleItem.get(position - 1).getAdescribe());
        // Passes aid and the categorytitle extra, as the other video rows do.
        holder.videoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, VideoRoomActivity.class);
                intent.putExtra("aid", articleItem.get(position - 1).getAid());
                String gttitle = articleItem.get(position - 1).getGtitle() + "详情";
                intent.putExtra("categorytitle", gttitle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Backs the image grid inside multi-image article rows. It holds a list of image URLs and
     * shows one ImageView per cell, loaded through Glide.
     */
    private class GridViewAdapter extends BaseAdapter {

        /**
         * Image URLs in display order. Cell i shows entry i.
         */
        ArrayList<String> imgsgv = new ArrayList<>();

        Context contextgv;

        public GridViewAdapter(Context context) {
            this.contextgv = context;
        }

        /**
         * 添加数据模块  运用集合
         */
        public void addData(ArrayList<String> datas) {
            // addData appends to any earlier URLs rather than replacing them. It notifies the grid
            // even when datas is null, so the grid redraws either way.
            if (datas != null) {
                imgsgv.addAll(datas);
            }
            notifyDataSetChanged();
        }

        /**
         * 清空数据 运用集合
         */
        public void clearAdapter() {
            // Empties the URL list and notifies, so the grid shows no cells.
            imgsgv.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return imgsgv.size();
        }

        @Override
        public Object getItem(int i) {
            return imgsgv.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids follow the position rather than the URL.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHoldergv viewholder;
            // A new cell is inflated only when the GridView offers no view to reuse. The holder
            // kept in the view's tag saves the findViewById call on reuse.
            if (view == null) {
                viewholder = new ViewHoldergv();
                // Inflating with a null parent means the root layout params from the cell's XML
                // are not applied.
                view = LayoutInflater.from(contextgv).inflate(R.layout.complex_gridview_item, null);
                // 找到对应的控件
                viewholder.ivgv = (ImageView) view.findViewById(R.id.complex_gv_img);
                view.setTag(viewholder);
            } else {
                viewholder = (ViewHoldergv) view.getTag();
            }
            // Loads on every call, recycled or not, so a reused cell shows the image of its new
            // URL.
            Glide.with(contextgv).load(imgsgv.get(i)).centerCrop().into(viewholder.ivgv);
            return view;
        }
    }

    /**
     * A click listener fixed at creation with a key and a style; the doctor booking button uses
     * it.
     */
    class MypOnclickListener implements View.OnClickListener {
        String key;
        String style;

        public MypOnclickListener(String key, String style) {
            this.key = key;
            this.style = style;
        }

        @Override
        public void onClick(View v) {
            // Passes the stored style and key, with an empty id, to ActivityGoto.style.
            ActivityGoto.style((Activity) context, style, key, "");
        }
    }

    /**
     * Per-cell holder stored in the cell view's tag, so that getView can reuse the ImageView
     * lookup.
     */
    static class ViewHoldergv {
        public ImageView ivgv;


    }

    /**
     * Binds the header row. The slideshow, the category icons, the counter texts and the tap
     * callbacks are all set again on each bind of position 0.
     */
    private void bindTypeSlider(HomeHolderSlider holder, final int position) {
        // A new SlideshowAdapter is built over shufflinglist on each bind, so slides added by
        // addDatas appear after the next notify.
        holder.mainMyviewflow.setAdapter(new SlideshowAdapter(context, shufflinglist));
        shufflingsize = shufflinglist.size();
        // Looked up through the Activity's window manager, so the context must be an Activity.
        display = ((Activity) context).getWindowManager().getDefaultDisplay();
        holder.mainMyviewflow.setmSideBuffer(shufflingsize);
        // The number of circles equals the number of slides, and the display width is passed along
        // with it.
        holder.mainViewflowindic.setCircleCount(display.getWidth(), shufflingsize);
        holder.mainMyviewflow.setFlowIndicator(holder.mainViewflowindic);
        holder.mainMyviewflow.setTimeSpan(5000);
        // Selection goes back to the first slide before the auto-flow timer starts, so each rebind
        // restarts the show from slide 0.
        holder.mainMyviewflow.setSelection(0);
        holder.mainMyviewflow.startAutoFlowTimer();

        // Pairs categories with icons in list order and stops after index 7, because the holder
        // has exactly eight icons and get(8) would throw IndexOutOfBoundsException. With fewer
        // than eight categories, the remaining icons keep their previous image and listener.
        if (Hrcategory != null) {
            int i = 0;
            for (GlobalArticleItem hrlist : Hrcategory) {
                if (i > 7) {
                    break;
                }
                Glide.with(context).load(hrlist.getGimgurl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.categorylist.get(i));
                // Each icon gets its own listener object holding its own category, so a tap passes
                // that entry's gstyle, gtitle and gid.
                holder.categorylist.get(i).setOnClickListener(new HrcategoryOnclik(hrlist));
                i++;
            }
        }


        // Each counter is HTML: a grey label, a line break, then the number from
        // appointmentnumber, consultnumber or phonenumber in blue, followed by a unit word.
        String string1 = "<font color='#3d3d3d'" + "style='font-size:18px'>" + "<small>" + "已挂号" + "</small>" + "</font>" + "<br>"
                + "<font color='#3278fd' style='font-size:14px'><small>" + appointmentnumber + "</small></font>" + "人";
        String string2 = "<font color='#3d3d3d'" + "style='font-size:18px'>" + "<small>" + "已咨询" + "</small>" + "</font>" + "<br>"
                + "<font color='#3278fd' style='font-size:14px'><small>" + consultnumber + "</small></font>" + "人";
        String string3 = "<font color='#3d3d3d'" + "style='font-size:18px'>" + "<small>" + "已预约" + "</small>" + "</font>" + "<br>"
                + "<font color='#3278fd' style='font-size:14px'><small>" + phonenumber + "</small></font>" + "电话";
        holder.personalAskTv.setText(Html.fromHtml(string1));

        holder.personalReservationTv.setText(Html.fromHtml(string2));

        holder.personalBookingTv.setText(Html.fromHtml(string3));

        // curerate is set as plain text, not parsed as HTML like the three counters.
        holder.homeDataReportTv.setText(curerate);
        // Tap wiring: personalAskTv calls the reservation listener, personalReservationTv calls
        // the ask listener, and personalBookingTv calls the booking listener.
        if (mReservationOnItemClickListener != null) {
            holder.personalAskTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mReservationOnItemClickListener.onLClick();
                }

            });
        }
        if (mAskOnItemClickListener != null) {
            holder.personalReservationTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAskOnItemClickListener.onLClick();
                }

            });
        }
        if (mBookingOnItemClickListener != null) {
            holder.personalBookingTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBookingOnItemClickListener.onLClick();
                }

            });
        }

        // homeAskTv shares the ask listener with personalReservationTv, so both reach the same
        // callback.
        if (mAskOnItemClickListener != null) {
            holder.homeAskTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAskOnItemClickListener.onLClick();
                }

            });
        }

    }

    /**
     * Appends the three lists to the existing ones, replaces the four counter strings and redraws
     * every row. Calling it twice without clearAdapter doubles the rows. A null list argument
     * throws a NullPointerException from addAll.
     */
    public void addDatas(ArrayList<ArticleItem> articleItem, ArrayList<ArticleItem> shufflinglist, ArrayList<GlobalArticleItem> Hrcategory, String appointmentnumber, String consultnumber, String phonenumber, String curerate) {
        // Copies the elements into the adapter's own list rather than keeping the caller's list,
        // so later changes to the caller's list are not seen.
        this.articleItem.addAll(articleItem);
        this.shufflinglist.addAll(shufflinglist);
        this.Hrcategory.addAll(Hrcategory);
        this.appointmentnumber = appointmentnumber;
        this.consultnumber = consultnumber;
        this.phonenumber = phonenumber;
        this.curerate = curerate;
        notifyDataSetChanged();
    }

    /**
     * A category icon listener that holds one GlobalArticleItem. On tap it opens that entry
     * through ActivityGoto.style with its gstyle, gtitle and gid.
     */
    class HrcategoryOnclik implements View.OnClickListener {

        GlobalArticleItem hrcategory;

        public HrcategoryOnclik(GlobalArticleItem hrcategory) {
            this.hrcategory = hrcategory;
        }

        @Override
        public void onClick(View v) {
            ActivityGoto.style((Activity) context, hrcategory.getGstyle(), hrcategory.getGtitle(), hrcategory.getGid());
        }
    }


    /**
     * Empties the three lists but keeps the counter strings, so the header still shows the old
     * counts until addDatas replaces them. The header row stays, because getItemCount never drops
     * below 1.
     */
    public void clearAdapter() {
        this.articleItem.clear();
        this.shufflinglist.clear();
        this.Hrcategory.clear();
        notifyDataSetChanged();
    }


    /**
     * Header holder. It finds the slideshow, the indicator, the counters and the eight category
     * icons once for each inflated header view.
     */
    public class HomeHolderSlider extends RecyclerView.ViewHolder {

        MyViewFlow mainMyviewflow;
        CircleFlowIndicator mainViewflowindic;
        FrameLayout viewFlowFrame;
        ArrayList<ImageView> categorylist = new ArrayList<>();
        TextView homeDataReportTv, personalAskTv, personalReservationTv, personalBookingTv, homeAskTv;
        ImageView categoryIv1, categoryIv2, categoryIv3, categoryIv4, categoryIv5, categoryIv6, categoryIv7, categoryIv8;

        public HomeHolderSlider(View convertView) {
            super(convertView);
            mainMyviewflow = (MyViewFlow) convertView.findViewById(R.id.main_myviewflow);
            mainViewflowindic = (CircleFlowIndicator) convertView.findViewById(R.id.main_viewflowindic);
            viewFlowFrame = (FrameLayout) convertView.findViewById(R.id.viewFlowFrame);
            homeDataReportTv = (TextView) convertView.findViewById(R.id.home_data_report_tv);
            personalAskTv = (TextView) convertView.findViewById(R.id.personal_ask_tv);
            personalReservationTv = (TextView) convertView.findViewById(R.id.personal_reservation_tv);
            personalBookingTv = (TextView) convertView.findViewById(R.id.personal_booking_tv);
            homeAskTv = (TextView) convertView.findViewById(R.id.home_ask_tv);
            categoryIv1 = (ImageView) convertView.findViewById(R.id.category_iv1);
            categoryIv2 = (ImageView) convertView.findViewById(R.id.category_iv2);
            categoryIv3 = (ImageView) convertView.findViewById(R.id.category_iv3);
            categoryIv4 = (ImageView) convertView.findViewById(R.id.category_iv4);
            categoryIv5 = (ImageView) convertView.findViewById(R.id.category_iv5);
            categoryIv6 = (ImageView) convertView.findViewById(R.id.category_iv6);
            categoryIv7 = (ImageView) convertView.findViewById(R.id.category_iv7);
            categoryIv8 = (ImageView) convertView.findViewById(R.id.category_iv8);
            // This order fixes which category goes to which icon: Hrcategory index 0 goes to
            // category_iv1, and so on up to index 7 for category_iv8.
            categorylist.add(categoryIv1);
            categorylist.add(categoryIv2);
            categorylist.add(categoryIv3);
            categorylist.add(categoryIv4);
            categorylist.add(categoryIv5);
            categorylist.add(categoryIv6);
            categorylist.add(categoryIv7);
            categorylist.add(categoryIv8);
        }
    }

    @Bind(R.id.home_required_article_nocardview_iv)
    ImageView homeRequiredArticleNocardviewIv;
    @Bind(R.id.home_required_title_nocardview_tv)
    TextView homeRequiredTitleNocardviewTv;
    @Bind(R.id.home_required_desc_nocardview_tv)
    TextView homeRequiredDescNocardviewTv;
    @Bind(R.id.all_nocardview_ll)
    LinearLayout allNocardviewLl;

    /**
     * Holder for TYPE_TYPE_MEDICATION rows. Every row holder keeps homeTopArticleColumnLl and
     * homeArticleMoreTv for the group header.
     */
    public class Holdermedication extends RecyclerView.ViewHolder {
        ImageView shopMedicationIv;

        TextView shopMedicationPriceTv, shopMedicationCompanyTv, shopMedicationDescTv, shopMedicationZixunTv, shopBuyDrugsTv, homeArticleMoreTv;
        LinearLayout shopMdicationLl, homeTopArticleColumnLl;

        public Holdermedication(View convertView) {
            super(convertView);
            shopMedicationIv = (ImageView) convertView.findViewById(R.id.shop_medication_iv);
            shopMedicationPriceTv = (TextView) convertView.findViewById(R.id.shop_medication_price_tv);
            shopMedicationCompanyTv = (TextView) convertView.findViewById(R.id.shop_medication_company_tv);
            shopMedicationDescTv = (TextView) convertView.findViewById(R.id.shop_medication_desc_tv);
            shopMedicationZixunTv = (TextView) convertView.findViewById(R.id.shop_medication_zixun_tv);
            shopBuyDrugsTv = (TextView) convertView.findViewById(R.id.shop_buy_drugs_tv);
            shopMdicationLl = (LinearLayout) convertView.findViewById(R.id.shop_medication_ll);
            homeArticleMoreTv = (TextView) convertView.findViewById(R.id.home_article_more_tv);
            homeTopArticleColumnLl = (LinearLayout) convertView.findViewById(R.id.home_top_article_column_ll);
        }
    }

    /**
     * Holder for TYPE_TYPE_MEDICATION_LEFT_IMG rows. It adds a unit view, which the binder fills
     * with the drug count.
     */
    public class Holdermedicationleftimg extends RecyclerView.ViewHolder {
        ImageView shopMedicationIv;

        TextView shopMedicationPriceTv, shopMedicationCompanyTv, shopMedicationDescTv, shopMedicationZixunTv, shopMedicationUnitTv, homeArticleMoreTv;
        LinearLayout homeTopArticleColumnLl;

        public Holdermedicationleftimg(View convertView) {
            super(convertView);
            shopMedicationIv = (ImageView) convertView.findViewById(R.id.shop_medication_iv);
            shopMedicationPriceTv = (TextView) convertView.findViewById(R.id.shop_medication_price_tv);
            shopMedicationCompanyTv = (TextView) convertView.findViewById(R.id.shop_medication_company_tv);
            shopMedicationDescTv = (TextView) convertView.findViewById(R.id.shop_medication_desc_tv);
            shopMedicationZixunTv = (TextView) convertView.findViewById(R.id.shop_medication_zixun_tv);
            shopMedicationUnitTv = (TextView) convertView.findViewById(R.id.shop_medication_unit_tv);
            homeArticleMoreTv = (TextView) convertView.findViewById(R.id.home_article_more_tv);
            homeTopArticleColumnLl = (LinearLayout) convertView.findViewById(R.id.home_top_article_column_ll);

        }
    }

    /**
     * Holder for TYPE_TYPE_MEDICATION_RIGHT_IMG rows. It has a name view in place of the company
     * and description views.
     */
    public class Holdermedicationrightimg extends RecyclerView.ViewHolder {
        ImageView shopMedicationIv;

        TextView shopMedicationPriceTv, shopMedicationNameTv, shopMedicationZixunTv, shopBuyDrugsTv, homeArticleMoreTv;
        LinearLayout shopMdicationLl, homeTopArticleColumnLl;

        public Holdermedicationrightimg(View convertView) {
            super(convertView);
            shopMedicationIv = (ImageView) convertView.findViewById(R.id.shop_medication_iv);
            shopMedicationPriceTv = (TextView) convertView.findViewById(R.id.shop_medication_price_tv);
            shopMedicationNameTv = (TextView) convertView.findViewById(R.id.shop_medication_name_tv);
            shopMedicationZixunTv = (TextView) convertView.findViewById(R.id.shop_medication_zixun_tv);
            shopBuyDrugsTv = (TextView) convertView.findViewById(R.id.shop_buy_drugs_tv);
            shopMdicationLl = (LinearLayout) convertView.findViewById(R.id.shop_medication_ll);
            homeArticleMoreTv = (TextView) convertView.findViewById(R.id.home_article_more_tv);
            homeTopArticleColumnLl = (LinearLayout) convertView.findViewById(R.id.home_top_article_column_ll);

        }
    }

    /**
     * Holder for TYPE_TYPE_ARTICLE rows. home_required_article_card is cast to LinearLayout here,
     * while HolderDoctor casts the same id to CardView, so each cast must match the view class in
     * its own layout.
     */
    public class HolderArticle extends RecyclerView.ViewHolder {
        LinearLayout homeTopArticleColumnLl;
        ImageView homeRequiredArticleIv;
        TextView homeRequiredTitleTv, homeRequiredDescTv, homeArticleMoreTv, homeRequiredDateTv1;
        LinearLayout homeRequiredArticleCard;

        public HolderArticle(View itemView) {
            super(itemView);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            homeRequiredArticleIv = (ImageView) itemView.findViewById(R.id.home_required_article_iv);
            homeRequiredTitleTv = (TextView) itemView.findViewById(R.id.home_required_title_tv);
            homeRequiredDescTv = (TextView) itemView.findViewById(R.id.home_required_desc_tv);
            homeRequiredArticleCard = (LinearLayout) itemView.findViewById(R.id.home_required_article_card);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);
            homeRequiredDateTv1 = (TextView) itemView.findViewById(R.id.home_required_date_tv1);

        }
    }

    /**
     * Holder for TYPE_TYPE_TAGS rows: a tag name plus the group header views.
     */
    public class HolderTags extends RecyclerView.ViewHolder {
        TextView homeRequiredArticleTv6, homeArticleMoreTv;
        LinearLayout homeTopArticleColumnLl;

        public HolderTags(View itemView) {
            super(itemView);
            homeRequiredArticleTv6 = (TextView) itemView.findViewById(R.id.home_required_article_tv6);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);

        }
    }

    /**
     * Holder for TOPIMG_BODYARTICLE rows: a full-width image and a description.
     */
    public class HolderTopimgBodyArticle extends RecyclerView.ViewHolder {
        LinearLayout homeTopArticleColumnLl;
        ImageView epliepsywikiIv;
        TextView epliepsywikiTv, homeArticleMoreTv;

        public HolderTopimgBodyArticle(View itemView) {
            super(itemView);
            epliepsywikiIv = (ImageView) itemView.findViewById(R.id.epliepsywiki_iv);
            epliepsywikiTv = (TextView) itemView.findViewById(R.id.epliepsywiki_tv);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);

        }
    }

    /**
     * Holder for TYPE_TYPE_ARTICLE1 rows. The card container is a LinearLayout.
     */
    public class HolderArticle1 extends RecyclerView.ViewHolder {

        ImageView homeRequiredArticleIv1;
        TextView homeRequiredTitleTv1;
        LinearLayout homeRequiredArticleCard1;
        TextView homeArticleMoreTv;
        TextView homeRequiredDateTv1;
        LinearLayout homeTopArticleColumnLl;


        public HolderArticle1(View itemView) {
            super(itemView);
            homeRequiredArticleIv1 = (ImageView) itemView.findViewById(R.id.home_required_article_iv1);
            homeRequiredTitleTv1 = (TextView) itemView.findViewById(R.id.home_required_title_tv1);
            homeRequiredArticleCard1 = (LinearLayout) itemView.findViewById(R.id.home_required_article_card1);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);
            homeRequiredDateTv1 = (TextView) itemView.findViewById(R.id.home_required_date_tv1);

        }
    }

    /**
     * Holder for TYPE_TYPE_ARTICLE2 rows, built on the item2 layout.
     */
    public class HolderArticle2 extends RecyclerView.ViewHolder {
        ImageView homeRequiredArticleIv2;
        TextView homeRequiredTitleTv2, homerequiredDescTv2, homeRequiredAsourceTv2, homeRequiredAdateTv2;
        LinearLayout homeRequiredArticleLl2;
        TextView homeArticleMoreTv;
        LinearLayout homeTopArticleColumnLl;


        public HolderArticle2(View itemView) {
            super(itemView);
            homeRequiredArticleIv2 = (ImageView) itemView.findViewById(R.id.home_required_article_iv2);
            homeRequiredTitleTv2 = (TextView) itemView.findViewById(R.id.home_required_title_tv2);
            homerequiredDescTv2 = (TextView) itemView.findViewById(R.id.home_required_desc_tv2);
            homeRequiredAsourceTv2 = (TextView) itemView.findViewById(R.id.home_required_asource_tv2);
            homeRequiredAdateTv2 = (TextView) itemView.findViewById(R.id.home_required_adate_tv2);
            homeRequiredArticleLl2 = (LinearLayout) itemView.findViewById(R.id.home_required_article_ll2);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);

        }
    }

    /**
     * Holder for TYPE_TYPE_ARTICLE3 rows, built on the item3 layout.
     */
    public class HolderArticle3 extends RecyclerView.ViewHolder {
        ImageView homeRequiredArticleIv3;
        TextView homeRequiredTitleTv3, homeRequiredAsourceTv3, homeRequiredAdateTv3;
        LinearLayout homeRequiredArticleLl3;
        LinearLayout homeTopArticleColumnLl;
        TextView homeArticleMoreTv;


        public HolderArticle3(View itemView) {
            super(itemView);
            homeRequiredArticleIv3 = (ImageView) itemView.findViewById(R.id.home_required_article_iv3);
            homeRequiredTitleTv3 = (TextView) itemView.findViewById(R.id.home_required_title_tv3);
            homeRequiredAsourceTv3 = (TextView) itemView.findViewById(R.id.home_required_asource_tv3);
            homeRequiredAdateTv3 = (TextView) itemView.findViewById(R.id.home_required_adate_tv3);
            homeRequiredArticleLl3 = (LinearLayout) itemView.findViewById(R.id.home_required_article_ll3);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);
        }
    }

    /**
     * Holder for TYPE_TYPE_ARTICLE4 rows. It uses the same ids as HolderArticle2, because both
     * inflate item2, plus home_required_ll2 and the description view, which bindHolderArticle4
     * hides.
     */
    public class HolderArticle4 extends RecyclerView.ViewHolder {
        ImageView homeRequiredArticleIv2;
        TextView homeRequiredTitleTv2, homeRequiredAsourceTv2, homeRequiredAdateTv2, homeRequiredDescTv2;
        LinearLayout homeRequiredArticleLl2, homeRequiredLl2;
        LinearLayout homeTopArticleColumnLl;
        TextView homeArticleMoreTv;


        public HolderArticle4(View itemView) {
            super(itemView);
            homeRequiredArticleIv2 = (ImageView) itemView.findViewById(R.id.home_required_article_iv2);
            homeRequiredTitleTv2 = (TextView) itemView.findViewById(R.id.home_required_title_tv2);
            homeRequiredAsourceTv2 = (TextView) itemView.findViewById(R.id.home_required_asource_tv2);
            homeRequiredAdateTv2 = (TextView) itemView.findViewById(R.id.home_required_adate_tv2);
            homeRequiredArticleLl2 = (LinearLayout) itemView.findViewById(R.id.home_required_article_ll2);
            homeRequiredLl2 = (LinearLayout) itemView.findViewById(R.id.home_required_ll2);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);
            homeRequiredDescTv2 = (TextView) itemView.findViewById(R.id.home_required_desc_tv2);
        }
    }

    /**
     * Holder for TYPE_TYPE_ARTICLE5 rows: a single title view plus the header views.
     */
    public class HolderArticle5 extends RecyclerView.ViewHolder {

        TextView homeRequiredArticleTv5;
        LinearLayout homeTopArticleColumnLl;
        TextView homeArticleMoreTv;

        public HolderArticle5(View itemView) {
            super(itemView);

            homeRequiredArticleTv5 = (TextView) itemView.findViewById(R.id.home_required_article_tv5);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);

        }
    }

    /**
     * Holder for TYPE_TYPE_ARTICLE6 rows. It includes the GridView that receives a fresh
     * GridViewAdapter on each bind.
     */
    public class HolderArticle6 extends RecyclerView.ViewHolder {
        TextView homeRequiredTitleTv6, homeRequiredAsourceTv6, homeRequiredAdateTv6;
        GridView homeRequiredGv6;
        LinearLayout hraiLl;
        LinearLayout homeTopArticleColumnLl;
        TextView homeArticleMoreTv;


        public HolderArticle6(View itemView) {
            super(itemView);
            homeRequiredTitleTv6 = (TextView) itemView.findViewById(R.id.home_required_title_tv6);
            homeRequiredAsourceTv6 = (TextView) itemView.findViewById(R.id.home_required_asource_tv6);
            homeRequiredAdateTv6 = (TextView) itemView.findViewById(R.id.home_required_adate_tv6);
            homeRequiredGv6 = (GridView) itemView.findViewById(R.id.home_required_gv6);
            hraiLl = (LinearLayout) itemView.findViewById(R.id.hrai_ll);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);

        }
    }

    /**
     * Holder for TYPE_TYPE_VIDEO_RIGHTIMG rows. recommendVideoRightimgLl is the tap target.
     */
    public class HolderVideoRightImg extends RecyclerView.ViewHolder {
        ImageView recommendVideoIv;
        TextView recommendVideoTitleTv, homeRequiredDateTv1, homeRequiredSourceTv1;
        TextView homeArticleMoreTv;
        LinearLayout homeTopArticleColumnLl;
        LinearLayout recommendVideoRightimgLl;

        public HolderVideoRightImg(View itemView) {
            super(itemView);
            recommendVideoIv = (ImageView) itemView.findViewById(R.id.recommend_video_iv);
            recommendVideoTitleTv = (TextView) itemView.findViewById(R.id.recommend_video_title_tv);
            homeRequiredDateTv1 = (TextView) itemView.findViewById(R.id.home_required_date_tv1);
            homeRequiredSourceTv1 = (TextView) itemView.findViewById(R.id.home_required_source_tv1);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            recommendVideoRightimgLl = (LinearLayout) itemView.findViewById(R.id.recommend_video_rightimg_ll);

        }
    }

    /**
     * Holder for TYPE_TYPE_VIDEO rows. videoRl is a RelativeLayout and is the tap target.
     */
    public class HolderVideo extends RecyclerView.ViewHolder {
        ImageView recommendVideoIv;
        TextView recommendVideoTitleTv, recommendVideoDescTv;
        RelativeLayout videoRl;
        LinearLayout homeTopArticleColumnLl;
        TextView homeArticleMoreTv;


        public HolderVideo(View itemView) {
            super(itemView);
            recommendVideoIv = (ImageView) itemView.findViewById(R.id.recommend_video_iv);
            recommendVideoTitleTv = (TextView) itemView.findViewById(R.id.recommend_video_title_tv);
            recommendVideoDescTv = (TextView) itemView.findViewById(R.id.recommend_video_desc_tv);
            videoRl = (RelativeLayout) itemView.findViewById(R.id.video_rl);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);

        }
    }

    /**
     * Holder for TYPE_TYPE_VIDEO_LIMITTIME rows. limittimeTv receives either the countdown or the
     * fixed ended text.
     */
    public class HolderVideoLimittime extends RecyclerView.ViewHolder {
        ImageView recommendVideoIv;
        TextView videoTagTv, videoTotaltimeTv, recommendVideoTitleTv, limittimeTv, homeRequiredDateTv1, videoLimitTagTv;
        TextView homeArticleMoreTv;
        LinearLayout homeTopArticleColumnLl;

        public HolderVideoLimittime(View itemView) {
            super(itemView);
            recommendVideoIv = (ImageView) itemView.findViewById(R.id.recommend_video_iv);
            videoTagTv = (TextView) itemView.findViewById(R.id.video_tag_tv);
            videoTotaltimeTv = (TextView) itemView.findViewById(R.id.video_totaltime_tv);
            recommendVideoTitleTv = (TextView) itemView.findViewById(R.id.recommend_video_title_tv);
            limittimeTv = (TextView) itemView.findViewById(R.id.limittime_tv);
            homeRequiredDateTv1 = (TextView) itemView.findViewById(R.id.home_required_date_tv1);
            videoLimitTagTv = (TextView) itemView.findViewById(R.id.video_limit_tag_tv);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
        }
    }

    /**
     * Holder for TYPE_TYPE_DOCTOR rows. The consult and booking views are SuperButton instances,
     * and the card is a CardView.
     */
    public class HolderDoctor extends RecyclerView.ViewHolder {
        CircleImageView professorItemImg;
        TextView professorItemName, professorItemPostion, professorItemHot, professorItemBookingNumber, professorItemHospital, professorItemSection, professorItemDesc;
        SuperButton professorItemConsult, professorItemBooking;

        LinearLayout homeTopArticleColumnLl;
        TextView homeArticleMoreTv;
        CardView homeRequiredArticleCard;

        public HolderDoctor(View itemView) {
            super(itemView);
            professorItemImg = (CircleImageView) itemView.findViewById(R.id.professor_item_img);
            professorItemName = (TextView) itemView.findViewById(R.id.professor_item_name);
            professorItemPostion = (TextView) itemView.findViewById(R.id.professor_item_postion);
            professorItemHot = (TextView) itemView.findViewById(R.id.professor_item_hot);
            professorItemBookingNumber = (TextView) itemView.findViewById(R.id.professor_item_booking_number);
            professorItemHospital = (TextView) itemView.findViewById(R.id.professor_item_hospital);
            professorItemSection = (TextView) itemView.findViewById(R.id.professor_item_section);
            professorItemDesc = (TextView) itemView.findViewById(R.id.professor_item_desc);
            professorItemConsult = (SuperButton) itemView.findViewById(R.id.professor_item_consult);
            professorItemBooking = (SuperButton) itemView.findViewById(R.id.professor_item_booking);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);
            // Cast to CardView to match this layout. The article holders cast the same id to
            // LinearLayout for their own layouts.
            homeRequiredArticleCard = (CardView) itemView.findViewById(R.id.home_required_article_card);


        }
    }

    /**
     * Holder for TYPE_TYPE_VIDEO_PAY rows. The avatar view is typed as a plain ImageView.
     */
    public class HolderVideoPay extends RecyclerView.ViewHolder {
        ImageView recommendVideoIv;
        TextView recommendVideoTitleTv, recommendVideoDescTv, recommendVideoGlanceTv, recommendVideoLectureTv, recommendVideoApriceTv;
        ImageView recommendVideoApubheadpicurlCv;
        LinearLayout videoLessonLl;
        LinearLayout homeTopArticleColumnLl;
        TextView homeArticleMoreTv;


        public HolderVideoPay(View itemView) {
            super(itemView);
            recommendVideoIv = (ImageView) itemView.findViewById(R.id.recommend_video_iv);
            recommendVideoTitleTv = (TextView) itemView.findViewById(R.id.recommend_video_title_tv);
            recommendVideoDescTv = (TextView) itemView.findViewById(R.id.recommend_video_desc_tv);
            recommendVideoGlanceTv = (TextView) itemView.findViewById(R.id.recommend_video_glance_tv);
            recommendVideoLectureTv = (TextView) itemView.findViewById(R.id.recommend_video_lecture_tv);
            recommendVideoApriceTv = (TextView) itemView.findViewById(R.id.recommend_video_aprice_tv);
            recommendVideoApubheadpicurlCv = (ImageView) itemView.findViewById(R.id.recommend_video_apubheadpicurl_cv);
            videoLessonLl = (LinearLayout) itemView.findViewById(R.id.video_lesson_ll);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);

        }
    }

    /**
     * Holder for TYPE_TYPE_ARTICLE_PAY rows. homeClassroomArticleLl is the tap target.
     */
    public class HolderArticlePay extends RecyclerView.ViewHolder {
        ImageView homeClassroomArticleIv;
        TextView homeClassroomTitleTv, homeClassroomDescTv, homeClassroomPriceTv;
        LinearLayout homeClassroomArticleLl;
        LinearLayout homeTopArticleColumnLl;
        TextView homeArticleMoreTv;


        public HolderArticlePay(View itemView) {
            super(itemView);
            homeClassroomArticleIv = (ImageView) itemView.findViewById(R.id.home_classroom_article_iv);
            homeClassroomTitleTv = (TextView) itemView.findViewById(R.id.home_classroom_title_tv);
            homeClassroomDescTv = (TextView) itemView.findViewById(R.id.home_classroom_desc_tv);
            homeClassroomPriceTv = (TextView) itemView.findViewById(R.id.home_classroom_price_tv);
            homeClassroomArticleLl = (LinearLayout) itemView.findViewById(R.id.home_classroom_article_ll);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);

        }
    }

    /**
     * Holder for TYPE_TYPE_HOSPITAL rows. hospitalLl is the tap target.
     */
    public class HolderHospital extends RecyclerView.ViewHolder {
        ImageView hospitalItemIv;
        TextView hospitalTitleTv, hospitalGradeTv, hospitalNatureTv, hospitalDescTv;
        LinearLayout hospitalLl;
        LinearLayout homeTopArticleColumnLl;
        TextView homeArticleMoreTv;

        public HolderHospital(View itemView) {
            super(itemView);
            hospitalItemIv = (ImageView) itemView.findViewById(R.id.hospital_item_iv);
            hospitalTitleTv = (TextView) itemView.findViewById(R.id.hospital_title_tv);
            hospitalGradeTv = (TextView) itemView.findViewById(R.id.hospital_grade_tv);
            hospitalNatureTv = (TextView) itemView.findViewById(R.id.hospital_nature_tv);
            hospitalDescTv = (TextView) itemView.findViewById(R.id.hospital_desc_tv);
            hospitalLl = (LinearLayout) itemView.findViewById(R.id.hospital_ll);
            homeTopArticleColumnLl = (LinearLayout) itemView.findViewById(R.id.home_top_article_column_ll);
            homeArticleMoreTv = (TextView) itemView.findViewById(R.id.home_article_more_tv);

        }
    }


    /**
     * 监听接口
     */


    public interface ReservationOnItemClickListener {
        /**
         * A no-argument callback fired from a header tap. bindTypeSlider decides which text view
         * calls which interface.
         */
        void onLClick();
    }

    /**
     * setOnItemClickListener is overloaded four times, and the argument's static type picks which
     * field is set. An object that implements several of these interfaces has to be passed once
     * per interface, with a cast each time, to fill more than one field.
     */
    public void setOnItemClickListener(ReservationOnItemClickListener mReservationOnItemClickListener) {
        this.mReservationOnItemClickListener = mReservationOnItemClickListener;
    }

    public interface AskOnItemClickListener {
        void onLClick();
    }

    public void setOnItemClickListener(AskOnItemClickListener mAskOnItemClickListener) {
        this.mAskOnItemClickListener = mAskOnItemClickListener;
    }


    public interface BookingOnItemClickListener {
        void onLClick();
    }

    public void setOnItemClickListener(BookingOnItemClickListener mBookingOnItemClickListener) {
        this.mBookingOnItemClickListener = mBookingOnItemClickListener;
    }


    /**
     * A tag callback with a map, a position and a style string. The fourth overload stores it in
     * mOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onTagClick(HashMap hashTag, int pos, String style);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
