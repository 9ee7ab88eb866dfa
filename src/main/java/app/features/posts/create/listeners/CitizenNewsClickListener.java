/*
 * Opens the date and time picker of the citizen news form when the bound view is tapped, hiding
 * the soft keyboard first.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public final class CitizenNewsClickListener implements View.OnClickListener {
    public final CreateCitizenNewsActivity activity;


    @Override
    public final void onClick(View view) {
        CreateCitizenNewsActivity currentActivity = activity;

        currentActivity.hideKeyboard();
        currentActivity.showDateTimePicker();
    }

    public CitizenNewsClickListener(CreateCitizenNewsActivity createCitizenNewsActivity) {
        activity = createCitizenNewsActivity;
    }
}
