/*
 * Closes the group search screen when the attached view is clicked, by finishing the activity
 * given at construction.
 */
package app.search;

import android.view.View;

import com.fenroza.app.features.search.GroupSearchActivity;

public final class GroupSearchCloseListener implements View.OnClickListener {
  public final GroupSearchActivity activity;

  @Override
  public final void onClick(View view) {
    activity.finish();
  }

  public GroupSearchCloseListener(GroupSearchActivity groupSearchActivity) {
    this.activity = groupSearchActivity;
  }
}
