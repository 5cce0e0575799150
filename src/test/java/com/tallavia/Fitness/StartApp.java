/*
 * Walks the app's start path. LaunchActivity is built, and the intent it starts is reused to build
 * MainActivity, so the main screen gets whatever the launch screen put in it. The
 * activity-recognition permission is granted and its result reported before any data is read.
 * After the day, week and month screens, the main looper is idled so posted loading finishes
 * first. show reads MainActivity's public views and stepsPerBucket directly and renders the
 * window's decor view to a PNG, sized by the fixed screen qualifiers and drawn through native
 * graphics.
 */
package com.tallavia.Fitness;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs Fitness from its launcher screen as a person would, on the fitness history given by
 * -Dfitness.history, prints what the main screen shows for the day, the week and the month, and writes a picture of
 * each under target/. Kept out of `mvn test`; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        final Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Lets the launch screen's posted work run, so the activity it starts is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        final Intent toMain = shadowOf(launch).getNextStartedActivity();
        System.out.println("Launch screen finished: " + launch.isFinishing() + "; opens " + toMain.getComponent().getShortClassName());

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // The person allows the activity permission the screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        main.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        show(main, "daily");
        // Each period button is followed by an idle, so that period's posted updates land before
        // show reads the views.
        main.weeklyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        show(main, "weekly");
        main.monthlyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        show(main, "monthly");
    }

    private static void show(MainActivity main, String name) throws Exception {
        System.out.println();
        System.out.println(text(main.periodText));
        System.out.println("  steps " + text(main.stepsText) + " | distance " + text(main.distanceText)
                + " | active " + text(main.durationText) + " | calories " + text(main.caloriesText)
                + " | speed " + text(main.speedText));
        System.out.println("  goal: " + text(main.goalText) + " (" + main.goalProgress.getProgress() + "%)");
        System.out.println("  bars: " + main.stepsPerBucket);

        final View root = main.getWindow().getDecorView();
        // The size comes from the decor view laid out during setup under the w360dp-h640dp
        // qualifiers; createBitmap throws if either side is zero.
        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target/
        // does not exist there.
        final File file = new File("target/start-" + name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the compressor ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file.getPath());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
