/*
 * An RxJava Consumer that drops each value it receives; stateless, so the one shared instance
 * suffices.
 */
package app.feed.listeners;

public final class ComplaintsPrefetchResponseHandler implements io.reactivex.rxjava3.functions.Consumer {
    public static final ComplaintsPrefetchResponseHandler INSTANCE = new ComplaintsPrefetchResponseHandler();

    @Override
    public final void accept(Object response) {
        // The response is ignored.
    }
}
