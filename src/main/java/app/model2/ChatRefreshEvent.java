package app.model2;

/**
 * Carries a count and a refresh flag. UnseenCountCallback posts it on the EventBus with refresh
 * set to false.
 */
public class ChatRefreshEvent {

    public int count = 0;

    public boolean refresh;

    public ChatRefreshEvent(int count, boolean refresh) {
        this.count = count;
        this.refresh = refresh;
    }

    public ChatRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
