package app.chat.ui;

import com.fenroza.app.features.tabscreen.LiveVideoTabScreen;

/**
 * Single shared instance, since the handler keeps no state between errors.
 */
public final class LiveVideoErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public static final LiveVideoErrorHandler INSTANCE = new LiveVideoErrorHandler();

    @Override
    public final void accept(Object p0) {
        Throwable e = (Throwable) p0;
        int i = LiveVideoTabScreen.INITIAL_PAGE;
    }
}
