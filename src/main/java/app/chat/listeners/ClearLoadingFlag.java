package app.chat.listeners;

/**
 * Clears the activity's typing-event throttle flag, reaching the activity through the callback at run
 * time.
 */
public final class ClearLoadingFlag implements Runnable {
    public final LinkPreviewWatcher callback;

    @Override
    public final void run() {
        callback.activity.socketConnected = false;
    }

    public ClearLoadingFlag(LinkPreviewWatcher callback) {
        this.callback = callback;
    }
}
