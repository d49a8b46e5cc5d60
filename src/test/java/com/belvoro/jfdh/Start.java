/*
 * main owns the server's lifetime and runs Launch in the same JVM, so the property it sets is
 * visible inside the Robolectric test. The exit status follows the JUnit result. Launch builds
 * each activity with Robolectric and follows the splash's intent to the next screen. It draws that
 * screen into a Bitmap, and native graphics mode makes the drawing produce real pixels.
 */
package com.belvoro.jfdh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.jfdh.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the stand-in server on loopback, points the app at it, launches
 * SplashActivity as the launcher would, lets the 2 s splash pass, then prints the screen that came up
 * with its visible texts and saves a PNG of it as target/start.png. It asserts nothing.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("jfdh.url", server.url());
        System.out.println("stand-in server: " + server.url() + " (SMS codes are logged here)");
        // Running through JUnitCore lets RobolectricTestRunner set up the Android environment that
        // a plain main method doesn't have.
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        // System.exit ends the JVM even if threads are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes Canvas drawing produce actual pixels for the screenshot.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void run() throws Exception {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            // Moves the main looper's clock two seconds ahead and runs the tasks due by then, so a
            // delayed start posted by the splash fires.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // If the splash started nothing, next is null and the next line throws, which is
            // reported as a failure.
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("Screen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
            View root = screen.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; setup() has already measured and
            // laid it out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        }

        private static void print(View view) {
            // isShown also checks the ancestors, so a hidden view and its whole subtree are
            // skipped.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                // Text is printed in preference to the hint. A TextView with neither prints
                // nothing.
                if (tv.getText().length() > 0) {
                    System.out.println("  " + tv.getClass().getSimpleName() + ": " + tv.getText());
                } else if (tv.getHint() != null) {
                    System.out.println("  " + tv.getClass().getSimpleName() + " (hint): " + tv.getHint());
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
