/*
 * Binds firewall log entries into a RecyclerView and groups consecutive entries of the same
 * package into a card. The first row of each group shows the app's icon and label, and the last
 * row gets the bottom styling. updateRowPositions computes each item's group flags, and
 * onBindViewHolder reads them to choose header visibility, background and margins, so it must run
 * whenever the item list changes. Selection is tracked in two places: a per-item selected flag
 * drives the checkboxes in selection mode, and the shared selectedPackages list of details strings
 * colors rows and is persisted through DBManager executor tasks. A native ad can appear in a
 * group's last row when that row's position is a multiple of 25.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import quavotro.antispy.R;
import quavotro.antispy.customads.AdUnitIdSource;
import quavotro.antispy.database.DBManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class FirewallLogAdapter extends RecyclerViewAdapterBase implements AdapterListener {
    public final EventClickListener host;
    public final LifecycleCallbacks selectionListener;
    public final Activity activity;
    public final ArrayList items;
    /**
     * Holds details strings, not package names; the list is shared with the caller and changed in
     * place by toggleSelection and updateData.
     */
    public final List selectedPackages;
    /**
     * Created only in the constructor, when the initial list is non-empty and ads are not
     * disabled, so it can stay null and every use checks for null.
     */
    public AdSignalHolder adManager;
    public final LayoutInflater inflater;
    /**
     * When true, rows show checkboxes in place of the select icon; it turns off when the last
     * checked item is unchecked or clearSelection runs.
     */
    public boolean selectionMode;
    public final DBManager dbManager;
    public final AdManager viewPool = new AdManager(22);
    public int pendingState;
    public boolean loadingPage;
    /**
     * top is for a group's first row and adds a 10dp top margin, bottom is for its last row with a
     * 10dp bottom margin, and middle is for rows in between; all three use 20dp side margins.
     */
    public final LinearLayout.LayoutParams middleParams, bottomParams, topParams;
    public final boolean adsReady;
    public int requestCode;
    public final ActivationStateStore helper;

    public FirewallLogAdapter(EventClickListener host, LifecycleCallbacks selectionListener, Activity activity, DBManager dbManager, ArrayList items, List selectedPackages) {

        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.selectionListener = selectionListener;
        this.host = host;
        this.items = items;
        this.selectedPackages = selectedPackages;
        this.dbManager = dbManager;
        helper = new ActivationStateStore(activity);
        new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US);

        SharedPreferences preferences = activity.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
        preferences.edit();
        preferences.getString("56hslvqPNl", null);
        int value = preferences.getInt("iYWeGOkaIv", 0);
        String text = preferences.getString("qyujNI5JGs", "f");
        boolean isAllow = preferences.getBoolean("4UTRaq1WyJ", false);
        // Ads stay enabled unless all three stored values equal the fixed expected ones; a missing
        // key falls back to a default that does not match, so ads stay on.
        boolean showAds = !(value == 13552005
                && text.equals("t/kosnanat")
                && isAllow);

        // With an empty initial list no ad is loaded, and adManager stays null even after
        // updateData fills the list later.
        if (!items.isEmpty()) {
            if (showAds) {
                AdUnitIdSource source = new AdUnitIdSource();
                adManager = new AdSignalHolder(activity, source.getAdUnit(22));
                adManager.loadNativeAd();
            }
        }

        DBManager.executor.execute(new DispatchRunnable3(this, dbManager, activity, 14));
        // Passing 1 makes the scan start at index 0, so every item gets its group flags before the
        // first bind.
        updateRowPositions(1);

        topParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topParams.setMargins(dpToPx(20), dpToPx(10), dpToPx(20), 0);

        bottomParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomParams.setMargins(dpToPx(20), 0, dpToPx(20), dpToPx(10));

        middleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        middleParams.setMargins(dpToPx(20), 0, dpToPx(20), 0);

        AdSignalHolder adManager = new AdSignalHolder(activity);
        // Read once from a separate holder created without an ad unit; the value never changes
        // afterwards.
        adsReady = adManager.getTrue();

        DBManager.executor.execute(new DbTaskRunnable(this, 1));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase refs, int position) {
        FirewallLogViewHolder holder = (FirewallLogViewHolder) refs;

        final TextView appName = holder.titleText;
        final View upper = holder.itemContainer;
        final View items2 = holder.rowLayout;

        FirewallLogItem firewall_log = (FirewallLogItem) items.get(position);

        // position is null until updateRowPositions has processed the item; in that case the
        // header is hidden and neither background branch below runs.
        RowPosition rowPosition = firewall_log.position;

        // The group header with the app icon and label is shown only on the first row of a package
        if (rowPosition != null && rowPosition.firstInGroup != 0) {
            upper.setVisibility(View.VISIBLE);
            upper.setLayoutParams(topParams);
            // A missing or uninstalled package makes these lookups throw. The header then falls
            // back to the default icon and the package name.
            try {

                holder.appIcon.setImageDrawable(activity.getPackageManager().getApplicationIcon(firewall_log.packageName));
                ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(firewall_log.packageName, PackageManager.GET_META_DATA);
                holder.appLabel.setText(activity.getPackageManager().getApplicationLabel(applicationInfo));
            } catch (Exception ignored) {
                holder.appIcon.setImageDrawable(activity.getPackageManager().getDefaultActivityIcon());
                holder.appLabel.setText(firewall_log.packageName);
            }

        } else {
            upper.setVisibility(View.GONE);
        }
        // lastInGroup 0 means the next item has the same package, so the row gets the flat middle
        // background and any ad left in a recycled view is removed.
        if (rowPosition != null && rowPosition.lastInGroup == 0) {
            items2.setBackgroundResource(R.drawable.item_middle);
            items2.setLayoutParams(middleParams);
            holder.adContainer.removeAllViews();

        } else if (rowPosition != null && rowPosition.lastInGroup == 1) {
            items2.setBackgroundResource(R.drawable.item_bottom);
            items2.setLayoutParams(bottomParams);
            // For example, a group ending at holder position 50 or 0 gets an ad because 50 % 25 ==
            // 0, while one ending at 51 has its ad container emptied.
            int ads = holder.getPosition();
            int shouldShowDialog = ads % 25;
            LinearLayout adContainer = holder.adContainer;
            if (shouldShowDialog == 0) {
                if (activity != null) {
                    if (adManager != null) {
                        adManager.populateNativeAd(adContainer);
                    }

                }
            } else {
                adContainer.removeAllViews();
            }
        }

        final MaterialCheckBox checkbox = holder.checkBox;
        final ImageView view = holder.selectIcon;

        appName.setText(firewall_log.details);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss  dd/MMM/yyyy", Locale.US);
        // time must be a decimal string of epoch milliseconds; a non-numeric value makes parseLong
        // throw NumberFormatException while the row is being bound.
        String formattedDate = dateFormat.format(new Date(Long.parseLong(firewall_log.time)));

        holder.timeText.setText(formattedDate);
        final boolean isNoDivider = firewall_log.blocked == 1;

        final View divider = holder.divider;
        if (isNoDivider) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        // Matching is by details text, so every row that shares the same details is highlighted
        // together.
        if (selectedPackages.contains(firewall_log.details)) {
            appName.setTextColor(activity.getColor(R.color.colorRed));
            view.setSelected(true);
        } else {
            appName.setTextColor(activity.getColor(R.color.colorWhite));
            view.setSelected(false);
        }

        view.setOnClickListener(new RowClickListener(this, firewall_log, 0));
        holder.detailsButton.setOnClickListener(new ShareClickListener(this, firewall_log, formattedDate, 2));
        holder.shareButton.setOnClickListener(new RowClickListener(this, firewall_log, 1));

        items2.setOnClickListener(new RowSelectListener(this, firewall_log, holder, 0));
        items2.setOnLongClickListener(new ItemLongClickListener(this, firewall_log, holder, 3));
        checkbox.setOnClickListener(new RowSelectListener(this, firewall_log, holder, 1));

        // Hiding with INVISIBLE rather than GONE keeps the space reserved, so the row layout does
        // not shift when selection mode toggles.
        if (selectionMode) {
            view.setVisibility(View.INVISIBLE);
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setChecked(firewall_log.selected);
        } else {
            view.setVisibility(View.VISIBLE);
            checkbox.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {

        View items = inflater.inflate(R.layout.item_firewall_logs, parent, false);

        return new FirewallLogViewHolder(items);
    }

    /**
     * Truncates toward zero; for example, 20dp on a display with density 2.0 gives 40 pixels.
     */
    public final int dpToPx(float dp) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * A linear scan over the per-item flags; toggleChecked uses it to detect when no item remains
     * checked.
     */
    public final int countSelected() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            FirewallLogItem item = (FirewallLogItem) items.get(i);
            if (item.selected) {
                count++;
            }
        }

        return count;
    }

    /**
     * The shared list changes at once on the calling thread while the database write runs later on
     * the executor. An entry is added only when absent and removed when present, so this path
     * creates no duplicates. Every row with the same details then gets a change notification
     * carrying a payload.
     */
    public final void toggleSelection(FirewallLogItem items) {

        if (selectedPackages.contains(items.details)) {
            DBManager.executor.execute(new DbUpdateRunnable(this, items, 0));
            selectedPackages.remove(items.details);
        } else {
            DBManager.executor.execute(new DbUpdateRunnable(this, items, 1));
            selectedPackages.add(items.details);
        }


        for (int i = 0; i < this.items.size(); i++) {
            FirewallLogItem items2 = (FirewallLogItem) this.items.get(i);
            String appName = items.details;
            if (items2.details.equals(appName)) {
                notifyItemRangeChanged(i, 1, new Object());
            }

        }

    }

    @Override
    public final void onDestroy() {
        if (adManager != null) {
            adManager.destroy();
        }
    }

    /**
     * Both lists are refilled in place, so references held elsewhere see the new data. Group flags
     * are recomputed before notifyDataSetChanged so that rebound rows read current values; the two
     * executor tasks run on either side of the notification.
     */
    public final void updateData(List newItems, List selectedPackages) {
        items.clear();
        items.addAll(newItems);

        this.selectedPackages.clear();
        this.selectedPackages.addAll(selectedPackages);

        requestCode = 101;

        updateRowPositions(1);
        DBManager.executor.execute(new DbTaskRunnable(this, 0));
        notifyDataSetChanged();
        DBManager.executor.execute(new DbTaskRunnable(this, 1));
    }

    /**
     * Does nothing outside selection mode; it clears every item's flag but leaves selectedPackages
     * untouched.
     */
    public final void clearSelection() {
        if (selectionMode) {
            for (int i = 0; i < items.size(); i++) {
                FirewallLogItem item = (FirewallLogItem) items.get(i);
                item.selected = false;
            }
            selectionListener.onSelectionCleared();
            selectionMode = false;
            notifyDataSetChanged();
        }
    }

    /**
     * position_1 is 1-based and must be at least 1. For packages A, A, B the flags (first, last)
     * come out as (1,0), (1... correction: (1,0) for the first A, (0,1) for the second A and (1,1)
     * for B.
     */
    public final void updateRowPositions(int position_1) {
        String value = "x";

        for (int i = position_1 - 1; i < items.size(); i++) {
            if (items.get(i) != null) {
                RowPosition position_2 = new RowPosition(1, (byte) 0);
                String data_2 = ((FirewallLogItem) items.get(i)).packageName;

                // A null packageName always starts a new group and does not replace the remembered
                // name.
                if (data_2 == null || !data_2.equals(value)) {
                    position_2.firstInGroup = 1;
                } else {
                    position_2.firstInGroup = 0;
                }

                if (data_2 != null) {
                    value = data_2;
                }

                // The final list item always closes its group.
                if (i == items.size() - 1) {
                    position_2.lastInGroup = 1;
                } else {
                    // Get the next item
                    FirewallLogItem itemData = (FirewallLogItem) items.get(i + 1);
                    if (itemData != null) {
                        String data2 = itemData.packageName;
                        if (value.equals(data2)) {
                            position_2.lastInGroup = 0;
                        } else {
                            position_2.lastInGroup = 1;
                        }
                    } else {
                        position_2.lastInGroup = 1;
                    }
                }
                ((FirewallLogItem) items.get(i)).position = position_2;
            }

        }

    }

    /**
     * Flips one item's flag; unchecking the last checked item leaves selection mode and rebinds
     * all rows so their checkboxes hide.
     */
    public final void toggleChecked(FirewallLogItem items, int position_1) {
        items.selected = !items.selected;
        notifyItemChanged(position_1);
        if (!items.selected && countSelected() <= 0) {
            selectionMode = false;
            selectionListener.onSelectionCleared();
            notifyDataSetChanged();

        }

    }
}
