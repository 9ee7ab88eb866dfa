/*
 * Runnable that smooth-scrolls the prompt list one item past a stored position;
 * PromptAutoScrollTask posts it to the UI thread.
 */
package app.feed.listeners.prompt;

public final class PromptScrollNextTask implements java.lang.Runnable {
    public final int position;
    public final PromptAutoScrollTask task;

    @Override
    public final void run() {
        // Position 2 scrolls to 3; the caller has already checked that the next index exists.
        this.task.card.promptList.smoothScrollToPosition(this.position + 1);
    }

    public PromptScrollNextTask(PromptAutoScrollTask task, int position) {
        this.task = task;
        this.position = position;
    }
}
