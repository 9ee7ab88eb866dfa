/*
 * Error consumer for the user account tab that only stops the pull-to-refresh spinner; the error
 * triggers nothing further.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.UserAccountTabScreen;

public class UserAccountErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final UserAccountTabScreen screen;

    public UserAccountErrorHandler(UserAccountTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public void accept(Object err) throws Throwable {
        Throwable t = (Throwable) err;
        screen.swipeRefreshLayout.setRefreshing(false);
    }
}
