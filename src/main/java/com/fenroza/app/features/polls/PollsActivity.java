/*
 * Shows a paged list of polls in a RecyclerView and lets the user narrow it by topic through a
 * bottom popup. onCreate wires the views, an adapter that starts empty with a header view, and a
 * scroll listener, then calls loadPolls for the first page. Each loadPolls call bumps pageIndex,
 * requests that page for selectedTopics and appends the result to adapter.data. Opening the filter
 * popup copies selectedTopics into savedTopics, and updateFilterIndicator compares the two to gray
 * out or enable the done icon. The helper listener classes are each given this activity instance.
 */
package com.fenroza.app.features.polls;

import app.navigation.AppRestarter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.listeners.SidePaneActivity;
import app.common.api.ResponseCallback;
import app.features.polls.ApplyFilterClickListener;
import app.features.polls.ClearTopicFilterListener;
import app.features.polls.DismissFilterListener;
import app.features.polls.PollAnswerListener;
import app.features.polls.PollsAdapter;
import app.features.polls.PollsScrollListener;
import app.features.polls.PopupDismissListener;
import app.features.polls.TopicFilterLoadCallback;
import app.util.SessionPrefs;
import app.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PollsActivity extends SidePaneActivity implements View.OnClickListener{

    public RecyclerView questionList;
    public PollsAdapter adapter;

    /**
     * Number of the last page requested, with 0 meaning nothing has been requested yet. loadPolls
     * increments it before each request, so the first request asks for page 1.
     */
    public int pageIndex = 0;
    /**
     * Set once an empty page has produced the end marker, so a further empty page adds no second
     * marker; any non-empty page clears it again.
     */
    public boolean endReached = false;

    public View noPolls;
    public View loadingFooter;
    public View footer;

    /**
     * Read once when the activity is constructed; it names the user whose followed topics are
     * requested for the filter popup.
     */
    public String userId = SessionPrefs.getUserMap().get("id").toString();

    public ImageView backIcon;
    public ImageView homeIcon2;

    /**
     * Starts false; while it is true, every onPause fires the people network computation request.
     */
    public boolean needsNetworkComputation = false;

    public static final ArrayList<Long> REFRESH_INTERVALS = new ArrayList<>();
    static {
        REFRESH_INTERVALS.add(15L);
        REFRESH_INTERVALS.add(30L);
        REFRESH_INTERVALS.add(60L);
        REFRESH_INTERVALS.add(120L);
    }

    // filters
    public ImageView filterIcon;
    public PopupWindow filterPopup;
    public LinearLayout filterList;
    /**
     * Topics sent with every polls request; the list starts empty and is sent as it is.
     */
    public List<String> selectedTopics = new ArrayList<>();
    /**
     * Copy of selectedTopics taken each time the filter popup opens; it is null until then, and
     * updateFilterIndicator needs it to be set.
     */
    public List<String> savedTopics;
    public ImageView doneIcon;

    public boolean pendingLoad = false;

    @Override
    public void navigateTo(String screenName) {
        // OPINIONS is the name this screen passes to initViews, so a request to go there returns
        // without reaching the base navigation.
        if ("OPINIONS".equals(screenName)){
            return;
        } else {
            super.navigateTo(screenName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polls);
        initViews("OPINIONS");

        questionList = (RecyclerView)findViewById(R.id.question_list);
        questionList.setLayoutManager(new LinearLayoutManager(
                PollsActivity.this,
                LinearLayoutManager.VERTICAL, false));

        backIcon = (ImageView) findViewById(R.id.back_icon);
        homeIcon2 = (ImageView) findViewById(R.id.home_icon);
        noPolls = findViewById(R.id.no_polls);
        filterIcon = (ImageView) findViewById(R.id.filter_icon);

        footer = findViewById(R.id.footer);

        loadingFooter = AppUtils.createLoaderFooter(PollsActivity.this);

        homeIcon2.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        findViewById(R.id.filter_layout).setOnClickListener(this);

        adapter = new PollsAdapter(
                this, new JsonArray(),
                new PollAnswerListener(this));

        // Inflated with a null parent, so its root layout params are not applied; it is added
        // before the adapter is attached to the list.
        View fakeHeader = LayoutInflater.from(this).inflate(R.layout.view_fake_header, null);
        adapter.addHeaderView(fakeHeader);

        // The listener gets the LinearLayoutManager set above, and the cast relies on that.
        questionList.addOnScrollListener(new PollsScrollListener(PollsActivity.this, (LinearLayoutManager)questionList.getLayoutManager()));
        questionList.setAdapter(adapter);

        String headerTitleText = getString(R.string.opinions_activity_header);
        TextView headerTitle = findViewById(R.id.headerTextView);
        headerTitle.setText(headerTitleText);

        // Only the first page is requested here.
        loadPolls();
    }

    public void loadPolls() {
        // The footer check runs before the increment: the first call (0) makes sure the loading
        // footer is off, the second call (1) adds it, and later calls leave it in place until the
        // end is reached.
        if (pageIndex == 0) {
            adapter.removeFooterView(loadingFooter);
        } else if (pageIndex == 1) {
            adapter.addFooterView(loadingFooter);
        }
        pageIndex++;
        noPolls.setVisibility(View.GONE);
        ServiceManager.fenrozaServices
                .getPolls(selectedTopics, pageIndex)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object response, Response rawResponse) {
                        // The callback reads pageIndex as it stands when the response arrives, not
                        // as it was when the request was sent.
                        JsonElement responseBody = (JsonElement) response;
                        JsonObject ob = responseBody.getAsJsonObject();
                        if (ServiceManager.isStatusPass(responseBody, rawResponse)) {
                            // The spinner is hidden only on a passing status; when the check fails
                            // the list and spinner are left unchanged.
                            findViewById(R.id.loading).setVisibility(View.GONE);
                            JsonArray polls = ob.getAsJsonArray("polls");
                            // An empty first page means there are no polls at all, so the empty
                            // view is shown and no end marker is added.
                            if (polls.size() == 0 && pageIndex == 1) {
                                noPolls.setVisibility(View.VISIBLE);
                            } else {
                                // handle end of polls
                                if (polls.size() == 0 && !endReached) {
                                    // A synthetic item of type POLLS_END is appended as the last
                                    // list item. For example, with pages 1 and 2 full, an empty
                                    // page 3 adds one marker and sets endReached, and an empty
                                    // page 4 after that adds nothing.
                                    String endObjent = "{\n" +
                                            "    \"type\": \"POLLS_END\"\n" +
                                            "}\n";
                                    JsonObject ob2 = JsonParser.parseString(endObjent).getAsJsonObject();
                                    polls.add(ob2);
                                    endReached = true;
                                } else if (polls.size() > 0) {
                                    endReached = false;
                                }

                                // Items are appended to the existing data, so pages accumulate,
                                // and the whole list is redrawn rather than only the inserted
                                // range.
                                adapter.data.addAll(polls);
                                adapter.notifyDataSetChanged();
                                // Once the end marker is in, the loading footer is dropped.
                                if (endReached) {
                                    adapter.removeFooterView(loadingFooter);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds the symmetric difference of selectedTopics and savedTopics. For example, selected [a,
     * b] and saved [b, c] give [a] plus [c], so changed is true. removeAll drops every occurrence,
     * so order and duplicates do not count: selected [a, a] against saved [a] counts as unchanged.
     * A saturation of 0 grays the done icon when nothing changed; if doneIcon is null, only the
     * result is returned.
     */
    public final boolean updateFilterIndicator() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter grayFilter = new ColorMatrixColorFilter(matrix);

        List<String> lines = new ArrayList<>();
        List<String> cols = new ArrayList<>(selectedTopics);
        List<String> coll = new ArrayList<>(savedTopics);
        coll.removeAll(selectedTopics);
        cols.removeAll(savedTopics);
        lines.addAll(cols);
        lines.addAll(coll);

        boolean changed = true;
        if (lines.size() == 0) {
            // selected and saved have the same elements
            changed = false;
        }
        if (doneIcon != null) {
            if (changed) {
                doneIcon.clearColorFilter();
            } else {
                doneIcon.setColorFilter(grayFilter);
            }
        }

        return changed;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                onBackPressed();
                break;
            case R.id.home_icon:
                startActivity(AppRestarter.getHomeIntent(PollsActivity.this));
                finish();
                break;
            case R.id.filter_layout:
                LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.popup_polls_filter, null, false);
                // The popup spans the full screen width, and its height comes from measuring the
                // inflated view.
                int width = Math.round(getResources().getDisplayMetrics().widthPixels);
                int height = AppUtils.measureViewHeight(popupView);

                boolean focusable = true; // lets taps outside the popup also dismiss it
                filterPopup = new PopupWindow(popupView, width, height, focusable);

                filterPopup.setContentView(popupView);
                filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                filterPopup.setFocusable(true);
                filterPopup.setOutsideTouchable(true);
                filterPopup.setAnimationStyle(R.style.CreatePostPopupAnimation);
                doneIcon = filterPopup.getContentView().findViewById(R.id.done);
                TextView header = filterPopup.getContentView().findViewById(R.id.common_filter_topic_header);
                String textt = getString(R.string.opinions_topic_filter_popup_header);
                header.setText(textt);

                // The snapshot is taken before the indicator update below, so on opening the
                // selection counts as unchanged and the done icon starts gray.
                savedTopics = new ArrayList<>(selectedTopics);
                filterList = filterPopup.getContentView().findViewById(R.id.filter_horizontal_scroll_list);

                int navigationbarHeight = AppUtils.getNavigationBarHeight(this);
                // Anchored at the bottom and raised by the navigation bar height so it sits above
                // that bar.
                filterPopup.showAtLocation(footer, Gravity.BOTTOM, 0, navigationbarHeight);

                LinearLayout coverView = (LinearLayout) findViewById(R.id.back_drop);
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
                coverView.setLayoutParams(param);
                // The backdrop is shown while the popup is open, and the dismiss listener receives
                // it.
                coverView.setVisibility(View.VISIBLE);
                updateFilterIndicator();
                // Followed topics load asynchronously, so the popup is already showing before this
                // response returns.
                ServiceManager.fenrozaServices
                        .getUserTopics(userId, "following")
                        .enqueue(new TopicFilterLoadCallback(PollsActivity.this));
                filterPopup.setOnDismissListener(new PopupDismissListener(PollsActivity.this, coverView));

                filterPopup.getContentView().findViewById(R.id.reset).setOnClickListener(new ClearTopicFilterListener(this));
                filterPopup.getContentView().findViewById(R.id.done).setOnClickListener(new ApplyFilterClickListener(PollsActivity.this));
                filterPopup.getContentView().findViewById(R.id.close).setOnClickListener(new DismissFilterListener(PollsActivity.this));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The request's result is ignored: only a passing call reaches the handler, and that
        // handler is empty.
        if (needsNetworkComputation) {
            ServiceManager.fenrozaServices
                    .startPeopleNetworkComputation()
                    .enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object success, Response rawResponse) {
                }
            });
        }
    }
}
