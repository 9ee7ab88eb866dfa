/*
 * On a retry from the loading page, sets the requested and loaded page counters to zero and
 * scrolls the result list back to the top. It then runs the news search again.
 */
package app.search;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.search.NewsSearchActivity;

public final class NewsSearchRetryListener implements LoadingPage.LoadingListener {
  public final NewsSearchActivity activity;

  @Override
  public final void onRetry() {
    NewsSearchActivity searchActivity = this.activity;
    searchActivity.requestedPage = 0;
    searchActivity.loadedPage = 0;
    searchActivity.searchResultListView.scrollToPosition(0);
    searchActivity.searchContent();
  }

  public NewsSearchRetryListener(NewsSearchActivity newsSearchActivity) {
    this.activity = newsSearchActivity;
  }
}
