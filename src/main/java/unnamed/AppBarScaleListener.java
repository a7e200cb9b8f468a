/*
 * Shrinks one view in an activity's header as its AppBarLayout collapses, stepping its scale from
 * 1.0 when fully expanded down to 0.0 when fully collapsed, with nine steps of 0.1 in between. The
 * constructor uses kind to fix which activity and view are driven. onOffsetChanged maps each
 * scroll offset to a band, animates scaleX and scaleY together toward that band's value and
 * records the band in lastStep. lastStep is the only state kept between callbacks: it lets
 * repeated offsets inside the same band skip re-animating, so one instance should serve only one
 * app bar.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

import quavotro.antispy.ui.activities.CamActivity;
import quavotro.antispy.ui.activities.ClipboardActivity;
import quavotro.antispy.ui.activities.FirewallActivity;
import quavotro.antispy.ui.activities.LocationActivity;
import quavotro.antispy.ui.activities.MicActivity;
import quavotro.antispy.ui.activities.ScreenshotBlockActivity;

public final class AppBarScaleListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Band the view was last scaled for: 0 when collapsed, 10 when expanded, and 1 to 9 for the
     * bands between, equal to the target scale times ten. It starts at the Java default 0, which
     * no band branch compares against, so the first callback that lands inside any band always
     * animates.
     */
    public int lastStep;
    /**
     * Chooses the activity and view: 0 drives CamActivity's frameLayout, 1 ClipboardActivity's
     * activateGradient, 2 FirewallActivity's imgBtnFirewallActivateGradient, 3 LocationActivity's
     * imgActivateGradient, 4 MicActivity's imgBtnMicBlockActivateGradient, and any other value,
     * negatives included, ScreenshotBlockActivity's activateGradientImage.
     */
    public final int kind;
    /**
     * Activity whose binding holds the view to scale. Each case casts it to one concrete class, so
     * its run-time class has to agree with kind, or the first scroll throws ClassCastException.
     */
    public final BaseActivity target;

    /**
     * Stores both arguments without checking them. A mismatch between kind and baseActivity only
     * shows up later, as a ClassCastException inside onOffsetChanged.
     */
    public AppBarScaleListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    /**
     * AppBarLayout calls this whenever its vertical offset changes. Each case runs the same ladder
     * on its own view. The magnitude of the offset is compared first with the full scroll range,
     * then with zero, then with nine bands bounded by multiples of one ninth of the range, and the
     * first match ends the call. The six cases do not share code, so any change to the ladder has
     * to be copied into all of them to keep the views behaving alike.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int kind = this.kind;
        BaseActivity baseActivity = this.target;
        // Every path inside each case ends in a return, so only one case runs per call and control
        // never falls through into the next case, even though no break statement appears.
        switch (kind) {
            case 0:
                // The cast is checked again on every callback. If target is not a CamActivity, it
                // throws here before any view is touched.
                CamActivity camActivity = (CamActivity) baseActivity;
                // AppBarLayout reports 0 when fully expanded and values down to minus the total
                // scroll range as it collapses, so the absolute value runs from 0 up to the range.
                int abs = Math.abs(offset);
                // The range is read on every call rather than cached, so the bands follow any
                // change in the app bar's height between callbacks.
                int totalScrollRange2 = appBarLayout.getTotalScrollRange();
                // The scroll range is split into nine steps of equal size
                int totalScrollRange = totalScrollRange2 / 9;
                // Full collapse is tested before the expanded case, and that order decides a range
                // of 0. An offset of 0 then equals the range, so the view is scaled to 0 and
                // lastStep becomes 0; the expanded branch is never reached.
                if (abs == totalScrollRange2) {
                    // The two end states use the view's own ViewPropertyAnimator with its default
                    // duration instead of the 50 ms helper. They also ignore lastStep, so each
                    // callback at an end issues a new scale request toward the same target.
                    camActivity.binding.frameLayout.animate().scaleX(0.0f);
                    camActivity.binding.frameLayout.animate().scaleY(0.0f);
                    // Marking the collapsed state as 0 means that scrolling back into the last
                    // band, 0.1, passes that band's lastStep != 1 check and animates again.
                    this.lastStep = 0;
                    return;
                }
                if (abs == 0) {
                    camActivity.binding.frameLayout.animate().scaleX(1.0f);
                    camActivity.binding.frameLayout.animate().scaleY(1.0f);
                    // 10 lies outside the band values 1 to 9, so moving from fully expanded into
                    // any band always triggers that band's animation.
                    this.lastStep = 10;
                    return;
                } else if (abs > 0 && abs < totalScrollRange2 - (totalScrollRange * 8)) {
                    // Skipping when lastStep already holds 9 keeps a stream of offsets inside one
                    // band from starting a fresh 50 ms animation on each callback. Only crossing
                    // into a different band starts a new one.
                    if (this.lastStep != 9) {
                        // Both axes get the same target and duration, so the view shrinks
                        // uniformly about its pivot rather than squashing in one direction.
                        ViewAnimations.animateScaleX(camActivity.binding.frameLayout, 0.9f, 50);
                        ViewAnimations.animateScaleY(camActivity.binding.frameLayout, 0.9f, 50);
                        this.lastStep = 9;
                        return;
                    }
                    return;
                } else if (abs > totalScrollRange2 - (totalScrollRange * 8) && abs < totalScrollRange2 - (totalScrollRange * 7)) {
                    if (this.lastStep != 8) {
                        ViewAnimations.animateScaleX(camActivity.binding.frameLayout, 0.8f, 50);
                        ViewAnimations.animateScaleY(camActivity.binding.frameLayout, 0.8f, 50);
                        this.lastStep = 8;
                        return;
                    }
                    return;
                } else if (abs > totalScrollRange2 - (totalScrollRange * 7) && abs < totalScrollRange2 - (totalScrollRange * 6)) {
                    if (this.lastStep != 7) {
                        ViewAnimations.animateScaleX(camActivity.binding.frameLayout, 0.7f, 50);
                        ViewAnimations.animateScaleY(camActivity.binding.frameLayout, 0.7f, 50);
                        this.lastStep = 7;
                        return;
                    }
                    return;
                } else if (abs > totalScrollRange2 - (totalScrollRange * 6) && abs < totalScrollRange2 - (totalScrollRange * 5)) {
                    if (this.lastStep != 6) {
                        ViewAnimations.animateScaleX(camActivity.binding.frameLayout, 0.6f, 50);
                        ViewAnimations.animateScaleY(camActivity.binding.frameLayout, 0.6f, 50);
                        this.lastStep = 6;
                        return;
                    }
                    return;
                } else if (abs > totalScrollRange2 - (totalScrollRange * 5) && abs < totalScrollRange2 - (totalScrollRange * 4)) {
                    if (this.lastStep != 5) {
                        ViewAnimations.animateScaleX(camActivity.binding.frameLayout, 0.5f, 50);
                        ViewAnimations.animateScaleY(camActivity.binding.frameLayout, 0.5f, 50);
                        this.lastStep = 5;
                        return;
                    }
                    return;
                } else if (abs > totalScrollRange2 - (totalScrollRange * 4) && abs < totalScrollRange2 - (totalScrollRange * 3)) {
                    if (this.lastStep != 4) {
                        ViewAnimations.animateScaleX(camActivity.binding.frameLayout, 0.4f, 50);
                        ViewAnimations.animateScaleY(camActivity.binding.frameLayout, 0.4f, 50);
                        this.lastStep = 4;
                        return;
                    }
                    return;
                } else if (abs > totalScrollRange2 - (totalScrollRange * 3) && abs < totalScrollRange2 - (totalScrollRange * 2)) {
                    if (this.lastStep != 3) {
                        ViewAnimations.animateScaleX(camActivity.binding.frameLayout, 0.3f, 50);
                        ViewAnimations.animateScaleY(camActivity.binding.frameLayout, 0.3f, 50);
                        this.lastStep = 3;
                        return;
                    }
                    return;
                } else if (abs > totalScrollRange2 - (totalScrollRange * 2) && abs < totalScrollRange2 - totalScrollRange) {
                    if (this.lastStep != 2) {
                        ViewAnimations.animateScaleX(camActivity.binding.frameLayout, 0.2f, 50);
                        ViewAnimations.animateScaleY(camActivity.binding.frameLayout, 0.2f, 50);
                        this.lastStep = 2;
                        return;
                    }
                    return;
                } else if (abs > totalScrollRange2 - totalScrollRange && abs < totalScrollRange2 && this.lastStep != 1) {
                    ViewAnimations.animateScaleX(camActivity.binding.frameLayout, 0.1f, 50);
                    ViewAnimations.animateScaleY(camActivity.binding.frameLayout, 0.1f, 50);
                    this.lastStep = 1;
                    return;
                } else {
                    return;
                }
            // Same ladder as case 0, driving ClipboardActivity's activateGradient. The numbered
            // local names only keep the variables distinct between cases.
            case 1:
                ClipboardActivity clipboardActivity = (ClipboardActivity) baseActivity;
                int abs2 = Math.abs(offset);
                int totalScrollRange4 = appBarLayout.getTotalScrollRange();
                // With a range of 450 the step is 50 and 9 times 50 leaves no remainder, so all
                // nine bands are 50 wide: 0 to 50, 50 to 100, up to 400 to 450.
                int totalScrollRange3 = totalScrollRange4 / 9;
                // Checked before abs2 == 0 for the same reason as in case 0: a range of 0
                // collapses the view instead of expanding it.
                if (abs2 == totalScrollRange4) {
                    clipboardActivity.binding.activateGradient.animate().scaleX(0.0f);
                    clipboardActivity.binding.activateGradient.animate().scaleY(0.0f);
                    this.lastStep = 0;
                    return;
                } else if (abs2 == 0) {
                    // End state through the view's own animator and default duration, reissued on
                    // each callback at full expansion, with no lastStep check.
                    clipboardActivity.binding.activateGradient.animate().scaleX(1.0f);
                    clipboardActivity.binding.activateGradient.animate().scaleY(1.0f);
                    this.lastStep = 10;
                    return;
                } else if (abs2 > 0 && abs2 < totalScrollRange4 - (totalScrollRange3 * 8)) {
                    if (this.lastStep != 9) {
                        ViewAnimations.animateScaleX(clipboardActivity.binding.activateGradient, 0.9f, 50);
                        ViewAnimations.animateScaleY(clipboardActivity.binding.activateGradient, 0.9f, 50);
                        this.lastStep = 9;
                        return;
                    }
                    return;
                } else if (abs2 > totalScrollRange4 - (totalScrollRange3 * 8) && abs2 < totalScrollRange4 - (totalScrollRange3 * 7)) {
                    if (this.lastStep != 8) {
                        ViewAnimations.animateScaleX(clipboardActivity.binding.activateGradient, 0.8f, 50);
                        ViewAnimations.animateScaleY(clipboardActivity.binding.activateGradient, 0.8f, 50);
                        this.lastStep = 8;
                        return;
                    }
                    return;
                } else if (abs2 > totalScrollRange4 - (totalScrollRange3 * 7) && abs2 < totalScrollRange4 - (totalScrollRange3 * 6)) {
                    if (this.lastStep != 7) {
                        ViewAnimations.animateScaleX(clipboardActivity.binding.activateGradient, 0.7f, 50);
                        ViewAnimations.animateScaleY(clipboardActivity.binding.activateGradient, 0.7f, 50);
                        this.lastStep = 7;
                        return;
                    }
                    return;
                } else if (abs2 > totalScrollRange4 - (totalScrollRange3 * 6) && abs2 < totalScrollRange4 - (totalScrollRange3 * 5)) {
                    if (this.lastStep != 6) {
                        ViewAnimations.animateScaleX(clipboardActivity.binding.activateGradient, 0.6f, 50);
                        ViewAnimations.animateScaleY(clipboardActivity.binding.activateGradient, 0.6f, 50);
                        this.lastStep = 6;
                        return;
                    }
                    return;
                } else if (abs2 > totalScrollRange4 - (totalScrollRange3 * 5) && abs2 < totalScrollRange4 - (totalScrollRange3 * 4)) {
                    if (this.lastStep != 5) {
                        ViewAnimations.animateScaleX(clipboardActivity.binding.activateGradient, 0.5f, 50);
                        ViewAnimations.animateScaleY(clipboardActivity.binding.activateGradient, 0.5f, 50);
                        this.lastStep = 5;
                        return;
                    }
                    return;
                } else if (abs2 > totalScrollRange4 - (totalScrollRange3 * 4) && abs2 < totalScrollRange4 - (totalScrollRange3 * 3)) {
                    if (this.lastStep != 4) {
                        ViewAnimations.animateScaleX(clipboardActivity.binding.activateGradient, 0.4f, 50);
                        ViewAnimations.animateScaleY(clipboardActivity.binding.activateGradient, 0.4f, 50);
                        this.lastStep = 4;
                        return;
                    }
                    return;
                } else if (abs2 > totalScrollRange4 - (totalScrollRange3 * 3) && abs2 < totalScrollRange4 - (totalScrollRange3 * 2)) {
                    if (this.lastStep != 3) {
                        ViewAnimations.animateScaleX(clipboardActivity.binding.activateGradient, 0.3f, 50);
                        ViewAnimations.animateScaleY(clipboardActivity.binding.activateGradient, 0.3f, 50);
                        this.lastStep = 3;
                        return;
                    }
                    return;
                } else if (abs2 > totalScrollRange4 - (totalScrollRange3 * 2) && abs2 < totalScrollRange4 - totalScrollRange3) {
                    if (this.lastStep != 2) {
                        ViewAnimations.animateScaleX(clipboardActivity.binding.activateGradient, 0.2f, 50);
                        ViewAnimations.animateScaleY(clipboardActivity.binding.activateGradient, 0.2f, 50);
                        this.lastStep = 2;
                        return;
                    }
                    return;
                } else if (abs2 > totalScrollRange4 - totalScrollRange3 && abs2 < totalScrollRange4 && this.lastStep != 1) {
                    ViewAnimations.animateScaleX(clipboardActivity.binding.activateGradient, 0.1f, 50);
                    ViewAnimations.animateScaleY(clipboardActivity.binding.activateGradient, 0.1f, 50);
                    this.lastStep = 1;
                    return;
                } else {
                    return;
                }
            // Same ladder again, driving FirewallActivity's imgBtnFirewallActivateGradient; a
            // non-FirewallActivity target fails the cast on the next line.
            case 2:
                FirewallActivity firewallActivity = (FirewallActivity) baseActivity;
                int abs3 = Math.abs(offset);
                int totalScrollRange6 = appBarLayout.getTotalScrollRange();
                // With range 20, 20 / 9 is 2, so the bounds are 4, 6, 8 and so on up to 18. The
                // first band spans 0 to 4 and each of the others is only 2 wide.
                int totalScrollRange5 = totalScrollRange6 / 9;
                // At full collapse the view is driven to scale 0, and lastStep becomes 0, so any
                // band entered afterwards animates.
                if (abs3 == totalScrollRange6) {
                    firewallActivity.binding.imgBtnFirewallActivateGradient.animate().scaleX(0.0f);
                    firewallActivity.binding.imgBtnFirewallActivateGradient.animate().scaleY(0.0f);
                    this.lastStep = 0;
                    return;
                } else if (abs3 == 0) {
                    firewallActivity.binding.imgBtnFirewallActivateGradient.animate().scaleX(1.0f);
                    firewallActivity.binding.imgBtnFirewallActivateGradient.animate().scaleY(1.0f);
                    this.lastStep = 10;
                    return;
                } else if (abs3 > 0 && abs3 < totalScrollRange6 - (totalScrollRange5 * 8)) {
                    if (this.lastStep != 9) {
                        ViewAnimations.animateScaleX(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.9f, 50);
                        ViewAnimations.animateScaleY(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.9f, 50);
                        this.lastStep = 9;
                        return;
                    }
                    return;
                } else if (abs3 > totalScrollRange6 - (totalScrollRange5 * 8) && abs3 < totalScrollRange6 - (totalScrollRange5 * 7)) {
                    if (this.lastStep != 8) {
                        ViewAnimations.animateScaleX(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.8f, 50);
                        ViewAnimations.animateScaleY(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.8f, 50);
                        this.lastStep = 8;
                        return;
                    }
                    return;
                } else if (abs3 > totalScrollRange6 - (totalScrollRange5 * 7) && abs3 < totalScrollRange6 - (totalScrollRange5 * 6)) {
                    if (this.lastStep != 7) {
                        ViewAnimations.animateScaleX(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.7f, 50);
                        ViewAnimations.animateScaleY(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.7f, 50);
                        this.lastStep = 7;
                        return;
                    }
                    return;
                } else if (abs3 > totalScrollRange6 - (totalScrollRange5 * 6) && abs3 < totalScrollRange6 - (totalScrollRange5 * 5)) {
                    if (this.lastStep != 6) {
                        ViewAnimations.animateScaleX(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.6f, 50);
                        ViewAnimations.animateScaleY(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.6f, 50);
                        this.lastStep = 6;
                        return;
                    }
                    return;
                } else if (abs3 > totalScrollRange6 - (totalScrollRange5 * 5) && abs3 < totalScrollRange6 - (totalScrollRange5 * 4)) {
                    if (this.lastStep != 5) {
                        ViewAnimations.animateScaleX(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.5f, 50);
                        ViewAnimations.animateScaleY(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.5f, 50);
                        this.lastStep = 5;
                        return;
                    }
                    return;
                } else if (abs3 > totalScrollRange6 - (totalScrollRange5 * 4) && abs3 < totalScrollRange6 - (totalScrollRange5 * 3)) {
                    if (this.lastStep != 4) {
                        ViewAnimations.animateScaleX(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.4f, 50);
                        ViewAnimations.animateScaleY(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.4f, 50);
                        this.lastStep = 4;
                        return;
                    }
                    return;
                } else if (abs3 > totalScrollRange6 - (totalScrollRange5 * 3) && abs3 < totalScrollRange6 - (totalScrollRange5 * 2)) {
                    if (this.lastStep != 3) {
                        ViewAnimations.animateScaleX(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.3f, 50);
                        ViewAnimations.animateScaleY(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.3f, 50);
                        this.lastStep = 3;
                        return;
                    }
                    return;
                } else if (abs3 > totalScrollRange6 - (totalScrollRange5 * 2) && abs3 < totalScrollRange6 - totalScrollRange5) {
                    if (this.lastStep != 2) {
                        ViewAnimations.animateScaleX(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.2f, 50);
                        ViewAnimations.animateScaleY(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.2f, 50);
                        this.lastStep = 2;
                        return;
                    }
                    return;
                } else if (abs3 > totalScrollRange6 - totalScrollRange5 && abs3 < totalScrollRange6 && this.lastStep != 1) {
                    ViewAnimations.animateScaleX(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.1f, 50);
                    ViewAnimations.animateScaleY(firewallActivity.binding.imgBtnFirewallActivateGradient, 0.1f, 50);
                    this.lastStep = 1;
                    return;
                } else {
                    return;
                }
            // Same ladder, driving LocationActivity's imgActivateGradient.
            case 3:
                LocationActivity locationActivity = (LocationActivity) baseActivity;
                int abs4 = Math.abs(offset);
                int totalScrollRange8 = appBarLayout.getTotalScrollRange();
                // With range 9 the step is 1 and every bound from 1 to 8 is an integer. No integer
                // lies strictly between two neighbouring bounds, so offsets 1 to 8 all fall
                // through and the view only ever jumps between 1.0 and 0.0.
                int totalScrollRange7 = totalScrollRange8 / 9;
                if (abs4 == totalScrollRange8) {
                    locationActivity.binding.imgActivateGradient.animate().scaleX(0.0f);
                    locationActivity.binding.imgActivateGradient.animate().scaleY(0.0f);
                    this.lastStep = 0;
                    return;
                } else if (abs4 == 0) {
                    locationActivity.binding.imgActivateGradient.animate().scaleX(1.0f);
                    locationActivity.binding.imgActivateGradient.animate().scaleY(1.0f);
                    this.lastStep = 10;
                    return;
                } else if (abs4 > 0 && abs4 < totalScrollRange8 - (totalScrollRange7 * 8)) {
                    if (this.lastStep != 9) {
                        ViewAnimations.animateScaleX(locationActivity.binding.imgActivateGradient, 0.9f, 50);
                        ViewAnimations.animateScaleY(locationActivity.binding.imgActivateGradient, 0.9f, 50);
                        this.lastStep = 9;
                        return;
                    }
                    return;
                } else if (abs4 > totalScrollRange8 - (totalScrollRange7 * 8) && abs4 < totalScrollRange8 - (totalScrollRange7 * 7)) {
                    if (this.lastStep != 8) {
                        ViewAnimations.animateScaleX(locationActivity.binding.imgActivateGradient, 0.8f, 50);
                        ViewAnimations.animateScaleY(locationActivity.binding.imgActivateGradient, 0.8f, 50);
                        this.lastStep = 8;
                        return;
                    }
                    return;
                } else if (abs4 > totalScrollRange8 - (totalScrollRange7 * 7) && abs4 < totalScrollRange8 - (totalScrollRange7 * 6)) {
                    if (this.lastStep != 7) {
                        ViewAnimations.animateScaleX(locationActivity.binding.imgActivateGradient, 0.7f, 50);
                        ViewAnimations.animateScaleY(locationActivity.binding.imgActivateGradient, 0.7f, 50);
                        this.lastStep = 7;
                        return;
                    }
                    return;
                } else if (abs4 > totalScrollRange8 - (totalScrollRange7 * 6) && abs4 < totalScrollRange8 - (totalScrollRange7 * 5)) {
                    if (this.lastStep != 6) {
                        ViewAnimations.animateScaleX(locationActivity.binding.imgActivateGradient, 0.6f, 50);
                        ViewAnimations.animateScaleY(locationActivity.binding.imgActivateGradient, 0.6f, 50);
                        this.lastStep = 6;
                        return;
                    }
                    return;
                } else if (abs4 > totalScrollRange8 - (totalScrollRange7 * 5) && abs4 < totalScrollRange8 - (totalScrollRange7 * 4)) {
                    if (this.lastStep != 5) {
                        ViewAnimations.animateScaleX(locationActivity.binding.imgActivateGradient, 0.5f, 50);
                        ViewAnimations.animateScaleY(locationActivity.binding.imgActivateGradient, 0.5f, 50);
                        this.lastStep = 5;
                        return;
                    }
                    return;
                } else if (abs4 > totalScrollRange8 - (totalScrollRange7 * 4) && abs4 < totalScrollRange8 - (totalScrollRange7 * 3)) {
                    if (this.lastStep != 4) {
                        ViewAnimations.animateScaleX(locationActivity.binding.imgActivateGradient, 0.4f, 50);
                        ViewAnimations.animateScaleY(locationActivity.binding.imgActivateGradient, 0.4f, 50);
                        this.lastStep = 4;
                        return;
                    }
                    return;
                } else if (abs4 > totalScrollRange8 - (totalScrollRange7 * 3) && abs4 < totalScrollRange8 - (totalScrollRange7 * 2)) {
                    if (this.lastStep != 3) {
                        ViewAnimations.animateScaleX(locationActivity.binding.imgActivateGradient, 0.3f, 50);
                        ViewAnimations.animateScaleY(locationActivity.binding.imgActivateGradient, 0.3f, 50);
                        this.lastStep = 3;
                        return;
                    }
                    return;
                } else if (abs4 > totalScrollRange8 - (totalScrollRange7 * 2) && abs4 < totalScrollRange8 - totalScrollRange7) {
                    if (this.lastStep != 2) {
                        ViewAnimations.animateScaleX(locationActivity.binding.imgActivateGradient, 0.2f, 50);
                        ViewAnimations.animateScaleY(locationActivity.binding.imgActivateGradient, 0.2f, 50);
                        this.lastStep = 2;
                        return;
                    }
                    return;
                } else if (abs4 > totalScrollRange8 - totalScrollRange7 && abs4 < totalScrollRange8 && this.lastStep != 1) {
                    ViewAnimations.animateScaleX(locationActivity.binding.imgActivateGradient, 0.1f, 50);
                    ViewAnimations.animateScaleY(locationActivity.binding.imgActivateGradient, 0.1f, 50);
                    this.lastStep = 1;
                    return;
                } else {
                    return;
                }
            // Same ladder, driving MicActivity's imgBtnMicBlockActivateGradient.
            case 4:
                MicActivity micActivity = (MicActivity) baseActivity;
                int abs5 = Math.abs(offset);
                int totalScrollRange10 = appBarLayout.getTotalScrollRange();
                // With range 4, 4 / 9 is 0, so every bound equals 4. Offsets 1 to 3 take the 0.9
                // band, and none of the remaining bands can ever match.
                int totalScrollRange9 = totalScrollRange10 / 9;
                if (abs5 == totalScrollRange10) {
                    micActivity.binding.imgBtnMicBlockActivateGradient.animate().scaleX(0.0f);
                    micActivity.binding.imgBtnMicBlockActivateGradient.animate().scaleY(0.0f);
                    this.lastStep = 0;
                    return;
                } else if (abs5 == 0) {
                    micActivity.binding.imgBtnMicBlockActivateGradient.animate().scaleX(1.0f);
                    micActivity.binding.imgBtnMicBlockActivateGradient.animate().scaleY(1.0f);
                    this.lastStep = 10;
                    return;
                } else if (abs5 > 0 && abs5 < totalScrollRange10 - (totalScrollRange9 * 8)) {
                    if (this.lastStep != 9) {
                        ViewAnimations.animateScaleX(micActivity.binding.imgBtnMicBlockActivateGradient, 0.9f, 50);
                        ViewAnimations.animateScaleY(micActivity.binding.imgBtnMicBlockActivateGradient, 0.9f, 50);
                        this.lastStep = 9;
                        return;
                    }
                    return;
                } else if (abs5 > totalScrollRange10 - (totalScrollRange9 * 8) && abs5 < totalScrollRange10 - (totalScrollRange9 * 7)) {
                    if (this.lastStep != 8) {
                        ViewAnimations.animateScaleX(micActivity.binding.imgBtnMicBlockActivateGradient, 0.8f, 50);
                        ViewAnimations.animateScaleY(micActivity.binding.imgBtnMicBlockActivateGradient, 0.8f, 50);
                        this.lastStep = 8;
                        return;
                    }
                    return;
                } else if (abs5 > totalScrollRange10 - (totalScrollRange9 * 7) && abs5 < totalScrollRange10 - (totalScrollRange9 * 6)) {
                    if (this.lastStep != 7) {
                        ViewAnimations.animateScaleX(micActivity.binding.imgBtnMicBlockActivateGradient, 0.7f, 50);
                        ViewAnimations.animateScaleY(micActivity.binding.imgBtnMicBlockActivateGradient, 0.7f, 50);
                        this.lastStep = 7;
                        return;
                    }
                    return;
                } else if (abs5 > totalScrollRange10 - (totalScrollRange9 * 6) && abs5 < totalScrollRange10 - (totalScrollRange9 * 5)) {
                    if (this.lastStep != 6) {
                        ViewAnimations.animateScaleX(micActivity.binding.imgBtnMicBlockActivateGradient, 0.6f, 50);
                        ViewAnimations.animateScaleY(micActivity.binding.imgBtnMicBlockActivateGradient, 0.6f, 50);
                        this.lastStep = 6;
                        return;
                    }
                    return;
                } else if (abs5 > totalScrollRange10 - (totalScrollRange9 * 5) && abs5 < totalScrollRange10 - (totalScrollRange9 * 4)) {
                    if (this.lastStep != 5) {
                        ViewAnimations.animateScaleX(micActivity.binding.imgBtnMicBlockActivateGradient, 0.5f, 50);
                        ViewAnimations.animateScaleY(micActivity.binding.imgBtnMicBlockActivateGradient, 0.5f, 50);
                        this.lastStep = 5;
                        return;
                    }
                    return;
                } else if (abs5 > totalScrollRange10 - (totalScrollRange9 * 4) && abs5 < totalScrollRange10 - (totalScrollRange9 * 3)) {
                    if (this.lastStep != 4) {
                        ViewAnimations.animateScaleX(micActivity.binding.imgBtnMicBlockActivateGradient, 0.4f, 50);
                        ViewAnimations.animateScaleY(micActivity.binding.imgBtnMicBlockActivateGradient, 0.4f, 50);
                        this.lastStep = 4;
                        return;
                    }
                    return;
                } else if (abs5 > totalScrollRange10 - (totalScrollRange9 * 3) && abs5 < totalScrollRange10 - (totalScrollRange9 * 2)) {
                    if (this.lastStep != 3) {
                        ViewAnimations.animateScaleX(micActivity.binding.imgBtnMicBlockActivateGradient, 0.3f, 50);
                        ViewAnimations.animateScaleY(micActivity.binding.imgBtnMicBlockActivateGradient, 0.3f, 50);
                        this.lastStep = 3;
                        return;
                    }
                    return;
                } else if (abs5 > totalScrollRange10 - (totalScrollRange9 * 2) && abs5 < totalScrollRange10 - totalScrollRange9) {
                    if (this.lastStep != 2) {
                        ViewAnimations.animateScaleX(micActivity.binding.imgBtnMicBlockActivateGradient, 0.2f, 50);
                        ViewAnimations.animateScaleY(micActivity.binding.imgBtnMicBlockActivateGradient, 0.2f, 50);
                        this.lastStep = 2;
                        return;
                    }
                    return;
                } else if (abs5 > totalScrollRange10 - totalScrollRange9 && abs5 < totalScrollRange10 && this.lastStep != 1) {
                    ViewAnimations.animateScaleX(micActivity.binding.imgBtnMicBlockActivateGradient, 0.1f, 50);
                    ViewAnimations.animateScaleY(micActivity.binding.imgBtnMicBlockActivateGradient, 0.1f, 50);
                    this.lastStep = 1;
                    return;
                } else {
                    return;
                }
            // Catches every kind other than 0 to 4, so an unexpected kind is still treated as
            // ScreenshotBlockActivity and fails the cast unless the target really is one.
            default:
                ScreenshotBlockActivity screenshotBlockActivity = (ScreenshotBlockActivity) baseActivity;
                int abs6 = Math.abs(offset);
                int totalScrollRange12 = appBarLayout.getTotalScrollRange();
                // With range 1000 the step is 111, because 9 times 111 is 999, so the single
                // leftover pixel goes to the first band: 0 < abs6 < 112, and then 112 to 223 and
                // so on.
                int totalScrollRange11 = totalScrollRange12 / 9;
                if (abs6 == totalScrollRange12) {
                    screenshotBlockActivity.binding.activateGradientImage.animate().scaleX(0.0f);
                    screenshotBlockActivity.binding.activateGradientImage.animate().scaleY(0.0f);
                    this.lastStep = 0;
                    return;
                } else if (abs6 == 0) {
                    screenshotBlockActivity.binding.activateGradientImage.animate().scaleX(1.0f);
                    screenshotBlockActivity.binding.activateGradientImage.animate().scaleY(1.0f);
                    this.lastStep = 10;
                    return;
                } else if (abs6 > 0 && abs6 < totalScrollRange12 - (totalScrollRange11 * 8)) {
                    if (this.lastStep != 9) {
                        ViewAnimations.animateScaleX(screenshotBlockActivity.binding.activateGradientImage, 0.9f, 50);
                        ViewAnimations.animateScaleY(screenshotBlockActivity.binding.activateGradientImage, 0.9f, 50);
                        this.lastStep = 9;
                        return;
                    }
                    return;
                } else if (abs6 > totalScrollRange12 - (totalScrollRange11 * 8) && abs6 < totalScrollRange12 - (totalScrollRange11 * 7)) {
                    if (this.lastStep != 8) {
                        ViewAnimations.animateScaleX(screenshotBlockActivity.binding.activateGradientImage, 0.8f, 50);
                        ViewAnimations.animateScaleY(screenshotBlockActivity.binding.activateGradientImage, 0.8f, 50);
                        this.lastStep = 8;
                        return;
                    }
                    return;
                } else if (abs6 > totalScrollRange12 - (totalScrollRange11 * 7) && abs6 < totalScrollRange12 - (totalScrollRange11 * 6)) {
                    if (this.lastStep != 7) {
                        ViewAnimations.animateScaleX(screenshotBlockActivity.binding.activateGradientImage, 0.7f, 50);
                        ViewAnimations.animateScaleY(screenshotBlockActivity.binding.activateGradientImage, 0.7f, 50);
                        this.lastStep = 7;
                        return;
                    }
                    return;
                } else if (abs6 > totalScrollRange12 - (totalScrollRange11 * 6) && abs6 < totalScrollRange12 - (totalScrollRange11 * 5)) {
                    if (this.lastStep != 6) {
                        ViewAnimations.animateScaleX(screenshotBlockActivity.binding.activateGradientImage, 0.6f, 50);
                        ViewAnimations.animateScaleY(screenshotBlockActivity.binding.activateGradientImage, 0.6f, 50);
                        this.lastStep = 6;
                        return;
                    }
                    return;
                } else if (abs6 > totalScrollRange12 - (totalScrollRange11 * 5) && abs6 < totalScrollRange12 - (totalScrollRange11 * 4)) {
                    if (this.lastStep != 5) {
                        ViewAnimations.animateScaleX(screenshotBlockActivity.binding.activateGradientImage, 0.5f, 50);
                        ViewAnimations.animateScaleY(screenshotBlockActivity.binding.activateGradientImage, 0.5f, 50);
                        this.lastStep = 5;
                        return;
                    }
                    return;
                } else if (abs6 > totalScrollRange12 - (totalScrollRange11 * 4) && abs6 < totalScrollRange12 - (totalScrollRange11 * 3)) {
                    if (this.lastStep != 4) {
                        ViewAnimations.animateScaleX(screenshotBlockActivity.binding.activateGradientImage, 0.4f, 50);
                        ViewAnimations.animateScaleY(screenshotBlockActivity.binding.activateGradientImage, 0.4f, 50);
                        this.lastStep = 4;
                        return;
                    }
                    return;
                } else if (abs6 > totalScrollRange12 - (totalScrollRange11 * 3) && abs6 < totalScrollRange12 - (totalScrollRange11 * 2)) {
                    if (this.lastStep != 3) {
                        ViewAnimations.animateScaleX(screenshotBlockActivity.binding.activateGradientImage, 0.3f, 50);
                        ViewAnimations.animateScaleY(screenshotBlockActivity.binding.activateGradientImage, 0.3f, 50);
                        this.lastStep = 3;
                        return;
                    }
                    return;
                } else if (abs6 > totalScrollRange12 - (totalScrollRange11 * 2) && abs6 < totalScrollRange12 - totalScrollRange11) {
                    if (this.lastStep != 2) {
                        ViewAnimations.animateScaleX(screenshotBlockActivity.binding.activateGradientImage, 0.2f, 50);
                        ViewAnimations.animateScaleY(screenshotBlockActivity.binding.activateGradientImage, 0.2f, 50);
                        this.lastStep = 2;
                        return;
                    }
                    return;
                } else if (abs6 > totalScrollRange12 - totalScrollRange11 && abs6 < totalScrollRange12 && this.lastStep != 1) {
                    ViewAnimations.animateScaleX(screenshotBlockActivity.binding.activateGradientImage, 0.1f, 50);
                    ViewAnimations.animateScaleY(screenshotBlockActivity.binding.activateGradientImage, 0.1f, 50);
                    this.lastStep = 1;
                    return;
                } else {
                    return;
                }
        }
    }
}
