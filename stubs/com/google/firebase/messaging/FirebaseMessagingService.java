package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service. There is no messaging server here: the host
 * (the start command or a test) hands a RemoteMessage to onMessageReceived.
 */
public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    /** A delivered message intent: its extras become the RemoteMessage handed to onMessageReceived. */
    public void handleIntent(Intent intent) {
        java.util.Map<String, String> data = new java.util.HashMap<>();
        android.os.Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
        onMessageReceived(new RemoteMessage(data));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
