/*
 * Routes a shake broadcast. When an app activity is resumed, it posts a ShakeEvent on the default
 * EventBus for the screen in front. Otherwise, if "shake_option" is on, it enqueues
 * MatchMeetupService under job id 1001 to look for a meetup in the background.
 */
package com.fenroza.app.features.instameetuptrigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.common.listeners.BaseLocationActivity;
import app.model2.device.ShakeEvent;
import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class ShakeDetectedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseLocationActivity.isResumed) {
            EventBus.getDefault().post(new ShakeEvent());

        } else {
            // Defaults to true, so background matching runs while the preference has never been
            // written.
            if (AppUtils.getPrefs(context).getBoolean("shake_option", true)) {
                int requestCode = MatchMeetupService.requestCode;
                Intent matchMeetup = new Intent(context, MatchMeetupService.class);
                JobIntentService.enqueueWork(context, MatchMeetupService.class,
                        1001,
                        matchMeetup);
            }
        }
    }
}
