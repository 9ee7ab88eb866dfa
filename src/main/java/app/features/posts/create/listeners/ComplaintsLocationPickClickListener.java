/*
 * Opens the location picker from the complaints form after logging the click as an analytics
 * event; the picked location comes back to the activity's onActivityResult under request code 80.
 */
package app.features.posts.create.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.Tracker;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.events.create.LocationPickerActivity;
import com.fenroza.app.features.posts.create.CreateComplaintsActivity;

public class ComplaintsLocationPickClickListener implements View.OnClickListener {
    public final CreateComplaintsActivity activity;

    public ComplaintsLocationPickClickListener(CreateComplaintsActivity complaintsActivity) {
        this.activity = complaintsActivity;
    }

    @Override
    public void onClick(View view) {
        Tracker tracker = ((FenrozaApp) this.activity.getApplication()).getTracker();
        com.google.android.gms.analytics.HitBuilders.HitBuilder<com.google.android.gms.analytics.HitBuilders.EventBuilder> viewEventBuilder = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
        // The keys "&ec" and "&ea" are the Google Analytics event category and event action
        // parameters, so this records category CREATE_POST with action SEARCH_LOCATION.
        viewEventBuilder.set("&ec", "CREATE_POST");
        viewEventBuilder.set("&ea", "SEARCH_LOCATION");
        tracker.send(viewEventBuilder.build());
        Intent intent = new Intent(this.activity, LocationPickerActivity.class);
        this.activity.startActivityForResult(intent, 80);
    }
}
