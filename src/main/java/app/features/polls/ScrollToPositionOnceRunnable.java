/*
 * Runnable, meant to be posted, that scrolls the comment list of the loader's activity to a stored
 * position.
 */
package app.features.polls;

import com.fenroza.app.features.polls.PollsDetailActivity;

public class ScrollToPositionOnceRunnable implements Runnable
{
    public final PollsDetailActivity.CommentsLoader wrapper;
    public final int position;

    public ScrollToPositionOnceRunnable(PollsDetailActivity.CommentsLoader loadAdapterRunnable, int myCrappyHackPosition)
    {
        this.wrapper = loadAdapterRunnable;
        this.position = myCrappyHackPosition;
    }

    /**
     * After scrolling, it removes any copies of itself still queued on the list, so a runnable
     * posted more than once scrolls only once.
     */
    @Override
    public void run()
    {
        // Scroll to position
        wrapper.activity.commentsList.scrollToPosition(position);
        // Remove the current runnable
        wrapper.activity.commentsList.removeCallbacks(this);
    }
}
