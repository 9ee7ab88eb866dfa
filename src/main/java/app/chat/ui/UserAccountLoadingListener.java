/*
 * Handles the retry action of the account screen's loading page. It zeroes both page counters and
 * reloads the user details from the start.
 */
package app.chat.ui;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;

public final class UserAccountLoadingListener implements LoadingPage.LoadingListener {
    public final UserAccountTabScreen userAccountTabScreen;

    public UserAccountLoadingListener(UserAccountTabScreen userAccountTabScreen) {
        this.userAccountTabScreen = userAccountTabScreen;
    }

    @Override
    public final void onRetry() {
        userAccountTabScreen.currentPage = 0;
        userAccountTabScreen.page = 0;
        userAccountTabScreen.loadUserDetails(true);
    }
}
