/*
 * When the user taps an entry in the city/area filter dropdown, the entry is added to the
 * activity's selected list and shown as a chip. The filter text is then cleared, the chip row is
 * made visible, and the post button's state is checked again.
 */
package app.features.posts.create.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.account.ui.PrivacyOptionAdapter;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

public final class CityFilterItemClickListener implements AdapterView.OnItemClickListener {
  public final CreateAdminPostActivity activity;

  public CityFilterItemClickListener(CreateAdminPostActivity activity) {
    this.activity = activity;
  }

  @Override public final void onItemClick(AdapterView<?> adapterView, View view, int position,
      long l) {
    final PrivacyOptionAdapter adapter = (PrivacyOptionAdapter) activity.customCityPlaceFilter.getAdapter();
    // position indexes the adapter's current item list, so it has to match the rows the dropdown
    // is showing when the tap happens.
    final PrivacyOptionAdapter.SearchItem item = adapter.getItems().get(position);
    // No duplicate check is made here, so tapping the same entry twice adds it twice.
    activity.selectedCityAreas.add(item);
    activity.addSelectedChip(item, activity.selectedCityContainer, activity.selectedCityView, activity.selectedCityAreas);
    // Clearing the text empties the filter field, ready for the next city to be typed.
    activity.customCityPlaceFilter.setText(null);
    activity.selectedCityView.setVisibility(View.VISIBLE);
    activity.updatePostButton();
  }
}
