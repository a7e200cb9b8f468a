/*
 * Acts when an animation on a SwipeRefreshLayout ends; start and repeat do nothing. Mode 0
 * finishes the refresh-indicator step, and any other mode chains a new 150 ms ScaleDownAnimation
 * on the layout's L view.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final SwipeRefreshLayout refreshLayout;


    public SwipeRefreshAnimationListener(SwipeRefreshLayout layout, int mode) {
        this.mode = mode;

        this.refreshLayout = layout;
    }


    private final void noOpStart(Animation animation) {
    }

    private final void noOpEnd(Animation animation) {
    }

    private final void noOpRepeat(Animation animation) {
    }

    private final void noOpUpdate(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                SwipeRefreshLayout rLayout = this.refreshLayout;

                // If u is set, R is made fully opaque (alpha 255) and started, the
                // OnRefreshListener in t is notified when W is set, and F records L's current top;
                // otherwise l is called.
                if (rLayout.u) {
                    rLayout.R.setAlpha(255);
                    rLayout.R.start();

                    if (rLayout.W) {
                        OnRefreshListener refreshListener = rLayout.t;
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }

                    rLayout.F = rLayout.L.getTop();
                } else {
                    rLayout.l();
                }
                break;
            default:
                // The new animation is stored in T, then L's s is cleared and its running
                // animation removed before T starts on it.
                SwipeRefreshLayout sLayout = this.refreshLayout;
                (sLayout.T = new ScaleDownAnimation(sLayout, 1)).setDuration(150L);

                CircleImageView circView = sLayout.L;
                circView.s = null;
                circView.clearAnimation();

                sLayout.L.startAnimation(sLayout.T);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
