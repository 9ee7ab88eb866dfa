package app.chat.listeners;

/**
 * Clears the activity's message-loading flag, reaching the activity through the callback at run
 * time.
 */
public final class ClearLoadingFlag implements Runnable {
    public final MessagesCallback callback;

    @Override
    public final void run() {
        callback.activity.isLoadingMessages = false;
    }

    public ClearLoadingFlag(MessagesCallback callback) {
        this.callback = callback;
    }
}
