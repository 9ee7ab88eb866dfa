/*
 * Place search result holding name, vicinity, icon, id, coordinates, first photo reference and
 * type list, parsed from either an org.json object or a Gson tree through two setData overloads
 * that apply different key and missing-value rules. The org.json path takes the id from place_id
 * and the Gson path from id. Both overloads append to placeTypes instead of replacing it, so
 * calling setData twice on one instance accumulates types.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Place result parsed from either an org.json object or an JsonObject tree. placeTypes is not parcelled,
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
    public List<String> placeTypes = new ArrayList<>();

    public GooglePlaceData(JSONObject placeDataObj) throws JSONException {
        setData(placeDataObj);
    }

    public GooglePlaceData(JsonObject jsonObject) {
        setData(jsonObject);
    }

    /**
     * TextUtils.isEmpty already treats null as empty, so this is true only for a reference with at
     * least one character.
     */
    public boolean hasPlacePhoto() {
        return photoReference != null && !TextUtils.isEmpty(photoReference);
    }

    public void setData(JSONObject placeDataObj) throws JSONException {
        // isNull is true both for an absent key and for a JSON null, and either case yields "".
        placeId = !placeDataObj.isNull("place_id") ? placeDataObj.getString("place_id") : "";
        name = !placeDataObj.isNull("name") ? placeDataObj.getString("name") : "";
        vicinity = !placeDataObj.isNull("vicinity") ? placeDataObj.getString("vicinity") : "";
        icon = !placeDataObj.isNull("icon") ? placeDataObj.getString("icon") : "";
        // getJSONArray throws JSONException when types is absent or not an array; an empty array
        // stores a single "" entry, e.g. [] becomes [""].
        JSONArray readObj = placeDataObj.getJSONArray("types");
        if (readObj != null && readObj.length() > 0) {
            for (int i = 0; i < readObj.length(); i++) {
                String entry = readObj.getString(i);
                placeTypes.add(entry);
            }
        } else {
            placeTypes.add("");
        }
        // geometry.location is required; latitude uses getDouble, which throws if lat is missing,
        // while optDouble gives NaN for a missing lng.
        JSONObject geometryObj = (JSONObject) ((JSONObject) placeDataObj.get("geometry")).get("location");
        latitude = geometryObj.getDouble("lat");
        longitude = geometryObj.optDouble("lng");
        if (!placeDataObj.isNull("photos")) {
            JSONArray array = placeDataObj.getJSONArray("photos");
            // isNull(0) is also true for an empty array, so photoReference stays null when photos
            // is [], and only the first photo is used.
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


    public void setData(JsonObject jsonNode) {
        // Here a missing key falls back to "", but a present key holding JSON null makes the cast
        // in getAsJsonPrimitive throw ClassCastException.
        placeId = jsonNode.has("id") ? jsonNode.getAsJsonPrimitive("id").getAsString() : "";
        name = jsonNode.has("name") ? jsonNode.getAsJsonPrimitive("name").getAsString() : "";
        vicinity = jsonNode.has("vicinity") ? jsonNode.getAsJsonPrimitive("vicinity").getAsString() : "";
        icon = jsonNode.has("icon") ? jsonNode.getAsJsonPrimitive("icon").getAsString() : "";

        // getAsJsonArray returns null for a missing key, so an absent or empty types array both
        // store [""].
        JsonArray readObj = jsonNode.getAsJsonArray("types");
        if (readObj != null && readObj.size() > 0) {
            for (int i = 0; i < readObj.size(); i++) {
                String entry = readObj.get(i).getAsString();
                placeTypes.add(entry);
            }
        } else {
            placeTypes.add("");
        }
        // A ClassCastException is thrown if geometry or location is not an JsonObject.
        JsonObject geometryObj = (JsonObject) ((JsonObject) jsonNode.get("geometry")).get("location");
        // Unlike the org.json path, both lat and lng are required here.
        latitude = geometryObj.getAsJsonPrimitive("lat").getAsDouble();
        longitude = geometryObj.getAsJsonPrimitive("lng").getAsDouble();
        if (jsonNode.has("photos")) {
            JsonArray array = jsonNode.getAsJsonArray("photos");
            // An empty photos array leaves photoReference null; a first element that is not a
            // JsonObject fails the cast.
            if (array.size() > 0) {
                JsonObject photoObj = (JsonObject) array.get(0);
                photoReference = photoObj.getAsJsonPrimitive("photo_reference").getAsString();
            }
        }
    }

    /**
     * Reads the seven parcelled fields in writeToParcel's order; reordering either side shifts
     * every later value.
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
