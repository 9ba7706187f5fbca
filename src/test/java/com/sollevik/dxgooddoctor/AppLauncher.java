package com.sollevik.dxgooddoctor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.sollevik.dxgooddoctor.ui.activity.MainActivity;
import com.sollevik.dxgooddoctor.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the server stand-in on a free port of this machine, the proxy
 * setting pointed at it, StartActivity, its countdown into MainActivity, then prints what the home screen shows
 * and saves a picture of it to target/main-screen.png. Run by the README's start command; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestSupport {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in on 127.0.0.1:" + server.port());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("started " + start.getClass().getSimpleName() + ": " + texts(start.getWindow().getDecorView()));
        Intent next = waitForStarted(start);
        System.out.println("countdown over, starting " + next.getComponent().getShortClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final View root = main.getWindow().getDecorView();
        waitFor(new Check() {
            public boolean done() {
                return shows(root, "已挂号");
            }
        });
        // The first-launch guide lies over the screen: tap through its two pages, as a user would.
        ViewGroup decor = (ViewGroup) root;
        decor.getChildAt(decor.getChildCount() - 1).performClick();
        main.findViewById(R.id.tip_view1).performClick();
        // Give the images a moment to arrive from the server.
        final long settled = System.currentTimeMillis() + 3000;
        waitFor(new Check() {
            public boolean done() {
                return System.currentTimeMillis() > settled;
            }
        });
        System.out.println("on screen: " + main.getClass().getSimpleName());
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture saved to target/main-screen.png");
    }

    private Intent waitForStarted(final StartActivity start) {
        final Intent[] next = new Intent[1];
        waitFor(new Check() {
            public boolean done() {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                next[0] = shadowOf(start).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }
}
