/*
 * Holds one image search result (id, full image URL and thumbnail URL) filled from a Gson object;
 * searchQuery is not set by any code here.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

public class BingImageData implements Parcelable {
    public String imageurl;
    public String searchQuery;
    public String thumbnailUrl;
    public String id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public void bindJsonData(JsonObject data) {
        // Keys imageId, contentUrl and thumbnailUrl must all be present, or the chained
        // getAsString throws.
        id = data.getAsJsonPrimitive("imageId").getAsString();
        imageurl = data.getAsJsonPrimitive("contentUrl").getAsString();
        thumbnailUrl = data.getAsJsonPrimitive("thumbnailUrl").getAsString();
    }

    @Override
    public String toString() {
        StringBuilder logBuilder = new StringBuilder("bingImage - ");
        logBuilder.append("id  = ").append(id).append("url = ").append(imageurl).
                append("thumbnail = ").append(thumbnailUrl);
        return logBuilder.toString();
    }
}
