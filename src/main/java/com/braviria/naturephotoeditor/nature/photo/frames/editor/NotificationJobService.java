/*
 * Runs as a scheduled job that re-queues itself for 00:05 on the next day and then posts a
 * promotional notification that opens SplashActivity when tapped. Each run works out the delay
 * from now to that next 00:05, schedules a fresh JobInfo under the same JOB_ID with a "first"
 * extra of "false", and only then builds and shows the notification. The work is finished before
 * onStartJob returns.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NotificationJobService extends JobService {
    /**
     * Scheduling under this fixed id replaces any job still pending with the same id, so at most
     * one daily run stays queued.
     */
    public static final int JOB_ID = 0;

    @Override
    public boolean onStartJob(JobParameters params) {

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        PersistableBundle bundle = params.getExtras();
        String isFirst = bundle.getString("first");

        Date date = new Date();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        String time = timeFormat.format(date);
        System.out.println(time);
        String lastNotificationTime= getSharedPreferences("Notifications_Frame",MODE_PRIVATE).getString("LAST_OPENED","");

        Calendar calendar1 = Calendar.getInstance();
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String entryTime = formatter1.format(calendar1.getTime());
        long startTime = calendar1.getTimeInMillis();

        // next run: tomorrow at 00:05
        calendar1.add(Calendar.DATE, 1);
        // oldTime is the same Calendar object as calendar1, not a copy, so the set calls below
        // change calendar1 too; startTime was read earlier, so the delay still measures from the
        // moment the job ran.
        Calendar oldTime= calendar1;
        oldTime.set(Calendar.HOUR_OF_DAY, 0);
        oldTime.set(Calendar.MINUTE, 5);
        oldTime.set(Calendar.SECOND, 0);

        String oldTimeString = formatter1.format(oldTime.getTime());
        long oldTimeL = oldTime.getTimeInMillis();

        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        ComponentName componentName = new ComponentName(getPackageName(), NotificationJobService.class.getName());
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, componentName);

        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putString("first","false");
        // The delay always lands between about 5 minutes and 24h05m: a run at 14:30 moves to
        // tomorrow, is set to 00:05:00, and waits about 9h35m, while a run at 00:01 waits until
        // the following day's 00:05, about 24h04m.
        JobInfo info = builder.setMinimumLatency(oldTimeL-startTime)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(persistableBundle)
                .build();

        jobScheduler.schedule(info);

        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        final int MIN = 1000;
        final int MAX = 9999;

// Define the range
        Random random = new Random();
        random.nextInt(MAX - MIN);
        String CHANNEL_ID = "channel-205";
        // Notification channels exist only from API 26, and the notification below posts to
        // CHANNEL_ID, so the channel is registered first on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannel mChannel = new NotificationChannel(
                CHANNEL_ID,
                "Channel Name",
                NotificationManager.IMPORTANCE_HIGH
        );
        mNotificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(2131689472)
                .setContentTitle("Photo Frames")
                .setGroup("com.example.naturephotoeditor.nature.photo.frames.editor")
                .setContentText("Hey, you want to make awesome photo frames try this!");
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every run reuse one PendingIntent instead
        // of adding a new one each day.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
                0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(resultPendingIntent);
        // nextInt(8999) gives 0..8998, so ids fall in 1000..9998, and a new notification replaces
        // an older one only when the ids happen to match.
        mNotificationManager.notify(random.nextInt(MAX - MIN) + MIN, mBuilder.build());

        // Returning false tells JobScheduler the work is already finished, so no jobFinished call
        // is expected.
        return false;
    }
    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped run is not retried; the next run depends on the job
        // already scheduled in onStartJob.
        return false;
    }
}
