/*
 * Handles the recent-users response for the top bar. A response that is successful, non-null and
 * flagged as a success replaces the user list with at most its first 20 entries and stores the
 * total user count. Anything else changes nothing.
 */
package app.ui.topbar;

import android.view.View;

import app.model.PagedResponse;

import com.fenroza.app.custom.widgets.SmartTopBar;
import com.fenroza.app.datamodel.User;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class UsersResponseHandler implements io.reactivex.rxjava3.functions.Consumer {
  public final SmartTopBar topBar;

  public UsersResponseHandler(SmartTopBar topBar) {
    this.topBar = topBar;
  }

  @Override
  public void accept(Object result) throws Throwable {
    Response response = (Response) result;
    if (response.isSuccessful() && response.body() != null && ((PagedResponse) response.body()).isSuccess()) {
      topBar.users.clear();
      // keep at most 20 users
      for (int i = 0; i < Math.min(20, ((List) ((PagedResponse) response.body()).getData()).size()); i++) {
        ((ArrayList) topBar.users).add(((List) ((PagedResponse) response.body()).getData()).get(i));
      }
      // memberCount is static, so every top bar shares this total.
      SmartTopBar.memberCount = ((PagedResponse) response.body()).getTotalUsers();
      ArrayList<User> users = topBar.users;
      // More than 10 users starts the rotation; 10 or fewer are shown once, with no rotation.
      if (users != null && users.size() > 10) {
        topBar.startRotation();
      } else {
        topBar.showRecentUsers();
        topBar.currentlyViewingLayout.setVisibility(View.VISIBLE);
      }
    }
  }
}
