/*
 * Supplies a fixed play delay of 300 through one shared instance.
 */
package app.chat.ui;

public final class UserAccountCacheTimeoutProvider implements im.ene.toro.PlayerDispatcher {
    public static final UserAccountCacheTimeoutProvider INSTANCE = new UserAccountCacheTimeoutProvider();

    @Override
    public final int getDelayToPlay(im.ene.toro.ToroPlayer currentState) {
        return 300;
    }
}
