/*
 * Runs one Robolectric test from a plain main method. main sets the graphics mode before JUnit
 * builds the runner. The test brings the backend up first and tears it down in finally. The
 * launched screen's view tree is walked once to print its texts and once to draw it.
 */
package com.zalronix.zyys.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.zyys.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric (see the README): the backend replacement in-process, zyys.server
 * pointed at it, the manifest's launcher screen started; prints the screen's visible texts and saves
 * it as target/zyys-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) {
        // Native graphics draw the PNG; Robolectric has no native runtime for Linux on Arm, where it stays blank.
        if (!("Linux".equals(System.getProperty("os.name")) && "aarch64".equals(System.getProperty("os.arch")))) {
            // This happens before runClasses, so the runner sees the property when it starts the
            // test class.
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status 1 when any test failed, so a calling script can tell; System.exit also ends
        // any threads still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        // Set before the launcher activity is built below, so code that reads zyys.server during
        // startup already sees the backend's URL.
        System.setProperty("zyys.server", server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Null when the manifest declares no launcher activity, which would then fail at the
            // next line.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so the decor
            // view is attached and laid out before it is drawn.
            Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
            // Runs main-thread tasks posted with delays of up to one second, so work queued after
            // startup shows on screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getSimpleName());
            printTexts(root);
            // createBitmap throws when the width or height is 0, i.e. when the decor view was
            // never laid out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Relative to the working directory; the stream fails when no target folder exists
            // there.
            File png = new File("target", "zyys-start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved: " + png.getAbsolutePath());
        } finally {
            // Cleared before stopping the server, so later code in the same JVM never sees the
            // stopped backend's URL.
            System.clearProperty("zyys.server");
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts are printed; empty texts are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
