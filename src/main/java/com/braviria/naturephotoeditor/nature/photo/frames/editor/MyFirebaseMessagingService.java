/*
 * Receives push messages: a non-empty data payload enqueues a background job, and a notification
 * body either becomes a system notification or, when it mentions Output_Image_Name, drives the
 * result flow for a remote image job. That flow reads the image name after the last colon,
 * downloads the image from CloudDatabase.INSTANCE.baseUrl and stores it in
 * CommonMethods.INSTANCE.resultBitmap. It then opens a screen chosen by the pending flags there
 * and by SplashActivity.successIds. An aborted job is broadcast locally instead and clears those
 * flags.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.NotifyDialogActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.ResultActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public Handler mHandler;

    public static final String TAG = "MyFirebaseMsgService";


    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     *
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data payloads and notification bodies are handled independently, so one message can both
        // enqueue work and post or handle a notification.
        if (remoteMessage.getData().size() > 0) {
            scheduleJob();
        }
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            remoteMessage.getNotification().getBody();
            String notificationMessage = remoteMessage.getNotification().getBody();
            // Bodies naming Output_Image_Name go to the result flow; every other body becomes a
            // tap-to-open notification.
            if (notificationMessage.contains("Output_Image_Name")) {
                handleNotification(notificationMessage);
            }else {
                sendNotification(notificationMessage);
            }
        }

    }

    private void scheduleJob() {
        // One-off job with no constraints or input, handed to WorkManager so it runs even if this
        // service stops.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyWorker.class)
                .build();
        WorkManager.getInstance(this).beginWith(work).enqueue();
    }

    private void handleNow() {}

    /**
     *
     * Called if the FCM registration token is updated.
     */
    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }


    private void sendRegistrationToServer(String token) {

    }


    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        // A tap opens MainActivity; CLEAR_TOP removes activities above an existing MainActivity
        // instead of stacking a new one on top of them.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras;
        // Android 12 and up require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // get the Uri for the default notification sound
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String channelId = "nature_frames_channel";

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.nature_ic_notification)
                .setContentTitle("Nature Photo Frames")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Android 8.0 and up show a notification only on a registered channel; registering the
        // same id again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Photo Editor",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    private void handleNotification(String notificationMessage) {
        // Example: "Output_Image_Name: img_42.png" splits into ["Output_Image_Name", "
        // img_42.png"], giving "img_42.png"; with more colons, only the text after the last one is
        // kept.
        String[] parts = notificationMessage.split(":");
        String notificationText = parts[parts.length - 1].trim();
        // The abort broadcast carries the extracted name under "image_name" and clears all three
        // pending flags, so nothing counts as pending afterwards.
        if (notificationMessage.contains("Aborted")) {
            Intent intentaborted = new Intent("aborted_notifications");
            intentaborted.putExtra("image_name",notificationText);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intentaborted);
            if (CommonMethods.INSTANCE != null) {
                CommonMethods.INSTANCE.faceSwapPending = false;
                CommonMethods.INSTANCE.fullscreenPending = false;
                CommonMethods.INSTANCE.resultPending = false;
            }
            return;
        }
        // Without a base URL there is nowhere to fetch the image from, so the message is dropped.
        if(CloudDatabase.INSTANCE == null || CloudDatabase.INSTANCE.baseUrl == null || CloudDatabase.INSTANCE.baseUrl.equals("")){
            return;
        }
        // The name is appended directly to baseUrl, so any separator the server path needs must
        // already end baseUrl.
        String path = CloudDatabase.INSTANCE.baseUrl + notificationText;
        URL url = null;
        HttpURLConnection connection = null;
        Bitmap downloaded = null;
        try {
            url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            // The connect step and each read are limited to 5 seconds.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int responseCode = connection.getResponseCode();
            // Any other status leaves downloaded null and ends at the check below.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                try (InputStream in = connection.getInputStream()) {
                    // decodeStream yields null for undecodable data.
                    downloaded = BitmapFactory.decodeStream(in);
                }
            }
        } catch (IOException e) {
            // Network errors are printed and also lead to the null check below.
            e.printStackTrace();
        } finally {
            if (connection != null) {
                // Runs in finally, so the connection is released whether the request succeeded,
                // failed or threw.
                connection.disconnect();
            }
        }
        // A failed download opens nothing and keeps the pending flags, so the result fetch can
        // still open the result.
        if (downloaded == null) {
            return;
        }
        Intent activityIntent = null;
        if (CommonMethods.INSTANCE != null) {
            // Stored before a screen is chosen, so the bitmap is kept even when no screen opens.
            CommonMethods.INSTANCE.resultBitmap = downloaded;
            // A pending face swap clears all three flags and records the name in successIds, so a
            // repeat message for it does not reopen through the dialog branch.
            if (CommonMethods.INSTANCE.faceSwapPending) {
                CommonMethods.INSTANCE.faceSwapPending = false;
                CommonMethods.INSTANCE.fullscreenPending = false;
                CommonMethods.INSTANCE.resultPending = false;
                if (SplashActivity.successIds != null) {
                    SplashActivity.successIds.add(notificationText);
                }
                activityIntent = new Intent(getApplicationContext(), ResultActivity.class);
            } else if (CommonMethods.INSTANCE.resultPending) {
                CommonMethods.INSTANCE.resultPending = false;
                if (SplashActivity.successIds != null) {
                    SplashActivity.successIds.add(notificationText);
                }
                activityIntent = new Intent(getApplicationContext(), ResultActivity.class);
            } else if (SplashActivity.successIds != null && !SplashActivity.successIds.contains(notificationText)){
                activityIntent = new Intent(getApplicationContext(),NotifyDialogActivity.class);
            }else {
                return;
            }
            // NEW_TASK is required because the activity is started from a service context rather
            // than from an activity.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(activityIntent);
        }
    }
}
