/*
 * Holds five optional strings keyed by the JSON names "720", "144", "240", "360" and "480", filled
 * by Gson through the SerializedName annotations or by the setters. Instances can move between
 * components either by Java serialization or through an Android Parcel. The Parcel constructor
 * reads the values in the same order that writeToParcel writes them, and CREATOR connects the two.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StreamingResolutionModel implements Serializable, Parcelable {
    @SerializedName("720")
    private String _720;
    @SerializedName("144")
    private String _144;
    @SerializedName("240")
    private String _240;
    @SerializedName("360")
    private String _360;
    @SerializedName("480")
    private String _480;

    public StreamingResolutionModel(Parcel in) {
        // Reads back in the exact order writeToParcel uses (720, 144, 240, 360, 480); readValue
        // also restores null, so unset fields stay null after the round trip.
        _720 = (String) in.readValue(String.class.getClassLoader());
        _144 = (String) in.readValue(String.class.getClassLoader());
        _240 = (String) in.readValue(String.class.getClassLoader());
        _360 = (String) in.readValue(String.class.getClassLoader());
        _480 = (String) in.readValue(String.class.getClassLoader());
    }

    public StreamingResolutionModel() {
    }

    public String get144() {
        return _144;
    }

    public String get240() {
        return _240;
    }

    public String get360() {
        return _360;
    }

    public String get480() {
        return _480;
    }

    public String get720() {
        return _720;
    }


    public void set144(String _144) {
        this._144 = _144;
    }

    public void set240(String _240) {
        this._240 = _240;
    }

    public void set360(String _360) {
        this._360 = _360;
    }

    public void set480(String _480) {
        this._480 = _480;
    }

    public void set720(String _720) {
        this._720 = _720;
    }

    /**
     * Fixed value, so serialized instances stay readable as long as the field set remains
     * compatible.
     */
    private static final long serialVersionUID = 7585339560834419093L;

    @Override
    public String toString() {
        return "Video{" +
                ",720 = '" + _720 + '\'' +
                "144 = '" + _144 + '\'' +
                ",240 = '" + _240 + '\'' +
                ",360 = '" + _360 + '\'' +
                ",480 = '" + _480 + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor; a new field has to be added at the same
        // position in both places.
        dest.writeValue(_720);
        dest.writeValue(_144);
        dest.writeValue(_240);
        dest.writeValue(_360);
        dest.writeValue(_480);
    }

    /**
     * Used by Android to rebuild instances from a Parcel; newArray only allocates an empty array
     * of the requested size.
     */
    public static final Parcelable.Creator<StreamingResolutionModel> CREATOR = new Parcelable.Creator<StreamingResolutionModel>() {
        @Override
        public StreamingResolutionModel createFromParcel(Parcel source) {
            return new StreamingResolutionModel(source);
        }

        @Override
        public StreamingResolutionModel[] newArray(int size) {
            return new StreamingResolutionModel[size];
        }
    };
}
