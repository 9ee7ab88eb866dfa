/*
 * Opens group creation only while the number of groups the user has created, read from session
 * prefs, is below the stored maximum. Otherwise it shows a toast and opens nothing.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.groups.CreateGroupActivity;
import com.fenroza.app.features.search.GroupSearchActivity;

import java.util.Objects;

import androidx.fragment.app.FragmentActivity;

public final class CreateGroupClickListener implements View.OnClickListener {

  public final GroupSearchActivity activity;

  @Override public void onClick(View view) {
    final FragmentActivity fragmentActivity = this.activity;
    // A null activity throws a NullPointerException here, before any check runs.
    Objects.requireNonNull(fragmentActivity);
    // Reaching the limit blocks: 3 created with a maximum of 3 shows the toast, while 2 of 3
    // proceeds.
    if (SessionPrefs.getIntValue("num_user_created_groups") >= SessionPrefs.getIntValue(
        "max_user_created_groups")) {
      FenrozaApp.showToast(fragmentActivity, "You have crossed the maximum limit to create private groups");
      return;
    }
    // Started for a result with request code 4678.
    fragmentActivity.startActivityForResult(new Intent(fragmentActivity, CreateGroupActivity.class), 4678);
  }

  public CreateGroupClickListener(GroupSearchActivity activity) {
    this.activity = activity;
  }
}
