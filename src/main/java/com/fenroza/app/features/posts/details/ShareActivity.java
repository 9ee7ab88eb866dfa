/*
 * Lets the user pick people from a paged list and share a post with them. onCreate reads the post
 * id, sets up the list and the back, share and retry handling, then loads the first page.
 * loadFriends fetches further pages as the list scrolls, guarded by the currentPage and lastPage
 * counters. The share button sends the post id with selectedUserIds at most once and closes the
 * screen.
 */
package com.fenroza.app.features.posts.details;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.ResponseCallback;
import app.features.improvenetwork.people.PeopleAdapter;
import app.features.postdetails.ShareFeedbackCallback;
import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.util.AppUtils;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShareActivity extends BaseLocationActivity {
    public TextView titleView, countView;
    public Button shareButton;
    /**
     * Ids of the people to share with; the share button does nothing while this is empty and
     * replaces it with a new empty list after sending.
     */
    public List<String> selectedUserIds = new ArrayList<>();
    public LoadingPage loaderView;
    public RecyclerView recyclerView;
    public PeopleAdapter adapter;
    /**
     * Set once a share request is sent, so a later tap cannot send another.
     */
    public boolean isSharing = false;
    public String postId;
    public View headerView6;
    public RecyclerPageScrollListener scrollListener;
    /**
     * currentPage equal to lastPage means no page request is in flight. loadFriends raises
     * currentPage; lastPage catches up when a page arrives, and a failed call or status puts
     * currentPage back.
     */
    public int currentPage = 0, lastPage = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            postId = extras.getString("KEY_POST_ID");
            extras.getString("KEY_POST_TYPE");
        }
        setContentView(R.layout.activity_share);
        titleView = (TextView) findViewById(R.id.activity_share_title);
        countView = (TextView) findViewById(R.id.activity_share_count);
        countView.setTypeface(countView.getTypeface(), Typeface.BOLD);
        shareButton = (Button) findViewById(R.id.textview_share_action);
        titleView.setText(getString(R.string.share_post));
        shareButton.setText(getString(R.string.share));
        recyclerView = (RecyclerView) findViewById(R.id.activity_share_listview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty array, and each loaded page is appended to its items.
        adapter = new PeopleAdapter(this, new JsonArray(), "FOLLOW", new PeopleAdapter.PeopleAdapterListener() {
        });
        adapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.view_fake_header_8, null));
        headerView6 = AppUtils.createLoaderFooter(this);
        // The listener's page and item arguments are ignored: loadFriends works out the page from
        // the counters and returns early while a request is out.
        recyclerView.addOnScrollListener(scrollListener = new RecyclerPageScrollListener(linearLayoutManager) {
            @Override
            public void loadMore(int current_page, int total_items) {
                loadFriends();
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.header_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button is disabled before the request so that repeated taps while the screen
                // closes do nothing; the activity finishes whether or not this tap sent the
                // request.
                if (selectedUserIds.size() > 0) {
                    shareButton.setEnabled(false);
                    shareButton.setSelected(false);
                    if(!isSharing) {
                        isSharing = true;
                        ServiceManager.fenrozaServices.sharePost(postId, selectedUserIds).enqueue(new ShareFeedbackCallback(ShareActivity.this));
                        // The toast and the list reset run right after the request is queued,
                        // without waiting for ShareFeedbackCallback.
                        FenrozaApp.showToast(getApplicationContext(), "Shared successfully!");
                        selectedUserIds = new ArrayList<>();
                    }
                    ShareActivity.this.finish();
                }
            }
        });
        loaderView = (LoadingPage) findViewById(R.id.loading_page);
        loaderView.setLoadingListener(new LoadingPage.LoadingListener() {
            @Override
            public void onRetry() {
                // Setting currentPage to 0 lets loadFriends go ahead only when lastPage is also 0:
                // if page 1 failed, both counters are 0 and page 1 is requested again, but once
                // page 2 has arrived lastPage is 2 and the call returns early.
                currentPage = 0;
                loadFriends();
            }
        });
        loadFriends();
    }

    /**
     * Example: when both counters are 0, this requests page 1 and sets currentPage to 1. Scroll
     * triggers return early until the response sets lastPage to 1. If the call or its status fails,
     * currentPage goes back to lastPage and the scroll listener is freed, so scrolling asks for the
     * page again.
     */
    public void loadFriends() {
        if (currentPage != lastPage) return;
        currentPage++;
        ServiceManager.fenrozaServices.getFriendsOfUser(currentPage).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object object, Response response) {
                JsonElement apiResponse = (JsonElement) object;
                // The loader is hidden whatever the status turns out to be.
                loaderView.hide();
                JsonObject responseobj = apiResponse.getAsJsonObject();
                if (ServiceManager.isStatusPass(apiResponse, response)) {
                    JsonArray users = responseobj.getAsJsonArray("users");
                    int page = responseobj.get("page").getAsInt();
                    // lastPage takes the page number the server reports, not currentPage; when the
                    // two match, the guard in loadFriends opens for the next page.
                    lastPage = page;
                    // An empty first page shows the no_following view; an empty later page adds
                    // nothing.
                    if (users.size() == 0 && lastPage == 1) {
                        findViewById(R.id.no_following).setVisibility(View.VISIBLE);
                    } else {
                        adapter.items.addAll(users);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A failing status brings no page either, so the counters go back as on a failed call.
                    currentPage = lastPage;
                    scrollListener.isLoading = false;
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                currentPage = lastPage;
                scrollListener.isLoading = false;
                // A network failure also shows the loader's error state, whose retry runs the
                // listener set in onCreate.
                loaderView.showError();
            }
        });
    }


}
