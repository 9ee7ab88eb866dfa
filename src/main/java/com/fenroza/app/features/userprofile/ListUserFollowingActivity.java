/*
 * Shows a paged list of the accounts that the user given by "argUserID" follows. onCreate requests
 * the user's details to set a title with the quoted full name and the following count. It also
 * builds a vertical RecyclerView over a PeopleAdapter with a spacer header, and adds a scroll
 * listener that calls loadFollowing for further pages. loadFollowing and its callbacks share
 * pageNumber and isEnd: the page is advanced before each request, returned users are appended, and
 * an empty later page appends a RESULT_END marker and removes the loading footer. An empty first
 * page reveals the no-following view instead.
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

public class ListUserFollowingActivity extends SidePaneActivity {

    /**
     * Remains null if the intent has no extras; both requests receive it as is.
     */
    public String userId;


    /**
     * Loader footer, added when page 2 is requested and removed on the first call and after the
     * end marker.
     */
    public View progressView;

    public PeopleAdapter adapter;


    public RecyclerView followingList;

    /**
     * Number of the most recently requested page, starting at 0; it is increased before the
     * request, so the first request is for page 1.
     */
    public int pageNumber = 0;
    /**
     * Set once the RESULT_END marker is appended and cleared again by any page that returns users.
     */
    public boolean isEnd;
    public TextView titleView;
    public TextView countView;
    /**
     * Holds 0 until the details callback assigns it.
     */
    public Long followingCount = 0L;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("argUserID");
        }
        setContentView(R.layout.activity_user_following);
        initViews("");
        titleView = findViewById(R.id.activity_user_following_title);
        countView = findViewById(R.id.activity_user_following_count);

        // Independent of the list requests; the header only updates when the status check passes.
        // The response needs a non-empty "users" array whose first element carries first_name,
        // last_name and number_of_following.
        ServiceManager.fenrozaServices.getUserDetails(userId)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object result, Response response) {
                        JsonElement apiResponse = (JsonElement) result;
                        JsonObject responseObj = apiResponse.getAsJsonObject();
                        if (ServiceManager.isStatusPass(apiResponse, response)) {
                            JsonObject user = responseObj.getAsJsonArray("users").get(0).getAsJsonObject();
                            // With first_name Sam and last_name Lee the result is 'Sam Lee'
                            // including quotes, used as the argument of user_following_title.
                            StringBuilder name = new StringBuilder("'")
                                    .append(user.get("first_name").getAsString())
                                    .append(" ").append(user.get("last_name").getAsString())
                                    .append("'");
                            String title = ListUserFollowingActivity.this.getString(R.string.user_following_title, name);
                            titleView.setText(title);
                            followingCount = user.get("number_of_following").getAsLong();
                            countView.setText(followingCount.toString());
                        }
                    }
                });


        followingList = findViewById(R.id.activity_user_following_listview);
        followingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The backing array starts empty and grows as pages are added to adapter.items; the
        // listener overrides nothing.
        adapter = new PeopleAdapter(this, new JsonArray(), "FOLLOW", new PeopleAdapter.PeopleAdapterListener() {});
        View headerView = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_fake_header_8, null);
        adapter.addHeaderView(headerView);

        // Not attached yet; loadFollowing attaches it when the second page is requested.
        progressView = AppUtils.createLoaderFooter(this);

        // loadFollowing ignores the page and item count supplied here and relies on its own
        // pageNumber.
        followingList.addOnScrollListener(new RecyclerPageScrollListener((LinearLayoutManager) followingList.getLayoutManager()) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                loadFollowing();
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

        followingList.setAdapter(adapter);

        // Requests page 1 immediately instead of waiting for a scroll.
        loadFollowing();

    }

    public void loadFollowing() {
        // Trace: with 0, the never-added footer is removed and page 1 is requested. With 1, the
        // footer is added and page 2 is requested. Higher values leave the footer as it is.
        if (pageNumber == 0) {
            adapter.removeFooterView(progressView);
        } else if (pageNumber == 1) {
            adapter.addFooterView(progressView);
        }

        pageNumber = pageNumber + 1;
        // The callback uses this captured page, since pageNumber may already have moved on by the
        // time the response arrives.
        final int requestedPage = pageNumber;
        ServiceManager.fenrozaServices.getFollowingUsers(userId, requestedPage)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object result, Response response) {
                        JsonElement apiResponse = (JsonElement) result;
                        JsonObject responseObj = apiResponse.getAsJsonObject();
                        if (ServiceManager.isStatusPass(apiResponse, response)) {
                            JsonArray people = responseObj.getAsJsonArray("users");
                            // An empty page 1 means the user follows nobody: the placeholder is
                            // shown and the method returns without touching isEnd or the adapter.
                            if (people.size() == 0 && requestedPage == 1) {
                                findViewById(R.id.no_following).setVisibility(View.VISIBLE);
                                return;
                            }

                            // The marker is appended only on the first empty page after data;
                            // while isEnd is true, repeated empty pages change nothing.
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
                            // New rows go into the adapter's own list, followed by a refresh of
                            // the entire list.
                            adapter.items.addAll(people);
                            adapter.notifyDataSetChanged();
                            // Dropping the footer at the end stops the loader from showing after
                            // the last row.
                            if (isEnd) {
                                adapter.removeFooterView(progressView);
                            }
                        }
                    }
                });
    }


}
