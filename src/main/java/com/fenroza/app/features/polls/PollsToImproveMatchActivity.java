/*
 * Shows a paged list of polls for one user within one topic, so voting on them can change the
 * match with that user. onCreate reads the topic, user and post ids from the intent extras, builds
 * the adapter and scroll listener, then starts the user, topic, first-page and post-participation
 * requests; the two ImproveMatch callbacks receive this activity to update it. loadPolls is called
 * once at start and again by the scroll listener, and each successful page is appended to
 * adapter.data. A vote sets participated, which makes onPause ask the server to recompute the
 * people network, and back navigation always opens the post detail screen for postId.
 */
package com.fenroza.app.features.polls;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.features.polls.ImproveMatchCurrentCallback;
import app.features.polls.ImproveMatchTopicCallback;
import app.features.polls.ImproveMatchUserCallback;
import app.features.polls.PollsAdapter;
import app.common.listeners.SidePaneActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Polls to be displayed so that user can "improve" matches with other users
 */

public class PollsToImproveMatchActivity extends SidePaneActivity {

    public static final int INITIAL_OFFSET = 0;
    public String postId, topicId, userId, label, status, matchLabel;
    public RecyclerView listView;
    public View footerView;
    /**
     * True once an empty page has appended the end item, so later empty pages add nothing; any
     * non-empty page sets it back to false.
     */
    public boolean noMorePolls;
    /**
     * Number of pages already requested; it is incremented before each request, so the first
     * request asks for page 1.
     */
    public int pageIndex = 0;
    public PollsAdapter adapter;
    /**
     * Set by a vote and read in onPause, so the network recomputation is requested only after the
     * user voted.
     */
    public boolean participated = false;
    public View loadingView;

    public final void loadPolls() {

        // The loader footer is removed on the first call (index 0) and added on the second (index
        // 1), so it shows only once paging past the first page has begun; later calls leave it
        // alone.
        if (pageIndex == 0) {
            adapter.removeFooterView(loadingView);
        } else if (pageIndex == 1) {
            adapter.addFooterView(loadingView);
        }

        pageIndex++;

        Call<JsonElement> pollsCall = ServiceManager.fenrozaServices.getPollsOfUsersInTopic(userId, topicId, pageIndex);

        ResponseCallback paginatedQuestionsCallback = new ResponseCallback() {
            @Override
            public void handleSuccess(Object modelObject, Response serverResponse) {
                JsonElement apiResponse = (JsonElement) modelObject;
                JsonObject body = apiResponse.getAsJsonObject();
                if (ServiceManager.isStatusPass(apiResponse, serverResponse)) {
                    JsonArray polls = body.getAsJsonArray("polls");
                    // On the first empty page a single POLLS_END item is appended for the adapter
                    // to render as the end of the list; if the flag is already set, the empty
                    // array adds nothing.
                    if (polls.size() == 0 && !noMorePolls) {
                        JsonObject jsonObject = JsonParser.parseString(
                                "{\n" +
                                        "    \"type\": \"POLLS_END\"\n" +
                                        "}\n"
                        ).getAsJsonObject();
                        polls.add(jsonObject);
                        noMorePolls = true;
                    } else if (polls.size() > 0) {
                        noMorePolls = false;
                    }
                    adapter.data.addAll(polls);
                    adapter.notifyDataSetChanged();
                    // Once the end is reached the loader footer is dropped, because no further
                    // page will be loaded.
                    if (noMorePolls) {
                        adapter.removeFooterView(loadingView);
                    }
                }
            }
        };
        pollsCall.enqueue(paginatedQuestionsCallback);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            topicId = extras.getString("argTopicID");
            userId = extras.getString("argUserID");
            postId = extras.getString("argPostID");
        }
        setContentView(R.layout.activity_user_topic_polls);

        initViews("");

        listView = (RecyclerView) findViewById(R.id.improve_match_listview);
        listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        View headerView = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_fake_header_8, null);
        footerView = findViewById(R.id.imrove_match_footer);

        // The adapter starts with an empty array that each page appends to; the voter id passed to
        // the listener is not used, and each vote re-runs the same post-participation check that
        // onCreate starts.
        adapter = new PollsAdapter(this, new JsonArray(), new PollsAdapter.PollsVoteListener() {
            @Override
            public void onPollVoted(Long userId) {
                participated = true;
                Call<JsonElement> postParticipationCall = ServiceManager.fenrozaServices.checkParticipationInPost(postId);
                postParticipationCall.enqueue(new ImproveMatchCurrentCallback(PollsToImproveMatchActivity.this));
            }

            @Override
            public void onPollAnswered(Long userId) {
            }
        });

        adapter.addHeaderView(headerView);

        loadingView = AppUtils.createLoaderFooter(this);

        // Each time the listener reports that more items are needed, one more page is requested
        // through loadPolls, which advances pageIndex itself; the listener's page argument is
        // ignored.
        listView.addOnScrollListener(new RecyclerPageScrollListener((LinearLayoutManager) listView.getLayoutManager()) {
            @Override
            public void loadMore(int page, int lastVisibleItemPosition) {
                loadPolls();
            }
        });


        View back = findViewById(R.id.back_button);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PollsToImproveMatchActivity.this.onBackPressed();
            }
        });

        listView.setAdapter(adapter);

        Call<JsonElement> getUserDetailsCall = ServiceManager.fenrozaServices.getUserDetails(userId);
        getUserDetailsCall.enqueue(new ImproveMatchUserCallback(PollsToImproveMatchActivity.this));

        Call<JsonElement> getTopicDetailsCall = ServiceManager.fenrozaServices.getTopicDetailsFromTopicID(topicId);
        getTopicDetailsCall.enqueue(new ImproveMatchTopicCallback(PollsToImproveMatchActivity.this));

        // Requests page 1; the participation check that follows runs independently, so its
        // callback may complete before or after the polls arrive.
        loadPolls();

        Call<JsonElement> postParticipationCall = ServiceManager.fenrozaServices.checkParticipationInPost(postId);
        postParticipationCall.enqueue(new ImproveMatchCurrentCallback(PollsToImproveMatchActivity.this));

    }


    @Override
    public void onPause() {
        super.onPause();

        /*
         * Update network details only if user has answered questions
         */
        if (participated) {
            Call<JsonElement> networkComputationCall =
                    ServiceManager.fenrozaServices.startPeopleNetworkComputation();
            networkComputationCall.enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object modelObject, Response serverResponse) {
                    JsonElement response = (JsonElement) modelObject;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the post detail screen for postId under the argPostId key instead of
        // returning to the previous screen, and finish removes this activity.
        Intent intent = new Intent(getBaseContext(), PostDetailActivity.class);
        intent.putExtra("argPostId", postId);
        startActivity(intent);
        finish();
    }

}
