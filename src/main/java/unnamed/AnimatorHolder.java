package unnamed;

import android.animation.ValueAnimator;

/** A fade animator and its state (1 running, 2 shown, 3 hiding). */
public final class AnimatorHolder {
    public ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public int state;
}
