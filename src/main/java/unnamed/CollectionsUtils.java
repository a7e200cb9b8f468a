/*
 * Turns the raw column values of a WorkManager work spec row into this code's own types. Each int
 * converter decodes the value through WorkTypeConverters, then looks up the local enum constant
 * with the same name. Both enums must therefore keep matching constant names.
 */
package unnamed;

import android.net.Uri;

import androidx.work.ContentUriTriggers;
import androidx.work.impl.model.WorkTypeConverters;

import java.util.LinkedHashSet;

/**
 * WorkManager's type converters for the columns of a work spec row.
 */
public final class CollectionsUtils {
    public static WorkState toState(int value) {
        // valueOf throws IllegalArgumentException if the local enum has no constant of that name.
        return WorkState.valueOf(WorkTypeConverters.intToState(value).name());
    }

    public static BackoffMode toBackoffPolicy(int value) {
        return BackoffMode.valueOf(WorkTypeConverters.intToBackoffPolicy(value).name());
    }

    public static QuotaPolicy toOutOfQuotaPolicy(int value) {
        return QuotaPolicy.valueOf(WorkTypeConverters.intToOutOfQuotaPolicy(value).name());
    }

    public static NetworkKind toNetworkType(int value) {
        return NetworkKind.valueOf(WorkTypeConverters.intToNetworkType(value).name());
    }

    public static NetworkRequest2 toNetworkRequest(byte[] bytes) {
        return new NetworkRequest2(bytes);
    }

    /**
     * The content URIs whose changes trigger the work.
     */
    public static LinkedHashSet toContentUriTriggers(byte[] bytes) {
        // A LinkedHashSet keeps the triggers' order and drops any repeated URI.
        LinkedHashSet uris = new LinkedHashSet();
        ContentUriTriggers triggers = WorkTypeConverters.byteArrayToContentUriTriggers(bytes);
        for (ContentUriTriggers.Trigger trigger : triggers.getTriggers()) {
            Uri uri = trigger.getUri();
            uris.add(uri);
        }
        return uris;
    }
}
