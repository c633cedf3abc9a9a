/*
 * Posts one of five fixed promotional messages each time the alarm broadcast arrives, cycling
 * through them in order. The current index lives in the NATURE_MESSAGE_COUNT preferences under the
 * key Message. It is read, used for both the collapsed and expanded custom views, and advanced
 * after the notification is posted. On Android 8 and later the high-importance channel is created
 * before posting, and tapping opens SplashActivity through a built task stack.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Indexed by the stored counter, which the wrap below keeps within 0–4; adding or removing a
     * message means changing that limit too.
     */
    public String[] title = {"Photo editor helps you edit photos with free of cost",
            "Free Online Photo Editor to edit photos and add photo effects, frames, text, & more",
            "Use the Nature frame free online app for quick and easy photo enhancement",
            "Add text, stickers and filters to your pictures, or frame to your photos. quick and easy, without registration.",
            "Use Nature frames, a NoCode image editing solution"};



    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("NATURE_MESSAGE_COUNT", Context.MODE_PRIVATE);
        // Defaults to 0 on the first broadcast, before any value has been saved.
        int muber = sharedPreferences.getInt("Message", 0);



        RemoteViews collapsedView = new RemoteViews(context.getPackageName(),
                R.layout.collapsed_layout);
        collapsedView.setTextViewText(R.id.text_view_collapsed_1, title[muber]);

        RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                R.layout.expanded_layout);
        expandedView.setTextViewText(R.id.text_view_collapsed_1, title[muber]);

        Intent clickintent = new Intent(context, SplashActivity.class);

        String channelId = "channel-369";
        String channelName = "Edit Nature";
        NotificationManager managerCompat = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId).
                setSmallIcon(2131689472).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH).
                setStyle(new NotificationCompat.DecoratedCustomViewStyle()).
                setCustomContentView(collapsedView).
                setCustomBigContentView(expandedView);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(clickintent);
        // Request code 0 with FLAG_UPDATE_CURRENT means every broadcast shares one PendingIntent.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel with the same id does not reset settings the user
            // changed for it.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            managerCompat.createNotificationChannel(channel);
        }
        builder.setContentIntent(pendingIntent);
        // The fixed id 1 makes each new message replace the previous one instead of stacking.
        managerCompat.notify(1, builder.build());

        muber++;
        SharedPreferences sharedPreference = context.getSharedPreferences("NATURE_MESSAGE_COUNT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        // Example: a stored 4 shows title[4], becomes 5 here and is saved as 0, so the next
        // broadcast shows title[0].
        if (muber > 4) {
            editor.putInt("Message", 0);
            editor.apply();
        } else {
            editor.putInt("Message", muber);
            editor.apply();
        }
    }
}
