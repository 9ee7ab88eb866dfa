/*
 * Shows the join requests for one meetup, read from the "meetupId" intent extra, as a list with a
 * header switch, pending and accepted sections, and an invite card at the end. onCreate fetches
 * the meetup itself to set the switch, the count labels and the expired state, and then calls
 * loadRequests for the first page. Each later call to loadRequests, driven by scrolling to the
 * end, asks for the next page and appends its users to the adapter's two arrays. The adapter
 * builds its rows from those arrays, with computed section headers between them. Toggling the
 * header switch starts or stops requests for the meetup on the server.
 */
package com.fenroza.app.features.meetups;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.data.FollowRequestState;
import app.people.adapters.MeetupRequestCardView;
import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.ScrollDirectionListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;

import retrofit2.Response;

public class MeetupRequestsListActivity extends BaseLocationActivity implements View.OnClickListener {
    public static final int DEFAULT_OFFSET = 0;
    public String meetupId;

    public ListView listView;
    public MeetupRequestsAdapter adapter;
    /**
     * Page counter shared by every loadRequests call. It is raised before each request, so the
     * first call asks for page 1, and it goes up whether or not the response arrives.
     */
    public int requestPage = 0;

    public JsonObject meetup;
    /**
     * Set from the meetup response. Until that response comes back it stays false, so the invite
     * card can be drawn as active before the meetup turns out to be expired.
     */
    public boolean isExpired = false;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_back_button) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetup_requests_list);
        meetupId = getIntent().getStringExtra("meetupId");

        // With no meetup id, none of the calls below can be made, so the screen closes before any
        // view or request is set up.
        if (TextUtils.isEmpty(meetupId)) {
            finish();
            return;
        }

        listView = findViewById(R.id.list_view);
        findViewById(R.id.header_back_button).setOnClickListener(this);
        findViewById(R.id.header_invite_action).setOnClickListener(this);
        // Starts with two empty arrays. loadRequests adds to these same instances, so nothing may
        // swap them for new arrays.
        adapter = new MeetupRequestsAdapter(this, new JsonArray(), new JsonArray());
        listView.setOnScrollListener(new ScrollDirectionListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollStopped() {

            }

            @Override
            public void loadMore(int topVisibleItem, int pageNo) {
                int offset = DEFAULT_OFFSET;
                loadRequests();
            }
        });

        // The switch bar is a ListView header, so it sits above the adapter's rows and is not
        // counted in the adapter's positions.
        View headerView = LayoutInflater.from(this).inflate(R.layout.recieve_meetup_request_bar, null);
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

        SwitchButton receiveSwitch = headerView.findViewById(R.id.recive_request_switch);
        receiveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ServiceManager.fenrozaServices.startMeetupRequests(meetupId).enqueue(new ResponseCallback() {
                        @Override
                        public void handleSuccess(Object resp, Response rawResponse) {
                            JsonElement response = (JsonElement) resp;
                        }
                    });
                } else {
                    ServiceManager.fenrozaServices.stopMeetupRequests(meetupId).enqueue(new ResponseCallback() {
                        @Override
                        public void handleSuccess(Object resp, Response rawResponse) {
                            JsonElement response = (JsonElement) resp;
                        }
                    });
                }
            }
        });

        ServiceManager.fenrozaServices.getSingleMeetup(meetupId).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object resp, Response rawResponse) {
                // The meetup is the first element of the "meetups" array, and these primitives are
                // read without null checks. The switch is set on exactly when the meetup is not
                // hidden.
                JsonElement response = (JsonElement) resp;
                JsonArray data = response.getAsJsonObject().getAsJsonArray("meetups");
                meetup = (JsonObject) data.get(0);

                int pendingRequestCount = meetup.getAsJsonPrimitive("pending_requests_count").getAsInt();
                int approvedRequestCount = meetup.getAsJsonPrimitive("approved_requests_count").getAsInt();
                boolean isHidden = meetup.getAsJsonPrimitive("is_hidden").getAsBoolean();
                receiveSwitch.setChecked(!isHidden);

                isExpired = meetup.getAsJsonPrimitive("is_expired").getAsBoolean();
                if (isExpired) {
                    findViewById(R.id.header_invite_action).setVisibility(View.GONE);
                }

                TextView pendingCountText = findViewById(R.id.pending_count_text);
                pendingCountText.setText(String.valueOf(pendingRequestCount));

                TextView acceptedCountText = findViewById(R.id.accepted_count_text);
                acceptedCountText.setText(String.valueOf(approvedRequestCount));
            }
        });

        // Loads page 1 alongside the meetup request. The two responses may arrive in either order.
        loadRequests();
    }

    /**
     * Lays out rows as [REQUESTS header, pending cards…, ACCEPTED header, accepted cards…, invite
     * card]. A section header appears only when its array is non-empty.
     */
    public class MeetupRequestsAdapter extends BaseAdapter {
        public Context context;
        public JsonArray acceptedRequests;
        public JsonArray pendingRequests;

        public MeetupRequestsAdapter(Context context, JsonArray acceptedRequests, JsonArray pendingRequests) {
            this.context = context;
            this.acceptedRequests = acceptedRequests;
            this.pendingRequests = pendingRequests;

        }

        @Override
        public int getViewTypeCount() {
            // Four types: 0 request card, 1 REQUESTS header, 2 ACCEPTED header, 3 invite card.
            return 4;
        }

        @Override
        public int getCount() {
            // For example, 2 pending and 3 accepted give 1 + 1 + 2 + 3 + 1 = 8 rows. With both
            // arrays empty there is still 1 row, the invite card.
            int count = 0;
            if (pendingRequests.size() > 0) {
                count += 1;
            }
            if (acceptedRequests.size() > 0) {
                count += 1;
            }
            count += pendingRequests.size();
            count += acceptedRequests.size();
            count += 1; // + 1 for invite button

            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public int getItemViewType(int position) {
            // The last position is checked first, so with no requests, position 0 is the invite
            // card. Tracing 2 pending and 3 accepted: 0→1, 1 and 2→0, 3→2, 4 to 6→0, 7→3. With 0
            // pending and 3 accepted: 0→2, 1 to 3→0, 4→3.
            if (getCount() - 1 == position) {
                return 3;
            }

            if (pendingRequests.size() > 0) {
                if (position == 0) {
                    return 1;
                } else {
                    if (acceptedRequests.size() > 0) {
                        if (position == pendingRequests.size() + 1) {
                            return 2;
                        }
                    }
                }
            } else {
                if (position == 0) {
                    return 2;
                }
            }

            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is reused only for types 0 and 3. ListView hands back views of the same
            // type, which makes the cast to MeetupRequestCardView hold.
            int type = getItemViewType(position);
            if (getItemViewType(position) == 0) {
                MeetupRequestCardView cardView;
                if (convertView != null) {
                    cardView = (MeetupRequestCardView) convertView;
                } else {
                    cardView = new MeetupRequestCardView(context);
                    // callbacks is attached only when a card is created; a reused card keeps the
                    // listener it already has.
                    cardView.setCallBacks(callbacks);
                }

                JsonObject row;
                // Maps a list position back to an array index by skipping the headers above it.
                // With 2 pending, position 2 gives pendingRequests[1], and position 4 gives
                // acceptedRequests[4 - 2 - 2] = [0]. With no pending, position 1 gives
                // acceptedRequests[0].
                if (pendingRequests.size() > 0) {
                    if (position <= pendingRequests.size()) {
                        row = (JsonObject) pendingRequests.get(position - 1);
                    } else {
                        row = (JsonObject) acceptedRequests.get(position - 2 - pendingRequests.size());
                    }
                } else {
                    row = (JsonObject) acceptedRequests.get(position - 1);
                }

                cardView.bind(row);
                cardView.setMeetupId(meetupId);
                return cardView;
            } else if (type == 3) {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.meetup_invite_card, null);
                }

                if (isExpired) {
                    // INVISIBLE hides the card but keeps its space in the list.
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }

                return view;
            }

            // Header rows (types 1 and 2) are inflated anew on every call, and convertView is not
            // used for them.
            View view = LayoutInflater.from(context).inflate(R.layout.label_header, null);
            TextView textView = view.findViewById(R.id.label);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            if (type == 1) {
                textView.setText("REQUESTS");
            } else {
                textView.setText("ACCEPTED");
            }

            return view;
        }
    }

    /**
     * Sorts one page of users by "meetup_request_status". A status that FollowRequestState.valueOf
     * maps to APPROVED goes to accepted, and any other goes to pending. The rows are appended to
     * the existing arrays, so pages pile up in the order they arrive. notifyDataSetChanged then
     * recomputes the section layout.
     */
    public final void loadRequests() {
        requestPage += 1;
        ServiceManager.fenrozaServices.getUsersRequestedMeetup(meetupId, requestPage).
                enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object resp, Response rawResponse) {
                        JsonElement response = (JsonElement) resp;
                        JsonArray data = response.getAsJsonObject().getAsJsonArray("users");
                        ArrayList<JsonObject> pendingRequests = new ArrayList<>();
                        ArrayList<JsonObject> acceptedRequests = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            JsonObject row = (JsonObject) data.get(i);
                            String invitationState = row.getAsJsonPrimitive("meetup_request_status").getAsString();
                            if (FollowRequestState.APPROVED.equals(FollowRequestState.valueOf(invitationState))) {
                                acceptedRequests.add(row);
                            } else {
                                pendingRequests.add(row);
                            }
                        }
                        for (JsonObject request : acceptedRequests) adapter.acceptedRequests.add(request);
                        for (JsonObject request : pendingRequests) adapter.pendingRequests.add(request);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Handed to each card view the adapter creates, through setCallBacks.
     */
    public MeetupRequestCardView.MeetupRequestListener callbacks = new RequestListener();

    /**
     * Lets a request card drop its row from this screen's lists.
     */
    public class RequestListener implements MeetupRequestCardView.MeetupRequestListener {
        /**
         * Holds the enclosing activity for use through the listener.
         */
        public final MeetupRequestsListActivity activity = MeetupRequestsListActivity.this;
    }



}
