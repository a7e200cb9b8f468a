/*
 * Loops a shine effect with a pause between runs: each time the animation ends, it is scheduled to
 * start again on the activity's shine view.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Replays a paywall's shine animation 2 s after each run ends.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final Object activity;
    public final Animation animation;
    public final int kind;

    public AnimationEndListener(Object activity, Animation animation, int kind) {
        this.activity = activity;
        this.animation = animation;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The activity is held as Object and cast on each end, so a non-Activity would throw
        // ClassCastException here.
        View shine = ((android.app.Activity) activity).findViewById(quavotro.antispy.R.id.shine);
        // If the layout has no shine view, the loop simply stops.
        if (shine != null) {
            // This restarts the animation that just ended (the parameter shadows the field), which
            // fires this listener again and keeps the loop going.
            shine.postDelayed(() -> shine.startAnimation(animation), 2000L);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
