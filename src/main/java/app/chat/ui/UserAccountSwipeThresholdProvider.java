/*
 * Supplies a fixed play delay of 250 through one shared instance.
 */
package app.chat.ui;

public final class UserAccountSwipeThresholdProvider implements im.ene.toro.PlayerDispatcher {
    public static final UserAccountSwipeThresholdProvider INSTANCE = new UserAccountSwipeThresholdProvider();

    @Override
    public final int getDelayToPlay(im.ene.toro.ToroPlayer currentState) {
        return 250;
    }
}
