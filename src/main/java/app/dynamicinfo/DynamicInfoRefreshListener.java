/*
 * Swipe-to-refresh handler for the dynamic info list; it clears the activity's paging state and
 * reloads from the first page under the current key.
 */
package app.dynamicinfo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenroza.app.features.dynamicinfo.DynamicInfoActivity;

public final class DynamicInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final DynamicInfoActivity activity;

  @Override
  public final void onRefresh() {
   // Reset paging and reload the list from the top
   String key = activity.currentKey;
   // Hides the swipe spinner at once instead of waiting for loadData to finish.
   activity.dynamicDataSwipeToRefresh.setRefreshing(false);
   activity.pageIndex = 0;
   activity.pageOffset = 0;
   activity.allDataLoaded = false;
   activity.recyclerLl.scrollToPosition(0);
   activity.loadData(key, true);
  }

  public DynamicInfoRefreshListener(DynamicInfoActivity activity) {
    this.activity = activity;
  }
}
