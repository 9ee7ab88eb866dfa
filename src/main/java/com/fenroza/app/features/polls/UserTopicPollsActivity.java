/*
 * Shows a paged list of polls about one user, either all of that user's questions or, when a topic
 * id is given, only the polls in that topic, together with the current match percentage. onCreate
 * reads the ids from the intent extras, builds the adapter, then starts the header, optional topic
 * title, first-page and match-percentage requests. Each vote or answer goes through
 * onPollSelected, which marks the activity for a network refresh in onPause and reloads the match
 * percentage on every second change of selected question. loadPolls and loadMatchPercentage each
 * choose their endpoint by whether topicId is null, and both update the views from their
 * callbacks.
 */
package com.fenroza.app.features.polls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.features.polls.PollsAdapter;
import app.features.polls.UserTopicMatchCallback;
import app.features.polls.UserTopicHeaderCallback;
import app.features.polls.TopicTitleCallback;
import app.common.listeners.SidePaneActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Polls to be displayed so that user can "improve" matches with other users
 */

public class UserTopicPollsActivity extends SidePaneActivity {

    public static final int INITIAL_OFFSET = 0;
    public String topicId, userId, postId;
    public RecyclerView listView;
    public View footerView;
    /**
     * Number of pages already requested; it is incremented before each request, so the first
     * request is for page 1.
     */
    public int pageIndex = 0;
    public PollsAdapter adapter;
    public View loadingView;
    public String userLabel = "User";
    /**
     * Set by any vote or answer; onPause then requests the people network recomputation.
     */
    public boolean refreshNeeded = false;
    /**
     * Becomes true when an empty page appends the end item and false again when a later page has
     * polls.
     */
    public boolean noMorePolls = false;
    /**
     * Id of the most recently voted or answered question, starting null.
     */
    public Long selectedId;
    /**
     * Flipped on each change of question; the match percentage reloads only when it flips back to
     * true.
     */
    public boolean toggleState = true;

    /**
     * Starting from toggleState true and selectedId null, selecting question 5 flips the toggle to
     * false (no reload), selecting 5 again changes nothing, and then selecting 7 flips it to true
     * and reloads the match percentage.
     */
    public void onPollSelected(Long questionId) {
        refreshNeeded = true;
        // reload the match percentage on every second change of selection
        if (!questionId.equals(selectedId)) {
            toggleState = !toggleState;
            if (toggleState) {
                loadMatchPercentage();
            }
        }
        selectedId = questionId;
    }

    public final void loadPolls() {

        // The loader footer is removed on the first call and added on the second, so it appears
        // only after paging beyond page 1 has started.
        if (pageIndex == 0) {
            adapter.removeFooterView(loadingView);
        } else if (pageIndex == 1) {
            adapter.addFooterView(loadingView);
        }

        pageIndex++;

        // Without a topic id the polls come from all of the user's questions, and there is no
        // empty-list view.
        if (topicId == null) {
            Call<JsonElement> pollsCall = ServiceManager.fenrozaServices.getQuestionsOfUser(userId, pageIndex);
            ResponseCallback paginatedQuestionsCallback = new ResponseCallback() {
                @Override
                public void handleSuccess(Object modelObject, Response serverResponse) {
                    JsonElement apiResponse = (JsonElement) modelObject;
                    JsonObject body = apiResponse.getAsJsonObject();
                    if (ServiceManager.isStatusPass(apiResponse, serverResponse)) {
                        JsonArray questions = body.getAsJsonArray("polls");
                        // The first empty page appends one IMPROVE_POLLS_END item for the adapter
                        // to show as the end of the list and drops the loader footer; if the flag
                        // is already set, nothing is added.
                        if (questions.size() == 0 && !noMorePolls) {
                            JsonObject jsonObject = JsonParser.parseString(
                                    "{\n" +
                                            "    \"type\": \"IMPROVE_POLLS_END\"\n" +
                                            "}\n"
                            ).getAsJsonObject();
                            questions.add(jsonObject);
                            noMorePolls = true;
                            adapter.removeFooterView(loadingView);
                        } else if (questions.size() > 0) {
                            noMorePolls = false;
                        }
                        adapter.data.addAll(questions);
                        adapter.notifyDataSetChanged();
                    }
                }
            };
            pollsCall.enqueue(paginatedQuestionsCallback);
        } else {
            // With a topic id, only the user's polls in that topic are fetched; handling of the
            // page is the same except for the empty-state check below.
            Call<JsonElement> pollsCall = ServiceManager.fenrozaServices.getPollsOfUsersInTopic(userId, topicId, pageIndex);
            ResponseCallback paginatedQuestionsCallback = new ResponseCallback() {
                @Override
                public void handleSuccess(Object modelObject, Response serverResponse) {
                    JsonElement apiResponse = (JsonElement) modelObject;
                    JsonObject body = apiResponse.getAsJsonObject();
                    if (ServiceManager.isStatusPass(apiResponse, serverResponse)) {
                        JsonArray questions = body.getAsJsonArray("polls");
                        if (questions.size() == 0 && !noMorePolls) {
                            JsonObject jsonObject = JsonParser.parseString(
                                    "{\n" +
                                            "    \"type\": \"IMPROVE_POLLS_END\"\n" +
                                            "}\n"
                            ).getAsJsonObject();
                            questions.add(jsonObject);
                            noMorePolls = true;
                            adapter.removeFooterView(loadingView);
                        } else if (questions.size() > 0) {
                            noMorePolls = false;
                        }
                        adapter.data.addAll(questions);
                        adapter.notifyDataSetChanged();

                        // The no-polls view is hidden on every page. It is shown, with the list
                        // hidden, only when adapter.data holds just the end item left by an
                        // empty first page. Only the topic branch does
                        // this.
                        View noPollsView = (View) findViewById(R.id.no_polls);
                        noPollsView.setVisibility(View.GONE);
                        // A size of 1 after the end flag means the first page came back empty,
                        // since the only item is the end marker; this assumes the header view is
                        // not stored in adapter.data.
                        if (adapter.data.size() == 1 && noMorePolls) {
                            noPollsView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            adapter.removeFooterView(loadingView);
                        }
                    }
                }
            };
            pollsCall.enqueue(paginatedQuestionsCallback);
        }
    }

    /**
     * The percentage text is refreshed from the server, using the user details when there is no
     * topic and the user's topic details otherwise.
     */
    public final void loadMatchPercentage() {

        if (topicId == null) {
            Call<JsonElement> getUserCall = ServiceManager.fenrozaServices.getUserDetails(userId);
            ResponseCallback getUserCallback = new ResponseCallback() {
                @Override
                public void handleSuccess(Object modelObject, Response serverResponse) {
                    JsonElement response = (JsonElement) modelObject;
                    JsonObject body = response.getAsJsonObject();
                    if (ServiceManager.isStatusPass(response, serverResponse)) {
                        JsonArray userDetails = body.getAsJsonArray("users");
                        // Only the first user in the users array is read; the response is expected
                        // to contain at least one.
                        JsonObject userDetail = userDetails.get(0).getAsJsonObject();
                        TextView matchField = (TextView) findViewById(R.id.improve_match_current_match);
                        // get current percentage
                        String percentage = userDetail.get("percentage_match").getAsString();
                        // The server value is a fraction as a string; for example "0.734" becomes
                        // 73.4, which the int cast truncates to 73, giving the text 73%.
                        matchField.setText(Integer.toString((int) (Float.valueOf(percentage) * 100)) + "%");

                        // After the percentage is shown, a chat-verification request for the same
                        // user is sent and its result goes to UserTopicMatchCallback with this
                        // activity.
                        Call<JsonElement> getUserDetailsCall = ServiceManager.fenrozaServices.verifyChat(userId);
                        getUserDetailsCall.enqueue(new UserTopicMatchCallback(UserTopicPollsActivity.this));
                    }
                }
            };
            getUserCall.enqueue(getUserCallback);

        } else {

            Call<JsonElement> topicDetailsCall = ServiceManager.fenrozaServices.getTopicDetailsForUser(userId, topicId);
            ResponseCallback topicDetailsCallback = new ResponseCallback() {
                @Override
                public void handleSuccess(Object modelObject, Response serverResponse) {
                    JsonElement response = (JsonElement) modelObject;
                    JsonObject body = response.getAsJsonObject();
                    JsonArray topics = body.getAsJsonArray("topics");

                    // This branch does not check the response status; a missing or empty topics
                    // array leaves the current text in place.
                    if (topics != null && topics.size() > 0) {
                        JsonObject topic = topics.get(0).getAsJsonObject();
                        TextView matchField = (TextView) findViewById(R.id.improve_match_current_match);

                        // get current percentage
                        String percentage = topic.get("percentage_match").getAsString();
                        // The value is scaled in the same way as in the user branch, for example
                        // "0.5" becomes 50%.
                        matchField.setText(Integer.toString((int) (Float.valueOf(percentage) * 100)) + "%");
                    }
                }
            };
            topicDetailsCall.enqueue(topicDetailsCallback);
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            topicId = extras.getString("argTopicID");
            userId = extras.getString("argUserID");
        }
        setContentView(R.layout.activity_user_topic_polls);

        initViews("");

        listView = (RecyclerView) findViewById(R.id.improve_match_listview);
        listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Voting and answering are handled the same way, and both pass the question id to
        // onPollSelected.
        adapter = new PollsAdapter(this, new JsonArray(), new PollsAdapter.PollsVoteListener() {
            @Override
            public void onPollVoted(Long questionId) {
                onPollSelected(questionId);
            }

            @Override
            public void onPollAnswered(Long questionId) {
                onPollSelected(questionId);
            }
        });

        View headerView = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_fake_header_8, null);
        footerView = findViewById(R.id.imrove_match_footer);

        adapter.addHeaderView(headerView);

        loadingView = AppUtils.createLoaderFooter(this);

        // Each time the listener reports that more items are needed, one more page is loaded; the
        // page counter is kept in pageIndex, not taken from the listener.
        listView.addOnScrollListener(new RecyclerPageScrollListener((LinearLayoutManager) listView.getLayoutManager()) {
            @Override
            public void loadMore(int page, int lastVisibleItemPosition) {
                loadPolls();
            }
        });

        listView.setAdapter(adapter);

        View back = findViewById(R.id.back_button);
        // The back button is looked up with a null check, and pressing it simply finishes this
        // activity.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        // The topic field starts with the current-match label; TopicTitleCallback is requested
        // only when a topic id is present.
        TextView matchField = (TextView) findViewById(R.id.improve_match_topic);
        matchField.setText(getString(R.string.current_match));


        Call<JsonElement> getUserDetailsCall = ServiceManager.fenrozaServices.getUserDetails(userId);
        getUserDetailsCall.enqueue(new UserTopicHeaderCallback(UserTopicPollsActivity.this));

        if (topicId != null) {
            Call<JsonElement> getTopicDetailsCall = ServiceManager.fenrozaServices.getTopicDetailsFromTopicID(topicId);
            getTopicDetailsCall.enqueue(new TopicTitleCallback(UserTopicPollsActivity.this));
        }

        // The first page and the match percentage are requested separately, so either response may
        // arrive first.
        loadPolls();

        loadMatchPercentage();
    }



    @Override
    public void onPause() {
        super.onPause();

        /*
         * Update network details only if user has answered questions
         */
        if (refreshNeeded) {
            // The recomputation response is cast and otherwise ignored.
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


}
