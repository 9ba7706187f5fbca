package com.sollevik.dxgooddoctor;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.server.StandInServer;
import com.sollevik.dxgooddoctor.ui.activity.MainActivity;
import com.sollevik.dxgooddoctor.ui.activity.PrivacyAgreementActivity;
import com.sollevik.dxgooddoctor.ui.activity.SettingActivity;
import com.sollevik.dxgooddoctor.ui.activity.StartActivity;
import com.sollevik.dxgooddoctor.ui.fragment.ConsultFragment;
import com.sollevik.dxgooddoctor.ui.fragment.HomeFragment;
import com.sollevik.dxgooddoctor.ui.fragment.PersonalCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Common ground of the tests and the launcher: a fresh server stand-in behind the proxy setting, and waiting. */
public abstract class AppTestSupport {
    protected StandInServer server;
    protected MyApplication app;

    public interface Check {
        boolean done();
    }

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.port()));
        // The screens keep the application in static fields set when their class loads; Robolectric makes a
        // new application for each test, so point them at this one.
        app = (MyApplication) RuntimeEnvironment.getApplication();
        StartActivity.appContext = app;
        MainActivity.appContext = app;
        PrivacyAgreementActivity.appContext = app;
        SettingActivity.appContext = app;
        HomeFragment.appContext = app;
        ConsultFragment.appContext = app;
        PersonalCenterFragment.appContext = app;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the check holds, while the requests go to the server; fails after 15 s. */
    protected static void waitFor(Check check) {
        long end = System.currentTimeMillis() + 15000;
        while (!check.done()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown TextView under the view holds the text. */
    protected static boolean shows(View view, String part) {
        for (String text : texts(view)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of every shown TextView under the view, in tree order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
