/*
 * Connects the account screen's pull-to-refresh gesture to refreshProfile on that screen. It keeps
 * no state of its own.
 */
package app.chat.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenroza.app.features.tabscreen.UserAccountTabScreen;

public final class UserAccountRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UserAccountTabScreen userAccountTabScreen;

    public UserAccountRefreshListener(UserAccountTabScreen userAccountTabScreen) {
        this.userAccountTabScreen = userAccountTabScreen;
    }

    @Override
    public final void onRefresh() {
        this.userAccountTabScreen.refreshProfile();
    }
}
