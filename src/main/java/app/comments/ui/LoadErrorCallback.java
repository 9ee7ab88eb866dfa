/*
 * Error handler for the complaints load. It does not inspect the throwable; it stops the
 * swipe-refresh spinner and, when a loading page exists, switches that page to its error state.
 */
package app.comments.ui;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.complaints.activities.MyComplaintsActivity;

public final class LoadErrorCallback implements io.reactivex.rxjava3.functions.Consumer {
    public final MyComplaintsActivity activity;

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        activity.swipeRefreshLayout.setRefreshing(false);
        LoadingPage loadingPage = activity.loadingPage;
        if (loadingPage != null) {
            loadingPage.showError();
        }
    }

    public LoadErrorCallback(MyComplaintsActivity activity) {
        this.activity = activity;
    }
}
