/*
 * Shared stateless dispatcher that returns the same fixed delay of 300 for every ToroPlayer that
 * asks.
 */
package app.chat.ui;

public final class StaticTabTimeoutProvider implements im.ene.toro.PlayerDispatcher {
    public static final StaticTabTimeoutProvider INSTANCE = new StaticTabTimeoutProvider();

    @Override
    public final int getDelayToPlay(im.ene.toro.ToroPlayer d) {
        return 300;
    }
}
