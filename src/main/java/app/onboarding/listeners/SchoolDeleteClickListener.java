/*
 * Asks for confirmation before a school is deleted: each tap builds a SchoolDeleteDialog, fills
 * its icon, title, message and yes/no labels from resources, and then shows it.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectSchoolActivity;
import com.fenroza.moschool.R;

public final class SchoolDeleteClickListener implements View.OnClickListener {
  public final CollectSchoolActivity activity;

  public SchoolDeleteClickListener(CollectSchoolActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CollectSchoolActivity self = activity;
    // The activity is passed as both constructor arguments. The dialog's views can be used right
    // after construction, so they are filled before show().
    SchoolDeleteDialog dialog = new SchoolDeleteDialog(self, self);
    dialog.iconView.setImageResource(R.drawable.dialog_delete_confirmation);
    dialog.titleView.setText(R.string.p_delete_school_title);
    dialog.messageView.setText(R.string.p_delete_school_message);
    dialog.yesButton.setText(self.getString(R.string.yes));
    dialog.noButton.setText(self.getString(R.string.no));
    dialog.show();
  }
}
