package com.fenroza.app.datamodel;

import android.os.Parcelable;

import c.q.d.s_2;

/**
 * Parcelable model that can also be filled in place through bindJsonData.
 */
public interface JsonBinder extends Parcelable {

    void bindJsonData(s_2 jsonNode);
}
