/*
 * Error consumer for the message summary tab that stops any refresh spinner and switches the
 * loading page to its error state.
 */
package app.chat.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final MessageSummaryTab screen;

    public SwipeRefreshErrorHandler(MessageSummaryTab screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object obj) {
        MessageSummaryTab messageSummaryTab = this.screen;
        Throwable th = (Throwable) obj;
        SwipeRefreshLayout swipeRefreshLayout = messageSummaryTab.refreshLayout;
        // The refresh layout may be null here and is checked; the loading page is used without a
        // check.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        messageSummaryTab.loadingPage.showError();
    }
}
