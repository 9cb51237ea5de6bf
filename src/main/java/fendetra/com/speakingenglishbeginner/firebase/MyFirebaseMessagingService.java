/*
 * Handles Firebase Cloud Messaging events. A refreshed token is passed to
 * SendRegistrationToServer, and its result is only logged. An incoming message is routed by its
 * sender string. If the sender contains "news_status", the data fields id, content and name become
 * a Topic and a lesson notification is shown. If the sender contains "news_ads", the data fields
 * become an AdsContent and an ads notification is shown. A message from any other sender is only
 * logged.
 */
package fendetra.com.speakingenglishbeginner.firebase;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

import fendetra.com.speakingenglishbeginner.asyntask.SendRegistrationToServer;
import fendetra.com.speakingenglishbeginner.model.AdsContent;
import fendetra.com.speakingenglishbeginner.model.Topic;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when a new registration token is generated.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("devlog","firebase token refreshed");
        // The send runs as an async task, so this method returns before the server answers. The
        // callback only logs whether the send succeeded.
        new SendRegistrationToServer(new SendRegistrationToServer.CallBackTask() {
            @Override
            public void value(Boolean aBoolean) {
                Log.e("devlog", "token sent to the server: " + aBoolean);
            }
        }).execute(token);


    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());
        String channelName = remoteMessage.getFrom();
        if(channelName!=null){
            // This uses a substring match, not an exact one, and "news_status" is checked first. A
            // sender containing both strings therefore becomes a lesson notification.
            if(channelName.contains("news_status")){
                // A missing "id" key throws NullPointerException, and a non-numeric id throws
                // NumberFormatException; neither is caught here. The parsed id later becomes the
                // notification id.
                int id = Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("id")));
                String content = remoteMessage.getData().get("content");
                String name = remoteMessage.getData().get("name");
                Topic topic = new Topic();
                topic.id = id;
                topic.content = content;
                topic.name = name;
                NotificationHelper.showNotificationLesson(getApplication(),topic);
            }else if(channelName.contains("news_ads")){
                String title = remoteMessage.getData().get("title");
                String image = remoteMessage.getData().get("image");
                String description = remoteMessage.getData().get("description");
                String affiliateLink = remoteMessage.getData().get("affiliateLink");
                String coupon = remoteMessage.getData().get("coupon");
                // Any data key absent from the message is passed on as null.
                AdsContent adsContent = new AdsContent(title,image,description,affiliateLink,coupon);
                NotificationHelper.sendNotificationAds(getApplication(),adsContent);
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

        }
    }
}
