/*
 * Runnable that moves a LoadingPage to its error state after cancelling the page's pending
 * fourth-stage callback.
 */
package app.animation.recycler;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;

public class HidePageTask implements Runnable{
    public final LoadingPage page;

    public HidePageTask(LoadingPage page) {
        this.page = page;
    }

    @Override
    public void run() {

        page.handler.removeCallbacks(page.fourthStageRunnable);

        // Exceptions thrown while showing the error are swallowed, so they do not propagate.
        try {
            page.showError();
        } catch (Exception ignored){

        }
    }
}
