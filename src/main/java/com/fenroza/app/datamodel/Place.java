/*
 * Represents a saved place or region: id, name, address, image, external place id, coordinates and
 * type. It can be filled from a Gson JsonObject, from a Parcel, or by field name through the
 * SerializedName annotations, and it is also Serializable. Type WORLDWIDE marks an entry without
 * an image, external id or coordinates, and bindJsonData zeroes those fields for it.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Place implements JsonBinder, Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("google_id")
    private String googleId;
    @SerializedName("lat")
    private float lat;
    /**
     * The JSON key for longitude is long, so it is mapped onto the field lng.
     */
    @SerializedName("long")
    private float lng;
    @SerializedName("type")
    private String type;
    @SerializedName("address")
    private String address;

    /**
     * Reads fields in writeToParcel's order, where address comes before lat and lng, not in
     * declaration order.
     */
    public Place(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        googleId = in.readString();
        address = in.readString();
        lat = in.readFloat();
        lng = in.readFloat();
        type = in.readString();
    }

    /**
     * Leaves strings null and coordinates 0 until setters or bindJsonData fill them.
     */
    public Place() {
    }

    public Place(JsonObject jsonObject) {
        bindJsonData(jsonObject);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(googleId);
        dest.writeString(address);
        dest.writeFloat(lat);
        dest.writeFloat(lng);
        dest.writeString(type);
    }

    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel source) {
            return new Place(source);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    /**
     * id, name and address are required. An absent type becomes "", so the WORLDWIDE check below
     * never sees null.
     */
    @Override
    public void bindJsonData(JsonObject jsonObject) {
        id = jsonObject.getAsJsonPrimitive("id").getAsString();
        if (jsonObject.has("type")) {
            type = jsonObject.getAsJsonPrimitive("type").getAsString();
        } else {
            type = "";
        }
        name = jsonObject.getAsJsonPrimitive("name").getAsString();
        address = jsonObject.getAsJsonPrimitive("address").getAsString();
        // For any type other than WORLDWIDE, image and google_id are required, and the lat and
        // long keys must both exist. A JSON null in either leaves that coordinate at its prior
        // value, which is 0 on a fresh object.
        if (!"WORLDWIDE".equals(type)) {
            image = jsonObject.getAsJsonPrimitive("image").getAsString();
            googleId = jsonObject.getAsJsonPrimitive("google_id").getAsString();
            if (!(jsonObject.get("lat") instanceof JsonNull)) {
                lat = jsonObject.getAsJsonPrimitive("lat").getAsFloat();
            }
            if (!(jsonObject.get("long") instanceof JsonNull)) {
                lng = jsonObject.getAsJsonPrimitive("long").getAsFloat();
            }
        } else {
            image = "";
            googleId = "";
            lat = 0;
            lng = 0;
        }
    }

    public String getAddress() {
        return address;
    }

    public String getGoogle_id() {
        return googleId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * The float field is boxed on return, so callers always receive a non-null Float.
     */
    public Float getLat() {
        return lat;
    }

    public Float getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGoogle_id(String google_id) {
        this.googleId = google_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The argument must be non-null because it is unboxed into a float field.
     */
    public void setLat(Float lat) {
        this.lat = lat;
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "\tPlace -{" +
                " \tid = " + id +
                " \tname = " + name +
                " \timage = " + image +
                " \tlat = " + lat +
                " \tgoogleId = " + googleId +
                " \tlat = " + lat +
                " \tlng = " + lng + "}" +
                " \ttype = " + type + "}";
    }
}
