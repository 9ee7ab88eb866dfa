/*
 * Posted with a 1000 ms delay by InstallReferrerListener, it makes the theme layout visible again
 * and rebuilds the splash pages once the referral theme had time to load.
 */
package app.login.handlers;

import android.view.View;

public final class ReferrerShowRunnable implements Runnable {
    public final InstallReferrerListener referrer;

    @Override // java.lang.Runnable
    public final void run() {
        InstallReferrerListener installReferrerListener = this.referrer;
        installReferrerListener.activity.themeRelativeLayout.setVisibility(View.VISIBLE);
        installReferrerListener.activity.setupSplashPages();
    }

    public ReferrerShowRunnable(InstallReferrerListener installReferrerListener) {
        this.referrer = installReferrerListener;
    }
}
