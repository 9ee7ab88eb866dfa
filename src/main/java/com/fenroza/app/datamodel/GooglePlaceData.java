package com.fenroza.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import c.q.d.n_2;
import c.q.d.s_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Place result parsed from either an org.json object or an s_2 tree. placeTypes is not parcelled,
 * so an instance rebuilt from a parcel has an empty list.
 */
public class GooglePlaceData implements Parcelable {
    public String name;
    public String vicinity;
    public double longitude;
    public double latitude;
    public String icon;
    public String placeId;
    public String photoReference;
    /**
     * Both setData variants append here, so calling setData twice on one object duplicates
     * entries.
     */
    public List<String> placeTypes = new ArrayList<>();

    public GooglePlaceData(JSONObject placeDataObj) throws JSONException {
        setData(placeDataObj);
    }

    public GooglePlaceData(s_2 jsonObject) {
        setData(jsonObject);
    }

    /**
     * True only when the first photo supplied a non-empty reference.
     */
    public boolean hasPlacePhoto() {
        return photoReference != null && !TextUtils.isEmpty(photoReference);
    }

    /**
     * Nullable string keys default to "". The keys types, geometry, geometry.location and lat are
     * required, and JSONException is thrown when any of them is absent.
     */
    public void setData(JSONObject placeDataObj) throws JSONException {
        placeId = !placeDataObj.isNull("place_id") ? placeDataObj.getString("place_id") : "";
        name = !placeDataObj.isNull("name") ? placeDataObj.getString("name") : "";
        vicinity = !placeDataObj.isNull("vicinity") ? placeDataObj.getString("vicinity") : "";
        icon = !placeDataObj.isNull("icon") ? placeDataObj.getString("icon") : "";
        JSONArray readObj = placeDataObj.getJSONArray("types");
        if (readObj != null && readObj.length() > 0) {
            for (int i = 0; i < readObj.length(); i++) {
                String entry = readObj.getString(i);
                placeTypes.add(entry);
            }
        } else {
            // An empty types array still adds one "" entry, so after setData the list always holds
            // at least one element.
            placeTypes.add("");
        }
        JSONObject geometryObj = (JSONObject) ((JSONObject) placeDataObj.get("geometry")).get("location");
        latitude = geometryObj.getDouble("lat");
        // Unlike lat, a missing lng gives NaN instead of throwing.
        longitude = geometryObj.optDouble("lng");
        if (!placeDataObj.isNull("photos")) {
            JSONArray array = placeDataObj.getJSONArray("photos");
            // Only the first photo is used. isNull(0) is true for an empty array, so an empty
            // photos list leaves photoReference null.
            if (!(array.isNull(0))) {
                JSONObject photoObj = array.getJSONObject(0);
                photoReference = photoObj.getString("photo_reference");
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("name = ").append(name).
                append(" vicinity = ").append(vicinity).
                append(" lat = ").append(latitude).
                append(" lng = ").append(longitude).
                append(" placeID = ").append(placeId).
                append(" \nicon = ").append(icon).
                append("\nphoto =  ").append(photoReference).
                append("\nplaceTypes = ").append(placeTypes.toString());
        return logBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(vicinity);
        dest.writeString(placeId);
        dest.writeString(icon);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(photoReference);
    }

    public static final Creator<GooglePlaceData> CREATOR = new Creator<GooglePlaceData>() {
        @Override
        public GooglePlaceData createFromParcel(Parcel in) {
            return new GooglePlaceData(in);
        }

        @Override
        public GooglePlaceData[] newArray(int size) {
            return new GooglePlaceData[size];
        }
    };


    /**
     * Tree variant: the place id comes from "id" rather than "place_id", and lng is read the same
     * way as lat.
     */
    public void setData(s_2 jsonNode) {
        placeId = jsonNode.A("id") ? jsonNode.z("id").i() : "";
        name = jsonNode.A("name") ? jsonNode.z("name").i() : "";
        vicinity = jsonNode.A("vicinity") ? jsonNode.z("vicinity").i() : "";
        icon = jsonNode.A("icon") ? jsonNode.z("icon").i() : "";

        n_2 readObj = jsonNode.q("types");
        if (readObj != null && readObj.size() > 0) {
            for (int i = 0; i < readObj.size(); i++) {
                String entry = readObj.m(i).i();
                placeTypes.add(entry);
            }
        } else {
            placeTypes.add("");
        }
        // A ClassCastException is thrown if geometry or location is not an s_2.
        s_2 geometryObj = (s_2) ((s_2) jsonNode.p("geometry")).p("location");
        latitude = geometryObj.z("lat").j();
        longitude = geometryObj.z("lng").j();
        if (jsonNode.A("photos")) {
            n_2 array = jsonNode.q("photos");
            // An empty photos array leaves photoReference null.
            if (array.size() > 0) {
                s_2 photoObj = (s_2) array.m(0);
                photoReference = photoObj.z("photo_reference").i();
            }
        }
    }

    /**
     * Field order matches writeToParcel. placeTypes is not in the parcel, so it stays empty here.
     */
    public GooglePlaceData(Parcel in) {
        name = in.readString();
        vicinity = in.readString();
        placeId = in.readString();
        icon = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        photoReference = in.readString();
    }
}
