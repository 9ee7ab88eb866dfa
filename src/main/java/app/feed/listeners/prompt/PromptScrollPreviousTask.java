/*
 * Runnable that smooth-scrolls the prompt list one item before a stored position;
 * PromptAutoScrollTask posts it to the UI thread.
 */
package app.feed.listeners.prompt;

public final class PromptScrollPreviousTask implements java.lang.Runnable {
    public final int position;
    public final PromptAutoScrollTask task;

    @Override
    public final void run() {
        // Position 3 scrolls to 2; the caller has already checked that the result is at least 0.
        this.task.card.promptList.smoothScrollToPosition(this.position - 1);
    }

    public PromptScrollPreviousTask(PromptAutoScrollTask task, int position) {
        this.task = task;
        this.position = position;
    }
}
