/*
 * Smoothly scrolls the message summary list to its top, then posts the search bar animation
 * runnable on the list's queue.
 */
package app.chat.ui;

import android.view.View;

public final class ScrollToTopClick implements View.OnClickListener {
    public final MessageSummaryTab screen;

    public ScrollToTopClick(MessageSummaryTab messageSummaryTab) {
        this.screen = messageSummaryTab;
    }

    @Override
    public final void onClick(View view) {
        screen.summaryListView.smoothScrollToPosition(0);
        screen.summaryListView.post(new SearchBarAnimRunnable(screen));
    }
}
