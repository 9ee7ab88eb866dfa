/*
 * College record filled from a Gson object or a Parcel, carrying name, location, status and
 * student and alumni counts. Event embeds it as an optional nested object and parcels it through
 * its CREATOR, so the field order in the Parcel constructor and writeToParcel must stay aligned.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;

import com.google.gson.JsonObject;

public class College implements JsonBinder {

    public String id;
    public String name;
    public String city;
    public String country;
    public String status;
    public int numberOfStudents;
    public int numberOFAlumni;

    public College(JsonObject jsonObject) {
        bindJsonData(jsonObject);
    }

    /**
     * Leaves every field at its default (null strings, zero counts) for callers that fill fields
     * directly.
     */
    public College() {
    }

    public College(Parcel in) {
        id = in.readString();
        name = in.readString();
        city = in.readString();
        country = in.readString();
        status = in.readString();
        numberOfStudents = in.readInt();
        numberOFAlumni = in.readInt();
    }

    public static final Creator<College> CREATOR = new Creator<College>() {
        @Override
        public College createFromParcel(Parcel in) {
            return new College(in);
        }

        @Override
        public College[] newArray(int size) {
            return new College[size];
        }
    };

    @Override
    public void bindJsonData(JsonObject jsonNode) {
        // All seven keys are required; a missing one yields a null primitive and a
        // NullPointerException. The two counts use getAsInt, so a count sent as the string "12"
        // still parses to 12.
        id = jsonNode.getAsJsonPrimitive("id").getAsString();
        name = jsonNode.getAsJsonPrimitive("name").getAsString();
        city = jsonNode.getAsJsonPrimitive("city").getAsString();
        country = jsonNode.getAsJsonPrimitive("country").getAsString();
        status = jsonNode.getAsJsonPrimitive("status").getAsString();
        numberOfStudents = jsonNode.getAsJsonPrimitive("number_of_students").getAsInt();
        numberOFAlumni = jsonNode.getAsJsonPrimitive("number_of_alumni").getAsInt();
    }

    @Override
    public String toString() {
        StringBuilder logBuilder = new StringBuilder();
        // Produces a tab-separated, brace-wrapped log line, e.g. "\tcollegeInfo -{ \tid = 7 ...
        // \talmuni = 300}".
        logBuilder.append("\tcollegeInfo -{");
        logBuilder.append(" \tid = ").append(id).
                append(" \tname = ").append(name).
                append(" \tcity = ").append(city).
                append(" \tcountry = ").append(country).
                append(" \tstatus = ").append(status).
                append(" \tstudents = ").append(numberOfStudents).
                append(" \talmuni = " + numberOFAlumni + "}");
        return logBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(status);
        dest.writeInt(numberOfStudents);
        dest.writeInt(numberOFAlumni);
    }
}
