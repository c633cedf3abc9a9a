package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Push messages, reminders, the app open ad on return to the foreground, and the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startUp() {
        // androidx.startup (ProcessLifecycleOwner, WorkManager) does not run under Robolectric by itself.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                app.getPackageName() + ".androidx-startup");
    }

    /** Leaves the app (process ON_STOP after its delay) and comes back: true if the app open ad was shown then. */
    private static boolean returnToForeground(ActivityController<? extends Activity> screen) {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.start();
        boolean shown = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenAdManager.isShowing;
        screen.resume();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    @Test
    public void returningToForegroundShowsAppOpenAdUnlessSubscribed() {
        MyApplication application = (MyApplication) app;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The first foreground finds no ad yet and loads one.
        assertNotNull(application.appOpenAdManager.ad);
        assertTrue(returnToForeground(screen));

        app.getSharedPreferences("SUBSCRIBE", Context.MODE_PRIVATE).edit().putBoolean("ITEM_OWNED", true).commit();
        assertFalse(returnToForeground(screen));
    }
}
