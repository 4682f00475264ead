/*
 * Starts the app through its launcher intent and follows each screen that finishes after starting
 * another. It then prints the text of every visible view in the screen it reaches and draws that
 * screen's decor view into a PNG.
 */
package com.dalretec.rabbitapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, with the stand-in server running: prints the visible text
 * of the screen it reaches and saves target/launch.png. Run: mvn -q test -Dtest=LaunchApp
 * (add -Drobolectric.graphicsMode=NATIVE where the machine can render, for a real picture).
 */
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() throws Exception {
        // The package manager resolves the launcher activity from the manifest; with none, the
        // intent is null and the next line fails.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by name and checked with asSubclass, which throws ClassCastException
        // if it is not an Activity.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Only screens that finish and have started another are followed; a screen that starts
        // another but stays open is the one reported.
        while (screen.isFinishing() && Shadows.shadowOf(screen).peekNextStartedActivity() != null) {
            screen = next(screen);
        }
        idle();
        StringBuilder text = new StringBuilder();
        collect(screen.getWindow().getDecorView(), text);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + "\n" + text);
        View root = screen.getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, which a decor view that was never given a
        // size reports, so each is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target/launch.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder text) {
        // A GONE or INVISIBLE view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their text is printed; empty text is
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so lines follow the view tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
