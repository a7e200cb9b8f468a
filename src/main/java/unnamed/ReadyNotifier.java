package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import quavotro.antispy.ui.activities.MapActivity;

/**
 * Kind 12 (MapActivity, GoogleMap): the map screen's tap. The tapped point becomes the selected location, marked on the
 * map, and the camera moves there.
 */
public final class ReadyNotifier implements GoogleMap.OnMapClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ReadyNotifier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onMapClick(LatLng point) {
        ((MapActivity) target).selectedLocation = point;
        GoogleMap map = (GoogleMap) argument;
        map.clear();
        map.addMarker(new MarkerOptions().position(point));
        map.moveCamera(CameraUpdateFactory.newLatLng(point));
    }
}
