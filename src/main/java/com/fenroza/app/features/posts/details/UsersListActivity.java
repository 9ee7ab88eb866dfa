/*
 * Shows a paged list of users, chosen by the "KEY_LIST_TYPE" extra: people who liked a post, poll
 * voters, or a user's followers or followings. loadNextPage advances pageNumber, sets isLoading
 * and enqueues the matching service call, passing this activity to a callback object. The static
 * handleUsersResponse clears isLoading, appends the users to the adapter and decides through
 * hasReachedEnd whether paging stops and which footer is shown. Its fields are public so that
 * those callbacks and handlers can read and change them. For post likes, loadPost also fetches the
 * post itself to set the title and the like count.
 */
package com.fenroza.app.features.posts.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.ResponseCallback;
import app.features.improvenetwork.people.PeopleAdapter;
import app.features.postdetails.UsersListCallback;
import app.features.postdetails.UserFollowersCallback;
import app.features.postdetails.UsersListRefreshCallback;
import app.features.postdetails.FollowingUsersCallback;
import app.common.listeners.BaseLocationActivity;
import app.result.view.ResultEndView;
import app.ui.scroll.RecyclerPageScrollListener;
import app.util.AppUtils;
import app.ui.util.UiHelpers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class UsersListActivity extends BaseLocationActivity implements View.OnClickListener {

    /**
     * Each id stays null when its extra key is absent.
     */
    public String postId;
    public String pollId;
    public String userId;
    public String listType;
    public User user;

    public TextView countView;
    public TextView titleView;
    public LoadingPage loadingPage;
    public RecyclerView recyclerView;
    public PeopleAdapter adapter;
    public View endMessageView;
    public View loadingFooter;

    /**
     * Counts the pages requested so far: 0 means none yet, and each request first increments it,
     * so the first request asks for page 1.
     */
    public int pageNumber = 0;
    public Long likeCount = 0L;
    /**
     * isLoading stops overlapping requests, and hasReachedEnd stops paging once a short or empty
     * page arrives.
     */
    public boolean isLoading;
    public boolean hasReachedEnd;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("postId")) {
                postId = extras.getString("postId");
            }
            if (extras.containsKey("pollId")) {
                pollId = extras.getString("pollId");
            }
            if (extras.containsKey("KEY_COMMENT_ID")) {
                extras.getString("KEY_COMMENT_ID");
            }
            if (extras.containsKey("KEY_USER_ID")) {
                userId = extras.getString("KEY_USER_ID");
            }
            if (extras.containsKey("KEY_LIST_TYPE")) {
                listType = extras.getString("KEY_LIST_TYPE");
            }
            if (extras.containsKey("TYPE_USER_OBJECT")) {
                user = (User) extras.getSerializable("TYPE_USER_OBJECT");
            }
        }

        setContentView(R.layout.activity_post_following_people);
        countView = findViewById(R.id.activity_post_following_count);
        titleView = findViewById(R.id.activity_post_following_title);
        findViewById(R.id.no_following).setVisibility(View.GONE);

        // A null or unknown listType matches no branch and leaves the layout's title unchanged.
        if ("KEY_POST_LIKE".equals(listType)) {

            loadPost();

            titleView.setText(R.string.post_following_title);

        } else if ("KEY_COMMENT_LIKE".equals(listType)) {

            titleView.setText("People who liked this comment");


        } else if ("KEY_USER_FAVOURITE".equals(listType)) {

            titleView.setText("People who follow you");

        } else if ("KEY_POLL_USER".equals(listType)) {

            titleView.setText("People who voted");

        } else if ("TYPE_USER_FOLLOWERS".equals(listType)) {

            titleView.setText("Followers");

        } else if ("TYPE_USER_FOLLOWING".equals(listType)) {

            titleView.setText(getResources().getString(R.string.following_stat_label));

        }

        recyclerView = findViewById(R.id.activity_post_following_listview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with an empty item array, and pages are appended to it later.
        adapter = new PeopleAdapter(this, new JsonArray(), "FOLLOW", new PeopleAdapter.PeopleAdapterListener() {
        });
        View dummyHeaderView = LayoutInflater.from(this).inflate(R.layout.view_fake_header_8, null);
        adapter.addHeaderView(dummyHeaderView);

        loadingFooter = AppUtils.createLoaderFooter(this);

        // Scrolling near the bottom requests another page; loadNextPage ignores the call while a
        // request is pending or after the end.
        recyclerView.addOnScrollListener(new RecyclerPageScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void loadMore(int page, int totalItemCount) {
                loadNextPage();
            }
        });

        loadingPage = findViewById(R.id.loading_page);
        loadingPage.setLoadingListener(new LoadingPage.LoadingListener() {
            @Override
            public void onRetry() {
                // Retry refetches the post for post likes. Unless a page is pending or the end was
                // reached, the list is cleared and restarts from the first page.
                if ("KEY_POST_LIKE".equals(listType)) {
                    loadPost();
                }
                if (!isLoading && !hasReachedEnd) {
                    adapter.items = new JsonArray();
                    adapter.notifyDataSetChanged();
                    // Resetting to 0 makes loadNextPage remove the loading footer and request page
                    // 1 again.
                    pageNumber = 0;
                    loadNextPage();
                }
            }
        });

        recyclerView.setAdapter(adapter);

        // Initial state before the first request: no pages requested and nothing loading.
        pageNumber = 0;
        isLoading = false;

        loadNextPage();

        findViewById(R.id.header_back_button).setOnClickListener(UsersListActivity.this);
        findViewById(R.id.activity_post_following_header_view).setOnClickListener(UsersListActivity.this);
    }

    private void loadPost() {
        // Hides the loading page on any response and shows its error state only on a network
        // failure. A response whose status does not pass changes nothing else.
        ServiceManager.fenrozaServices.getSinglePost(postId).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object o, Response retroResponse) {

                JsonElement response = (JsonElement) o;
                loadingPage.hide();
                JsonObject responseBase = response.getAsJsonObject();
                boolean status = ServiceManager.isStatusPass(response, retroResponse);
                if (status) {

                    // Uses the first entry of the "posts" array: type "LOOKING_TO_MEET" selects
                    // the meetup title, any other type the normal one.
                    JsonObject postBase = UiHelpers.getJsonItem(responseBase, "posts", 0);
                    if ("LOOKING_TO_MEET".equals(postBase.getAsJsonPrimitive("type").getAsString())) {
                        titleView.setText(R.string.post_followers_meetup_title);
                    } else {
                        titleView.setText(R.string.post_following_title);
                    }
                    likeCount = postBase.getAsJsonPrimitive("num_likes")
                            .getAsLong();
                    // Shows the count in parentheses, for example a num_likes of 12 is shown as
                    // "(12)".
                    countView.setText(UiHelpers.createBuilder("(").append(likeCount.toString()).append(")").toString());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                loadingPage.showError();
            }
        });
    }

    public void loadNextPage() {

        // One request at a time, and none after the last page.
        if (hasReachedEnd || isLoading) {
            return;
        }

        // The loading footer is shown only once the first page has been requested
        if (pageNumber == 0) {
            adapter.removeFooterView(loadingFooter);
        } else if (pageNumber == 1) {
            if (adapter.getFooterCount() == 0) {
                adapter.addFooterView(loadingFooter);
            }
        }
        pageNumber++;
        isLoading = true;

        // Comment likes and favourites match no branch here, so the counter and isLoading change
        // but no request is sent.
        if ("TYPE_USER_FOLLOWERS".equals(listType)) {

            ServiceManager.fenrozaServices.getUserFollowers(userId, pageNumber).enqueue(new UserFollowersCallback(this));

        } else if ("TYPE_USER_FOLLOWING".equals(listType)) {

            ServiceManager.fenrozaServices.getFollowingUsers(userId, pageNumber).enqueue(new FollowingUsersCallback(this));

        } else if ("KEY_POLL_USER".equals(listType)) {

            ServiceManager.fenrozaServices.getVotersOfPoll(pollId, pageNumber).enqueue(new UsersListRefreshCallback(this));

        } else if ("KEY_POST_LIKE".equals(listType)) {

            ServiceManager.fenrozaServices.getFollowersOfPost(postId, pageNumber).enqueue(new UsersListCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button has a case; clicks on the header view fall through with no action.
        switch (v.getId()) {
            case R.id.header_back_button:
                onBackPressed();
                break;
        }
    }

    /**
     * Runs for every page response: isLoading is cleared and the loading page hidden even when the
     * status does not pass, which then leaves the list unchanged.
     */
    public static void handleUsersResponse(UsersListActivity activity, JsonElement response, retrofit2.Response retroResponse) {
        activity.isLoading = false;
        activity.loadingPage.hide();

        boolean status = ServiceManager.isStatusPass(response, retroResponse);

        if (status) {

            JsonArray users = response.getAsJsonObject()
                    .getAsJsonArray("users");

            int items_per_page = response.getAsJsonObject()
                    .getAsJsonPrimitive("items_per_page")
                    .getAsInt();

            // An empty first page shows the empty state instead of the list; the text is
            // personalised only when a User object was passed and the list is of followers or
            // followings.
            if (users.size() == 0 && activity.pageNumber == 1) {
                activity.findViewById(R.id.no_following).setVisibility(View.VISIBLE);
                TextView noFollowingTv = (TextView) activity.findViewById(R.id.tv_no_followers);
                if (activity.user != null) {
                    if ("TYPE_USER_FOLLOWERS".equals(activity.listType)) {
                        noFollowingTv.setText(activity.user.firstName + " " + activity.getResources().getString(R.string.no_followers_yet));

                    } else if ("TYPE_USER_FOLLOWING".equals(activity.listType)) {
                        noFollowingTv.setText(activity.user.firstName + " " + activity.getResources().getString(R.string.not_following_anyone_yet));

                    }
                }

                activity.hasReachedEnd = true;

            } else {

                // A page shorter than a full page means there is nothing more to load
                activity.hasReachedEnd = users.size() == 0 || users.size() < items_per_page;

                if (activity.hasReachedEnd) {
                    // endMessageView makes sure the end message footer is created and added only
                    // once.
                    if (activity.endMessageView == null) {
                        ResultEndView resultEndView = new ResultEndView(activity);
                        resultEndView.setResultEndMessage(R.string.no_more_people);
                        activity.endMessageView = resultEndView;
                        activity.adapter.addFooterView(resultEndView);
                    }
                    activity.adapter.removeFooterView(activity.loadingFooter);
                } else {
                    activity.adapter.addFooterView(activity.loadingFooter);
                }

                // Appends rather than replaces, so earlier pages stay in the list.
                activity.adapter.items.addAll(users);

                activity.adapter.notifyDataSetChanged();
                if (activity.hasReachedEnd) {
                    // Removes the loading footer again after the refresh, keeping only the end
                    // message at the bottom.
                    activity.adapter.removeFooterView(activity.loadingFooter);
                }
            }
        }
    }
}
