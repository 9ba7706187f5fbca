/*
 * Turns a tapped list item into an Intent and starts the matching screen: a doctor or hospital
 * detail, the video room, a web page or the article detail. open picks the target from which
 * fields the item has set, while the list adapters call openDoctor, openHospital or openVideo
 * directly. Every path ends in start, and every detail Intent carries the same extras, with the
 * title built by detailTitle.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.ArticleItem;
import com.sollevik.dxgooddoctor.ui.activity.DetailActivity;
import com.sollevik.dxgooddoctor.ui.activity.DoctorDetailActivity;
import com.sollevik.dxgooddoctor.ui.activity.VideoRoomActivity;
import com.sollevik.dxgooddoctor.ui.activity.WebViewActivity;

/**
 * 列表条目点击后打开对应界面：文章、视频、医生、医院、药品、标签
 */
public final class ItemOpener {

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private ItemOpener() {
    }

    /**
     * Title of the opened screen: the group title followed by "详情", or the plain detail title.
     */
    static String detailTitle(Context context, String gtitle) {
        // Example: a group title of 医生 yields 医生详情.
        return gtitle == null ? context.getString(R.string.detail) : gtitle + "详情";
    }

    /**
     * Video styles 8, 12, 16, 17, or an item of a video category ("2" video list, "3" video screen).
     */
    static boolean isVideo(ArticleItem item) {
        int s = item.getAstyle();
        // Calling equals on the constant keeps a null gstyle a plain false.
        return s == 8 || s == 12 || s == 16 || s == 17 || "2".equals(item.getGstyle()) || "3".equals(item.getGstyle());
    }

    /**
     * Opens whatever the item is; gtitle is its group title.
     */
    static void open(Context context, ArticleItem item, String gtitle) {
        // The checks run in order, so an item with both a doctor id and a hospital id opens the
        // doctor, and a buy link wins over a tag link.
        if (item.getDid() != null) {
            openDoctor(context, item, gtitle);
        } else if (item.getHid() != null) {
            openHospital(context, item, gtitle);
        } else if (isVideo(item)) {
            openVideo(context, item.getAid(), detailTitle(context, gtitle));
        } else if (item.getMbuylink() != null) {
            openWeb(context, item.getMbuylink());
        } else if (item.getTaglink() != null) {
            openWeb(context, item.getTaglink());
        } else {
            // Anything not matched above opens as an article in DetailActivity.
            openDetail(context, DetailActivity.class, item.getAid(), item.getAtitle(), item.getAdescribe(), item.getAimgurl(), item.getAlink(), item.getGstyle(), gtitle);
        }
    }

    static void openDoctor(Context context, ArticleItem item, String gtitle) {
        openDetail(context, DoctorDetailActivity.class, item.getDid(), item.getDname(), item.getDdesc(), item.getDimgurl(), item.getDlink(), item.getGstyle(), gtitle);
    }

    static void openHospital(Context context, ArticleItem item, String gtitle) {
        openDetail(context, DetailActivity.class, item.getHid(), item.getHname(), item.getHdesc(), item.getHimgurl(), item.getHlink(), item.getGstyle(), gtitle);
    }

    static void openVideo(Context context, String aid, String categorytitle) {
        Intent intent = new Intent(context, VideoRoomActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("categorytitle", categorytitle);
        start(context, intent);
    }

    private static void openWeb(Context context, String link) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("alink", link);
        start(context, intent);
    }

    private static void openDetail(Context context, Class<?> screen, String aid, String atitle, String adesc,
                                   String aphoto, String alink, String gstyle, String gtitle) {
        // The extra keys are the same for every detail screen, so doctor and hospital fields
        // travel under the article names aid, atitle, adesc, aphoto and alink.
        Intent intent = new Intent(context, screen);
        intent.putExtra("aid", aid);
        intent.putExtra("atitle", atitle);
        intent.putExtra("adesc", adesc);
        intent.putExtra("aphoto", aphoto);
        intent.putExtra("alink", alink);
        intent.putExtra("gstyle", gstyle);
        // The title goes under categorygtitle here but under categorytitle for the video room in
        // openVideo.
        intent.putExtra("categorygtitle", detailTitle(context, gtitle));
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // A plain Context (not an Activity) can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
