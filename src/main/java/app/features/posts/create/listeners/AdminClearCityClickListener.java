/*
 * Clears the admin post's chosen city on click: the selected areas are emptied, the city view is
 * hidden and its child views removed, and then the activity recomputes the post button.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

public final class AdminClearCityClickListener implements View.OnClickListener {
    public final CreateAdminPostActivity activity;

    @Override
    public final void onClick(View view) {
        activity.selectedCityAreas.clear();
        activity.selectedCityView.setVisibility(View.GONE);
        activity.selectedCityContainer.removeAllViews();
        activity.updatePostButton();
    }

    public AdminClearCityClickListener(CreateAdminPostActivity activity) {
        this.activity = activity;
    }
}
