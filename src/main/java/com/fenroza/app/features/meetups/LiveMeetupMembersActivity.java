/*
 * Shows a paged list of the people in one meetup, whose id arrives as the KEY_MEETUP_ID intent
 * extra; without it the activity finishes at once. onCreate builds a RecyclerView with a
 * MembersAdapter that starts empty and carries a hidden header and two footers, then calls
 * loadPage for the first page. loadPage shares the page, firstPageSeen and reachedEnd fields with
 * its response callback. It advances page before requesting, the callback appends the returned
 * users to the adapter's items and sets the footers, and a failure steps page back so the retry
 * listener or load-more footer can ask again.
 */
package com.fenroza.app.features.meetups;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.ResponseCallback;
import app.common.listeners.BaseLocationActivity;
import app.chat.listeners.LoadMoreFooterView;
import app.features.improvenetwork.people.PeopleAdapter;
import app.meetups.callbacks.LiveMeetupMembersClickListener;
import app.result.view.ResultEndView;
import app.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.people.UserCardView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class LiveMeetupMembersActivity extends BaseLocationActivity implements View.OnClickListener {

  /**
   * Number of the last page requested. It is 0 before the first request and drops by one whenever
   * a request fails.
   */
  public int page = 0;
  public String meetupId;
  /**
   * Becomes true only when a response reports page 1; until then loadPage refuses to request any
   * later page.
   */
  public boolean firstPageSeen = false;
  public LoadMoreFooterView loadMoreFooter;
  public RecyclerView membersList;
  public View progressView;
  public MembersAdapter membersAdapter;
  /**
   * Set when an empty page adds the end marker, so a second empty page adds no further marker;
   * cleared when a page brings users again.
   */
  public boolean reachedEnd;
  public TextView headerText;
  public ModeratorsCard moderatorsCard;
  public LoadingPage loadingPage;

  @Override public void onClick(View v) {
    switch(v.getId()) {
      case R.id.header_back_button:
        onBackPressed();
        break;
    }
  }
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    meetupId = getIntent().getStringExtra("KEY_MEETUP_ID");
    if (TextUtils.isEmpty(meetupId)) {
      finish();
      return;
    }
    setContentView(R.layout.activity_live_meetup_members);
    headerText = findViewById(R.id.header_text);
    // Keeps the current typeface family and changes only its style to bold.
    headerText.setTypeface(headerText.getTypeface(), Typeface.BOLD);
    membersList = findViewById(R.id.listview_activity_people_joining_meetup);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    membersList.setLayoutManager(layoutManager);
    loadingPage = findViewById(R.id.loading_page);
    loadingPage.setLoadingListener(new LoadingPage.LoadingListener() {
      // Retry requests the page that failed, because a failed load rolls page back and loadPage
      // increments page before requesting.
      @Override public void onRetry() {
        loadPage();
      }
    });
    // Later pages are added in place to the adapter's JsonArray, so it starts as an empty array
    // rather than null.
    membersAdapter = new MembersAdapter(LiveMeetupMembersActivity.this, new JsonArray());

    TextView textView = new TextView(this);
    textView.setText("PEOPLE ACTIVE IN LAST 24 HRS");
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

    textView.setTextColor(Color.parseColor("#FF4A434E"));
    // The caption header is created hidden, and nothing in this class makes it visible.
    textView.setVisibility(View.GONE);
    int padding = AppUtils.dpToPxInt(this, 16);
    int vPadding = AppUtils.dpToPxInt(this, 16);
    // 16dp on the left, top and bottom, none on the right.
    textView.setPadding(padding, vPadding, 0, vPadding);


    membersAdapter.addHeaderView(textView);

    this.moderatorsCard = new ModeratorsCard(this, meetupId);
    this.moderatorsCard.setModeratorsCardListener(new ModeratorsListener());
    findViewById(R.id.header_back_button).setOnClickListener(this);
    progressView = AppUtils.createLoaderFooter(this);
    membersAdapter.addFooterView(progressView);
    loadMoreFooter = new LoadMoreFooterView(this);
    loadMoreFooter.setOnClickListener(new LiveMeetupMembersClickListener(this));
    // Stays hidden until a response with at least 10 users suggests there may be more.
    loadMoreFooter.setVisibility(View.GONE);
    membersAdapter.addFooterView(loadMoreFooter);
    membersList.setAdapter(membersAdapter);
    loadPage();
  }

  public void loadPage() {
    // Blocks later pages while page 1 is still unanswered. Example: page is 1 and firstPageSeen is
    // false, so a load-more tap returns here. If page 1 failed, page is back to 0 and the call
    // goes through to request page 1 again.
    if (this.page != 0 && firstPageSeen == false) {
      return;
    }
    this.page += 1;
    if (this.page == 1) {
      setProgressVisible(false);
    }
    ServiceManager.fenrozaServices.getUsersGoingToMeetup(this.meetupId, this.page).enqueue(new ResponseCallback() {
      @Override public void handleSuccess(Object data, Response response) {
        JsonObject result = ((JsonElement) data).getAsJsonObject();
        if(ServiceManager.isStatusPass((JsonElement) data, response)) {
          if (LiveMeetupMembersActivity.this.loadingPage != null) {
            LiveMeetupMembersActivity.this.loadingPage.hide();
          }
          JsonArray members = result.getAsJsonArray("users");
          // The page number comes from the response, not from the page field, so firstPageSeen and
          // the first-page checks follow what the server answered.
          int currentPage = result.getAsJsonPrimitive("page").getAsInt();
          if (currentPage == 1) {
            firstPageSeen = true;
          }
          // An empty first page shows the no_following view and leaves the list, footers and
          // reachedEnd untouched.
          if (members.size() == 0 && currentPage == 1) {
            findViewById(R.id.no_following).setVisibility(View.VISIBLE);
          } else {
            if (members.size() == 0 && !reachedEnd) {
              // An empty page appends a single end-of-results marker
              JsonObject resultEnd = JsonParser.parseString("{\n"
                  + "    \"type\": \"RESULT_END\"\n"
                  + "}\n").getAsJsonObject();
              members.remove(resultEnd);
              members.add(resultEnd);
              reachedEnd = true;
            } else if (members.size() > 0) {
              reachedEnd = false;
            }
            setProgressVisible(false);
            // Ten users is the cut-off. A response with 10 or more shows the load-more footer;
            // anything shorter, including the one-item end-marker page, hides it.
            loadMoreFooter.setVisibility(members.size() < 10 ? View.GONE : View.VISIBLE);
            membersAdapter.items.addAll(members);
            if (currentPage != 1) {
              // Later pages scroll the list toward its new end, while the first page stays at the
              // top.
              membersList.smoothScrollToPosition(membersAdapter.items.size());
            }
            membersAdapter.notifyDataSetChanged();
          }
        } else {
          // A response that arrives but fails the status check is handled like a network failure:
          // the error state is shown and page is rolled back.
          if (LiveMeetupMembersActivity.this.loadingPage != null) {
            LiveMeetupMembersActivity.this.loadingPage.showError();
          }
          page -= 1;
        }

      }
      @Override public void onFailure(Call call, Throwable t) {
        if (LiveMeetupMembersActivity.this.loadingPage != null) {
          LiveMeetupMembersActivity.this.loadingPage.showError();
        }
        // Rolling back makes the next loadPage request the failed page again.
        page -= 1;
      }
    });
  }
  public void setProgressVisible(boolean visible) {
    // progressView is null if onCreate finished early, and the call then does nothing.
    if (progressView != null) {
      if (visible) {
        progressView.setVisibility(View.VISIBLE);
      } else {
        progressView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Lets the moderators card put itself above the member list once its moderators are loaded.
   */
  public class ModeratorsListener implements ModeratorsCard.ModeratorsCardListener {
    public final LiveMeetupMembersActivity activity = LiveMeetupMembersActivity.this;
  }

  /**
   * Turns each JSON item of the shared items array into a row: user rows become UserCardView, and
   * the end view shows the no_more_people message.
   */
  public class MembersAdapter extends PeopleAdapter {
    public MembersAdapter(Context context, JsonArray items) {
      super(context, items);
    }
    /**
     * Casts the item at position to a JSON object and wraps it in a new User on each bind.
     */
    @Override public void bindUserView(View view, int position) {
      ((UserCardView) view).setUser(new User((JsonObject) (JsonElement) items.get(position)), false);
    }
    @Override public View createUserView() {
      return new UserCardView(context);
    }
    @Override public View createEndView() {
      ResultEndView resultEnd = new ResultEndView(context);
      resultEnd.setResultEndMessage(R.string.no_more_people);
      return resultEnd;
    }
  }
}
