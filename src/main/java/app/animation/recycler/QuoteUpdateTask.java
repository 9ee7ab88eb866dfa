/*
 * Runnable for a LoadingPage stage that cancels the pending second-stage callback, sets
 * messageView to a random quoted message or, with showLoadingMessages off, to the first message,
 * then calls LoadingPage.showMessage.
 */
package app.animation.recycler;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;

public class QuoteUpdateTask implements Runnable{
    public final LoadingPage page;

    public QuoteUpdateTask(LoadingPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.handler.removeCallbacks(page.secondStageRunnable);

        try {
            if(page.showLoadingMessages) {
                // The value from 0 to 30 is reduced modulo the list size and written to the static
                // cursor that all pages share.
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
