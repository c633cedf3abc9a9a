/*
 * Runs when a reminder broadcast arrives and posts one notification that promotes an app feature.
 * onReceive builds nine localized texts and nine drawables as parallel arrays. It then draws a
 * random index nine times and keeps only the last draw's text and image in instance fields. For
 * text indices 0–4 it also forces the image to the matching drawable and sets the static
 * NOTIFICATION_NAME. The chosen text and image fill a custom expanded view, and tapping the
 * notification opens SplashActivity.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableString;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AboutAppReminderBroadcast extends BroadcastReceiver {

    public static int NOTIFICATION_ID;
    /**
     * Static and written only for draws 0–4; after a draw of 5–8 it still holds whatever an
     * earlier draw, possibly in an earlier broadcast, left in it.
     */
    public static String NOTIFICATION_NAME = "";
    public static String FROMNOTIFICATION = "NOTIFICATON";
    public static SharedPreferences.Editor editors;
    /**
     * Set once when the class loads and keeps the low 32 bits of the time in milliseconds. Every
     * post from this process reuses it as the id, so a newer reminder replaces one that is still
     * showing.
     */
    public static int number = ((int) System.currentTimeMillis());
    public static SharedPreferences sharedPrefs;
    public int i;
    public Context localizedContext;
    public Context mContex;
    public String shuffle;
    public String defaultlangCode;
    public SharedPreferences sharedPreferences;
    public SpannableString spannableString;
    public int randomImages;
    public int textColor;


    @Override
    @SuppressLint({"MissingPermission"})
    public void onReceive(Context context, Intent intent) {

        this.localizedContext = LocaleHelper.onAttach(context);
        // Entry k here pairs with entry k of image; both hold nine items, so any index 0–8 is
        // valid in either.
        final String[] title = {localizedContext.getString(R.string.OneTextAboutApp), localizedContext.getString(R.string.TwoTextAboutApp), localizedContext.getString(R.string.ThreeTextAboutApp)
                , localizedContext.getString(R.string.FourTextAboutApp), localizedContext.getString(R.string.FiveTextAboutApp), localizedContext.getString(R.string.SixTextAboutApp), localizedContext.getString(R.string.SevenTextAboutApp)
                , localizedContext.getString(R.string.EightTextAboutApp), localizedContext.getString(R.string.NineTextAboutApp)};
        final Integer[] image = {R.drawable.enhance_noti, R.drawable.cartoonify_noti, R.drawable.colorize_noti, R.drawable.remove_scratch, R.drawable.change_bg, R.drawable.remove_object, R.drawable.splash_noti, R.drawable.retoucher_noti, R.drawable.remove_drawing};
        System.out.println("https: DON3");
        List<String> tries = Arrays.asList(title);
        List<Integer> picture = Arrays.asList(image);
        int randomsPosTXT = tries.size();
        int randomsPosIMG = picture.size();

        System.out.println("Shuffled array...");
        // Each pass overwrites shuffle and randomImages, so only the ninth draw reaches the
        // notification; for example, a last draw of 7 gives text 7 with an independently chosen
        // image.
        for (i = 0; i < 9; i++) {
            int random = new Random().nextInt(randomsPosTXT);
            int randomImage = new Random().nextInt(randomsPosIMG);
            // Indices 5–8 match no case, which leaves textColor and NOTIFICATION_NAME as an
            // earlier draw set them.
            switch (random) {
                case 0:
                    textColor = Color.WHITE;
                    AboutAppReminderBroadcast.NOTIFICATION_NAME = "NOTIFY_ENHANCE";
                    break;
                case 1:
                    textColor = Color.WHITE;
                    AboutAppReminderBroadcast.NOTIFICATION_NAME = "NOTIFY_CARTOON";
                    break;
                case 2:
                    textColor = Color.WHITE;
                    AboutAppReminderBroadcast.NOTIFICATION_NAME = "NOTIFY_COLORIZE";
                    break;
                case 3:
                    textColor = Color.BLACK;
                    AboutAppReminderBroadcast.NOTIFICATION_NAME = "NOTIFY_DESCRATCH";
                    break;
                case 4:
                    textColor = Color.BLACK;
                    AboutAppReminderBroadcast.NOTIFICATION_NAME = "NOTIFY_CHANGE_BG";
                    break;
            }

            // The first five texts are shown with their matching image
            if (random < 5) {
                System.out.println(picture);
                System.out.println(NOTIFICATION_NAME);
                randomImage = random;
            }
            shuffle = tries.get(random);
            System.out.println(shuffle);
            randomImages = picture.get(randomImage);
        }

        Intent notificationIntent = new Intent(context, SplashActivity.class);

        notificationIntent.putExtra("Notification", "NotificationDetails");

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across broadcasts and
        // refreshes its extras; a mutability flag is required when targeting Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


        RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                R.layout.big_view);
        expandedView.setTextViewText(R.id.big_text_notification, shuffle);
        expandedView.setTextViewText(R.id.date_notification, localizedContext.getString(2131886192));
        expandedView.setImageViewResource(R.id.image_notification, randomImages);
        // This receiver does not create a channel with this id; on Android 8 and later the
        // notification appears only if such a channel already exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "My Notification");
        builder.setContentTitle(context.getResources().getString(R.string.app_name));
        builder.setCustomBigContentView(expandedView);
        builder.setSmallIcon(R.drawable.notification_icon);
        // Decoded from the same drawable shown in the expanded view, so both images agree.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), randomImages));

        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);

        manager.notify(number, builder.build());

        try {
            // Blocks the thread running onReceive, normally the main thread, for one second after
            // the post.
            TimeUnit.MILLISECONDS.sleep((long) (1 * 1000));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
