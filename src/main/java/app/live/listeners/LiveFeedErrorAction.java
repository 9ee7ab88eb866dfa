package app.live.listeners;

/**
 * A failed programme page is dropped; the loaded page stays behind, so a swipe refresh asks again.
 */
public final class LiveFeedErrorAction implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public static final LiveFeedErrorAction INSTANCE = new LiveFeedErrorAction();

    @Override
    public void accept(Throwable error) {
    }
}
