/*
 * Binds a list of event records to RecyclerView rows. Each row shows a camera title when eventType
 * is "extra_event_camera" and a microphone title otherwise, plus a formatted date and time and a
 * checkbox for multi-selection. The constructor reads shared preferences to decide whether ads are
 * shown, then starts loading one native ad that fills the details container of every 25th row.
 * toggleItem and clearSelection keep selectionMode in step with the selected flags on the events
 * and tell the selection listener when no selection remains.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.checkbox.MaterialCheckBox;

import quavotro.antispy.R;
import quavotro.antispy.customads.AdUnitIdSource;
import quavotro.antispy.database.DBManager;

import j$.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class AppEventsAdapter extends RecyclerViewAdapterBase implements AdapterListener {
    public final AdManager pool;
    public final SimpleDateFormat dateFormat;
    /**
     * The caller's list is stored by reference, not copied. getItemCount and every bind read it
     * directly.
     */
    public final ArrayList events;
    public final LayoutInflater inflater;
    /**
     * While true, rows show checkboxes. clearSelection and toggleItem set it back to false.
     */
    public boolean selectionMode;
    public final Activity activity;
    public final EventClickListener clickListener;
    public final SelectionCallbacks selectionListener;
    public final SimpleDateFormat timeFormat;
    /**
     * Stays null when ads are disabled or the list was empty at construction, and every use here
     * checks for null first.
     */
    public AdSignalHolder nativeAdLoader;
    public final String eventType;
    public final DBManager dbManager;

    public AppEventsAdapter(Activity activity, String eventType, DBManager dbManager, SelectionCallbacks selectionListener,
                            EventClickListener clickListener, ArrayList events) {
        this.pool = new AdManager(22);
        this.dateFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
        this.timeFormat = new SimpleDateFormat("", Locale.US);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.eventType = eventType;
        this.selectionListener = selectionListener;
        this.clickListener = clickListener;
        this.events = events;
        this.dbManager = dbManager;
        new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US);
        SharedPreferences prefs = activity.getSharedPreferences("", Context.MODE_PRIVATE);
        prefs.edit();
        prefs.getString("", null);
        // Ads stay enabled unless the stored int, string and boolean all equal the fixed values
        // tested here. Missing keys fall back to 0, an empty string and false, which never match,
        // so ads are on by default.
        boolean adsEnabled = !(prefs.getInt("", 0) == 13552005 && prefs.getString("", "").equals("t/kosnanat") && prefs.getBoolean("", false));
        if (!events.isEmpty()) {
            if (adsEnabled) {
                AdUnitIdSource source = new AdUnitIdSource();
                this.nativeAdLoader = new AdSignalHolder(activity, source.getAdUnit(20));
                this.nativeAdLoader.loadNativeAd();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.events.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holderBase, int position) {
        AppEventViewHolder vh = (AppEventViewHolder) holderBase;
        int pos = vh.getBindingAdapterPosition();
        View itemView = vh.root;
        MaterialCheckBox selectMenuItem = vh.checkBox;

        // Positions 0, 25, 50 and so on get the ad. Any other position, such as 26, has its
        // details container emptied, which also removes an ad left in a recycled holder.
        if (pos % 25 == 0) {
            // every 25th item: show ad
            if (activity != null && nativeAdLoader != null) {
                // The one loader fills every ad row.
                nativeAdLoader.populateNativeAd(vh.detailsContainer);
            }
        } else {
            vh.detailsContainer.removeAllViews();
        }

        AppEvent item = (AppEvent) this.events.get(position);
        Objects.requireNonNull(this.pool);

        if ("extra_event_camera".equals(this.eventType)) {
            vh.titleText.setText(activity.getResources().getString(R.string.cam_openend));
        } else {
            vh.titleText.setText(activity.getResources().getString(R.string.mic_openend));
        }

        // timestamp is parsed as epoch milliseconds, so a non-numeric string throws
        // NumberFormatException. The date part (day/abbreviated month/year, US names) and the time
        // part are formatted separately and joined with a space.
        Date timestampDate = new Date(Long.parseLong(item.timestamp));
        String dateString = this.dateFormat.format(timestampDate) + " " +
                this.timeFormat.format(new Date(Long.parseLong(item.timestamp)));
        vh.timeText.setText(dateString);

        // Row clicks and long clicks use listener variant 0 and the checkbox uses variant 1. Each
        // listener captures this adapter, the item and the holder.
        itemView.setOnClickListener(new ItemClickListener(this, item, vh, 0));
        itemView.setOnLongClickListener(new ItemLongClickListener(this, item, vh, 0));
        selectMenuItem.setOnClickListener(new ItemClickListener(this, item, vh, 1));

        // Checkbox visibility and checked state are set on every bind because holders are
        // recycled. Otherwise a row could show another row's check.
        if (this.selectionMode) {
            selectMenuItem.setVisibility(View.VISIBLE);
            selectMenuItem.setChecked(item.selected);
        } else {
            selectMenuItem.setVisibility(View.GONE);
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_app_events, viewGroup, false);
        return new AppEventViewHolder(itemView);
    }

    /**
     * Scans the whole list and returns 0 for an empty list.
     */
    public final int countSelected() {
        int count = 0;
        for (int i = 0; i < this.events.size(); i++) {
            if (((AppEvent) this.events.get(i)).selected) {
                count++;
            }
        }
        return count;
    }

    public final void clearSelection() {
        // Does nothing outside selection mode, so the listener is only notified when a selection
        // was active.
        if (this.selectionMode) {
            for (int i = 0; i < this.events.size(); i++) {
                ((AppEvent) this.events.get(i)).selected = false;
            }
            this.selectionListener.onSelectionCleared();
            this.selectionMode = false;
            // A full refresh is needed because every row's checkbox visibility changes.
            this.notifyDataSetChanged();
        }
    }

    public final void toggleItem(AppEvent item, int position) {
        item.selected = !item.selected;
        this.notifyItemChanged(position);

        // Selection mode ends only when unchecking an item drops the count to zero; checking an
        // item never changes the mode here. The single-row notify above is then followed by a full
        // refresh so all checkboxes hide.
        if (!item.selected && countSelected() <= 0) {
            this.selectionMode = false;
            this.selectionListener.onSelectionCleared();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the native ad only if one was created.
        if (nativeAdLoader != null) nativeAdLoader.destroy();
    }
}
