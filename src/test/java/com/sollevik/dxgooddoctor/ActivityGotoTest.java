/*
 * Drives ActivityGoto.style from a bare Robolectric activity and checks the intents that its
 * shadow records. Each code in the table must start its listed screen with the gid and title
 * extras. Code "10" must dial the app's telphone property, "22" and "23" must start the agreement
 * screen for a result, and an unknown code must start nothing.
 */
package com.sollevik.dxgooddoctor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sollevik.dxgooddoctor.bean.ActivityGoto;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The category codes of ActivityGoto: each opens its screen with the category, "10" dials, "22"/"23" ask for a result. */
@RunWith(RobolectricTestRunner.class)
public class ActivityGotoTest extends AppTestSupport {

    @Test
    public void codesOpenTheirScreens() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(from);
        // This table pairs each code with its expected screen; several codes share
        // ArticleListActivity, and codes 10, 22 and 23 are checked separately below.
        Object[][] codes = {{"0", ArticleListActivity.class}, {"1", ProfessorListActivity.class}, {"2", ArticleListActivity.class},
                {"3", VideoListActivity.class}, {"4", ArticleListActivity.class}, {"5", RecommendActivity.class},
                {"6", ArticleListActivity.class}, {"7", ShopActivity.class}, {"8", ComplexListActivity.class},
                {"9", CityListActivity.class}, {"11", FindActivity.class}, {"12", AllCategoryActivity.class},
                {"13", SearchActivity.class}, {"14", ConsultActivity.class}, {"15", AptmtSchedulingActivity.class},
                {"16", EpilepsyWikiActivity.class}};
        for (Object[] code : codes) {
            String style = (String) code[0];
            // The title and gid are built from the code, so code "3" sends "标题3" and "g3", and a
            // wrong extra points to the code that produced it.
            ActivityGoto.style(from, style, "标题" + style, "g" + style);
            // Each call takes the next recorded intent, so every code's intent is read in turn;
            // the code string serves as the assertion message.
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(style, ((Class<?>) code[1]).getName(), intent.getComponent().getClassName());
            assertEquals("g" + style, intent.getStringExtra("categorygid"));
            assertEquals("标题" + style, intent.getStringExtra("categorygtitle"));
            // Only intents for ArticleListActivity must carry the code in categorygstyle, since
            // that screen serves several codes; for any other screen the extra must be absent.
            assertEquals(style, code[1] == ArticleListActivity.class ? style : null, intent.getStringExtra("categorygstyle"));
        }

        // The dial target is read from this property, so the expected URI is "tel:" followed by
        // the same value.
        app.setProperty("telphone", "4008001234");
        ActivityGoto.style(from, "10", "拨号", "");
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4008001234"), dial.getData());

        for (String style : new String[]{"22", "23"}) {
            ActivityGoto.style(from, style, "用户协议", "");
            ShadowActivity.IntentForResult agreement = shadow.getNextStartedActivityForResult();
            assertEquals(PrivacyAgreementActivity.class.getName(), agreement.intent.getComponent().getClassName());
            // The test expects the same fixed request code for both agreement codes.
            assertEquals(0x21, agreement.requestCode);
        }

        // Clearing the recorded intents first means the null check concerns code "99" alone.
        shadow.clearNextStartedActivities();
        ActivityGoto.style(from, "99", "未知", "");
        assertNull(shadow.getNextStartedActivity());
    }
}
