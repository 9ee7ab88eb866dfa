package com.fenroza.app.features.events.create;

import android.location.Location;
import android.os.RemoteException;

import c.q.b.e.f.IObjectWrapper;
import c.q.b.e.j.m.j;
import c.q.b.e.j.n.l5;
import c.q.b.e.l.GoogleMap;
import c.q.b.e.l.OnMapReadyCallback;
import c.q.b.e.l.SupportMapFragment;
import c.q.b.e.l.UiSettings;
import c.q.b.e.l.p_2;
import c.q.b.e.l.q_2;
import c.q.b.e.l.j.BitmapDescriptor;
import c.q.b.e.l.j.Marker;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

/**
 * Map fragment that registers itself as the map callback. map stays null until onMapReady, and
 * showLocation does nothing before then.
 */
public class MapsFragment extends SupportMapFragment implements OnMapReadyCallback, GoogleMap.a_2 {

    public GoogleMap map;
    public MapListener mapListener;
    public Marker marker;

    /**
     * Each call adds a new marker at loc and moves the camera there. Only the newest marker is
     * kept in marker; earlier ones remain on the map.
     */
    public void showLocation(Location loc) {
        if (map == null) return;

        double lat = loc.getLatitude();
        double lon = loc.getLongitude();
        LatLng ll = new LatLng(lat, lon);


        // Default marker at the location
        MarkerOptions markerOtions = new MarkerOptions();
        markerOtions.a_4 = ll;
        BitmapDescriptor markerIcon;
        try {
            c.q.b.e.j.m.g descriptorFactory = l5.b_3;
            c.q.b.b.j.v.b.r(descriptorFactory, "IBitmapDescriptorFactory is not initialized");
            IObjectWrapper iconWrapper = descriptorFactory.v();
            markerIcon = new BitmapDescriptor(iconWrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        markerOtions.d = markerIcon;
        markerOtions.s = true;
        markerOtions.g = true;
        markerOtions.r = false;

        Marker addedMarker;
        try {
            j markerDelegate = map.a.a5(markerOtions);
            if (markerDelegate != null) {
                addedMarker = new Marker(markerDelegate);
            } else {
                addedMarker = null;
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        marker = addedMarker;
        try {
            addedMarker.a.O0(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // Zoom 15.5, with tilt and bearing 0, so the camera looks straight down with north up.
        CameraPosition cameraPosition = new CameraPosition(ll, 15.5f, 0, 0);


        IObjectWrapper cameraUpdate;
        try {
            c.q.b.e.l.i.a updateFactory = l5.a_4;
            c.q.b.b.j.v.b.r(updateFactory, "CameraUpdateFactory is not initialized");
            cameraUpdate = updateFactory.p3(cameraPosition);
            Objects.requireNonNull(cameraUpdate, "null reference");
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            map.a.i4(cameraUpdate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Stores the map first, because showLocation checks map before it does anything.
     */
    @Override public void onMapReady(GoogleMap newMap) {
        map = newMap;
        try {
            newMap.a.A4(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        UiSettings uiSettings;
        try {
            if (map.b == null) {
                map.b = new UiSettings(map.a.i3());
            }
            uiSettings = map.b;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            uiSettings.a.Q0(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // mapListener is told only after the map finishes loading, not here. The null check is
        // needed because the activity sets the listener after requesting the map.
        GoogleMap.b loadedCallback = new GoogleMap.b() {
            @Override public void onMapLoaded() {
                if (mapListener != null) {
                    mapListener.onMapReady();
                }
            }
        };
        try {
            map.a.G4(new p_2(loadedCallback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            map.a.V0(new q_2(this));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Fired from the map-loaded callback, which comes after onMapReady.
     */
    public interface MapListener {
        void onMapReady();
    }
}
