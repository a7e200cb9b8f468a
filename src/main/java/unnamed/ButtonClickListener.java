/*
 * Routes a click to a handler chosen first by the target's runtime type and then by the code given
 * at construction, so one listener class serves four screens. Each branch flips a switch in the
 * screen's binding, writes the screen's preferences, starts an activity, or calls the screen's
 * billing or ad objects. The purchase paths look up a price entry and return early when it or its
 * details are missing. They then call queryProducts with the details alone, or consumePurchase
 * with the details and an offer token.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import quavotro.antispy.ui.activities.CamActivity;
import quavotro.antispy.ui.activities.PurchaseActivityToggleTrial;
import quavotro.antispy.ui.activities.LocationActivity;
import quavotro.antispy.ui.activities.MapActivity;
import quavotro.antispy.ui.activities.WhitelistActivity;
import quavotro.antispy.services.FakeLocationService;

/**
 * A screen's buttons by code. PurchaseActivityToggleTrial: 0 yearly, 1 lifetime, 7 monthly plan,
 * 8 flips the trial switch, 2 opens the store's subscriptions, 3 buys the picked plan (the yearly
 * trial offer while the switch is on), 4 shows the rewarded ad, 5 trades 25 coins for an ad-free
 * reward, 6 closes. Pay and reward are refused while a known cracking tool is installed.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int code;

    public ButtonClickListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // These are plain ifs, not else-ifs, so a target matching more than one type reaches each
        // matching handler.
        if (target instanceof PurchaseActivityToggleTrial) {
            onToggleTrialClick((PurchaseActivityToggleTrial) target);
        }
        if (target instanceof quavotro.antispy.ui.activities.PurchaseActivity) {
            onPurchaseClick((quavotro.antispy.ui.activities.PurchaseActivity) target);
        }
        if (target instanceof LocationActivity) {
            onLocationClick((LocationActivity) target);
        }
        if (target instanceof CamActivity) {
            onCamClick((CamActivity) target);
        }
    }

    /**
     * CamActivity: 0 starts the guard in the stored mode or stops it, 1 hides the info box, 2, 3, 4,
     * 6, 7 and 8 flip the row's switch, 5 picks the LED colour, 9 opens the whitelist's app list.
     */
    private void onCamClick(CamActivity a) {
        ActivityCamBinding b = a.binding;
        switch (code) {
            case 0:
                // When the first flag is set, the guard is stopped. The service class is picked by
                // the same flag (default true) that chooses activateCameraBlock over
                // toggleCameraBlock below.
                if (a.settingsPrefs.getBoolean("TZMAxIkxS8", false)) {
                    AdManager.stopRequested = true;
                    a.stopService(new Intent(a, a.settingsPrefs.getBoolean("kvaPuwvqbG", true)
                            ? quavotro.antispy.services.DisableCameraService.class
                            : quavotro.antispy.services.CheckCameraService.class));
                    a.setBlockingOff(false);
                } else if (a.settingsPrefs.getBoolean("kvaPuwvqbG", true)) {
                    a.activateCameraBlock();
                } else {
                    a.toggleCameraBlock();
                }
                return;
            case 1:
                b.lyInfo.setVisibility(View.GONE);
                a.settingsPrefsEditor.putBoolean("VN2JXoGZ40", false).apply();
                return;
            case 2:
                b.switchCamAlertIcon.toggle();
                return;
            case 3:
                b.switchCamVibrate.toggle();
                return;
            case 4:
                b.switchCamMessage.toggle();
                return;
            case 5: {
                // The colours are in the same order as the dialog items, so which maps straight to
                // a colour.
                final int[] colors = {android.graphics.Color.rgb(213, 0, 0), android.graphics.Color.rgb(0, 200, 83),
                        android.graphics.Color.rgb(41, 98, 255), android.graphics.Color.rgb(255, 214, 0),
                        android.graphics.Color.rgb(255, 255, 255)};
                new androidx.appcompat.app.AlertDialog.Builder(a).setItems(
                        new CharSequence[]{"Red", "Green", "Blue", "Yellow", "White"}, (dialog, which) -> {
                            int c = colors[which];
                            // Stores alpha as a fixed 255 and each channel as a 0-255 int; for
                            // example, picking Blue writes 41, 98 and 255.
                            a.settingsPrefsEditor.putInt("UdakolW9Rb", 255).putInt("NLDDYd4qtb", android.graphics.Color.red(c))
                                    .putInt("omg1UcfC5Q", android.graphics.Color.green(c))
                                    .putInt("hYZuwvrFXM", android.graphics.Color.blue(c)).apply();
                            b.lyCamColor.setBackgroundColor(c);
                        }).show();
                return;
            }
            case 6:
                b.switchCamRing.toggle();
                return;
            case 7:
                b.switchCamLed.toggle();
                return;
            case 8:
                b.switchCameraActiveWhitelist.toggle();
                return;
            default:
                Intent intent = new Intent(a, WhitelistActivity.class);
                intent.putExtra("extra_apps_list", "extra_camera_apps_list");
                a.startActivity(intent);
        }
    }

    /**
     * PurchaseActivity: 0 closes, 1-4 pick the monthly, six-month, yearly or lifetime plan, 5 buys
     * it, 6 opens the store's subscriptions, 7 shows the rewarded ad, 8 trades 25 coins.
     */
    private void onPurchaseClick(quavotro.antispy.ui.activities.PurchaseActivity a) {
        switch (code) {
            case 0:
                a.finish();
                return;
            case 1:
            case 2:
            case 3:
            case 4:
                // The code itself, 1 to 4, is passed as the plan number.
                a.updateSelectedPlan(code);
                return;
            case 5:
                // Plans are numbered from 1 while priceLabels is indexed from 0, so plan 3 reads
                // entry 2.
                PriceLabel label = (PriceLabel) a.priceLabels.get(a.selectedPlan - 1);
                // Nothing is bought while the listed package is installed, or before the price
                // entry and its product details are loaded.
                if (a.listedPackageInstalled || label == null || label.details == null) {
                    return;
                }
                // Without an offer token only the details go to queryProducts; with one, the
                // details and the token go to consumePurchase.
                if (label.offerToken == null) {
                    a.billingManager.queryProducts(label.details);
                } else {
                    a.billingManager.consumePurchase(label.details, label.offerToken);
                }
                return;
            case 6:
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            case 7:
                a.interstitialAd.show(a);
                return;
            default:
                // Coins are read from preferences under coinKey. Below the threshold, or while the
                // listed package is installed, the click does nothing.
                int coins = ConfigValue.readInt(a.prefs, a.coinKey);
                if (!a.listedPackageInstalled && coins >= ClickHandler.COINS_FOR_REWARD) {
                    // The balance drops by COINS_FOR_REWARD before saveAdState(true), and onResume
                    // is called directly to re-run the screen's resume logic with the new state.
                    ConfigValue.writeInt(a.prefsEditor, a.coinKey, coins - ClickHandler.COINS_FOR_REWARD);
                    a.purchaseState.saveAdState(true);
                    a.onResume();
                }
        }
    }

    private void onToggleTrialClick(PurchaseActivityToggleTrial a) {
        switch (code) {
            case 0:
            case 1:
            case 7:
                // Maps button codes to plan numbers: 7 becomes 1, 0 becomes 2 and 1 becomes 3.
                a.selectedPlan = code == 7 ? 1 : code + 2;
                a.updatePlanButtons(true);
                return;
            case 8:
                a.binding.switchEnableTrial.toggle();
                return;
            case 2:
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            case 3:
                // Picks the option key from the plan and the trial switch: plan 1 gives 0 and plan
                // 3 gives 3. Plan 2 gives 2 with the switch on or 1 with it off.
                int key = a.selectedPlan == 1 ? 0 : a.selectedPlan == 3 ? 3 : a.binding.switchEnableTrial.isChecked() ? 2 : 1;
                PriceLabel label = (PriceLabel) a.purchaseOptions.get(key);
                // hasBlockingPackage, a missing option or missing details each stop the purchase
                // before billing is called.
                if (a.hasBlockingPackage || label == null || label.details == null) {
                    return;
                }
                if (label.offerToken == null) {
                    a.billingManager.queryProducts(label.details);
                } else {
                    a.billingManager.consumePurchase(label.details, label.offerToken);
                }
                return;
            case 4:
                a.rewardedAd.show(a);
                return;
            case 5:
                // The same coin trade as PurchaseActivity's, using this screen's coinsKey and
                // trialHelper.
                int coins = ConfigValue.readInt(a.prefs, a.coinsKey);
                if (!a.hasBlockingPackage && coins >= ClickHandler.COINS_FOR_REWARD) {
                    ConfigValue.writeInt(a.prefsEditor, a.coinsKey, coins - ClickHandler.COINS_FOR_REWARD);
                    a.trialHelper.saveAdState(true);
                    a.onResume();
                }
                return;
            // Any other code, including 6, closes the screen.
            default:
                a.finish();
        }
    }

    // LocationActivity: 0 starts or stops the guard in the stored mode after its permission
    // checks, 1 closes the info card, 2-7 flip the option rows' switches (5 steps the LED colour),
    // 8 opens the map, 9 flips the whitelist switch, 10 opens the whitelist's app list.
    private void onLocationClick(LocationActivity a) {
        switch (code) {
            case 0:
                // The first flag decides between stopping and starting; the second flag, default
                // true, picks between the two start paths.
                if (a.prefs.getBoolean("9apQBmsLpt", false)) {
                    a.showStartState(false);
                    AdManager.stopRequested = true;
                    a.stopService(new Intent(a, FakeLocationService.class));
                } else if (a.prefs.getBoolean("HUZlpUCx96", true)) {
                    // On API 34 and above fine location is required first; then mock location must
                    // be allowed before startBlockLocation runs. Each failed check shows its own
                    // dialog instead.
                    if (android.os.Build.VERSION.SDK_INT >= 34 && !a.hasFineLocationPermission()) {
                        a.showPermissionDialog(4);
                    } else if (!a.locationStatus.isMockLocationAllowed()) {
                        a.showLocationPermissionDialog();
                    } else {
                        a.showStopState(false);
                        a.startBlockLocation();
                    }
                } else if (android.os.Build.VERSION.SDK_INT >= 24) {
                    if (!a.hasUsageStatsPermission()) {
                        a.showUsagePermissionDialog(true);
                    } else if (!a.hasFineLocationPermission()) {
                        a.showPermissionDialog(3);
                    } else {
                        a.showStopState(false);
                        a.startMonitoringLocation();
                    }
                }
                return;
            case 1:
                a.prefsEditor.putBoolean("LYJCKSjQwI", false).apply();
                a.binding.lyInfo.setVisibility(View.GONE);
                return;
            case 2:
                a.binding.switchAlertIcon.toggle();
                return;
            case 3:
                a.binding.switchVibrate.toggle();
                return;
            case 4:
                a.binding.switchMessage.toggle();
                return;
            case 5: {
                int[] colors = {0xFF76FF03, 0xFFFF1744, 0xFF2979FF, 0xFFFFEA00, 0xFFFFFFFF};
                // The stored defaults (255, 118, 255, 3) assemble to 0xFF76FF03, which is
                // colors[0], so the first click moves to colors[1].
                int current = android.graphics.Color.argb(a.prefs.getInt("6hHbfuIwXn", 255), a.prefs.getInt("10gOFflPNy", 118),
                        a.prefs.getInt("TLZ2PyYoTI", 255), a.prefs.getInt("PVa5P4rdCu", 3));
                int next = colors[0];
                // The loop stops one short of the end, so the last colour, or any colour not in
                // the list, leaves next at colors[0] and the cycle wraps.
                for (int i = 0; i < colors.length - 1; i++) {
                    if (colors[i] == current) next = colors[i + 1];
                }
                // Alpha uses the unsigned shift because each colour here has alpha 0xFF, a
                // negative int that a signed shift would turn into -1 instead of 255.
                a.prefsEditor.putInt("6hHbfuIwXn", next >>> 24).putInt("10gOFflPNy", (next >> 16) & 255)
                        .putInt("TLZ2PyYoTI", (next >> 8) & 255).putInt("PVa5P4rdCu", next & 255).apply();
                a.binding.lyColor.setBackgroundColor(next);
                return;
            }
            case 6:
                a.binding.switchRing.toggle();
                return;
            case 7:
                a.binding.switchLed.toggle();
                return;
            case 8:
                a.startActivity(new Intent(a, MapActivity.class));
                return;
            case 9:
                a.binding.switchActiveWhitelist.toggle();
                return;
            default:
                a.startActivity(new Intent(a, WhitelistActivity.class).putExtra("extra_apps_list", "extra_location_apps_list"));
        }
    }
}
