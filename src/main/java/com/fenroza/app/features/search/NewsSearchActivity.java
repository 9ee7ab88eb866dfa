/*
 * Searches content by text and shows paged result cards, with a list of recent queries in view
 * while no search is active. performSearch clears the paging state, bumps searchGeneration and
 * calls searchContent. searchContent enqueues one page request, and its callback drops responses
 * from older generations before filling or extending the results adapter. requestedPage and
 * loadedPage keep only one page in flight, and the footer shows whether more may follow. Recent
 * queries are kept in the default SharedPreferences as a Gson JSON list under one key, written by
 * saveSearchHistory and read by getSearchHistory.
 */
package com.fenroza.app.features.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.search.NewsSearchListener;
import app.search.NewsSearchRetryListener;
import app.search.NewsSearchScrollListener;
import client.app.core.features.search.NewsSearchTextWatcher;
import app.search.SearchCardsAdapter;
import app.search.SearchEditorActionListener;
import app.search.SearchTagsAdapter;
import app.model.PagedResponse;
import app.common.api.ResponseCallback;
import app.common.listeners.BaseLocationActivity;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeRelativeLayout;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NewsSearchActivity extends BaseLocationActivity implements View.OnClickListener {

    /**
     * The page counters reset to this value. The first request then asks for page 1, because
     * searchContent increments before sending.
     */
    public static final int INITIAL_PAGE = 0;
  @BindView(R.id.edittext_search)
  public ClearFocusEditText editTextSearch;
    @BindView(R.id.search_history_listview)
    public RecyclerView searchHistoryListView;
    @BindView(R.id.search_history_container)
    public LinearLayout searchHistoryContainer;
    public SearchTagsAdapter historyAdapter;
    @BindView(R.id.search_by_interest_header_bar)
    public ThemeRelativeLayout searchHeaderBar;
    @BindView(R.id.result_list_view)
    public RecyclerView searchResultListView;
    @BindView(R.id.no_results_view)
    public LinearLayout noResultView;
    public ImageView headerBackButton;
    @BindView(R.id.imageview_close_auto_suggest)
    public ImageView imageViewClearSearchInput;
    public TextView headerTitleView;
    public SearchCardsAdapter resultsAdapter;
    public View sectionHeaderView;
    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;
    public View resultsFooterView;
    /**
     * Incremented when a request goes out, while loadedPage catches up from the response's page.
     * searchContent proceeds only while the two are equal.
     */
    public int requestedPage = 0;
    public int loadedPage = 0;
    /**
     * Bumped by each performSearch and captured by each request. A response whose captured value
     * no longer matches belongs to an older query and is ignored.
     */
    private int searchGeneration = 0;
    public String searchText = "";
    public TextView resultCountView;
    @BindView(R.id.iv_search_action)
    public ImageView imageViewSearchAction;


    /**
     * Launches the screen with the text to search in an extra that onCreate reads back.
     */
    public static void start(Context context, CharSequence searchText) {
        Intent starter = new Intent(context, NewsSearchActivity.class);
        starter.putExtra("KEY_SEARCH_TEXT_FROM_INTENT", searchText);
        context.startActivity(starter);
    }

    /**
     * Switches to the history view. It hides the no-results view and the result list, reloads the
     * history from preferences, and clears the results, their query and the count text, so the
     * next search starts from an empty adapter.
     */
    public final void resetToHistory() {

        noResultView.setVisibility(View.GONE);
        searchHistoryContainer.setVisibility(View.VISIBLE);
        searchResultListView.setVisibility(View.GONE);
        historyAdapter.tags = getSearchHistory("KEY_SEARCH_HISTORY");
        historyAdapter.notifyDataSetChanged();

        resultCountView.setText("");
        resultsAdapter.results.clear();
        resultsAdapter.query = "";
        resultsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; onCreate sets this same listener on the back button, the clear
        // button and the search action.
        switch (view.getId()) {

            case R.id.header_back_button:
                onBackPressed();
                break;
            case R.id.imageview_close_auto_suggest:
                // Clearing shows the history first and then empties the input.
                resetToHistory();
                editTextSearch.getText().clear();
                break;
            case R.id.iv_search_action:
                performSearch();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_search);
        ButterKnife.bind(this, getWindow().getDecorView());

        // A launch without extras keeps searchText empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            searchText = extras.getString("KEY_SEARCH_TEXT_FROM_INTENT", "");
        }

        editTextSearch.setText(searchText);
        // Texts shorter than three characters, the empty default included, are not stored.
        saveSearchHistory(searchText);

        LinearLayoutManager newLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchResultListView.setLayoutManager(newLayoutManager);
        LinearLayoutManager searchHistoryLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchHistoryListView.setLayoutManager(searchHistoryLayoutManager);
        // The list and its scroll listener share the same layout manager instance, so the listener
        // reads the list's real positions.
        searchResultListView.addOnScrollListener(new NewsSearchScrollListener(this, newLayoutManager));
        resultsAdapter = new SearchCardsAdapter(this, new ArrayList<>());

        // This header holds the result count at the top of the results adapter; its TextView is
        // kept in resultCountView for the callback.
        sectionHeaderView = LayoutInflater.from(this).inflate(R.layout.search_result_section_header, searchResultListView, false);
        resultCountView = (TextView) sectionHeaderView.findViewById(R.id.tv_search_result_title);
        resultsAdapter.addHeaderView(sectionHeaderView);
        ArrayList<String> savedHistory = getSearchHistory("KEY_SEARCH_HISTORY");
        // getSearchHistory returns null when nothing is stored, so an empty list is used instead.
        historyAdapter = new SearchTagsAdapter(savedHistory != null ? savedHistory : new ArrayList<>(), this);
        historyAdapter.listener = new NewsSearchListener(this);
        searchResultListView.setAdapter(resultsAdapter);
        searchHistoryListView.setAdapter(historyAdapter);

        headerTitleView = (TextView) searchHeaderBar.findViewById(R.id.header_text);
        // These two are not bound by ButterKnife; they are looked up inside the header bar, which
        // holds them.
        headerBackButton = (ImageView) searchHeaderBar.findViewById(R.id.header_back_button);
        headerTitleView.setText(getResources().getString(R.string.search_string));
        imageViewClearSearchInput.setOnClickListener(this);
        imageViewSearchAction.setOnClickListener(this);
        headerBackButton.setOnClickListener(this);
        loadingPage.setLoadingListener(new NewsSearchRetryListener(this));
        editTextSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        editTextSearch.addTextChangedListener(new NewsSearchTextWatcher(this));
        // With text from the intent this loads page 1 at once; with none it only hides the loading
        // page.
        searchContent();
    }

    /**
     * Reads the JSON string stored under key and turns it into a list of strings with Gson. A
     * missing key gives a null string, which Gson turns into null.
     */
    public ArrayList<String> getSearchHistory(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        java.lang.reflect.Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public final void searchContent() {

        // Returns while a page is in flight. Example: with both at 0 the call sets requestedPage
        // to 1, and until the response sets loadedPage to 1, any further calls return here.
        if (requestedPage != loadedPage)
            return;

        if (TextUtils.isEmpty(editTextSearch.getText())) {
            loadingPage.hide();
            return;
        }

        requestedPage++;
        if (requestedPage == 1 && resultsFooterView != null)
            resultsFooterView.setVisibility(View.GONE);

        // Hash signs are stripped and the text is trimmed before sending, and the adapter keeps
        // the same trimmed text as its query.
        String query = editTextSearch.getText().toString().replaceAll("#", "");
        // Captured now so the callback can compare it with the field when the response arrives.
        final int generation = searchGeneration;
        Call callback = ServiceManager.fenrozaServices.ContentSearch(query.trim(), requestedPage);
        callback.enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object o, Response response) {


                // This returns when a newer search has started, when the call failed, when there is
                // no body, or when the body carries no data.
                if (generation != searchGeneration || !response.isSuccessful() || response.body() == null || ((PagedResponse) response.body()).getData() == null) {
                    return;

                }


                if (loadingPage != null) {
                    loadingPage.hide();
                }
                List content = (List) ((PagedResponse) response.body()).getData();
                // loadedPage follows the server's page number, which reopens the gate in
                // searchContent for the next page.
                loadedPage = ((PagedResponse) response.body()).getPage();
                // The no-results view appears only for an empty first page; an empty later page
                // leaves it as it is.
                if (loadedPage == 1 && content.size() == 0) {
                    noResultView.setVisibility(View.VISIBLE);
                } else if (content.size() > 0) {
                    noResultView.setVisibility(View.GONE);
                }

                // Page 1 replaces the adapter's list with the new one, and later pages append to
                // it, so the results stay in server order.
                if (((PagedResponse) response.body()).getPage() == 1) {
                    resultsAdapter.results = content;
                    resultsAdapter.query = query.trim();
                    resultsAdapter.notifyDataSetChanged();
                } else {
                    resultsAdapter.results.addAll(content);
                    resultsAdapter.query = query.trim();
                    resultsAdapter.notifyDataSetChanged();
                }
                // The singular string is used only for exactly one result; any other nonzero total
                // uses the plural.
                int totalCount = ((PagedResponse) response.body()).getTotalCount();
                // A total of 0 clears the count text.
                if (totalCount == 0)
                    resultCountView.setText("");
                else if (totalCount == 1)
                        resultCountView.setText(totalCount + " " + getString(R.string.result_found));
                    else
                        resultCountView.setText(totalCount + " " + getString(R.string.results_found));

                // A full page means more results may follow
                setResultsFooter(content.size() >= ((PagedResponse) response.body()).getItemsPerPage());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A transport failure shows the error page and hides the result list.
                if (loadingPage != null) {
                    loadingPage.showError();
                    searchResultListView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Creates the loader footer on the first call and adds it to the adapter once; later calls
     * only change its visibility. Example: with 20 items per page, 20 results show it and 7 hide
     * it.
     */
    private void setResultsFooter(boolean showFooter) {
        if (resultsFooterView == null) {

            resultsFooterView = AppUtils.createLoaderFooter(this);
            if (resultsAdapter != null)
                resultsAdapter.addFooterView(resultsFooterView);
        }
        if (showFooter) {
            resultsFooterView.setVisibility(View.VISIBLE);
        } else {
            resultsFooterView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a fresh search from the current input. It hides the keyboard, and empty input only
     * shows the no-results view; any other input makes the result list replace the history.
     */
    public void performSearch() {
        hideKeyboard();
        if (editTextSearch.getText().toString().isEmpty()) {
            noResultView.setVisibility(View.VISIBLE);
            return;
        }
        loadingPage.setVisibility(View.VISIBLE);
        searchResultListView.setVisibility(View.VISIBLE);
        searchHistoryContainer.setVisibility(View.GONE);

        // The generation bump comes before the reset, so a response still on its way for the
        // previous query is dropped instead of mixing into the new results.
        searchGeneration++;
        requestedPage = INITIAL_PAGE;
        loadedPage = INITIAL_PAGE;
        // Scrolls back to the top so the new page 1 is seen from its first item.
        searchResultListView.scrollToPosition(0);
        searchContent();

        // Saved in trimmed form, after the request is enqueued.
        saveSearchHistory(editTextSearch.getText().toString().trim());
    }

    /**
     * Keeps up to six recent queries, newest first, and ignores queries under three characters.
     * When six or more are stored, only the first five are kept before the new one goes in front,
     * so the list never grows past six. Example: ["q1","q2","q3","q4","q5","q6"] plus "q7" is
     * stored as ["q7","q1","q2","q3","q4","q5"].
     */
    public final void saveSearchHistory(String search) {
        if (search.length() < 3)
            return;
        List<String> history = getSearchHistory("KEY_SEARCH_HISTORY");
        if (history == null) {
            history = new ArrayList<>();
        } else if (history.size() >= 6) {

            //get sub list of 0 to 4. List.sublist second arg is exclusive
            history = getSearchHistory("KEY_SEARCH_HISTORY").subList(0, 5);
        }
        history.add(0, search);
        // The LinkedHashSet removes duplicates and keeps the order, so the newest query stays
        // first. For example, "zoo" added to ["cat"] is stored as ["zoo", "cat"].
        LinkedHashSet<String> set = new LinkedHashSet<String>(history);
        history.clear();

        history.addAll(set);
        // apply writes the preference asynchronously, but the new value is already in the
        // in-memory preferences, so the next getSearchHistory call sees it at once.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        Gson gson = new Gson();
        String json = gson.toJson(history);
        editor.putString("KEY_SEARCH_HISTORY", json);
        editor.apply();
    }
}
