package app.meetups.callbacks;

public final class ScrollToBottomRunnable implements Runnable {
    public final MessagesLoadListener target;

    public ScrollToBottomRunnable(MessagesLoadListener target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // The selection lands 50 positions minus the unread count from the top. For example, 8
        // unread selects position 42.
        this.target.activity.messagesListView.setSelection(50 - this.target.activity.unreadCount);
    }
}
