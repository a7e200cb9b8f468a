package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.EventsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * EventsActivity's list: one row per event of one type (AppEvent), newest first, with the app's
 * label and the time. A long press starts selection mode; a tap then checks a row, and outside
 * selection mode it opens that app's events.
 */
public final class EventsAdapter extends RecyclerViewAdapterBase implements AdapterListener {
    public final AdManager adManager = new AdManager(22);
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy HH:mm", Locale.US);
    public final Activity activity;
    public final EventsActivity host;
    public final DBManager dbManager;
    public final String eventType;
    public final ArrayList items;
    public final LayoutInflater inflater;
    public boolean selectionMode;

    public EventsAdapter(EventsActivity activity, String eventType, DBManager dbManager, ArrayList items) {
        this.activity = activity;
        this.host = activity;
        this.eventType = eventType;
        this.dbManager = dbManager;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppEventViewHolder(inflater.inflate(quavotro.antispy.R.layout.item_app_events, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holderBase, int position) {
        AppEventViewHolder vh = (AppEventViewHolder) holderBase;
        AppEvent item = (AppEvent) items.get(position);
        String label = item.packageName;
        try {
            PackageManager pm = activity.getPackageManager();
            label = pm.getApplicationLabel(pm.getApplicationInfo(item.packageName, 0)).toString();
        } catch (Exception ignored) {
            // An app that is gone shows its package name.
        }
        vh.titleText.setText(label);
        vh.timeText.setText(dateFormat.format(new Date(Long.parseLong(item.timestamp))));
        vh.root.setOnClickListener(new ItemClickListener(this, item, vh, 2));
        vh.root.setOnLongClickListener(new ItemLongClickListener(this, item, vh, 1));
        vh.checkBox.setOnClickListener(new ItemClickListener(this, item, vh, 3));
        vh.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        vh.checkBox.setChecked(item.selected);
    }

    /** Redraws the rows on the main thread; DispatchRunnable3 (10) calls it from the database executor. */
    @Override
    public void refresh() {
        activity.runOnUiThread(this::notifyDataSetChanged);
    }

    public int getSelectedCount() {
        int count = 0;
        for (Object item : items) {
            if (((AppEvent) item).selected) {
                count++;
            }
        }
        return count;
    }

    public void selectAll() {
        for (Object item : items) {
            ((AppEvent) item).selected = true;
        }
        notifyDataSetChanged();
        host.onSelectionChanged();
    }

    public void clearSelection() {
        if (selectionMode) {
            for (Object item : items) {
                ((AppEvent) item).selected = false;
            }
            selectionMode = false;
            notifyDataSetChanged();
            host.onSelectionCleared();
        }
    }

    /** Checks or unchecks one row; unchecking the last one leaves selection mode. */
    public void toggleItem(AppEvent item, int position) {
        item.selected = !item.selected;
        notifyItemChanged(position);
        if (getSelectedCount() == 0) {
            clearSelection();
        } else {
            host.onSelectionChanged();
        }
    }

    @Override
    public void onDestroy() {
    }
}
