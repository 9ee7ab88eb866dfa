package com.fenroza.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import c.q.d.s_2;

/**
 * Image search result. It implements Parcelable directly rather than JsonBinder, so it has no JSON
 * constructor.
 */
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

    /**
     * searchQuery is not bound from JSON. It keeps whatever a caller assigns.
     */
    public void bindJsonData(s_2 data) {
        id = data.z("imageId").i();
        imageurl = data.z("contentUrl").i();
        thumbnailUrl = data.z("thumbnailUrl").i();
    }

    @Override
    public String toString() {
        StringBuilder logBuilder = new StringBuilder("bingImage - ");
        logBuilder.append("id  = ").append(id).append("url = ").append(imageurl).
                append("thumbnail = ").append(thumbnailUrl);
        return logBuilder.toString();
    }
}
