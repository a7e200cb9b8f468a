package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.PendingTask;

/**
 * Stand-in for Firebase Cloud Messaging's topic subscriptions. There is no messaging server here:
 * the subscribed topics are kept in this process and each request succeeds at once.
 */
public final class FirebaseMessaging {
    public static final FirebaseMessaging instance = new FirebaseMessaging();

    public final Set<String> topics = new LinkedHashSet<>();

    /** Completes with this object, which the subscription steps then use. */
    public final PendingTask topicsSubscriberTask = PendingTask.forResult(this);

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public PendingTask subscribeToTopic(String topic) {
        topics.add(topic);
        return PendingTask.forResult(null);
    }

    public PendingTask unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return PendingTask.forResult(null);
    }
}
