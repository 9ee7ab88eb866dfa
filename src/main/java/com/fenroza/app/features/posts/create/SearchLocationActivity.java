/*
 * Searches place regions through a Google Maps autocomplete request as the user types, and hands
 * the chosen place back to whichever screen started this one. Text edits, the scroll listener's
 * loadMore and the search button all send the current searchQuery through searchRegions, whose
 * asynchronous response goes to SearchLocationCallback along with this activity. The inner adapter
 * turns a JSON array of predictions into rows. Tapping a row finishes the activity with RESULT_OK
 * and the row's place id and description as extras. searchQuery is shared state: the text watcher
 * writes it, and the other two triggers read it.
 */
package com.fenroza.app.features.posts.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.ScrollDirectionListener;
import app.features.posts.create.listeners.SearchLocationCallback;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.network.GoogleServiceManager;
import com.fenroza.moschool.R;

public class SearchLocationActivity extends BaseLocationActivity {


    /**
     * Latest full text of the search box. It stays null until the first edit, so a button click or
     * loadMore before any typing sends a null query.
     */
    public String searchQuery;

    public ListView resultsListView;
    public Activity hostActivity;
    public EditText searchEditText;

    /**
     * Reads the Google key from SessionPrefs on every call and enqueues the autocomplete request
     * without blocking. Nothing here cancels an earlier request, so several may be in flight at
     * once.
     */
    public static void searchRegions(SearchLocationActivity activity, String query) {
        String getKey = SessionPrefs.getGoogleKey();
        GoogleServiceManager.googleMapsService.autoCompleteRegions(getKey, query)
                .enqueue(new SearchLocationCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);

        hostActivity = this;

        resultsListView = (ListView) findViewById(R.id.activity_search_location_listview);
        searchEditText = (EditText) findViewById(R.id.activity_search_location_edittext);


        // A request is fired on every text change, so typing "abc" sends three requests: "a", "ab"
        // and "abc".
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole box text rather than the changed slice s, so the stored query
                // always matches what is on screen.
                searchQuery = searchEditText.getText().toString();
                searchRegions(SearchLocationActivity.this, searchQuery);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only loadMore acts. It repeats the current query and ignores page and totalItemsCount.
        resultsListView.setOnScrollListener(new ScrollDirectionListener() {

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void loadMore(int page, int totalItemsCount) {
                searchRegions(SearchLocationActivity.this, searchQuery);
            }


            @Override
            public void onScrollStopped() {

            }
        });

        // Re-sends the query already stored by the text watcher instead of reading the box again.
        findViewById(R.id.activity_college_search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchRegions(SearchLocationActivity.this, searchQuery);
            }
        });

        setupBackButton();

    }

    /**
     * Renders a Gson array of predictions. Each element must be an object with string
     * "description" and "place_id" members. Item ids are list positions, so they are not stable
     * across data changes.
     */
    public class SearchLocationAdapter extends BaseAdapter {

        public JsonArray items;

        /**
         * Keeps a reference to the given array rather than a copy. The context argument is not
         * stored.
         */
        public SearchLocationAdapter(Context context, JsonArray places) {
            this.items = places;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Reuses convertView by casting it to LocationItemView, which holds because this adapter
         * only ever creates that row type. A prediction without "description" or "place_id" makes
         * getAsJsonPrimitive return null, and getAsString then throws.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            LocationItemView view = (LocationItemView) convertView;
            if (convertView == null) {
                view = new LocationItemView(SearchLocationActivity.this);
            }
            JsonObject item = (JsonObject) items.get(i);
            String description = item.getAsJsonPrimitive("description").getAsString();
            String placeId = item.getAsJsonPrimitive("place_id").getAsString();
            view.titleView.setText(description);
            // The row keeps its own description and place id so that its click handler can return
            // them without asking the adapter.
            view.description = description;
            view.placeId = placeId;
            return view;
        }

        public class LocationItemView extends LinearLayout implements View.OnClickListener {
            public String description;
            public String placeId;
            public View container;
            public TextView titleView;

            public LocationItemView(Context context) {
                super(context);
                LayoutInflater inflater = LayoutInflater.from(context);
                // Because a root is passed, the inflated layout is attached to this row and
                // inflate returns the row itself. A click on container is therefore a click on the
                // whole row.
                container = inflater.inflate(R.layout.cardview_search_college, this);
                titleView = (TextView) container.findViewById(R.id.search_college_text);
                container.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {

                // The caller receives PLACE_ID and LOCATION_DESC in the result intent. finish then
                // closes the search screen.
                Intent intent = new Intent();
                intent.putExtra("PLACE_ID", placeId);
                intent.putExtra("LOCATION_DESC", description);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
