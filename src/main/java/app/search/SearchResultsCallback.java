/*
 * Adds one page of post search results to a SearchActivity page. On a passing status it hides the
 * progress bar, shows the pager, and grows pageCount. It then either shows the no-results view for
 * an empty first page or feeds the results to the page's SearchResultsAdapter, creating the
 * adapter on first use, and may bring this page to the front. Every path, including a failed
 * status and a network failure, ends with finishRefresh.
 */
package app.search;

import android.view.View;

import app.common.api.ResponseCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.features.search.SearchActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class SearchResultsCallback extends ResponseCallback {
    public final SearchActivity.SearchResultPage page;

    public SearchResultsCallback(SearchActivity.SearchResultPage page) {
        this.page = page;
    }

    @Override
    public void handleSuccess(Object body, Response rawResponse) {
        JsonElement response = (JsonElement) body;
        JsonObject json = response.getAsJsonObject();

        // When the status check fails, no view changes and only finishRefresh runs.
        if (ServiceManager.isStatusPass(response, rawResponse)) {
            page.progressBar.setVisibility(View.GONE);

            JsonArray results = json.getAsJsonArray("results");


            // pageCount counts only real results, because the end marker below is appended after
            // this sum.
            page.pageCount += results.size();

            SearchActivity searchActivity = page.searchActivity;
            searchActivity.viewPager.setVisibility(View.VISIBLE);
            searchActivity.findViewById(R.id.shadow_container).setVisibility(View.VISIBLE);

            // Only page 1 can show the no-results view; an empty later page gets the end marker
            // instead.
            if (results.size() == 0 && page.pageNumber == 1) {
                page.noResultsView.setVisibility(View.VISIBLE);
            } else {
                if (page.noResultsView != null) {
                    page.noResultsView.setVisibility(View.GONE);
                }

                // An empty later page appends one RESULTS_END item; isLoading, set by
                // loadNextPage, stays set so no later page is asked for, and any non-empty page
                // clears it.
                if (results.size() == 0) {
                    // Append a single marker item for the end of the results
                    JsonObject loadNextPageObject = JsonParser.parseString("{\n" +
                            "    \"obj_type\": \"RESULTS_END\"\n" +
                            "}\n").getAsJsonObject();
                    results.add(loadNextPageObject);
                    page.isLoading = true;
                } else {
                    if (results.size() > 0) {
                        page.isLoading = false;
                    }
                }

                // The cast requires that every page given to this callback is a PostsSearchPage.
                SearchActivity.PostsSearchPage postsSearchPage = (SearchActivity.PostsSearchPage) page;
                SearchResultsAdapter resultsAdapter = postsSearchPage.getResultsAdapter();
                if (resultsAdapter == null) {
                    // The first successful page builds the adapter around this results array;
                    // later pages append to the adapter's items and then notify.
                    resultsAdapter = new SearchResultsAdapter(postsSearchPage.searchActivity, results, postsSearchPage.searchActivity.searchCallback);
                    postsSearchPage.listView.setAdapter(resultsAdapter);
                } else {
                    resultsAdapter.items.addAll(results);
                    resultsAdapter.notifyDataSetChanged();
                }
            }


            int lastSearchIndex = page.searchActivity.lastSearchIndex;

            // A page comes to the front when its tabIndex equals lastSearchIndex; when that index
            // is -1, only tab 1 does, on page 1 with results. A page that is already active is
            // never brought forward again. For example, after the search button click sets the
            // index to 0, tab 0 comes forward.
            if (lastSearchIndex == page.tabIndex && !page.isActive) {
                page.bringToFront();
            } else if (lastSearchIndex == -1 && page.tabIndex == 1 && page.pageNumber == 1 && results.size() > 0 && !page.isActive) {
                page.bringToFront();
            }
        }

        page.finishRefresh(page);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure changes no views; it only ends the refresh.
        page.finishRefresh(page);
    }
}
