/*
 * Binds the views of a meetup card layout onto fields of a FeedMeetupCardView. The constructor
 * resolves each ID within source, verifies the view's class, and stores it on the target in the
 * order written. unbind does nothing. A missing ID, or a view of another class, makes
 * ButterKnife's Utils throw IllegalStateException and ends binding at that point, with earlier
 * fields set and later ones still unset.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

/**
 * Held through the Unbinder interface; calling unbind has no effect on the target.
 */
public class FeedMeetupCardView_ViewBinding implements Unbinder {
  /**
   * source must contain every ID below. The target fields must be reachable from this package,
   * because they are assigned directly.
   */
  public FeedMeetupCardView_ViewBinding(FeedMeetupCardView target, View source) {
    target.shareIcon = Utils.castView(Utils.findRequiredView(source, R.id.meetup_share, "field 'shareIcon'"), R.id.meetup_share, "field 'shareIcon'", ImageView.class);
    target.txtMeetupMessage1 = Utils.castView(Utils.findRequiredView(source, R.id.txt_meetup_card_message_1, "field 'txtMeetupMessage1'"), R.id.txt_meetup_card_message_1, "field 'txtMeetupMessage1'", TextView.class);
    // Unlike the event card binding, this card keeps txt_meetup_card_message_2 on its target
    // instead of only checking that it exists.
    target.txtMeetupMessage2 = Utils.castView(Utils.findRequiredView(source, R.id.txt_meetup_card_message_2, "field 'txtMeetupMessage2'"), R.id.txt_meetup_card_message_2, "field 'txtMeetupMessage2'", TextView.class);
    // Two edit controls are bound: edit_btn as a plain TextView here, and edit_btn_upcoming
    // further down as a ThemeTextView. Each has its own class check.
    target.editMeetup = Utils.castView(Utils.findRequiredView(source, R.id.edit_btn, "field 'editMeetup'"), R.id.edit_btn, "field 'editMeetup'", TextView.class);
    target.txtEmptySlots = Utils.castView(Utils.findRequiredView(source, R.id.txt_empty_slots, "field 'txtEmptySlots'"), R.id.txt_empty_slots, "field 'txtEmptySlots'", TextView.class);
    target.meetupLocation = Utils.castView(Utils.findRequiredView(source, R.id.meetup_location, "field 'meetupLocation'"), R.id.meetup_location, "field 'meetupLocation'", TextView.class);
    target.meetupLocationDistance = Utils.castView(Utils.findRequiredView(source, R.id.meetup_location_distance, "field 'meetupLocationDistance'"), R.id.meetup_location_distance, "field 'meetupLocationDistance'", TextView.class);
    target.mainActionContainer = Utils.castView(Utils.findRequiredView(source, R.id.main_action_container, "field 'mainActionContainer'"), R.id.main_action_container, "field 'mainActionContainer'", FrameLayout.class);
    target.btnMainAction = Utils.castView(Utils.findRequiredView(source, R.id.main_action, "field 'btnMainAction'"), R.id.main_action, "field 'btnMainAction'", TextView.class);
    target.imgInterestImage = Utils.castView(Utils.findRequiredView(source, R.id.img_interest_image, "field 'imgInterestImage'"), R.id.img_interest_image, "field 'imgInterestImage'", ImageView.class);
    // The view with ID meetup_attending_row has to be an OverlappingQueueLayout, or the cast check
    // throws.
    target.overlappingQueueLayout = Utils.castView(Utils.findRequiredView(source, R.id.meetup_attending_row, "field 'overlappingQueueLayout'"), R.id.meetup_attending_row, "field 'overlappingQueueLayout'", OverlappingQueueLayout.class);
    target.meetupPrivacy = Utils.castView(Utils.findRequiredView(source, R.id.meetup_privacy, "field 'meetupPrivacy'"), R.id.meetup_privacy, "field 'meetupPrivacy'", TextView.class);
    // The field name timeDetailll is kept as declared on the target; only the ID
    // layout_time_details ties it to the layout.
    target.timeDetailll = Utils.castView(Utils.findRequiredView(source, R.id.layout_time_details, "field 'timeDetailll'"), R.id.layout_time_details, "field 'timeDetailll'", LinearLayout.class);
    target.eventDate = Utils.castView(Utils.findRequiredView(source, R.id.start_date, "field 'eventDate'"), R.id.start_date, "field 'eventDate'", TextView.class);
    target.eventTime = Utils.castView(Utils.findRequiredView(source, R.id.event_time, "field 'eventTime'"), R.id.event_time, "field 'eventTime'", TextView.class);
    target.endsTimer = Utils.castView(Utils.findRequiredView(source, R.id.ends_timer, "field 'endsTimer'"), R.id.ends_timer, "field 'endsTimer'", TextView.class);
    target.endsInText = Utils.castView(Utils.findRequiredView(source, R.id.ends_in_text, "field 'endsInText'"), R.id.ends_in_text, "field 'endsInText'", TextView.class);
    // The view must be a ThemeTextView or a subclass of it, so a plain TextView under this ID
    // fails here.
    target.editButtonUpcoming = Utils.castView(Utils.findRequiredView(source, R.id.edit_btn_upcoming, "field 'editButtonUpcoming'"), R.id.edit_btn_upcoming, "field 'editButtonUpcoming'", ThemeTextView.class);
    target.linearLayoutLocationContainer = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_location_info, "field 'linearLayoutLocationContainer'"), R.id.linearlayout_location_info, "field 'linearLayoutLocationContainer'", LinearLayout.class);
  }

  /**
   * The body is empty, so the nineteen fields set in the constructor keep their references.
   */
  @Override
  public void unbind() {
  }
}
