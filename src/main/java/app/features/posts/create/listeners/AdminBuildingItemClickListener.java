/*
 * Handles a tap on a building suggestion in the admin post form. It looks up the tapped item in
 * the filter field's adapter and records it in the activity's selected-building list, then adds a
 * chip for it. It then clears the typed filter, shows the selected-building row and refreshes the
 * post button.
 */
package app.features.posts.create.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.account.ui.PrivacyOptionAdapter;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

public final class AdminBuildingItemClickListener implements AdapterView.OnItemClickListener {
    public final CreateAdminPostActivity activity;

    @Override
    public final void onItemClick(AdapterView parent, View view, int adapterPosition, long l) {
        CreateAdminPostActivity createAdminPostActivity = this.activity;
        // The position indexes the adapter's own item list, so the field's adapter must be a
        // PrivacyOptionAdapter whose items match the rows shown at tap time.
        PrivacyOptionAdapter.SearchItem selectedItem = ((PrivacyOptionAdapter) createAdminPostActivity.customBuildingFilterEt.getAdapter()).getItems().get(adapterPosition);
        // The item goes into the list first; addSelectedChip is then passed that same list along
        // with the container and row views.
        createAdminPostActivity.selectedBuildings.add(selectedItem);
        createAdminPostActivity.addSelectedChip(selectedItem, createAdminPostActivity.selectedBuildingContainer, createAdminPostActivity.selectedBuildingView, createAdminPostActivity.selectedBuildings);
        createAdminPostActivity.customBuildingFilterEt.setText(null);
        createAdminPostActivity.selectedBuildingView.setVisibility(View.VISIBLE);
        createAdminPostActivity.updatePostButton();
    }

    public AdminBuildingItemClickListener(CreateAdminPostActivity createAdminPostActivity) {
        this.activity = createAdminPostActivity;
    }
}
