/*
 * Scroll listener whose only active hook is loadMore. loadMore fetches the requested page of
 * mention suggestions for the activity's pending mention query, while scrolling up, down and
 * stopping are ignored.
 */
package app.features.polls;

import app.ui.scroll.ScrollDirectionListener;
import com.fenroza.app.features.polls.PollsDetailActivity;

public class PollDetailsPageListener extends ScrollDirectionListener
{
    public final PollsDetailActivity activity;

    public PollDetailsPageListener(PollsDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrollUp()
    {

    }

    @Override
    public void onScrollDown()
    {

    }

    @Override
    public void onScrollStopped()
    {

    }

    @Override
    public void loadMore(int current_page, int totalItems)
    {
        PollsDetailActivity.loadMentions(activity, current_page, activity.pendingMentionQuery);
    }
}
