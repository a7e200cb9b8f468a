package unnamed;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import quavotro.antispy.ui.activities.MapActivity;

/**
 * Kind 8: the map screen's select button. Stores the picked point (preferences "31VBhR66hv",
 * map_latitude / map_longitude, which the mock-location feeder reports) and closes the map; with
 * no point picked it does nothing.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final MapActivity activity;

    public ViewClickListener(int kind, MapActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LatLng point = activity.selectedLocation;
        if (point == null) {
            return;
        }
        activity.prefsEditor.putString("map_latitude", String.valueOf(point.latitude))
                .putString("map_longitude", String.valueOf(point.longitude)).apply();
        activity.finish();
    }
}
