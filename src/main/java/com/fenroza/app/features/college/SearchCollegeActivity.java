/*
 * Lets the user search colleges by name, with results loading page by page as the list scrolls,
 * and opens a screen for suggesting a college. Typing in the field or pressing the search button
 * resets page to 0 and calls searchColleges. Reaching the end of the list calls it again with the
 * same query and the current page. searchColleges clears the adapter when page is 0, increments
 * page and sends it with the query, and a CollegeSearchCallback that holds this activity handles
 * the reply. So page is the state that these three triggers and the request share.
 */
package com.fenroza.app.features.college;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import app.feature.college.CollegeAdapter;
import app.feature.college.CollegeSearchCallback;
import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.ScrollDirectionListener;
import com.google.gson.JsonArray;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class SearchCollegeActivity extends BaseLocationActivity {

    public Activity activity;
    public String searchQuery;
    public ListView collegeListView;

    public Button suggestButton;


    public EditText searchEditText;

    /**
     * Static, and works on the given activity's fields. Example: after typing, page is 0, so the
     * list is emptied and the request carries page 1. A later loadMore sends page 2.
     */
    public static void searchColleges(SearchCollegeActivity searchCollegeActivity, String query) {

        // A new search starts from the first page, so the old results are cleared
        if (searchCollegeActivity.page == 0) {
            // getAdapter returns null before any adapter is set, and then there is nothing to
            // clear.
            CollegeAdapter adapter = ((CollegeAdapter) searchCollegeActivity.collegeListView.getAdapter());
            if (adapter != null) {
                adapter.results = new JsonArray();
                adapter.notifyDataSetChanged();
            }
        }

        // Because of the pre-increment, the first request of a new search asks for page 1, and
        // page then holds the last page requested.
        ServiceManager.fenrozaServices.searchCollege(query, ++searchCollegeActivity.page)
                .enqueue(new CollegeSearchCallback(searchCollegeActivity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_college);

        activity = this;

        collegeListView = (ListView) findViewById(R.id.search_college_list_view);

        suggestButton = (Button) findViewById(R.id.activity_search_suggest_button);
        suggestButton.setTransformationMethod(null);

        suggestButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(SearchCollegeActivity.this, SuggestCollegeActivity.class);
                startActivity(i);
            }
        });


        searchEditText = (EditText) findViewById(R.id.activity_search_college_name);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every edit reads the whole field and restarts from page 0, so each keystroke
                // sends a fresh first-page request.
                searchQuery = searchEditText.getText().toString();
                page = 0;
                searchColleges(SearchCollegeActivity.this, searchQuery);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }


        });

        // Only loadMore does anything. It ignores nextPage and totalItemsCount and lets the
        // activity's page field decide which page comes next.
        collegeListView.setOnScrollListener(new ScrollDirectionListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollStopped() {

            }

            @Override
            public void loadMore(int nextPage, int totalItemsCount) {
                searchColleges(SearchCollegeActivity.this, searchQuery);
            }

        });


        // The button reuses the query saved by the last text change; if nothing was typed yet,
        // searchQuery is still null.
        findViewById(R.id.activity_college_search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 0;
                searchColleges(SearchCollegeActivity.this, searchQuery);
            }
        });

        setupBackButton();

    }

    /**
     * 0 means no request has been made for the current query yet; otherwise it holds the last page
     * number sent.
     */
    public int page = 0;

}
