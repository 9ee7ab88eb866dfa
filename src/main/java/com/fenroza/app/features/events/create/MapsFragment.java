/*
 * Turns the support map fragment into its own map-ready callback. onMapReady stores the map, turns
 * on the my-location layer while hiding its button, and reports the first full load to
 * mapListener. After that, showLocation drops a draggable default marker at a location and moves
 * the camera there at zoom 15.5.
 */
package com.fenroza.app.features.events.create;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

public class MapsFragment extends SupportMapFragment implements OnMapReadyCallback, GoogleMap.OnMarkerDragListener {

    /**
     * Null until onMapReady runs; showLocation does nothing before then.
     */
    public GoogleMap map;
    public MapListener mapListener;
    public Marker marker;

    public void showLocation(Location loc) {
        if (map == null) return;

        double lat = loc.getLatitude();
        double lon = loc.getLongitude();
        LatLng ll = new LatLng(lat, lon);


        // Default marker at the location
        MarkerOptions markerOtions = new MarkerOptions();
        markerOtions.position(ll);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.defaultMarker();
        markerOtions.icon(markerIcon);
        markerOtions.visible(true);
        markerOtions.draggable(true);
        markerOtions.flat(false);

        Marker addedMarker = map.addMarker(markerOtions);
        // Holds the most recently added marker.
        marker = addedMarker;
        addedMarker.setVisible(true);

        // Zoom 15.5 with tilt 0 and bearing 0, giving a flat, north-up view centred on the
        // location.
        CameraPosition cameraPosition = new CameraPosition(ll, 15.5f, 0, 0);


        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        // moveCamera jumps to the new position without animation.
        map.moveCamera(cameraUpdate);
    }

    @Override public void onMapReady(GoogleMap newMap) {
        map = newMap;
        // Turning on the my-location layer needs location permission granted at runtime.
        newMap.setMyLocationEnabled(true);
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);

        // onMapLoaded fires once the map has finished rendering, which is later than onMapReady.
        GoogleMap.OnMapLoadedCallback loadedCallback = new GoogleMap.OnMapLoadedCallback() {
            @Override public void onMapLoaded() {
                if (mapListener != null) {
                    mapListener.onMapReady();
                }
            }
        };
        map.setOnMapLoadedCallback(loadedCallback);
        map.setOnMarkerDragListener(this);
    }

    // The dragged marker stays where it is dropped; nothing else follows the drag.
    @Override public void onMarkerDragStart(Marker draggedMarker) { }

    @Override public void onMarkerDrag(Marker draggedMarker) { }

    @Override public void onMarkerDragEnd(Marker draggedMarker) { }

    /**
     * Implemented by the picker activity, which is told once the map has finished loading.
     */
    public interface MapListener {
        void onMapReady();
    }
}
