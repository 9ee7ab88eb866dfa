/*
 * Shows the paged list of people going to one meetup, whose id comes from the "meetupId" extra.
 * onCreate starts two independent requests: one loads the meetup to fill the header count and hide
 * invite controls when it has expired, and the other, through loadNextPage, loads the first page
 * of users. The scroll listener calls loadNextPage for later pages, and pageNumber and
 * hasReachedEnd decide whether another request goes out. Each page response appends users to the
 * adapter and swaps footers: a loader footer while pages remain, and an invite card once a short
 * page arrives. Because the responses can arrive in either order, the meetup callback also removes
 * the invite card if it was added before the meetup was known to be expired.
 */
package com.fenroza.app.features.meetups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.listeners.BaseLocationActivity;
import app.common.api.ResponseCallback;
import app.common.share.ShareUtils;
import app.features.improvenetwork.people.MeetupInvitesAdapter;
import app.meetups.callbacks.UsersJoiningInviteClickListener;
import app.model.MeetupItem;
import app.model.PagedResponse;
import app.ui.scroll.RecyclerPageScrollListener;
import app.util.AppUtils;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class UsersJoiningMeetupActivity extends BaseLocationActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    public MeetupInvitesAdapter adapter;
    public String meetupId;
    public TextView headerTitle;
    public MeetupItem meetup;
    public View endOfListView;
    public boolean meetupExpired;
    public View headerView3;
    public boolean isFirstPage = false;
    public boolean hasReachedEnd;
    public int pageNumber = 0;

    /**
     * Puts the id under the same "meetupId" key that onCreate reads back.
     */
    public static void start(Context context, String meetupId) {
        Intent intent = new Intent(context, UsersJoiningMeetupActivity.class);
        intent.putExtra("meetupId", meetupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        meetupId = getIntent().getStringExtra("meetupId");
        // A missing or empty id ends the activity before any layout or request is made.
        if (TextUtils.isEmpty(meetupId)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_people_joining_meetup);
        headerTitle = (TextView) findViewById(R.id.header_text);
        ServiceManager.fenrozaServices.getSingleMeetupSerialized(meetupId).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object data, Response response) {
                PagedResponse pagedResponse = (PagedResponse) data;
                List chapters = (List) pagedResponse.getData();
                // Only the first element of the returned list is used as the meetup, and only for
                // a successful, non-empty response.
                if (pagedResponse.isSuccess() && chapters != null && !chapters.isEmpty()) {
                    meetup = (MeetupItem) chapters.get(0);
                    // For example, a meetup with 5 going gives the title "People joining (5)".
                    headerTitle.setText(MessageFormat.format("People joining ({0})", meetup.getNumGoing()));
                    meetupExpired = meetup.isExpired();
                    if (meetupExpired) {
                        findViewById(R.id.header_invite_action).setVisibility(View.GONE);
                    }
                    // Drops the invite end card in case the last page arrived first and added it
                    // before the meetup was known to be expired.
                    if (meetupExpired) {
                        adapter.removeFooterView(endOfListView);
                    }
                }
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.listview_activity_people_joining_meetup);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        LayoutInflater inflater = LayoutInflater.from(getBaseContext());
        View headerView = inflater.inflate(R.layout.view_fake_header_8, recyclerView, false);
        // Converts 12dp to pixels with the screen density, so a density of 2.0 gives a 24px
        // spacer.
        headerView.setMinimumHeight((int) (12 * getResources().getDisplayMetrics().density));
        // Starts with an empty list; each page response appends to adapter.users and then notifies
        // the adapter.
        adapter = new UserAdapter(this, new ArrayList<User>());
        adapter.addHeaderView(headerView);
        findViewById(R.id.header_back_button).setOnClickListener(this);
        findViewById(R.id.header_invite_action).setOnClickListener(this);
        // The loader footer is only created here; loadNextPage and its callbacks add or remove it.
        headerView3 = AppUtils.createLoaderFooter(this);
        // The page arguments are ignored because loadNextPage tracks its own pageNumber.
        recyclerView.addOnScrollListener(new RecyclerPageScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                loadNextPage();
            }
        });
        recyclerView.setAdapter(adapter);
        loadNextPage();
    }

    /**
     * Requests page pageNumber + 1 and lets its callback update the list and the footers. It first
     * adjusts the loader footer by call count: on the first call (pageNumber 0) it removes the
     * loader, and on the second call (pageNumber 1) it adds the loader for page 2. On later calls
     * the previous response has already placed it.
     */
    public void loadNextPage() {
        // Proceeds for the very first call and for every later call until a short page has ended
        // the list, after which further calls return here.
        if (pageNumber != 0 && hasReachedEnd) {
            return;
        }
        if (pageNumber == 0) {
            adapter.removeFooterView(headerView3);
        } else if (pageNumber == 1) {
            adapter.addFooterView(headerView3);
        }
        // Incremented before the request, so pages are requested from 1 upward, and a request that
        // fails is not asked for again.
        pageNumber++;
        ServiceManager.fenrozaServices.getUsersGoingToMeetupSerialised(meetupId, pageNumber).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object responseObject, Response response) {
                PagedResponse pagedResponse = (PagedResponse) responseObject;
                if (pagedResponse.isSuccess()) {
                    isFirstPage = pagedResponse.getPage() == 1;
                    List users = (List) pagedResponse.getData();
                    // An empty first page shows the empty message and returns before
                    // hasReachedEnd, the footers or the list are touched.
                    if (users.isEmpty() && isFirstPage) {
                        //show empty message
                        findViewById(R.id.no_following).setVisibility(View.VISIBLE);
                        return;
                    }
                    // With 20 items per page, a page of 7 ends the list. A full page of 20 keeps
                    // it open, so one more request is made, which may come back empty and end the
                    // list.
                    hasReachedEnd = users.size() == 0 || users.size() < pagedResponse.getItemsPerPage();
                    if (hasReachedEnd) {
                        // The end card is built at most once, and only if the meetup was not
                        // already known to be expired.
                        if (endOfListView == null && !meetupExpired) {
                            FrameLayout tempHolder = new FrameLayout(UsersJoiningMeetupActivity.this);
                            LayoutInflater inflater = LayoutInflater.from(UsersJoiningMeetupActivity.this);
                            // Inflating with a root attaches the layout to tempHolder and returns
                            // tempHolder, so dayView is the holder and the whole card takes the
                            // click.
                            View dayView = inflater.inflate(R.layout.card_end_of_list, tempHolder);
                            TextView inviteMessage = (TextView) dayView.findViewById(R.id.invite_message);
                            TextView addCta = (TextView) dayView.findViewById(R.id.add_cta);
                            inviteMessage.setText("Know someone who should join?");
                            addCta.setText("INVITE");
                            dayView.setOnClickListener(new UsersJoiningInviteClickListener(UsersJoiningMeetupActivity.this));
                            endOfListView = tempHolder;
                            adapter.addFooterView(endOfListView);
                        }
                        // At the end of the list the loader is taken away; otherwise it is added
                        // so the user sees more is coming.
                        adapter.removeFooterView(headerView3);
                    } else {
                        adapter.addFooterView(headerView3);
                    }
                    adapter.users.addAll(users);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Adds only a reference to the enclosing activity on top of MeetupInvitesAdapter.
     */
    public class UserAdapter extends MeetupInvitesAdapter {
        public final UsersJoiningMeetupActivity activity = UsersJoiningMeetupActivity.this;

        public UserAdapter(Context context, List<User> users) {
            super(context, users);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the back button and the header invite action, which both register this activity
        // as their listener; other ids are ignored.
        switch (view.getId()) {
            case R.id.header_back_button:
                onBackPressed();
                break;
            case R.id.header_invite_action:
                // The meetup is only known once the request in onCreate has succeeded
                if (meetup != null) {
                    ShareUtils.shareInvite(this, meetup.getShareText(), "Invite icon on People Joining header");
                }
                break;
            default:
                break;
        }
    }
}
