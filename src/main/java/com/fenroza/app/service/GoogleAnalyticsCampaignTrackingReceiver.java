/*
 * Reads the install referrer string from a broadcast, saves the referring post and user ids into
 * SessionPrefs, then hands the same intent to the analytics CampaignTrackingReceiver. A missing
 * referrer ends the call without forwarding. Any exception during parsing or forwarding is
 * recorded in Crashlytics, and forwarding is skipped.
 */
package com.fenroza.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.SessionPrefs;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class GoogleAnalyticsCampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

            String referrer = intent.getStringExtra("referrer");
            if(referrer==null){ return;}
            try {
                // Example: postreferrer_12__userreferrer_34 splits on the double underscore into
                // postreferrer_12 and userreferrer_34, then on single underscores, storing 12 and
                // 34.
                if(referrer.contains("postreferrer") && referrer.contains("userreferrer")){
                    String post = referrer.split("__")[0];
                    String user = referrer.split("__")[1];

                    String referrerPostId = post.split("_")[1];
                    SessionPrefs.editor.putString("referred_from_post", referrerPostId);
                    String referrerUserId = user.split("_")[1];
                    SessionPrefs.editor.putString("referred_from_user", referrerUserId);
                    SessionPrefs.editor.commit();

                }else  if(referrer.contains("userreferrer")){
                    // Here the whole string is split on single underscores, so userreferrer_34
                    // stores 34.
                    String user = referrer.split("_")[1];
                    SessionPrefs.editor.putString("referred_from_user", user);
                    SessionPrefs.editor.commit();
                }

                CampaignTrackingReceiver cTracker = new CampaignTrackingReceiver();
                cTracker.onReceive(context, intent);
            }catch (Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
            }

    }
}
