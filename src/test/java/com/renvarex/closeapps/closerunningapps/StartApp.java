/*
 * Walks through the app from its launcher intent for up to five screens, printing each screen's
 * visible texts and saving a PNG of it under target/screens; nothing is asserted. Each pass builds
 * the activity the current intent names and lets the main looper run 8 seconds of fake time so
 * that delayed work fires. It then takes the next started activity as the following intent. If
 * nothing was started and the screen has a cv_start view, it clicks that view and takes whatever
 * it starts. The walk stops when no intent comes or after the fifth screen.
 */
package com.renvarex.closeapps.closerunningapps;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.ui.res.IdRes;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as its host does and prints and saves each screen reached (see README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        CloseAppsApp app = (CloseAppsApp) RuntimeEnvironment.getApplication();
        // A phone's memory: 6 GB in all, 2.2 GB of it available.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // These figures go to the ActivityManager shadow, so screens that read memory info see 3.8
        // GB in use.
        memory.totalMem = 6_000_000_000L;
        memory.availMem = 2_200_000_000L;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The relative path resolves against the test run's working directory. The result of
        // mkdirs is ignored, and an existing directory is fine.
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper(8, java.util.concurrent.TimeUnit.SECONDS);
            show(activity, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
            intent = shadowOf(app).getNextStartedActivity();
            View start = activity.findViewById(IdRes.cv_start);
            if (intent == null && start != null) {
                System.out.println("  (tap: start)");
                start.performClick();
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + texts);
        // Both sides are clamped to at least 1 because createBitmap rejects a zero size, which a
        // decor view that has not been laid out can report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, and texts are collected depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
