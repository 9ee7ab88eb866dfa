/*
 * Sends an analytics event with category CREATE_POST and action SEARCH_LOCATION through the
 * application's Tracker, then opens LocationPickerActivity for a result. The picked place comes
 * back to CreateAdminPostActivity's onActivityResult under request code 80, so that handler must
 * check for the same code.
 */
package app.features.posts.create.listeners;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.events.create.LocationPickerActivity;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

public class LocationPickerClickListener implements View.OnClickListener {
    public final CreateAdminPostActivity activity;

    public LocationPickerClickListener(CreateAdminPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.google.android.gms.analytics.Tracker mTracker = ((FenrozaApp) activity.getApplication()).getTracker();
        com.google.android.gms.analytics.HitBuilders.HitBuilder<com.google.android.gms.analytics.HitBuilders.EventBuilder> eventBuilder = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
        // "&ec" and "&ea" are the analytics parameter keys for event category and event action,
        // set directly on the builder.
        eventBuilder.set("&ec", "CREATE_POST");
        eventBuilder.set("&ea", "SEARCH_LOCATION");
        mTracker.send(eventBuilder.build());
        Intent i = new Intent(activity, LocationPickerActivity.class);
        activity.startActivityForResult(i, 80);
    }
}
