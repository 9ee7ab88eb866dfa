/*
 * Contract for parcelable models that can also populate themselves from a Gson JsonObject.
 */
package com.fenroza.app.datamodel;

import android.os.Parcelable;

import com.google.gson.JsonObject;

public interface JsonBinder extends Parcelable {

    void bindJsonData(JsonObject jsonNode);
}
