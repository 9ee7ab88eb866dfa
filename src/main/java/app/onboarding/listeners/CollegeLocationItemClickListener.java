/*
 * Applies a tapped location suggestion: the string from locationAdapter goes into the location
 * field, locationValid is set, the location list is hidden and the next button is re-evaluated
 * with the new validity.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fenroza.app.features.onboarding.CollectCollegeBranchActivity;

public final class CollegeLocationItemClickListener implements AdapterView.OnItemClickListener {
  public final CollectCollegeBranchActivity activity;

  public CollegeLocationItemClickListener(CollectCollegeBranchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CollectCollegeBranchActivity self = activity;
    // position indexes the adapter's items list, so that list must match the rows now shown.
    String location = self.locationAdapter.items.get(position);
    self.location.setText(location);
    self.locationValid = true;
    self.setLocationContainerShown(false);
    self.updateNextButton();
    self.updateNextButton();
  }
}
