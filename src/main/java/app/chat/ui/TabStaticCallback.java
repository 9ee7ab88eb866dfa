/*
 * Shared socket listener instance whose call ignores its arguments and does nothing.
 */
package app.chat.ui;

public final class TabStaticCallback implements io.socket.emitter.Emitter.Listener {
    public static final TabStaticCallback INSTANCE = new TabStaticCallback();

    @Override
    public final void call(Object[] objArr) {
    }
}
