/*
 * Exercises the app's notification and foreground-ad paths under Robolectric by calling each entry
 * point directly. A push bundle goes to MyFirebaseMessagingService.onMessageReceived. The alarm
 * and broadcast receivers get onReceive by hand. NotificationJobService gets a JobParameters built
 * by reflection. Each test then reads what the shadow NotificationManager recorded and checks
 * which activity the notification's tap intent names. The last test drives the process lifecycle
 * through background and foreground, and reads MyApplication's app open ad manager in between to
 * see whether an ad was shown.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.PreHomeActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.widget.AboutAppReminderBroadcast;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.widget.AlarmReceiver;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.List;

import replacement.ReplacementServer;

/** Push messages, reminders and the app open ad on return to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * The Robolectric application and its NotificationManager, whose shadow records every
     * notification the code under test posts.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /**
     * Tasks posted to the main looper stay queued until the test idles it, so this runs everything
     * pending at the current clock time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the Intent saved inside the notification's PendingIntent, so a test can see which
     * activity a tap would open without firing it.
     */
    private static Intent tapOf(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /**
     * setupService creates the service and runs onCreate, then the message is handed straight to
     * onMessageReceived with no Firebase delivery in between.
     */
    private static void push(Bundle message) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
    }

    @Test
    public void pushWithDataRunsMyWorker() throws Exception {
        // Must run before push so the service's enqueue reaches the test WorkManager, whose
        // synchronous executor has finished the work by the time the infos are read.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // Only a data entry and no notification body, so the expected outcome is one MyWorker run
        // (tagged with its class name) and no notification at all.
        Bundle message = new Bundle();
        message.putString("campaign", "spring");
        push(message);
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(MyWorker.class.getName()).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void pushWithBodyPostsNotificationThatOpensTheApp() {
        Bundle message = new Bundle();
        // The key under which RemoteMessage exposes a notification body; with it set, the service
        // posts a notification instead of scheduling work.
        message.putString("gcm.notification.body", "New nature frames are here");
        push(message);
        // Looked up by id 0, so the service must post this notification under id 0.
        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("New nature frames are here", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("nature_frames_channel", posted.getChannelId());
        // The channel must have been created on the manager, not only named on the notification.
        assertNotNull(notifications.getNotificationChannel("nature_frames_channel"));
        assertEquals(MainActivity.class.getName(), tapOf(posted).getComponent().getClassName());
    }

    @Test
    public void dailyReminderIsScheduledOnceAndPostsTheNextTip() throws Exception {
        ReplacementServer.start();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Setting up PreHomeActivity must schedule exactly one alarm, repeating every day.
        Robolectric.buildActivity(PreHomeActivity.class).setup();
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Once the alarm is cancelled, a second setup schedules nothing, so the activity schedules
        // only on its first run rather than whenever no alarm is pending.
        app.getSystemService(AlarmManager.class).cancel(alarm.operation);
        Robolectric.buildActivity(PreHomeActivity.class).setup();
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // The alarm goes off: the receiver it names posts the first tip and moves to the next.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's intent names AlarmReceiver explicitly, so delivering it means calling that
        // receiver.
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        new AlarmReceiver().onReceive(app, fired);
        // The tip is posted under id 1.
        Notification tip = shadowOf(notifications).getNotification(1);
        // bigContentView is a RemoteViews; apply inflates it so the text shown in the expanded
        // layout can be compared with the receiver's first title.
        View expanded = tip.bigContentView.apply(app, null);
        assertEquals(new AlarmReceiver().title[0],
                ((TextView) expanded.findViewById(R.id.text_view_collapsed_1)).getText().toString());
        assertEquals(SplashActivity.class.getName(), tapOf(tip).getComponent().getClassName());
        // The counter starts from nothing, so after the first tip (index 0) it stores 1; the
        // default -1 separates a missing key from a stored 0.
        assertEquals(1, app.getSharedPreferences("NATURE_MESSAGE_COUNT", 0).getInt("Message", -1));
    }

    @Test
    public void fifthTipWrapsToTheFirst() {
        // commit is used instead of apply so the value is on disk before onReceive reads it: count
        // 4 posts the tip at index 4, then stores 0 instead of 5.
        app.getSharedPreferences("NATURE_MESSAGE_COUNT", 0).edit().putInt("Message", 4).commit();
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        assertEquals(0, app.getSharedPreferences("NATURE_MESSAGE_COUNT", 0).getInt("Message", -1));
    }

    @Test
    public void aboutAppReminderPostsPictureNotificationThatOpensSplash() {
        new AboutAppReminderBroadcast().onReceive(app, new Intent(app, AboutAppReminderBroadcast.class));
        // The receiver posts under its static number field, so the test reads that id back.
        Notification posted = shadowOf(notifications).getNotification(AboutAppReminderBroadcast.number);
        assertEquals("My Notification", posted.getChannelId());
        // The expanded layout must contain the picture view.
        assertNotNull(posted.bigContentView.apply(app, null).findViewById(R.id.image_notification));
        assertEquals(SplashActivity.class.getName(), tapOf(posted).getComponent().getClassName());
    }

    @Test
    public void notificationJobPostsAndReschedulesItself() {
        PersistableBundle extras = new PersistableBundle();
        extras.putString("first", "true");
        // JobParameters has no public constructor, so its hidden one is called by matching this
        // exact parameter type list. The list must match the SDK the test runs on. The extras
        // carry first = "true".
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, NotificationJobService.JOB_ID), ClassParameter.from(PersistableBundle.class, extras),
                ClassParameter.from(Bundle.class, null), ClassParameter.from(ClipData.class, null), ClassParameter.from(int.class, 0),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null), ClassParameter.from(Network.class, null));
        // false from onStartJob means the work was done synchronously and no jobFinished call
        // follows.
        assertFalse(Robolectric.setupService(NotificationJobService.class).onStartJob(params));
        // The service must have scheduled itself again under the same JOB_ID, now with first set
        // to "false".
        JobInfo next = app.getSystemService(JobScheduler.class).getPendingJob(NotificationJobService.JOB_ID);
        assertEquals("false", next.getExtras().getString("first"));
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(SplashActivity.class.getName(), tapOf(posted).getComponent().getClassName());
    }

    /** Leaves the app (process ON_STOP after its delay) and comes back: true if the app open ad was shown then. */
    private static boolean returnToForeground(ActivityController<? extends Activity> screen) {
        // With the only activity stopped, ProcessLifecycleOwner dispatches the process ON_STOP
        // after its delay; idling two seconds of looper time lets that delayed message run.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Starting the activity again brings the process to ON_START, which is where the manager
        // decides to show the ad; isShowing is read before resume and idling can run further work.
        screen.start();
        // The cast relies on the test application being MyApplication.
        boolean shown = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenAdManager.isShowing;
        screen.resume();
        idle();
        return shown;
    }

    @Test
    public void returningToForegroundShowsAppOpenAdExceptOnSplashAndForSubscribers() throws Exception {
        // androidx.startup (ProcessLifecycleOwner) does not run under Robolectric by itself.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                app.getPackageName() + ".androidx-startup");
        ReplacementServer.start();
        MyApplication application = (MyApplication) app;
        // A plain Activity, not one of the app's screens, so no screen-specific rule suppresses
        // the ad.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        idle();
        // The first foreground finds no ad yet and loads one.
        assertNotNull(application.appOpenAdManager.ad);
        assertTrue(returnToForeground(screen));
        // A fresh ad is loaded once the shown one closes, so only the rules below keep it off screen.
        assertTrue(application.appOpenAdManager.isAdAvailable());
        // The first screen is destroyed so each later controller is the only started activity.
        screen.pause().stop().destroy();

        // Returning while SplashActivity is the current screen shows no ad.
        assertFalse(returnToForeground(Robolectric.buildActivity(SplashActivity.class).setup()));

        // With ITEM_OWNED true in the SUBSCRIBE prefs the user counts as a subscriber, and
        // returning shows no ad even on a plain activity.
        app.getSharedPreferences("SUBSCRIBE", Context.MODE_PRIVATE).edit().putBoolean("ITEM_OWNED", true).commit();
        assertFalse(returnToForeground(Robolectric.buildActivity(Activity.class).setup()));
    }
}
