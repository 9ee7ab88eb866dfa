package app.features.live.listeners;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * Retry on the loading page requests the program and its recommendations again.
 */
public final class LoadingStateListener implements LoadingPage.LoadingListener {
    public final ProgramDetailActivity activity;

    public LoadingStateListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadingPage.startLoading();
        activity.loadProgramData();
    }
}
