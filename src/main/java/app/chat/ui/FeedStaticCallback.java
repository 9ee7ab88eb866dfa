/*
 * A shared socket listener whose call ignores every argument and does nothing.
 */
package app.chat.ui;

public final class FeedStaticCallback implements io.socket.emitter.Emitter.Listener {
    public static final FeedStaticCallback INSTANCE = new FeedStaticCallback();

    @Override
    public final void call(Object[] objArr) {
    }
}
