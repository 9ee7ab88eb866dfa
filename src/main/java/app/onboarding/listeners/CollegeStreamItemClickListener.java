/*
 * Applies a tapped stream on the college-branch screen and resets the branch choice. The stream
 * goes into its field and the branch field is cleared. OTHERS, in any letter case, switches the
 * branch input to mode 101. Any other stream loads its branches from branchesByCategory into the
 * branch list, shows that list and uses mode 102.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fenroza.app.features.onboarding.CollectCollegeBranchActivity;

import java.util.List;

public final class CollegeStreamItemClickListener implements AdapterView.OnItemClickListener {
  public final CollectCollegeBranchActivity activity;

  public CollegeStreamItemClickListener(CollectCollegeBranchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CollectCollegeBranchActivity self = activity;
    String stream = self.streamAdapter.items.get(position);
    self.streamName.setText(stream);
    self.textWatcherReady = false;
    self.branchNameValid = true;
    self.branchName.setText((CharSequence) null);
    // Upper-casing first makes "Others" and "others" take the same branch as "OTHERS".
    if (stream.toUpperCase().equals("OTHERS")) {
      self.setBranchInputMode((byte) 101);
    } else {
      List<String> branches = self.branchesByCategory.get(stream);
      CollectCollegeBranchActivity.SuggestionAdapter.updateItems(self.branchAdapter, branches, true);
      self.setBranchListShown(true);
      self.setBranchInputMode((byte) 102);
    }
    self.setStreamContainerShown(false);
    self.updateNextButton();
    self.updateNextButton();
  }
}
