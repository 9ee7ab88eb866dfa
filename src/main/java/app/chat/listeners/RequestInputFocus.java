package app.chat.listeners;

/**
 * Moves focus to the message input, looked up through the handler when run.
 */
public final class RequestInputFocus implements Runnable {
    public final InputPanelHandler handler;

    @Override
    public final void run() {
        handler.activity.messageInput.requestFocus();
    }

    public RequestInputFocus(InputPanelHandler handler) {
        this.handler = handler;
    }
}
