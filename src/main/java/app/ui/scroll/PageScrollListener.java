package app.ui.scroll;

import android.widget.AbsListView;

/**
 * Asks for the next page when the first visible row is within visibleThreshold of the start, not
 * near the end.
 */
public abstract class PageScrollListener implements AbsListView.OnScrollListener {

    // how close to the first item loading of the next page is triggered
    public int visibleThreshold = 5;
    // The number of pages loaded so far
    public int currentPage = 0;
    // The total number of items in the dataSet after the last load
    public int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    public boolean isLoading = true;


    /**
     * Sets how close to the first item the next page is requested.
     */
    public PageScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        /*
        The list now holds fewer items than before, so the paging state is reset.
         */
        if (totalItemCount < previousTotal) {
            this.currentPage = 0;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.isLoading = true;
            }
        }


        // isLoading starts true, so nothing is requested until the first data arrives; each
        // increase in the count is taken as one more page loaded.
        if (isLoading && (totalItemCount > previousTotal)) {
            isLoading = false;
            previousTotal = totalItemCount;
            currentPage++;
        }

        // With the default of 5, a request fires while the first visible index is 0 to 5;
        // isLoading then blocks repeats until the count grows.
        if (!isLoading && firstVisibleItem <= visibleThreshold) {
            // Start of the list has been reached
            loadMore(currentPage + 1);
            isLoading = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Defines the process for actually loading more data based on page
     *
     * @param page
     */
    public abstract void loadMore(int page);


}
