/*
 * Shared runnable whose run does nothing, for places that need a Runnable but no action.
 */
package app.chat.listeners;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
