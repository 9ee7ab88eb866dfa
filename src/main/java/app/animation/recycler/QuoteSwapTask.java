/*
 * Runnable for a LoadingPage stage that cancels the pending third-stage callback, sets messageView
 * to a random quoted message or, with showLoadingMessages off, to the first message, then calls
 * LoadingPage.showMessage.
 */
package app.animation.recycler;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;

public class QuoteSwapTask implements Runnable{
    public final LoadingPage page;

    public QuoteSwapTask(LoadingPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.handler.removeCallbacks(page.thirdStageRunnable);

        // Unlike the first stage, no fade runs here, and exceptions are swallowed with no fallback
        // text.
        try {
            if(page.showLoadingMessages) {
                LoadingPage.messageCursor = page.random.nextInt(31);
                LoadingPage.messageCursor %= LoadingPage.messages.size();

                page.messageView.setText("\"" + LoadingPage.messages.get(LoadingPage.messageCursor) + "\"");

                LoadingPage.showMessage(page);
            } else {
                page.messageView.setText(LoadingPage.messages.get(0));

                LoadingPage.showMessage(page);
            }
        } catch (Exception ignored){

        }

    }
}
