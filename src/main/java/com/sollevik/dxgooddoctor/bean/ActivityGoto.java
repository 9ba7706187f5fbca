/*
 * Maps a category style code to a screen and starts it from the given activity with a slide-in
 * transition. Most codes only pick a target class, and the shared tail at the end builds the
 * intent. Code 10 opens the phone dialer with the stored "telphone" property instead. Codes 22 and
 * 23 open the agreement page for a result. A null activity or style, or any code not listed,
 * starts nothing.
 */
package com.sollevik.dxgooddoctor.bean;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.ui.activity.AllCategoryActivity;
import com.sollevik.dxgooddoctor.ui.activity.AptmtSchedulingActivity;
import com.sollevik.dxgooddoctor.ui.activity.ArticleListActivity;
import com.sollevik.dxgooddoctor.ui.activity.CityListActivity;
import com.sollevik.dxgooddoctor.ui.activity.ComplexListActivity;
import com.sollevik.dxgooddoctor.ui.activity.ConsultActivity;
import com.sollevik.dxgooddoctor.ui.activity.EpilepsyWikiActivity;
import com.sollevik.dxgooddoctor.ui.activity.FindActivity;
import com.sollevik.dxgooddoctor.ui.activity.PrivacyAgreementActivity;
import com.sollevik.dxgooddoctor.ui.activity.ProfessorListActivity;
import com.sollevik.dxgooddoctor.ui.activity.RecommendActivity;
import com.sollevik.dxgooddoctor.ui.activity.SearchActivity;
import com.sollevik.dxgooddoctor.ui.activity.ShopActivity;
import com.sollevik.dxgooddoctor.ui.activity.VideoListActivity;

/**
 * Opens the screen that belongs to a category style code, passing the category title and id on as
 * "categorygtitle" and "categorygid". Unknown codes do nothing.
 */
public class ActivityGoto {

    public static void style(Activity activity, String style, String title, String id) {
        // The early return also matters because a switch on a null String throws
        // NullPointerException.
        if (activity == null || style == null) {
            return;
        }
        Class<?> target;
        // Codes are matched as exact strings, so values like " 1" or "01" fall through to the
        // default and start nothing.
        switch (style) {
            // These four codes share the article list; the code itself still reaches that screen
            // as the categorygstyle extra added below.
            case "0":
            case "2":
            case "4":
            case "6":
                target = ArticleListActivity.class;
                break;
            case "1":
                target = ProfessorListActivity.class;
                break;
            case "3":
                target = VideoListActivity.class;
                break;
            case "5":
                target = RecommendActivity.class;
                break;
            case "7":
                target = ShopActivity.class;
                break;
            case "8":
                target = ComplexListActivity.class;
                break;
            case "9":
                target = CityListActivity.class;
                break;
            case "10":
                // The cast holds only while the application context is a MyApplication. A missing
                // telphone property turns into the bare URI "tel:" with no number.
                String tel = ((MyApplication) activity.getApplicationContext()).getProperty("telphone");
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (tel == null ? "" : tel))));
                // Returning here skips the shared intent tail, so the dialer gets no custom
                // transition.
                return;
            case "11":
                target = FindActivity.class;
                break;
            case "12":
                target = AllCategoryActivity.class;
                break;
            case "13":
                target = SearchActivity.class;
                break;
            case "14":
                target = ConsultActivity.class;
                break;
            case "15":
                target = AptmtSchedulingActivity.class;
                break;
            case "16":
                target = EpilepsyWikiActivity.class;
                break;
            case "22":
            case "23":
                // Agreement / policy page at the address stored from the about-us reply; while none is stored, an
                // empty link makes it fetch about-us itself.
                String link = ((MyApplication) activity.getApplicationContext()).getProperty("22".equals(style) ? "agreement" : "policy");
                // Style 22 reads the "agreement" property and 23 reads the "policy" one; a null
                // property is passed on as "" in alink.
                Intent agreement = new Intent(activity, PrivacyAgreementActivity.class);
                agreement.putExtra("categorygid", id);
                agreement.putExtra("categorygtitle", title);
                agreement.putExtra("alink", link == null ? "" : link);
                // Started for a result with request code 0x21, which comes back to the calling
                // activity's onActivityResult.
                activity.startActivityForResult(agreement, 0x21);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            // Every unlisted code returns here, so target is always assigned whenever the tail
            // below runs.
            default:
                return;
        }
        Intent intent = new Intent(activity, target);
        intent.putExtra("categorygid", id);
        intent.putExtra("categorygtitle", title);
        // Only article lists receive categorygstyle. For example, style "4" yields
        // ArticleListActivity with categorygstyle "4", while style "1" gives ProfessorListActivity
        // with only the id and title.
        if (target == ArticleListActivity.class) {
            intent.putExtra("categorygstyle", style);
        }
        activity.startActivity(intent);
        // overridePendingTransition must come right after startActivity to apply to this
        // transition.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
