/*
 * Progress-bar callback that moves a stories strip forward or back when a bar finishes and keeps
 * the photo preview pager in step. When isGoingBack is set, it steps the pager and the current bar
 * index down by one. Otherwise it starts the next bar and steps the pager up, or marks the strip
 * complete after the last bar. The progress view's listener is cast to PhotoPreviewActivity
 * whenever it is set.
 */
package app.stories.listeners;

import com.fenroza.app.custom.widgets.progressbar.storiesprogressview.PausableProgressBar;
import com.fenroza.app.custom.widgets.progressbar.storiesprogressview.StoriesProgressView;
import com.fenroza.app.features.userprofile.PhotoPreviewActivity;

public class StoryProgressListener implements PausableProgressBar.Callback {

    public final StoriesProgressView progressView;
    public final int position;

    public StoryProgressListener(StoriesProgressView progressView, int position) {
        this.progressView = progressView;
        this.position = position;
    }

    @Override
    public void advance() {
        if (progressView.isGoingBack) {
            if (progressView.listener != null) {
                PhotoPreviewActivity activity = (PhotoPreviewActivity) progressView.listener;
                // The pager moves back only while position is above 0; the adapter is refreshed
                // after each move.
                if (activity.position > 0) {
                    activity.viewPager.setCurrentItem(--(activity.position), true);
                    activity.adapter.notifyDataSetChanged();
                }
            }

            // Example: with current at 2, bar 1 is paused, current becomes 1, and bar 1 is started
            // again. With current at 0, bar 0 simply restarts.
            final int prev = progressView.current + (-1);
            if (prev >= 0) {
                progressView.progressBars.get(prev).pause();
                progressView.current--;
                progressView.progressBars.get(progressView.current).start();
            } else {
                progressView.progressBars.get(progressView.current).start();
            }
            // Clearing the flag lets the next callback move forward again.
            progressView.isGoingBack = false;
        } else {
            final int next = progressView.current + 1;
            // Example with 3 bars: if current is 1, next is 2 and bar 2 starts. If current is 2,
            // next is 3, so the strip is marked complete instead.
            if (next <= progressView.progressBars.size() - 1) {
                if (progressView.listener != null) {
                    PhotoPreviewActivity activity = (PhotoPreviewActivity) progressView.listener;
                    // The pager stops at the last user activity even if more bars remain.
                    if (activity.position < activity.userActivities.size() - 1) {
                        activity.viewPager.setCurrentItem(++(activity.position), true);
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                progressView.progressBars.get(next).start();
            } else {
                progressView.isComplete = true;
                if (progressView.listener != null) {
                    PhotoPreviewActivity activity = (PhotoPreviewActivity) progressView.listener;
                    if (activity.position < activity.userActivities.size() - 1) {
                        activity.viewPager.setCurrentItem(++(activity.position), true);
                        activity.adapter.notifyDataSetChanged();
                    }
                }
            }
            // isAdvancing is cleared only on the forward path, whether or not another bar started.
            progressView.isAdvancing = false;
        }
    }
}
