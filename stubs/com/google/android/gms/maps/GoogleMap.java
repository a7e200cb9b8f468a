package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * Stand-in for Google Maps' GoogleMap (Maps is not served here): a plain world map view in an
 * equirectangular projection (longitude -180..180 left to right, latitude 90..-90 top to bottom,
 * over the area left by the padding). A tap becomes a LatLng for the click listener; markers are
 * drawn as dots; the camera target is the point last moved to.
 */
public class GoogleMap extends View {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public final UiSettings uiSettings = new UiSettings();
    public final ArrayList<LatLng> markers = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnMapClickListener clickListener;
    public LatLng cameraTarget = new LatLng(0, 0);
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public GoogleMap(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(170, 211, 223));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options.position);
        invalidate();
    }

    public void clear() {
        markers.clear();
        invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        invalidate();
    }

    /** The point under (x, y) of this view. */
    public LatLng toLatLng(float x, float y) {
        float width = Math.max(1, getWidth() - paddingLeft - paddingRight);
        float height = Math.max(1, getHeight() - paddingTop - paddingBottom);
        double longitude = (x - paddingLeft) / width * 360.0 - 180.0;
        double latitude = 90.0 - (y - paddingTop) / height * 180.0;
        return new LatLng(Math.max(-90, Math.min(90, latitude)), Math.max(-180, Math.min(180, longitude)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
            clickListener.onMapClick(toLatLng(event.getX(), event.getY()));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = Math.max(1, getWidth() - paddingLeft - paddingRight);
        float height = Math.max(1, getHeight() - paddingTop - paddingBottom);
        paint.setColor(Color.RED);
        for (LatLng point : markers) {
            canvas.drawCircle(paddingLeft + (float) ((point.longitude + 180) / 360 * width),
                    paddingTop + (float) ((90 - point.latitude) / 180 * height), 12, paint);
        }
    }
}
