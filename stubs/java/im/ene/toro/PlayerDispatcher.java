// Stand-in for toro's PlayerDispatcher, written for this project: how long a selected player
// waits before it starts.
package im.ene.toro;

public interface PlayerDispatcher {

    /** Delay in milliseconds before the player starts. */
    int getDelayToPlay(ToroPlayer player);

    PlayerDispatcher DEFAULT = player -> 0;
}
