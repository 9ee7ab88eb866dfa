/*
 * RxJava error consumer for the interact tab's refresh. It ends the pull-to-refresh spinner, calls
 * the host TabScreenActivity's maybeShowRatePrompt, switches the loading page to its error state
 * and hides the loader view. The throwable itself is not inspected.
 */
package app.chat.ui;

import android.view.View;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.tabscreen.InteractTabScreen;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

public final class InteractRefreshErrorCallback implements io.reactivex.rxjava3.functions.Consumer {
    public final InteractTabScreen screen;

    public InteractRefreshErrorCallback(InteractTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // Done first, so the spinner stops even if the context cast below fails.
        screen.swipeRefreshLayout.setRefreshing(false);
        ((TabScreenActivity) screen.getContext()).maybeShowRatePrompt();
        LoadingPage loadingPage = screen.loadingPage;
        // Either view may be null, and each null check skips only its own step.
        if (loadingPage != null) {
            loadingPage.showError();
        }
        FenrozaLoaderView loaderView = screen.loaderView;
        if (loaderView != null) {
            loaderView.setVisibility(View.GONE);
        }
    }
}
