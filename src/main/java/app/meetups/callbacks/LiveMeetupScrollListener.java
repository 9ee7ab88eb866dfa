/*
 * Watches the live meetup message list as it scrolls, on top of the paging that PageScrollListener
 * handles. The list follows new messages only while the user is at the bottom. Scrolling down
 * hides the questions bar and scrolling up may show it. The view-latest button appears once the
 * user is far above the newest message. previousFirstVisibleItem carries the first visible row
 * from one onScroll call to the next.
 */
package app.meetups.callbacks;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import app.ui.scroll.PageScrollListener;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public class LiveMeetupScrollListener extends PageScrollListener {

    public final LiveMeetupActivity activity;
    public int previousFirstVisibleItem;

    public LiveMeetupScrollListener(LiveMeetupActivity activity, int threshold) {
        super(threshold);
        this.activity = activity;
    }

    @Override
    public void loadMore(int nextPage) {
        // The paging position comes from the activity inside loadMessages, not from nextPage.
        LiveMeetupActivity.loadMessages(activity, true);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        // keep the list scrolled to the bottom unless the user actively scrolls
        // An empty or fully visible list counts as scrolled to the bottom.
        boolean scrolledToBottom = visibleItemCount == 0 || visibleItemCount == totalItemCount ||
                firstVisibleItem + visibleItemCount == totalItemCount;
        if (scrolledToBottom) {
            // The current mode is checked first, so it is not reset on every scroll event.
            // ALWAYS_SCROLL makes the list jump to new rows, while DISABLED leaves it where the
            // user put it.
            if (activity.messagesListView.getTranscriptMode() != ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL) {
                activity.messagesListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            }
        } else {
            if (activity.messagesListView.getTranscriptMode() != ListView.TRANSCRIPT_MODE_DISABLED) {
                activity.messagesListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
            }
        }


        // Scrolling down hides the questions bar. Scrolling up shows it only when the meetup's
        // pinned topic is not empty.
        if (previousFirstVisibleItem < firstVisibleItem) {
            activity.toggleQuestionsBar(false);
        }

        if (previousFirstVisibleItem > firstVisibleItem) {
            if (activity.meetup != null)
                activity.toggleQuestionsBar(!activity.meetup.getPinnedTopic().equals(""));
        }
        previousFirstVisibleItem = firstVisibleItem;


        // Example with 100 rows and 10 visible: a first row of 50 gives 60 < 80, so the button
        // shows. A first row of 75 gives 85, which is neither below 80 nor equal to 100, so the
        // button keeps its state until the bottom is reached.
        if (firstVisibleItem + visibleItemCount < totalItemCount - 20) {
            activity.viewLatestButton.setVisibility(View.VISIBLE);
        } else {
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                activity.viewLatestButton.setVisibility(View.INVISIBLE);
            }
        }
    }


}
