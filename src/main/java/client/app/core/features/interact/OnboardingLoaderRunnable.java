package client.app.core.features.interact;

import android.view.View;

/**
 * Runs once the first-feed loader has been laid out: it fades the loader in.
 */
public final class OnboardingLoaderRunnable implements Runnable {
    public final View loader;

    public OnboardingLoaderRunnable(View loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.setAlpha(0f);
        loader.animate().alpha(1f).setDuration(500);
    }
}
