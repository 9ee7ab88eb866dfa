/*
 * Clears the message summary tab's showingExplore flag so the group search button accepts taps
 * again.
 */
package app.chat.ui;

public final class ResetClickFlagRunnable implements Runnable {
    public final MessageSummaryTab screen;

    public ResetClickFlagRunnable(MessageSummaryTab messageSummaryTab) {
        this.screen = messageSummaryTab;
    }

    @Override
    public final void run() {
        this.screen.showingExplore = false;
    }
}
