/*
 * Reacts to page changes in the live video tab's ViewPager by recording the selected position on
 * the screen and pausing or resuming the live view of the fragment at adapter index 0.
 */
package app.chat.ui;

import androidx.viewpager.widget.ViewPager;

import app.util.SessionPrefs;

import com.fenroza.app.features.live.streaming.LiveVideoFragment;
import com.fenroza.app.features.tabscreen.LiveVideoTabScreen;

public class LiveVideoPageListener implements ViewPager.OnPageChangeListener {
    public final LiveVideoTabScreen screen;

    public LiveVideoPageListener(LiveVideoTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        screen.currentTabPosition = position;
        LiveVideoFragment frag = (LiveVideoFragment) screen.tabAdapter.getItem(0);
        if (frag != null) {
            // The live view plays only when the first page is selected and autoplay is on;
            // selecting page 2, for example, pauses it.
            if (position != 0 || !SessionPrefs.isAutoplayEnabled())
                frag.lhcLiveView.pause();
            else {
                frag.lhcLiveView.resume();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
