package app.ui.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager;

/**
 * Asks for the next page when the last visible item comes within visibleThreshold of the end, for
 * linear, grid, staggered and spanned layouts.
 */
public abstract class RecyclerPageScrollListener extends RecyclerView.OnScrollListener {

    // number of items after the last visible one at which the next page is requested
    public int visibleThreshold = 5;
    // The current page index of data you have loaded
    public int currentPage = 1;
    // The total number of items in the dataSet after the last load
    public int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    public boolean isLoading = true;
    public int startPage = 1;


    public RecyclerView.LayoutManager layoutManager;

    public RecyclerPageScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public RecyclerPageScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = layoutManager.getSpanCount() * 5;
    }

    public RecyclerPageScrollListener(SpannedGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = layoutManager.getSpans() * 5;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem, totalItemCount;
        totalItemCount = layoutManager.getItemCount();

        // Staggered layouts track one last position per span, and the largest of them is used.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastVisibleItemPositions = new int[staggeredManager.getSpanCount()];
            staggeredManager.findLastVisibleItemPositions(lastVisibleItemPositions);

            // get maximum element within the list
            lastVisibleItem = 0;
            for (int index = 0; index < lastVisibleItemPositions.length; index++) {
                if (index == 0) {
                    lastVisibleItem = lastVisibleItemPositions[index];
                } else if (lastVisibleItemPositions[index] > lastVisibleItem) {
                    lastVisibleItem = lastVisibleItemPositions[index];
                }
            }


        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof SpannedGridLayoutManager) {
            if (((SpannedGridLayoutManager) layoutManager).getChildCount() != 0) {
                lastVisibleItem = ((SpannedGridLayoutManager) layoutManager).getPosition(((SpannedGridLayoutManager) layoutManager).getChildAt(((SpannedGridLayoutManager) layoutManager).getChildCount() - 1));
            } else {
                lastVisibleItem = 0;
            }
        } else {
            // Other layout managers report 0, so paging there depends only on the item count.
            lastVisibleItem = 0;
        }


        /*
        The list now holds fewer items than before, so the paging state is reset.
         */
        if (totalItemCount < previousTotal) {
            // The list shrank, so paging restarts from startPage; an empty list also waits for
            // data before the next request.
            this.currentPage = this.startPage;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.isLoading = true;
            }
        }


        // currentPage is not advanced on arrival here; it advances only when a request is made.
        if (isLoading && (totalItemCount > previousTotal)) {
            isLoading = false;
            previousTotal = totalItemCount;
        }

        // With a threshold of 5 and 30 items, loading starts once the last visible index reaches
        // 26.
        if (!isLoading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
            // End has been reached
            currentPage++;
            // Scroll callbacks also run inside a layout pass, where the adapter must not change
            // (loadMore often adds a loading footer, and RecyclerView would then drop the layout
            // that shows it). So the request goes out once the pass is over.
            final int page = currentPage;
            recyclerView.post(() -> loadMore(page, totalItemCount));
            isLoading = true;
        }

        // Runs on every scroll event, whether or not a page was requested.
        onPostScroll(dx, dy);
    }


    /*
    Called after every scroll event with the scroll deltas.
    */
    public void onPostScroll(int totalDxScroll, int totalDyScroll) {

    }


    /**
     * Defines the process for actually loading more data based on page
     *
     * @param page
     * @param totalItemsCount
     */
    public abstract void loadMore(int page, int totalItemsCount);


}
