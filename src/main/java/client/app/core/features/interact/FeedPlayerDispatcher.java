package client.app.core.features.interact;

/**
 * The news feed's player dispatcher: a selected video starts 300 ms after it is picked, like the
 * other feed dispatchers.
 */
public final class FeedPlayerDispatcher implements im.ene.toro.PlayerDispatcher {

    public static final FeedPlayerDispatcher INSTANCE = new FeedPlayerDispatcher();

    @Override
    public int getDelayToPlay(im.ene.toro.ToroPlayer item) {
        return 300;
    }
}
