package app.chat.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshErrorHandler implements r.e.a.d.b {
    public final MessageSummaryTab screen;

    public SwipeRefreshErrorHandler(MessageSummaryTab screen) {
        this.screen = screen;
    }

    @Override
    public final void a(Object obj) {
        // The error page is shown in every case, while the refresh layout is touched only if it
        // exists.
        MessageSummaryTab messageSummaryTab = this.screen;
        Throwable th = (Throwable) obj;
        SwipeRefreshLayout swipeRefreshLayout = messageSummaryTab.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        messageSummaryTab.loadingPage.showError();
    }
}
