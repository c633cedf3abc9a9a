/*
 * Launches the app's launcher activity and follows the chain of screens it starts, up to eight,
 * saving a screenshot of each one. For each screen it builds the activity with setup(), then
 * advances the main looper one second at a time, for up to 20 seconds, until the activity has
 * started another. It then draws the decor view to a PNG and takes that started intent as the next
 * screen. The loop ends after eight screens or when a screen starts nothing.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, run by RunApp (not a surefire test): launches the manifest's launcher activity,
 * drives the main looper, follows each screen that the app starts, prints it and writes a PNG of it
 * to target/screenshots (or -Dscreenshot.dir).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        // The splash waits for the remote config, which the replacement server serves.
        replacement.ReplacementServer.start();
        // The launcher intent declared in the manifest starts the chain.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent next = launch;
        for (int screen = 1; next != null && screen <= 8; screen++) {
            // Loaded by name from the intent; asSubclass throws ClassCastException for a class
            // that is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            // peek leaves the intent in place, so getNextStartedActivity below can still take it.
            for (int i = 0; i < 20 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            System.out.println("screen " + screen + ": " + type.getSimpleName() + " -> " + screenshot(activity, screen));
            // Null when the screen started nothing within 20 seconds, and that ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static String screenshot(Activity activity, int screen) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, which a decor view that was never laid out would give,
        // so each side is at least 1.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // Named as the screen number, a dash and the activity's simple class name, under
        // screenshot.dir or target/screenshots.
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"),
                screen + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out.getPath();
    }
}
