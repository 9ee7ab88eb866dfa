/*
 * Logs a click on the reco form's location field as an analytics event, then opens the location
 * picker, whose result comes back to the activity's onActivityResult under request code 80.
 */
package app.features.posts.create.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.Tracker;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.events.create.LocationPickerActivity;
import com.fenroza.app.features.posts.create.CreatePostRecoActivity;

public class RecoLocationPickClickListener implements View.OnClickListener {
    public final CreatePostRecoActivity activity;

    public RecoLocationPickClickListener(CreatePostRecoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Tracker tracker = ((FenrozaApp) this.activity.getApplication()).getTracker();
        com.google.android.gms.analytics.HitBuilders.HitBuilder<com.google.android.gms.analytics.HitBuilders.EventBuilder> viewEventBuilder = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
        // This sends the same CREATE_POST category and SEARCH_LOCATION action as the complaints
        // form, so picks from both screens are counted together in analytics.
        viewEventBuilder.set("&ec", "CREATE_POST");
        viewEventBuilder.set("&ea", "SEARCH_LOCATION");
        tracker.send(viewEventBuilder.build());
        Intent intent = new Intent(this.activity, LocationPickerActivity.class);
        this.activity.startActivityForResult(intent, 80);
    }
}
