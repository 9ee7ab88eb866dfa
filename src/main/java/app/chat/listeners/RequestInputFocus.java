/*
 * Runnable that moves keyboard focus to the chat message input, reached through the click
 * listener's activity when run.
 */
package app.chat.listeners;

public final class RequestInputFocus implements Runnable {
    public final ChatScrollClickListener handler;

    @Override
    public final void run() {
        handler.activity.messageInput.requestFocus();
    }

    public RequestInputFocus(ChatScrollClickListener handler) {
        this.handler = handler;
    }
}
