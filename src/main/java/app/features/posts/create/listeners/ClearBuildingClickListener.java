/*
 * Clears all selected buildings on the admin post screen when clicked, hiding the
 * selected-building section and emptying its container.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

public final class ClearBuildingClickListener implements View.OnClickListener {
    public final CreateAdminPostActivity activity;

    public ClearBuildingClickListener(CreateAdminPostActivity createAdminPostActivity) {
        this.activity = createAdminPostActivity;
    }

    @Override
    public final void onClick(View view) {
        CreateAdminPostActivity createAdminPostActivity = this.activity;
        createAdminPostActivity.selectedBuildings.clear();
        createAdminPostActivity.selectedBuildingView.setVisibility(View.GONE);
        createAdminPostActivity.selectedBuildingContainer.removeAllViews();

        // The post button is refreshed after clearing because whether it can be used may depend on
        // the building selection.
        createAdminPostActivity.updatePostButton();
    }
}
