package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

/**
 * Runnable with no effect. Use the shared INSTANCE.
 */
public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
        int i = ChatActivity.DEFAULT_VALUE;
    }
}
