/*
 * Holds the main screen's content views in fields so other code reaches them directly; the
 * constructor only stores its arguments. Two fields are aliases: countdownText is the same
 * TextView as discountTimerText, and upgradeIcon the same ImageView as discountImage. A change
 * made through either name therefore shows on one view.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import quavotro.antispy.ui.views.MultiSectionCircularChartView;

/**
 * The view binding of the main screen's content (content_main).
 */
public final class MainContentBinding {
    public final FrameLayout root;
    public final MaterialCardView cameraCard, clipboardCard, firewallCard, locationCard, micCard, screenCard;
    public final ImageView discountImage;
    public final FrameLayout adLayout;
    /**
     * Nine LinearLayouts arrive as arguments of one type, so only the order at the call site
     * decides which container each field holds.
     */
    public final LinearLayout cameraLayout, clipboardLayout, firewallLayout, locationLayout, buttonsContainer,
            fullVersionLayout, micLayout, screenshotLayout, upgradeLayout;
    public final MultiSectionCircularChartView chartView;
    public final MaterialToolbar toolbar;
    public final TextView discountTimerText, upgradeText;
    /** The discount countdown and its image under the names DispatchRunnable4 reads. */
    public final TextView countdownText;
    public final ImageView upgradeIcon;

    /**
     * No argument is checked for null, and the two alias fields have no parameters of their own.
     */
    public MainContentBinding(FrameLayout root, MaterialCardView cameraCard, MaterialCardView clipboardCard,
                              MaterialCardView firewallCard, MaterialCardView locationCard, MaterialCardView micCard,
                              MaterialCardView screenCard, ImageView discountImage, FrameLayout adLayout,
                              LinearLayout cameraLayout, LinearLayout clipboardLayout, LinearLayout firewallLayout,
                              LinearLayout locationLayout, LinearLayout buttonsContainer, LinearLayout fullVersionLayout,
                              LinearLayout micLayout, LinearLayout screenshotLayout, LinearLayout upgradeLayout,
                              MultiSectionCircularChartView chartView, MaterialToolbar toolbar, TextView discountTimerText,
                              TextView upgradeText) {
        this.root = root;
        this.cameraCard = cameraCard;
        this.clipboardCard = clipboardCard;
        this.firewallCard = firewallCard;
        this.locationCard = locationCard;
        this.micCard = micCard;
        this.screenCard = screenCard;
        this.discountImage = discountImage;
        this.adLayout = adLayout;
        this.cameraLayout = cameraLayout;
        this.clipboardLayout = clipboardLayout;
        this.firewallLayout = firewallLayout;
        this.locationLayout = locationLayout;
        this.buttonsContainer = buttonsContainer;
        this.fullVersionLayout = fullVersionLayout;
        this.micLayout = micLayout;
        this.screenshotLayout = screenshotLayout;
        this.upgradeLayout = upgradeLayout;
        this.chartView = chartView;
        this.toolbar = toolbar;
        this.discountTimerText = discountTimerText;
        this.upgradeText = upgradeText;
        // Set last from the same arguments as the fields they mirror; since all fields are final,
        // the pairs can never drift apart.
        this.countdownText = discountTimerText;
        this.upgradeIcon = discountImage;
    }
}
