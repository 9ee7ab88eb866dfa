/*
 * Runnable for a LoadingPage stage: it cancels the page's pending first-stage callback, puts a
 * loading message into messageView, fades the view in linearly and hands the page to
 * LoadingPage.showMessage. With showLoadingMessages on it picks a random message in quotes;
 * otherwise, or after any exception in the try block, it shows the first message without quotes.
 */
package app.animation.recycler;

import android.view.animation.LinearInterpolator;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;

public class QuoteRotateTask implements Runnable{
    public final LoadingPage page;

    public QuoteRotateTask(LoadingPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.handler.removeCallbacks(page.firstStageRunnable);

        try {
            if(page.showLoadingMessages) {

                // messageCursor is static, so every LoadingPage shares it; for example, nextInt
                // returns 27 and 10 messages reduce the cursor to 7.
                LoadingPage.messageCursor = page.random.nextInt(31);
                LoadingPage.messageCursor %= LoadingPage.messages.size();

                page.messageView.setText("\"" + LoadingPage.messages.get(LoadingPage.messageCursor) + "\"");
                page.messageView.animate().setInterpolator(new LinearInterpolator()).alpha(1);

                LoadingPage.showMessage(page);

            } else {
                page.messageView.setText(LoadingPage.messages.get(0));
                page.messageView.animate().setInterpolator(new LinearInterpolator()).alpha(1);

                LoadingPage.showMessage(page);
            }
        } catch (Exception e){

            page.messageView.setText(LoadingPage.messages.get(0));
            page.messageView.animate().setInterpolator(new LinearInterpolator()).alpha(1);

            LoadingPage.showMessage(page);
        }

    }
}
