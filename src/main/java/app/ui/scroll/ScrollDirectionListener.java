package app.ui.scroll;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;

import java.util.concurrent.Executors;

/**
 * Works out scroll direction for an AbsListView and asks for more rows near the end, through the
 * loadMore, onScrollUp and onScrollDown hooks.
 */
public abstract class ScrollDirectionListener implements AbsListView.OnScrollListener {

    public int loadCount = 0;
    public int previousItemCount = 0;
    public boolean isLoading = true;
    /**
     * -1 means no earlier onScroll call, so a first call at index 0 counts as a downward move.
     */
    public int previousFirstIndex = -1;

    public View firstVisibleView; // view visible at the top of the screen
    public View lastVisibleView; // view visible at the bottom of the screen

    // y offset at top of firstVisibleView
    public int firstViewTop = -1;
    public int previousFirstViewTop = -1;

    // y offset at top of lastVisibleView
    public int lastViewTop = -1;
    public int previousLastViewTop = -1;

    public View previousFirstView;
    public View previousLastView;

    // an executor is created once when the class loads; it is not kept
    static {
        Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        firstVisibleView = view.getChildAt(0);
        if (firstVisibleView != null) {
            firstViewTop = firstVisibleView.getTop();
        }

        // One past the last visible row; it equals totalItemCount when the end of the list is on
        // screen.
        int lastVisibleItem = firstVisibleItem + visibleItemCount;
        lastVisibleView = view.getChildAt(visibleItemCount - 1);
        if (lastVisibleView != null) {
            lastViewTop = lastVisibleView.getTop();
        }

        // A header row is subtracted only here, so a list holding just its header counts as empty
        // and waits for data.
        if (totalItemCount < previousItemCount) {
            loadCount = 0;
            this.previousItemCount = totalItemCount;

            if (view.getAdapter() instanceof HeaderViewListAdapter) {
                totalItemCount = totalItemCount - 1;
            }
            if (totalItemCount == 0) {
                this.isLoading = true;
            }
        }

        // A count above the last seen total means the requested rows arrived, so loading ends and
        // loadCount advances.
        if (isLoading && (totalItemCount > previousItemCount)) {
            isLoading = false;
            previousItemCount = totalItemCount;
            loadCount++;
        }

        int visibleThreshold = 4;
        // Fires when at most 4 rows remain below the visible ones, e.g. 20 total and 10 visible
        // triggers from first index 6.
        if (totalItemCount >= visibleItemCount && !isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            loadMore(loadCount + 1, totalItemCount);
            // Set right after the request, so later scroll events cannot request again until the
            // count grows.
            isLoading = true;
        }

        final float scale = view.getContext().getApplicationContext().getResources().getDisplayMetrics().density;
        // Row tops must move more than 2dp before a direction is reported, e.g. more than 6 px at
        // density 3.0.
        int diff = (int) (2 * scale);


        if (lastVisibleItem == totalItemCount) {
            onScrollUp();
        } else {
            // When the first row index is unchanged, pixel offsets of the same views decide the
            // direction; otherwise the index change alone decides.
            if (firstVisibleItem == previousFirstIndex) {
                if (firstVisibleView != null && previousFirstView != null && firstVisibleView == previousFirstView) {
                    if (previousFirstViewTop - firstViewTop > diff)
                        onScrollDown();
                }
                if (lastVisibleView != null && previousLastView != null && lastVisibleView == previousLastView) {
                    if (lastViewTop - previousLastViewTop > diff)
                        onScrollUp();
                }
            } else if (firstVisibleItem > previousFirstIndex) {
                onScrollDown();
            } else {
                onScrollUp();
            }
        }


        previousFirstIndex = firstVisibleItem;
        previousFirstView = firstVisibleView;
        previousLastView = lastVisibleView;
        if (previousFirstView != null) {
            previousFirstViewTop = previousFirstView.getTop();
        }
        if (previousLastView != null) {
            previousLastViewTop = previousLastView.getTop();
        }

    }

    // this method is called by a callback that determined that list scrolling has stopped.
    public void onScrollStopped() {

    }

    public abstract void loadMore(int page, int totalItemsCount);

    /**
     * Called when a scroll up has been detected.
     */
    public void onScrollUp() {

    }

    /**
     * Called when a scroll down has been detected.
     */
    public void onScrollDown() {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // onScrollStopped runs 500 ms later even if scrolling has started again by then.
        if (scrollState == SCROLL_STATE_IDLE) {
            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onScrollStopped();

                }
            }, 500);
        }
    }
}
