/*
 * Retry handler for the loading page that does the same reset as a swipe refresh. It zeroes both
 * paging counters, clears allDataLoaded, scrolls the list to the top, and calls loadData for the
 * current key.
 */
package app.dynamicinfo;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.dynamicinfo.DynamicInfoActivity;

public final class DynamicInfoReloadListener implements LoadingPage.LoadingListener {
  public final DynamicInfoActivity activity;

  @Override
  public final void onRetry() {
   // Reset paging and reload the list from the top
   String key = activity.currentKey;
   activity.dynamicDataSwipeToRefresh.setRefreshing(false);
   activity.pageIndex = 0;
   activity.pageOffset = 0;
   activity.allDataLoaded = false;
   activity.recyclerLl.scrollToPosition(0);
   activity.loadData(key, true);
  }

  public DynamicInfoReloadListener(DynamicInfoActivity activity) {
    this.activity = activity;
  }
}
