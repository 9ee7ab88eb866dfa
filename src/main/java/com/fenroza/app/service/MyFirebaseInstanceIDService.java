/*
 * Runs FcmTokenUpdater, given syncOnly, on a new thread so the caller returns at once.
 */
package com.fenroza.app.service;

import android.content.Context;

import app.upload.FcmTokenUpdater;

public class MyFirebaseInstanceIDService {


    public static void syncToken(Context context, boolean syncOnly){
        new Thread(new FcmTokenUpdater(syncOnly, context)).start();
    }
}
