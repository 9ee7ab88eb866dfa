/*
 * Applies a tapped branch suggestion on the college-branch screen: it marks the branch valid, puts
 * the suggestion into the branch field as HTML-rendered text, hides the suggestion container and
 * re-evaluates the next button.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;

import com.fenroza.app.features.onboarding.CollectCollegeBranchActivity;

public final class CollegeBranchItemClickListener implements AdapterView.OnItemClickListener {
  public final CollectCollegeBranchActivity activity;

  public CollegeBranchItemClickListener(CollectCollegeBranchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CollectCollegeBranchActivity self = activity;
    // textWatcherReady is cleared before the field's text is changed from code.
    self.textWatcherReady = false;
    String branch = self.branchAdapter.items.get(position);
    self.textWatcherReady = false;
    self.branchNameValid = true;
    self.branchName.setText(AppUtils.htmlToSpanned(branch));
    self.setWorkspaceContainerShown(false);
    self.updateNextButton();
    self.updateNextButton();
  }
}
