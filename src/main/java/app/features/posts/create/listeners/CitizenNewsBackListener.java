/*
 * Click handler that passes a press of its view to the activity's onBackPressed, so the view acts
 * the same as the system back action.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public final class CitizenNewsBackListener implements View.OnClickListener {

    public final CreateCitizenNewsActivity activity;


    public CitizenNewsBackListener(CreateCitizenNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
       activity.onBackPressed();
    }
}
