/*
 * Shows a paged list of polls recommended for one poll and topic, both read from the launching
 * intent. onCreate builds the list with a header, a loader footer and a scroll listener, and
 * requests the first page itself; later pages are requested as the user scrolls, and each
 * successful page is appended to the adapter's data. Answers are counted, and the done button
 * appears when the count reaches the limit stored in the user's session map. When the activity
 * pauses after at least one answer, a server computation is started.
 */
package com.fenroza.app.features.polls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.ResponseCallback;
import app.common.listeners.SidePaneActivity;
import app.features.polls.PollsAdapter;
import app.ui.scroll.RecyclerPageScrollListener;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class PollRecommendationActivity extends SidePaneActivity {

    public String pollId;
    public String pollTopic;
    public PollsAdapter pollsAdapter;
    public View footerView;
    public boolean hasReachedEnd;
    public Button improveFeedDoneButton;
    public int votesCast = 0;
    public int page = 0;
    public boolean hasVoted = false;
    /**
     * Read once from the session's user map when the activity is created.
     */
    public int recommendationLimit = (Integer) SessionPrefs.getUserMap().get("num_poll_recommendations");
    public RecyclerView recommendedPollsList;

    /**
     * The footer is decided before the counter moves: the first call removes it and the second
     * adds it, so the loader shows only after the first page. The counter is incremented before
     * the request, so successive calls ask for pages 1, 2 and 3.
     */
    public void loadNextPage() {
        if (page == 0) {
            pollsAdapter.removeFooterView(footerView);
        } else if(page == 1) {
            pollsAdapter.addFooterView(footerView);
        }
        page+=1;
        ServiceManager.fenrozaServices.getPollRecommendations(pollId, page).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object object, Response response) {
                JsonElement apiResponse = (JsonElement)object;
                JsonObject data = apiResponse.getAsJsonObject();
                // When the status check does not pass, the response is ignored, but the page
                // counter has already advanced.
                if (ServiceManager.isStatusPass(apiResponse, response)) {
                    JsonArray jsonArray = data.getAsJsonArray("polls");
                    // An empty page appends a single end marker item
                    if (jsonArray.size() == 0 && hasReachedEnd == false) {
                        JsonObject end = JsonParser.parseString("{\n" +
                                "    \"type\": \"POLLS_END\"\n" +
                                "}\n").getAsJsonObject();
                        jsonArray.add(end);
                        hasReachedEnd = true;
                    } else if (jsonArray.size() > 0) {
                        hasReachedEnd = false;
                    }
                    // Pages are appended to what is already there, never replacing it.
                    pollsAdapter.data.addAll(jsonArray);
                    pollsAdapter.notifyDataSetChanged();
                    // Once the end is reached, the loader footer is taken away.
                    if (hasReachedEnd) {
                        pollsAdapter.removeFooterView(footerView);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without extras, pollId and pollTopic stay null for the request and the topic label.
        if (extras != null) {
            pollId = extras.getString("argPollID");
            pollTopic = extras.getString("argPollTopic");
        }
        setContentView(R.layout.activity_recommended_polls);
        initViews("");
        recommendedPollsList = (RecyclerView)findViewById(R.id.activity_recommended_polls_listview);
        recommendedPollsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The header is inflated without a parent, so the adapter supplies its layout params when
        // it is shown.
        View headerView = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_fake_header_8, null);
        pollsAdapter = new PollsAdapter(this, new JsonArray(), new PollsAdapter.PollsVoteListener() {
            @Override
            public void onPollAnswered(Long pollId) {
                // The check is for equality, so the button is shown at the moment the count
                // reaches the limit and is not shown again for later answers.
                votesCast = votesCast+1;
                hasVoted = true;
                if(votesCast == recommendationLimit){
                    improveFeedDoneButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPollVoted(Long pollId) {

            }
        });
        pollsAdapter.addHeaderView(headerView);
        footerView = AppUtils.createLoaderFooter(this);
        // The listener's own page and count arguments are ignored; paging follows this activity's
        // counter.
        recommendedPollsList.addOnScrollListener(new RecyclerPageScrollListener((LinearLayoutManager)recommendedPollsList.getLayoutManager()) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                loadNextPage();
            }
        });

        TextView inTopicTextView = findViewById(R.id.activity_recommended_polls_in_topic);
        StringBuilder sb = new StringBuilder("Share more opinions in ").append(pollTopic);
        inTopicTextView.setText(sb.toString());

        View backButton = findViewById(R.id.back_button);
        if (null != backButton) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        improveFeedDoneButton = (Button) findViewById(R.id.improve_feed_done);
        // Hidden until the answer limit is reached.
        improveFeedDoneButton.setVisibility(View.GONE);

        // The adapter is attached before the first request so that the first page lands in a list
        // that is already on screen.
        recommendedPollsList.setAdapter(pollsAdapter);
        loadNextPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing here resets hasVoted, so each later pause sends the request again.
        if (hasVoted) {
            ServiceManager.fenrozaServices.startPeopleNetworkComputation().enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object object, Response response) {
                    JsonElement json = (JsonElement)object;
                }
            });
        }
    }
}
