/*
 * Connects the loading page's retry action to the GIF selection screen, so a retry tap calls
 * activity.reload() to start loading again.
 */
package app.zennonia;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.zennonia.GifSelectionActivity;

public class LoadingRetryListener implements LoadingPage.LoadingListener {

    public final GifSelectionActivity activity;

    public LoadingRetryListener(GifSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.reload();
    }
}
