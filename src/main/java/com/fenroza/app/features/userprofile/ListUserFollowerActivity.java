/*
 * Shows a paged list of the people who follow the user whose id arrives as "argUserID". onCreate
 * starts a user-details request, which fills the title with the quoted full name and the follower
 * count. It also sets up a vertical RecyclerView backed by a PeopleAdapter with a spacer header,
 * plus a scroll listener that calls loadFollowers for more rows. loadFollowers shares pageNumber
 * and isEnd with its callbacks: it advances the page before each request and appends the returned
 * users. An empty later page adds a RESULT_END marker and drops the loading footer, while an empty
 * first page shows the no-followers view instead.
 */
package com.fenroza.app.features.userprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.ResponseCallback;
import app.common.listeners.SidePaneActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.features.improvenetwork.people.PeopleAdapter;
import app.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class ListUserFollowerActivity extends SidePaneActivity {

    /**
     * Null when the intent has no extras; it is still passed unchanged to both requests.
     */
    public String userId;


    /**
     * Loading footer; it is attached when the second page is requested and removed on the first
     * call and once the end is reached.
     */
    public View progressView;

    public PeopleAdapter adapter;


    public RecyclerView followersList;

    /**
     * Last page requested, 0 before any load; it is incremented before each request, so the first
     * request asks for page 1.
     */
    public int pageNumber = 0;
    /**
     * True once a RESULT_END marker has been appended; a later non-empty page sets it back to
     * false.
     */
    public boolean isEnd;
    public TextView titleView;
    public TextView countView;
    /**
     * Stays 0 until the details response sets it.
     */
    public Long followerCount = 0L;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("argUserID");
        }
        setContentView(R.layout.activity_user_followers);
        initViews("");
        titleView = findViewById(R.id.activity_user_follower_title);
        countView = findViewById(R.id.activity_user_follower_count);

        // This request runs independently of the list requests; the title and count only change
        // when the status check passes. The response must hold a non-empty "users" array whose
        // first entry has first_name, last_name and number_of_followers.
        ServiceManager.fenrozaServices.getUserDetails(userId)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object result, Response response) {
                        JsonElement apiResponse = (JsonElement) result;
                        JsonObject responseObj = apiResponse.getAsJsonObject();
                        if (ServiceManager.isStatusPass(apiResponse, response)) {
                            JsonObject user = responseObj.getAsJsonArray("users").get(0).getAsJsonObject();
                            // For first_name Sam and last_name Lee this builds 'Sam Lee' with the
                            // quotes included, and it is passed as the format argument of
                            // user_follower_title.
                            StringBuilder name = new StringBuilder("'")
                                    .append(user.get("first_name").getAsString())
                                    .append(" ").append(user.get("last_name").getAsString())
                                    .append("'");
                            String title = ListUserFollowerActivity.this.getString(R.string.user_follower_title, name);
                            titleView.setText(title);
                            followerCount = user.get("number_of_followers").getAsLong();
                            countView.setText(followerCount.toString());
                        }
                    }
                });


        followersList = findViewById(R.id.activity_user_follower_listview);
        followersList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with an empty array; pages are later appended straight into adapter.items. The
        // listener overrides nothing.
        adapter = new PeopleAdapter(this, new JsonArray(), "FOLLOW", new PeopleAdapter.PeopleAdapterListener() {});
        View headerView = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_fake_header_8, null);
        adapter.addHeaderView(headerView);

        // Created here but not attached; loadFollowers adds it on the second load.
        progressView = AppUtils.createLoaderFooter(this);

        // The page and totalItemsCount arguments are ignored, because loadFollowers keeps its own
        // pageNumber.
        followersList.addOnScrollListener(new RecyclerPageScrollListener((LinearLayoutManager) followersList.getLayoutManager()) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                loadFollowers();
            }
        });

        View backButton = findViewById(R.id.back_button);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        followersList.setAdapter(adapter);

        // Loads the first page directly rather than waiting for a scroll event.
        loadFollowers();

    }

    public void loadFollowers() {

        // Trace: the first call sees 0, removes a footer that was never added, and requests page
        // 1. The second call sees 1, adds the footer, and requests page 2. Later calls leave the
        // footer alone.
        if (pageNumber == 0) {
            adapter.removeFooterView(progressView);
        } else if (pageNumber == 1) {
            adapter.addFooterView(progressView);
        }

        pageNumber = pageNumber + 1;
        // The page is captured so the callback tests the page it asked for, even if more
        // scroll-triggered calls have since advanced pageNumber.
        final int requestedPage = pageNumber;
        ServiceManager.fenrozaServices.getFollowersOfUser(userId, requestedPage)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object result, Response response) {
                        JsonElement apiResponse = (JsonElement) result;
                        JsonObject responseObj = apiResponse.getAsJsonObject();
                        if (ServiceManager.isStatusPass(apiResponse, response)) {
                            JsonArray people = responseObj.getAsJsonArray("users");
                            // An empty first page means no followers at all: the placeholder is
                            // shown and no marker is added, so isEnd stays false.
                            if (people.size() == 0 && requestedPage == 1) {
                                findViewById(R.id.no_follower).setVisibility(View.VISIBLE);
                                return;
                            }

                            // Only the first empty page after data appends the marker, and further
                            // empty pages add nothing while isEnd is true.
                            if (people.size() == 0 && !isEnd) {
                                // Marker item telling the adapter that the list has ended
                                JsonObject resultEndObj = JsonParser.parseString("{\n" +
                                        "    \"type\": \"RESULT_END\"\n" +
                                        "}\n" +
                                        "").getAsJsonObject();
                                people.add(resultEndObj);
                                isEnd = true;
                            } else if (people.size() > 0) {
                                isEnd = false;
                            }
                            // Rows are appended to the adapter's own list, then the whole list is
                            // refreshed.
                            adapter.items.addAll(people);
                            adapter.notifyDataSetChanged();
                            // Removing the footer once the end is reached keeps the spinner from
                            // showing below the end marker.
                            if (isEnd) {
                                adapter.removeFooterView(progressView);
                            }
                        }
                    }
                });
    }


}
