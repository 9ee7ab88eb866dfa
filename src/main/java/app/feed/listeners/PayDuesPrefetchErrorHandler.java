/*
 * An RxJava Consumer that drops every error given; its one shared instance holds no state.
 */
package app.feed.listeners;

public final class PayDuesPrefetchErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public static final PayDuesPrefetchErrorHandler INSTANCE = new PayDuesPrefetchErrorHandler();

    @Override
    public final void accept(Object error) {
        // The error is ignored.
    }
}
