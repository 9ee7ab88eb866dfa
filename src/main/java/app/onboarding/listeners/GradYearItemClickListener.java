/*
 * Applies a tapped graduation year on the college-branch screen: it marks the year valid, copies
 * the adapter string into the year field, hides the year list and re-evaluates the next button.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fenroza.app.features.onboarding.CollectCollegeBranchActivity;

public final class GradYearItemClickListener implements AdapterView.OnItemClickListener {
  public final CollectCollegeBranchActivity activity;

  public GradYearItemClickListener(CollectCollegeBranchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CollectCollegeBranchActivity self = activity;
    // Validity is set before updateNextButton runs, so the button sees the new year.
    self.gradYearValid = true;
    String gradYear = self.gradYearAdapter.items.get(position);
    self.gradYear.setText(gradYear);
    self.setGradYearContainerShown(false);
    self.updateNextButton();
    self.updateNextButton();
  }
}
