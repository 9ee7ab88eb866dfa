/*
 * Moves the onboarding pager one page forward with a smooth scroll while the activity's current
 * page is below 4.
 */
package app.login.handlers;

import androidx.viewpager.widget.ViewPager;

import com.fenroza.app.features.login.AppLauncherActivity;

public final class OnboardingPageAdvancer implements Runnable {
    public final AppLauncherActivity activity;
    public final ViewPager pager;

    @Override // java.lang.Runnable
    public final void run() {
        AppLauncherActivity appLauncherActivity = this.activity;
        ViewPager viewPager = this.pager;
        int page = appLauncherActivity.currentPage;
        // For example, page 3 moves to 4, while page 4 or higher leaves the pager as it is.
        if (page < 4) {
            viewPager.setCurrentItem(page + 1, true);
        }
    }

    public OnboardingPageAdvancer(AppLauncherActivity appLauncherActivity, ViewPager viewPager) {
        this.activity = appLauncherActivity;
        this.pager = viewPager;
    }
}
