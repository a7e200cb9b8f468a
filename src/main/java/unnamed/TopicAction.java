package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Push topics. 11 subscribes the messaging client to the topic; 10, once that succeeded, stores
 * in the given settings' preferences that the topics are subscribed, so it is done once.
 */
public final class TopicAction implements PendingTask.SuccessStep, CompleteListener {
    public final int kind;
    public final Object target;

    public TopicAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public PendingTask then(Object messaging) {
        return ((FirebaseMessaging) messaging).subscribeToTopic((String) target);
    }

    @Override
    public void onComplete(PendingTask task) {
        if (task.isSuccessful()) {
            ((SharedPreferences.Editor) ((SettingsFetcher) target).secondary).putBoolean("3ZHPWLZtnZ", true).apply();
        }
    }
}
