package com.sollevik.dxgooddoctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.bean.ActivityGoto;
import com.sollevik.dxgooddoctor.db.DatabaseAdapter;
import com.sollevik.dxgooddoctor.server.StandInServer;
import com.sollevik.dxgooddoctor.ui.activity.MainActivity;
import com.sollevik.dxgooddoctor.ui.activity.PrivacyAgreementActivity;
import com.sollevik.dxgooddoctor.ui.activity.SettingActivity;
import com.sollevik.dxgooddoctor.ui.activity.StartActivity;
import com.sollevik.dxgooddoctor.ui.fragment.ConsultFragment;
import com.sollevik.dxgooddoctor.ui.fragment.HomeFragment;
import com.sollevik.dxgooddoctor.ui.fragment.PersonalCenterFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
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
        serve();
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
        // Library singletons outlive Robolectric's per-test application: ButterKnife's click debounce flag is set
        // again by a runnable on the main looper (a test ending before it runs would leave every later @OnClick
        // dead), the local broadcast manager would keep earlier tests' receivers, the keyword table their database.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(DatabaseAdapter.class, "instance", null);
        setStatic(android.support.v4.content.LocalBroadcastManager.class, "mInstance", null);
    }

    /** A fresh server stand-in behind the proxy setting; again after server.stop() made requests fail. */
    protected void serve() {
        server = StandInServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.port()));
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screen ActivityGoto.style opens for the code, started with the intent it builds. */
    protected static <T extends Activity> T openByCode(Class<T> type, String style, String title, String gid) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityGoto.style(host, style, title, gid);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the list holds that many rows. */
    protected static void waitForRows(final RecyclerView list, final int rows) {
        waitFor(new Check() {
            public boolean done() {
                return list.getAdapter().getItemCount() == rows;
            }
        });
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

    /** The fragment of that class the activity shows, itself or in a shown fragment, once pending transactions have run. */
    protected static <T extends Fragment> T shownFragment(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        T found = shownFragment(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " not shown");
        }
        return found;
    }

    private static <T extends Fragment> T shownFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
            T inner = fragment.isVisible() ? shownFragment(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The fragment's view destroyed and built again, as when it comes back from the back stack. */
    protected static void rebuildView(Fragment fragment) {
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    /** A pull up while the server is down, then one on a new server: that asks again for page 2 of the endpoint. */
    protected void loadMoreAfterAFailureAsksTheSamePage(final Activity screen, View layout, final String endpoint) {
        server.stop();
        pullUp(layout);
        waitFor(new Check() {
            public boolean done() {
                return screen.getString(R.string.error_network).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        serve();
        pullUp(layout);
        waitFor(new Check() {
            public boolean done() {
                for (String request : server.requests()) {
                    if (request.contains("/" + endpoint + "?") && request.contains("pageNo=2&")) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** The list scrolled to its top, then a finger dragged down past the trigger and let go: a pull to refresh. */
    protected static void pullDown(View layout) {
        findList(layout).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(layout, 600);
    }

    /** The list scrolled to its end, then a finger dragged up past the trigger: a pull to load more. */
    protected static void pullUp(View layout) {
        RecyclerView list = findList(layout);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(layout, -600);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static void drag(View layout, float distance) {
        long time = SystemClock.uptimeMillis();
        float y = distance > 0 ? 10 : layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, 50, y + distance * step / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, 50, y + distance, 0));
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
