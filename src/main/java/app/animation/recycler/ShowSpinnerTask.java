/*
 * Runnable that cancels the page's pending initial callback and then shows the LoadingPage root
 * view.
 */
package app.animation.recycler;

import android.view.View;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;

public class ShowSpinnerTask implements Runnable{
    public final LoadingPage page;

    public ShowSpinnerTask(LoadingPage page) {
        this.page = page;
    }

    @Override
    public void run() {

        page.handler.removeCallbacks(page.initialRunnable);
        // A page hidden before this runs stays invisible.
        if (!page.isHidden)
            page.rootView.setVisibility(View.VISIBLE);
    }
}
