/*
 * Rotates the top bar's user list by zero to three places on each run and mirrors each step in the
 * queue layout. Each step drops the bottom circle view and places the rotated user's circle at the
 * top. The online-users map and the click delegate's views-by-id map are kept in step with the
 * layout.
 */
package app.ui.topbar;

import com.fenroza.app.custom.widgets.SmartTopBar;
import com.fenroza.app.datamodel.User;

import java.util.Random;

public final class UserQueueRunnable implements Runnable {
  public final SmartTopBar.RotationTask owner;

  @Override
  public final void run() {
    final SmartTopBar smartTopBar = owner.topBar;
    final SmartTopBar _this = smartTopBar;
    final Random rand = _this.random;
    // nextInt(4) returns 0 to 3, so some runs change nothing.
    final int noOfTimes = rand.nextInt(4);
    for (int i = 0; i < noOfTimes; i++) {
      if (_this.users.size() > 0) {
        User user = _this.users.remove(0);
        if (user != null) {
          _this.users.add(user);

          // The layout must hold at least one child, and its last child's tag must be a user id
          // string.
          String viewKey = (String) _this.queueLayout.getChildAt(_this.queueLayout.getChildCount() - 1).getTag(); // remove bottom
          if (_this.onlineUsers.containsKey(viewKey)) {
            _this.queueLayout.removeView(_this.clickDelegate.viewsByUserId.remove(viewKey));
            _this.onlineUsers.remove(viewKey);
          }

          // A user already shown is re-read from the map and its old view removed before a new one
          // is added, so no user appears twice.
          if (_this.onlineUsers.containsKey(user.id)) {
            user = _this.onlineUsers.get(user.id);
            _this.queueLayout.removeView(_this.clickDelegate.viewsByUserId.remove(user.id));
            _this.queueLayout.addView(_this.clickDelegate.new OnlineUserCircleView(_this.getContext(), user), 0); // move to top
          } else {
            _this.onlineUsers.put(user.id, user);
            _this.queueLayout.addView(_this.clickDelegate.new OnlineUserCircleView(_this.getContext(), user), 0); // add view to top
          }
        }
      }
    }
  }

  public UserQueueRunnable(SmartTopBar.RotationTask owner) {
    this.owner = owner;
  }
}
