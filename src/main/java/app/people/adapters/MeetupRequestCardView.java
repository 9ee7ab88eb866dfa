/*
 * Shows one person's meetup request on top of the people-joining card. bind reads the request
 * status from the user JSON and styles the action button. One click handler approves a pending
 * request; the other removes an approved person or rejects a pending one. Approval updates the
 * JSON and the look before the request is sent. Removal and rejection drop the user from the list
 * adapter (when a listener is set) and toast before their server call, so the UI never waits for a
 * reply. setMeetupId must be called before any click, since every request sends meetupId.
 */
package app.people.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.MeetupRequestsListActivity;
import com.fenroza.app.features.people.PeopleJoiningCardView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.data.FollowRequestState;
import app.util.SessionPrefs;

public class MeetupRequestCardView extends PeopleJoiningCardView{

    public View actionView, tickIcon;
    public TextView statusText;
    /**
     * Raw FollowRequestState name from the last bind or approval; both click handlers branch on
     * it.
     */
    public String status;
    public MeetupRequestListener callbacks;
    public String meetupId;

    public MeetupRequestCardView(Context context) {
        super(context);
    }



    @Override
    public void init(Context context) {
        super.init(context);

        actionView = findViewById(R.id.op_action);
        tickIcon = findViewById(R.id.tick_icon);
        statusText = (TextView) findViewById(R.id.status_text);

        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a REQUESTED status triggers approval, so taps on an already approved card
                // do nothing.
                if (status != null && !TextUtils.isEmpty(status) && FollowRequestState.REQUESTED.equals(FollowRequestState.valueOf(status)))
                    approveRequest(MeetupRequestCardView.this);
            }
        });

        findViewById(R.id.action_remove).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // An approved person goes to the remove endpoint and leaves the accepted list. Any
                // other status is treated as a pending request and goes to the reject endpoint.
                if (FollowRequestState.APPROVED.equals(FollowRequestState.valueOf(status))) {
                    if (callbacks != null) {
                        // callbacks must be a MeetupRequestsListActivity.RequestListener; the cast
                        // is how the card reaches the activity's adapter to drop its own row
                        // locally.
                        MeetupRequestsListActivity.RequestListener listener = (MeetupRequestsListActivity.RequestListener) callbacks;
                        // Removes an entry equal to userJson before the server call, so the row
                        // disappears even if the request later fails.
                        listener.activity.adapter.acceptedRequests.remove(userJson);
                        listener.activity.adapter.notifyDataSetChanged();
                    }
                    FenrozaApp.showToast(getContext(), "User removed");
                    ServiceManager.fenrozaServices.removeMeetupRequest(meetupId, userId).enqueue(new RemoveMeetupCallback(MeetupRequestCardView.this));
                } else {
                    if (callbacks != null) {
                        MeetupRequestsListActivity.RequestListener listener = (MeetupRequestsListActivity.RequestListener) callbacks;
                        listener.activity.adapter.pendingRequests.remove(userJson);
                        listener.activity.adapter.notifyDataSetChanged();
                    }
                    FenrozaApp.showToast(getContext(), "Request rejected");
                    ServiceManager.fenrozaServices.rejectMeetupRequest(meetupId, userId).enqueue(new RejectMeetupCallback(MeetupRequestCardView.this));
                }

            }
        });
    }
    public void setCallBacks(MeetupRequestListener s) {
        callbacks = s;
    }

    public void setMeetupId(String meetupId) {
        this.meetupId = meetupId;
    }

    @Override
    public View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(
                        R.layout.cardview_people_meetup_request, this);
    }

    @Override
    public void bind(JsonObject json) {
        super.bind(json);
        // Every bound JSON needs a meetup_request_status primitive; if it is absent,
        // getAsJsonPrimitive returns null and getAsString throws.
        setStatus(json.getAsJsonPrimitive("meetup_request_status").getAsString());

        // The remove action is hidden on the current user's own card, so nobody can remove or
        // reject themselves.
        if (!SessionPrefs.isCurrentUserId(userId))
            findViewById(R.id.action_remove).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.action_remove).setVisibility(View.GONE);
    }

    private void setStatus(String s) {
        this.status = s;
        // Approved cards show the accepted text with the tick and the green button background; any
        // other status shows the accept prompt in another text colour, with the tick hidden.
        if (FollowRequestState.APPROVED.equals(FollowRequestState.valueOf(s))) {
            statusText.setText(R.string.state_accepted);
            statusText.setTextColor(Color.parseColor("#ffffff"));
            tickIcon.setVisibility(View.VISIBLE);
            actionView.setBackgroundResource(R.drawable.circular_button_green_83c10b);
        } else {
            statusText.setText(R.string.action_accept);
            statusText.setTextColor(Color.parseColor("#00b7d8"));
            tickIcon.setVisibility(View.GONE);
            actionView.setBackgroundResource(R.drawable.oval_bg_white_1dp_eo);
        }
    }

    public static void approveRequest(MeetupRequestCardView cardView) {
        // Writing the new status into the JSON as well as the view keeps a rebound card showing
        // approved.
        cardView.userJson.addProperty("meetup_request_status",  FollowRequestState.APPROVED.get());
        cardView.setStatus(FollowRequestState.APPROVED.get());
        if (cardView.callbacks != null) {
            MeetupRequestsListActivity.RequestListener listener = (MeetupRequestsListActivity.RequestListener) cardView.callbacks;
        }

        ServiceManager.fenrozaServices.approveMeetupRequest(cardView.meetupId, cardView.userId).enqueue(new ApproveMeetupCallback(cardView));
    }

    /**
     * Marker interface with no methods; the click handlers cast it to the activity's
     * RequestListener to reach the list adapter.
     */
    public interface MeetupRequestListener {
    }
}
