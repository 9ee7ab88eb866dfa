package client.app.core.features.interact;

import android.view.View;

import com.fenroza.app.features.tabscreen.InteractTabScreen;

/**
 * Ends the first-feed loader: it fades out and is then hidden, uncovering the feed.
 */
public final class OnboardingFinishRunnable implements Runnable {
    public final InteractTabScreen screen;
    public final View loader;

    public OnboardingFinishRunnable(InteractTabScreen screen, View loader) {
        this.screen = screen;
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.animate().alpha(0f).setDuration(500).withEndAction(() -> loader.setVisibility(View.GONE));
    }
}
