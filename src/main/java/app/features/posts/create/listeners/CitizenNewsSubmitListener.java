/*
 * Click handler that hides the keyboard and then calls the activity's showDateTimePicker; it
 * submits nothing itself.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public final class CitizenNewsSubmitListener implements View.OnClickListener {

    public final CreateCitizenNewsActivity activity;


    public CitizenNewsSubmitListener(CreateCitizenNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
            activity.hideKeyboard();
            activity.showDateTimePicker();
    }
}
