/*
 * Lists the people checked into a place, one page at a time, under a header showing the total
 * count and the place name. loadPeople() raises pageIndex and fetches that page. On success it
 * fills the header texts and either appends the users to the existing adapter or creates the
 * adapter on the first non-empty page; scrolling near the end calls loadPeople() again. onCreate()
 * reads the place id, finds the views, starts the first load, and wires the list's scrolling to
 * the collapsing header inherited from SidePaneActivity. The label above the place name depends on
 * a check-in stored in SessionPrefs, which setUpViewObject() also expires.
 */
package com.fenroza.app.features.people;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.common.listeners.HeightUpdater;
import app.common.listeners.SidePaneActivity;
import app.people.adapters.PeopleListAdapter;
import app.ui.scroll.ScrollDirectionListener;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.observablescrollview.ObservableListView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

/**
 * List activity for all the people who have checked in
 */
public class PeopleListActivity extends SidePaneActivity {


    public ObservableListView peopleList;
    public TextView checkedInCountTv;
    public TextView placeNameTv;
    public TextView placeNameLabelTv;
    public ProgressBar progressBar;
    public static final int DEFAULT_INDEX = 0;
    /**
     * "-1" is sent when no place id came with the intent. onCreate() also replaces a null or empty
     * extra with it.
     */
    public String placeId = "-1";

    /**
     * loadPeople() casts the list's adapter to this type, so the list must only ever get a
     * PeopleAdapter.
     */
    public class PeopleAdapter extends PeopleListAdapter {
        public PeopleAdapter(Context context, JsonArray items) {
            super(context, items);
        }
    }

    /**
     * Starts at 0 and is raised before each request, so the first request asks for page 1, the
     * next for page 2, and so on.
     */
    public int pageIndex = DEFAULT_INDEX;

    public final void loadPeople() {
        pageIndex++;
        ServiceManager.fenrozaServices
                .getCheckedInPeople(placeId, pageIndex)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object body, Response response) {
                        JsonElement apiResponse = (JsonElement) body;
                        JsonObject bodyObj = apiResponse.getAsJsonObject();
                        if (ServiceManager.isStatusPass(apiResponse, response)) {
                            JsonArray users = bodyObj.getAsJsonArray("users");
                            // The header texts are refreshed on every successful response, even
                            // when the page has no users.
                            setUpViewObject(users, bodyObj);
                            if (users.size() > 0) {
                                ListAdapter adapter = peopleList.getAdapter();
                                PeopleAdapter peopleAdapter = null;
                                // addHeaderView() in onCreate() makes ListView wrap the adapter in
                                // a HeaderViewListAdapter. The PeopleAdapter has to be unwrapped
                                // to append to it.
                                if (adapter != null) {
                                    if (adapter instanceof HeaderViewListAdapter) {
                                        peopleAdapter = (PeopleAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                                    } else {
                                        peopleAdapter = (PeopleAdapter) adapter;
                                    }
                                }
                                if (peopleAdapter != null) {
                                    // Later pages are appended to the same items array, and
                                    // notifyDataSetChanged() redraws the list with them.
                                    peopleAdapter.items.addAll(users);
                                    peopleAdapter.notifyDataSetChanged();
                                } else {
                                    // There is no adapter yet on the first page that has users, so
                                    // one is created with that page's array.
                                    peopleAdapter = new PeopleAdapter(PeopleListActivity.this, users);
                                    peopleList.setAdapter(peopleAdapter);
                                }
                            }
                        }
                        // Reached on a failed status as well, so the progress bar is hidden after
                        // every response that arrives.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    private void setUpViewObject(JsonArray users, JsonObject bodyObj) {
        // Expects "total_users" and "place.name" in the response.
        int checkedInCount = bodyObj.get("total_users").getAsInt();
        String cityName = bodyObj.getAsJsonObject("place").getAsJsonPrimitive("name").getAsString();
        checkedInCountTv.setText(String.valueOf(checkedInCount));
        placeNameTv.setText(cityName);
        String placeName = null;

        // Decides whether the stored check-in still counts, and turns it off once it has lasted
        // the threshold or longer.
        if (SessionPrefs.prefs.getBoolean("KEY_IS_CHECKED_IN", false)) {
            boolean checkOutThreadHoldCleared = false;
            Long timeNow = System.currentTimeMillis();
            // A missing check-in time defaults to now, which makes the elapsed time 0 and keeps
            // the check-in valid.
            Long checkInTime = SessionPrefs.prefs.getLong("KEY_CHECKIN_TIME", timeNow);
            Long nowMilli = Long.valueOf(System.currentTimeMillis());
            // Integer divisions round down. A check-in 7h59m old counts as 7 hours.
            int durationInSeconds = (int) ((nowMilli - checkInTime) / 1000);
            int seconds = durationInSeconds;
            int minutes = seconds / 60;
            int hours = minutes / 60;

            // The threshold is in hours and defaults to 6. With 6, a check-in 5 hours old stays
            // valid, while one 6 or more hours old is cleared and saved with commit().
            int checkoutThreadHoldTimeInHours = SessionPrefs.prefs.getInt("KEY_CHECKOUT_THRESHOLD_TIME", 6);
            int checkoutThreadHoldTimeInDays = checkoutThreadHoldTimeInHours / 24;
            if (hours < checkoutThreadHoldTimeInHours) {
                checkOutThreadHoldCleared = true;
            }
            if (checkOutThreadHoldCleared) {
                // The stored value is read only to mark the check-in as valid. Even an empty
                // string is non-null and selects the "checked into" label.
                placeName = SessionPrefs.prefs.getString("KEY_CHECKIN_PLACE_ID", "");
            } else {
                SessionPrefs.editor.putBoolean("KEY_IS_CHECKED_IN", false);
                SessionPrefs.editor.commit();
                placeName = null;
            }

        }
        // A valid check-in shows the "all checked into" label; otherwise the place is labelled as
        // the city you are currently in.
        if (placeName != null) {
            placeNameLabelTv.setText(R.string.all_checked_into);
        } else {
            placeNameLabelTv.setText(R.string.city_currently_in);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Only a non-null "placeId" extra replaces the default.
        if (extras != null) {
            {
                if (extras.get("placeId") != null) {
                    placeId = extras.getString("placeId");
                }
            }
        }
        if (placeId == null || TextUtils.isEmpty(this.placeId)) {
            this.placeId = Integer.toString(-1);
        }
        setContentView(R.layout.activity_checked_in_people_list);
        initViews("");
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        AppUtils.tintProgressBar(this, progressBar);
        peopleList = (ObservableListView) findViewById(R.id.checked_in_people_list);
        // The first page is requested here. Later pages are requested by the scroll listener's
        // loadMore().
        loadPeople();
        this.checkedInCountTv = (TextView) findViewById(R.id.checked_in_count);
        this.placeNameTv = (TextView) findViewById(R.id.checked_in_place_name);
        this.placeNameLabelTv = (TextView) findViewById(R.id.textview_checked_in_place_name_label);
        peopleList.setOnScrollListener(new ScrollDirectionListener() {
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
            public void loadMore(int totalItemsCount, int totalItemsToLoad) {
                loadPeople();
            }
        });

        final View headerLayout = findViewById(R.id.header_layout);
        // This spacer is added as the list's first header row, so list content starts below the
        // header's height.
        final View fakeHeader = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_fake_header, null);

        // Posted so the header has been laid out and getHeight() returns its real size before the
        // spacer copies it.
        headerLayout.post(new Runnable() {
            @Override
            public void run() {
                fakeHeader.setMinimumHeight(headerLayout.getHeight());
            }
        });
        peopleList.addHeaderView(fakeHeader);
        findViewById(R.id.header_info_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        // let the header follow the list's scrolling
        ObservableListView scrollableList = peopleList;
        View headerContainer = findViewById(R.id.header_layout);
        View header = findViewById(R.id.header);
        // These inherited fields tell SidePaneActivity which list scrolls and which view is the
        // header to move.
        scrollStartOffset = 0;
        scrollableView = scrollableList;
        headerView = headerContainer;
        header.post(new HeightUpdater(this, header));
        // The activity receives the list's scroll callbacks itself. refreshHeader() then applies
        // the initial header position.
        scrollableView.setScrollViewCallbacks(this);
        refreshHeader();
    }
}
