/*
 * Binds the views of an event card layout onto fields of a FeedEventCardView in one pass. The
 * constructor looks up each ID inside source, checks the view's class, and assigns it to the
 * matching target field, so the fields are ready as soon as construction returns. unbind does no
 * work. ButterKnife's Utils throws IllegalStateException when an ID is absent from source or the
 * found view is not of the requested class, so the layout and these casts must stay in step.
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
import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.moschool.R;

/**
 * Implements Unbinder so callers can hold and release it through the ButterKnife interface, though
 * releasing changes nothing here.
 */
public class FeedEventCardView_ViewBinding implements Unbinder {
  /**
   * target must be non-null and source must be the inflated card root. The lookups run in the
   * written order, so the first missing or mistyped view stops binding and leaves every later
   * field unset.
   */
  public FeedEventCardView_ViewBinding(FeedEventCardView target, View source) {
    // Only checked for presence; the view is not kept on the target
    TextView txtMeetupMessage2 = Utils.castView(Utils.findRequiredView(source, R.id.txt_meetup_card_message_2, "field 'txtMeetupMessage2'"), R.id.txt_meetup_card_message_2, "field 'txtMeetupMessage2'", TextView.class);
    // The quoted field text is used only in the exception message, to name the field that failed.
    target.txtEmptySlots = Utils.castView(Utils.findRequiredView(source, R.id.txt_empty_slots, "field 'txtEmptySlots'"), R.id.txt_empty_slots, "field 'txtEmptySlots'", TextView.class);
    target.meetupLocation = Utils.castView(Utils.findRequiredView(source, R.id.meetup_location, "field 'meetupLocation'"), R.id.meetup_location, "field 'meetupLocation'", TextView.class);
    target.meetupLocationDistance = Utils.castView(Utils.findRequiredView(source, R.id.meetup_location_distance, "field 'meetupLocationDistance'"), R.id.meetup_location_distance, "field 'meetupLocationDistance'", TextView.class);
    target.mainActionContainer = Utils.castView(Utils.findRequiredView(source, R.id.main_action_container, "field 'mainActionContainer'"), R.id.main_action_container, "field 'mainActionContainer'", FrameLayout.class);
    target.btnMainAction = Utils.castView(Utils.findRequiredView(source, R.id.main_action, "field 'btnMainAction'"), R.id.main_action, "field 'btnMainAction'", TextView.class);
    target.imgInterestImage = Utils.castView(Utils.findRequiredView(source, R.id.img_interest_image, "field 'imgInterestImage'"), R.id.img_interest_image, "field 'imgInterestImage'", ImageView.class);
    // The field name differs from the ID here: the view with ID meetup_attending_row must be an
    // OverlappingQueueLayout, or the cast check throws.
    target.overlappingQueueLayout = Utils.castView(Utils.findRequiredView(source, R.id.meetup_attending_row, "field 'overlappingQueueLayout'"), R.id.meetup_attending_row, "field 'overlappingQueueLayout'", OverlappingQueueLayout.class);
    target.textViewEventTitle = Utils.castView(Utils.findRequiredView(source, R.id.textview_event_title, "field 'textViewEventTitle'"), R.id.textview_event_title, "field 'textViewEventTitle'", TextView.class);
    target.textViewEventDescription = Utils.castView(Utils.findRequiredView(source, R.id.textview_description, "field 'textViewEventDescription'"), R.id.textview_description, "field 'textViewEventDescription'", TextView.class);
    target.textViewEventMemberCount = Utils.castView(Utils.findRequiredView(source, R.id.textview_num_user_count, "field 'textViewEventMemberCount'"), R.id.textview_num_user_count, "field 'textViewEventMemberCount'", TextView.class);
    // The image container is bound as a ProportionalLayout, so changing its class in the layout
    // also means changing the class passed here.
    target.proportionalLayout = Utils.castView(Utils.findRequiredView(source, R.id.proportion_layout_feed_post_image_container, "field 'proportionalLayout'"), R.id.proportion_layout_feed_post_image_container, "field 'proportionalLayout'", ProportionalLayout.class);
    target.textViewEventDate = Utils.castView(Utils.findRequiredView(source, R.id.textview_event_date, "field 'textViewEventDate'"), R.id.textview_event_date, "field 'textViewEventDate'", TextView.class);
    // Both textview_event_date and event_date_and_time must be present, because each one feeds its
    // own field.
    target.textViewEventDateTime = Utils.castView(Utils.findRequiredView(source, R.id.event_date_and_time, "field 'textViewEventDateTime'"), R.id.event_date_and_time, "field 'textViewEventDateTime'", TextView.class);
    target.linearLayoutHostContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_host_details, "field 'linearLayoutHostContainer'"), R.id.ll_host_details, "field 'linearLayoutHostContainer'", LinearLayout.class);
    target.imageViewHostImage = Utils.castView(Utils.findRequiredView(source, R.id.host_image, "field 'imageViewHostImage'"), R.id.host_image, "field 'imageViewHostImage'", ImageView.class);
    target.textViewHostName = Utils.castView(Utils.findRequiredView(source, R.id.host_name, "field 'textViewHostName'"), R.id.host_name, "field 'textViewHostName'", TextView.class);
  }

  /**
   * The body is empty, so the fields set in the constructor keep their view references after this
   * call.
   */
  @Override
  public void unbind() {
  }
}
