package app.chat.ui;

import com.fenroza.app.features.tabscreen.LiveVideoTabScreen;

/**
 * Turns the tab's loading page to its network error, whose tap loads the communities again.
 */
public final class LiveVideoErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final LiveVideoTabScreen tabScreen;

    public LiveVideoErrorHandler(LiveVideoTabScreen tabScreen) {
        this.tabScreen = tabScreen;
    }

    @Override
    public final void accept(Object p0) {
        Throwable e = (Throwable) p0;
        tabScreen.loadingPage.showError();
    }
}
