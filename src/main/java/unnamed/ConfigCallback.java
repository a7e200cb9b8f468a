package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;

/**
 * The interstitial cooldown of the guard screens: isRecent/shouldShow(ms) tell whether an
 * interstitial was shown less than ms ago (its time in preferences "31VBhR66hv", key
 * interstitial_shown_time). The other constructor is the pre-25 content-info holder of ModalHolder
 * kind 13.
 */
public final class ConfigCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ConfigCallback(Context context) {
        this(context, null, null, 0);
    }

    public ConfigCallback(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /**
     * The view binding of activity_domain_info (DomainInfoActivity): first is the flag image,
     * second the location line, third the IP-location line (DispatchRunnable3 kind 7 fills them).
     */
    public ConfigCallback(android.widget.LinearLayout root, android.widget.ImageView flag, android.view.View toolbar,
                          android.widget.TextView connectionCount, android.widget.TextView domain, android.widget.TextView ip,
                          android.widget.TextView ipLocation, android.widget.TextView ips, android.widget.TextView location,
                          android.widget.TextView organization, android.widget.TextView timeDate) {
        this(flag, location, ipLocation, 0);
    }

    public ConfigCallback(Uri uri, ClipDescription description, Uri linkUri, int kind) {
        this((Object) uri, description, linkUri, kind);
    }

    public final boolean isRecent(long ms) {
        long shown = ((Context) first).getSharedPreferences("31VBhR66hv", 0).getLong("interstitial_shown_time", 0);
        return System.currentTimeMillis() - shown < ms;
    }

    public final boolean shouldShow(long ms) {
        return isRecent(ms);
    }

    public final boolean isDue(long ms) {
        return isRecent(ms);
    }

    public final boolean isThrottled(long ms) {
        return isRecent(ms);
    }
}
