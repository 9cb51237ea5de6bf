/*
 * Builds and posts the app's notifications. A lesson Topic opens NotifiActivity, and an AdsContent
 * opens AdsActivity. Both methods do the same steps: create the shared channel on Android O and
 * later, put the payload into the intent as a Parcelable extra, wrap the intent in a
 * PendingIntent, and post through NotificationManager. The two differ in notification id, icon,
 * title and text.
 */
package fendetra.com.speakingenglishbeginner.firebase;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import fendetra.com.speakingenglishbeginner.Constant;
import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.model.AdsContent;
import fendetra.com.speakingenglishbeginner.model.Topic;
import fendetra.com.speakingenglishbeginner.ui.ads.AdsActivity;
import fendetra.com.speakingenglishbeginner.ui.notifi.NotifiActivity;

public class NotificationHelper {
    private static AlarmManager alarmManagerElapsed;
    private static AlarmManager alarmManagerRTC;
    private static AlarmManager alarmManagerStart;
    private static AlarmManager alarmManagerEnd;

    private static PendingIntent alarmIntentElapsed;
    private static PendingIntent alarmIntentRTC;
    private static PendingIntent alarmIntentStart;
    private static PendingIntent alarmIntentEnd;

    public static int ALARM_TYPE_ELAPSED = 101;
    /**
     * Both notification methods use this value as the PendingIntent request code.
     */
    public static int ALARM_TYPE_RTC = 100;

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Public entry point for lesson notifications; it hands the topic straight to
     * sendNotification.
     */
    public static void showNotificationLesson(Context context,Topic topic){
        sendNotification(context,topic);
    }

    private static void sendNotification(Context context,Topic topic) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26 on. Creating a channel whose id is already
        // registered does not add a second channel, so running this on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String NOTIFICATION_CHANNEL_ID = "my_channel_id_01";

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications",  NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);

            // The first value is the delay before vibrating. The rest alternate on and off times
            // in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[]{0 , 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // The builder's channel id must match the channel created above. On Android O and later, a
        // notification posted to a channel that doesn't exist is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "my_channel_id_01");
        // The topic id serves as the notification id. A second topic with the same id replaces the
        // shown notification, and different ids appear side by side.
        int requestID = topic.id;
        Intent contentIntent = new Intent(context, NotifiActivity.class);
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A fresh action on each call means the intent no longer matches earlier ones. So, despite
        // the shared request code, each notification gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT does not overwrite the extras of notifications already shown.
        contentIntent.setAction(Long.toString(System.currentTimeMillis()));
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constant.TOPIC,topic);
        contentIntent.putExtras(bundle);
        // If a matching PendingIntent already exists, FLAG_UPDATE_CURRENT keeps it and replaces
        // its extras with this intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, ALARM_TYPE_RTC, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_main))
                .setSmallIcon(R.drawable.ic_info)
                .setContentIntent(pendingIntent)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(topic.content)
                .setSound(soundUri)
                .setDefaults(Notification.DEFAULT_LIGHTS);


        if (notificationManager != null) {

            // Posting under an id that is already shown replaces that notification rather than
            // adding one.
            notificationManager.notify(requestID, notificationBuilder.build());
        }
    }

    /**
     * Same flow as sendNotification, but it opens AdsActivity with the AdsContent extra and shows
     * the ad title as the text.
     */
    public static void sendNotificationAds(Context context, AdsContent adsContent) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String NOTIFICATION_CHANNEL_ID = "my_channel_id_01";

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications",  NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);

            notificationChannel.setVibrationPattern(new long[]{0 , 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "my_channel_id_01");
        // The fixed id 0 means each new ad notification replaces the previous ad notification that
        // is still shown.
        int requestID = 0;
        Intent contentIntent = new Intent(context, AdsActivity.class);
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        contentIntent.setAction(Long.toString(System.currentTimeMillis()));
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constant.ADS_CONTENT,adsContent);
        contentIntent.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, ALARM_TYPE_RTC, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_ads))
                .setSmallIcon(R.drawable.ic_info)
                .setContentIntent(pendingIntent)
                .setContentTitle("Kh\u00f3a h\u1ecdc online")
                .setContentText(adsContent.title)
                .setSound(soundUri)
                .setDefaults(Notification.DEFAULT_LIGHTS);


        if (notificationManager != null) {

            notificationManager.notify(requestID, notificationBuilder.build());
        }
    }
}
