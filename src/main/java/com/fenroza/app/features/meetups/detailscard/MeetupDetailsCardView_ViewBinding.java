/*
 * Wires a MeetupDetailsCardView to the views of an already inflated layout, then releases them
 * later. The constructor looks up each child by resource id inside the given root view, checks its
 * class and stores it in the card's matching field, so the card can use those fields as soon as
 * construction returns. unbind clears the same fields and may run only once per binding; a second
 * call throws. The quoted field descriptions only feed the messages Butterknife raises when an id
 * is absent from the layout or the view there has another class.
 */
package com.fenroza.app.features.meetups.detailscard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.moschool.R;

public class MeetupDetailsCardView_ViewBinding implements Unbinder {
    /**
     * Card being bound; it is non-null from construction until unbind, after which null marks the
     * binding as spent.
     */
    private MeetupDetailsCardView target;


	/**
	 * Every lookup is required, so binding throws at the first id the layout lacks or whose view
	 * has an unexpected class, and the card's later fields stay unset. Lookups run in source
	 * order, which decides which field the error reports.
	 */
	public MeetupDetailsCardView_ViewBinding(MeetupDetailsCardView meetupDetailsCardView, View view) {
        this.target = meetupDetailsCardView;
		meetupDetailsCardView.postTextView = Utils.castView(Utils.findRequiredView(view, R.id.txt_meetup_detail, "field 'postTextView'"),
				R.id.txt_meetup_detail, "field 'postTextView'", TextView.class);
		meetupDetailsCardView.meetupLocation = Utils.castView(Utils.findRequiredView(view, R.id.meetup_location, "field 'meetupLocation'"),
				R.id.meetup_location, "field 'meetupLocation'", TextView.class);
		meetupDetailsCardView.meetupLocationDistance = Utils.castView(
				Utils.findRequiredView(view, R.id.meetup_location_distance, "field 'meetupLocationDistance'"),
				R.id.meetup_location_distance, "field 'meetupLocationDistance'", TextView.class);
		meetupDetailsCardView.meetupLocationIcon = Utils.castView(
				Utils.findRequiredView(view, R.id.meetup_details_location_icon, "field 'meetupLocationIcon'"),
				R.id.meetup_details_location_icon, "field 'meetupLocationIcon'", ImageView.class);
		meetupDetailsCardView.endsTimer = Utils.castView(Utils.findRequiredView(view, R.id.ends_timer, "field 'endsTimer'"), R.id.ends_timer,
				"field 'endsTimer'", TextView.class);
		meetupDetailsCardView.endsInText = Utils.castView(
				Utils.findRequiredView(view, R.id.ends_in_text, "field 'endsInText'"),
				R.id.ends_in_text, "field 'endsInText'", TextView.class);
		meetupDetailsCardView.eventDate = Utils.castView(Utils.findRequiredView(view, R.id.start_date, "field 'eventDate'"),
				R.id.start_date, "field 'eventDate'", TextView.class);
		meetupDetailsCardView.eventTime = Utils.castView(Utils.findRequiredView(view, R.id.event_time, "field 'eventTime'"),
				R.id.event_time, "field 'eventTime'", TextView.class);
		// Looked up and type-checked like the others but kept only in a local, so the layout must
		// still hold a TextView at time_text_1 even though the card gets no field for it.
		TextView timeMessage1 = Utils.castView(Utils.findRequiredView(view, R.id.time_text_1, "field 'timeMessage1'"), R.id.time_text_1, "field 'timeMessage1'",
				TextView.class);
		meetupDetailsCardView.eventPrivacy = Utils.castView(Utils.findRequiredView(view, R.id.event_privacy, "field 'eventPrivacy'"),
				R.id.event_privacy, "field 'eventPrivacy'", TextView.class);
		meetupDetailsCardView.participatingMembers = Utils.castView(
				Utils.findRequiredView(view, R.id.txt_participating_memebers, "field 'participatingMembers'"),
				R.id.txt_participating_memebers, "field 'participatingMembers'", TextView.class);
		meetupDetailsCardView.chatStatusTv = Utils.castView(
				Utils.findRequiredView(view, R.id.textview_meetup_chat_disabled_message, "field 'chatStatusTv'"),
				R.id.textview_meetup_chat_disabled_message, "field 'chatStatusTv'", TextView.class);
		meetupDetailsCardView.showPreviousComment = Utils.castView(
				Utils.findRequiredView(view, R.id.show_previous_comments, "field 'showPreviousComment'"),
				R.id.show_previous_comments, "field 'showPreviousComment'", LinearLayout.class);
		meetupDetailsCardView.participantsTv = Utils.castView(Utils.findRequiredView(view, R.id.participants_info, "field 'participantsTv'"),
				R.id.participants_info, "field 'participantsTv'", TextView.class);
		meetupDetailsCardView.interestName = Utils.castView(Utils.findRequiredView(view, R.id.interest_name, "field 'interestName'"),
				R.id.interest_name, "field 'interestName'", TextView.class);
		// The view at meetup_attending_row must be the project's OverlappingQueueLayout or a
		// subclass of it, not a plain ViewGroup.
		meetupDetailsCardView.overlappingQueueLayout = Utils.castView(
				Utils.findRequiredView(view, R.id.meetup_attending_row, "field 'overlappingQueueLayout'"),
				R.id.meetup_attending_row, "field 'overlappingQueueLayout'", OverlappingQueueLayout.class);
		meetupDetailsCardView.shareIcon = Utils.castView(Utils.findRequiredView(view, R.id.meetup_share, "field 'shareIcon'"),
				R.id.meetup_share, "field 'shareIcon'", ImageView.class);
		// Only findRequiredView runs here, without castView, so the field takes whatever View sits
		// at meetup_share_bg and any widget class is accepted.
		meetupDetailsCardView.shareIconBg = Utils.findRequiredView(view, R.id.meetup_share_bg, "field 'shareIconBg'");

		meetupDetailsCardView.imgVwMeetupInterest = Utils.castView(Utils.findRequiredView(view, R.id.imgvw_meetup_interest, "field 'imgVwMeetupInterest'"),
				R.id.imgvw_meetup_interest,"field 'imgVwMeetupInterest'", ImageView.class);
		meetupDetailsCardView.btnMainAction = Utils.castView(Utils.findRequiredView(view, R.id.main_action, "field 'btnMainAction'"),
				R.id.main_action, "field 'btnMainAction'", TextView.class);
		meetupDetailsCardView.mainActionContainer = Utils.castView(Utils.findRequiredView(view, R.id.main_action_container, "field 'mainActionContainer'"),
				R.id.main_action_container, "field 'mainActionContainer'", FrameLayout.class);

		// The ids header_1 and info_1 fill the two location layout fields, and both views must be
		// LinearLayouts.
		meetupDetailsCardView.linearLayoutLocationContainerHeader = Utils.castView(Utils.findRequiredView(view, R.id.header_1, "field 'linearLayoutLocationContainerHeader'"),
				R.id.header_1, "field 'linearLayoutLocationContainerHeader'", LinearLayout.class);

		meetupDetailsCardView.linearLayoutLocationContainer = Utils.castView(Utils.findRequiredView(view, R.id.info_1, "field 'linearLayoutLocationContainer'"),
				R.id.info_1, "field 'linearLayoutLocationContainer'", LinearLayout.class);
	}

    @Override
    public void unbind() {
        MeetupDetailsCardView target = this.target;
        // Nulling this.target before clearing the views turns a repeated unbind into this
        // exception instead of a second clearing pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each field the constructor assigned is set back to null here, so the card holds no
        // references to views of the old layout.
        target.postTextView = null;
        target.meetupLocation = null;
        target.meetupLocationDistance = null;
        target.meetupLocationIcon = null;
        target.endsTimer = null;
        target.endsInText = null;
        target.eventDate = null;
        target.eventTime = null;
        target.eventPrivacy = null;
        target.participatingMembers = null;
        target.chatStatusTv = null;
        target.showPreviousComment = null;
        target.participantsTv = null;
        target.interestName = null;
        target.overlappingQueueLayout = null;
        target.shareIcon = null;
        target.shareIconBg = null;
        target.imgVwMeetupInterest = null;
        target.btnMainAction = null;
        target.mainActionContainer = null;
        target.linearLayoutLocationContainerHeader = null;
        target.linearLayoutLocationContainer = null;
    }
}
