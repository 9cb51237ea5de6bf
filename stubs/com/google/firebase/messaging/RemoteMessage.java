/*
 * Stand-in for Firebase's RemoteMessage: the sender ("from"), the data pairs and the body of the
 * notification ("gcm.notification.body") of a push message.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String FROM = "from";
    private static final String NOTIFICATION_BODY = "gcm.notification.body";
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString(FROM);
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            // Besides "from", Firebase also leaves out keys starting with "google." and the
            // "message_type" and "collapse_key" entries; this stub keeps them.
            if (!key.equals(FROM) && !key.startsWith("gcm.")) {
                data.put(key, bundle.getString(key));
            }
        }
        return data;
    }

    public Notification getNotification() {
        String body = bundle.getString(NOTIFICATION_BODY);
        return body == null ? null : new Notification(body);
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
