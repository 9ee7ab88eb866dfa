package app.chat.ui;

/**
 * Single shared instance, since the handler keeps no state between errors.
 */
public final class LiveVideoErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public static final LiveVideoErrorHandler INSTANCE = new LiveVideoErrorHandler();

    @Override
    public final void accept(Object p0) {
        Throwable e = (Throwable) p0;
    }
}
