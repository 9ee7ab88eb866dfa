/*
 * A click handler that restarts a SearchActivity search, setting lastSearchIndex to 0 before it
 * calls runSearch.
 */
package app.search;

import android.view.View;

import com.fenroza.app.features.search.SearchActivity;

public class SearchActivityClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchActivityClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // SearchResultsCallback brings forward the page whose tabIndex equals lastSearchIndex, so
        // resetting it first makes tab 0 the one to show.
        activity.lastSearchIndex = 0;
        activity.runSearch();
    }
}
