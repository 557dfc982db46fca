// Stand-in for Google Play services' map: keeps the markers and the camera, and shows them as
// text rows in the map fragment's view (one row per marker: title and position; then the camera).
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final TextView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        markers.add(options);
        show();
        return new Marker();
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        show();
    }

    public void animateCamera(CameraUpdate update) {
        camera = update.position;
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder();
        for (MarkerOptions marker : markers) {
            text.append(marker.getTitle()).append(": ").append(marker.getPosition()).append('\n');
        }
        if (camera != null) {
            text.append("camera: ").append(camera.target).append(", zoom ").append(camera.zoom);
        }
        view.setText(text);
    }
}
