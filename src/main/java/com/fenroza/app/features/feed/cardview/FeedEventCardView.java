/*
 * Renders one feed meetup as a card. bind takes a MeetupItem and fills the title, image, location,
 * date range, host and attendee avatars, then picks the action button's label, background and
 * click handler from RSVP state, capacity, expiry and the meetup's gender restriction. When the
 * date label is "Ongoing", a java.util.Timer re-reads the seconds until the end time every 15
 * minutes and rebuilds the attendee sentence with a remaining-time phrase; when time runs out it
 * builds an ended sentence and marks the meetup expired. The attendee prefix in attendeesText must
 * exist before the countdown starts, because each time phrase is appended to a copy of it. While
 * attached, the card listens on the default EventBus for join, leave, delete and expiry events and
 * refreshes its button, text and countdown; detaching unregisters it and cancels the timer.
 */
package com.fenroza.app.features.feed.cardview;

import app.navigation.AppRestarter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feed.listeners.EventCreatorClickListener;
import app.feed.listeners.EventFullToastClick;
import app.feed.listeners.EventImageClickListener;
import app.feed.listeners.EventInviteClickListener;
import app.feed.listeners.EventJoinClickListener;
import app.feed.listeners.EventJoiningClick;
import app.feed.listeners.EventRsvpClickListener;
import app.feed.listeners.FeedEventDescriptionClickListener;
import app.feed.listeners.MeetupOpenClickListener;
import app.data.UserSession;
import app.model.MeetupItem;
import app.model2.LeaveEventEvent;
import app.model2.MeetupExpiredEvent;
import app.model2.UserDeleteMeetupEvent;
import app.model2.UserJoinMeetupEvent;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.ui.util.UiHelpers;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.app.datamodel.Place;
import com.fenroza.app.datamodel.User;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FeedEventCardView extends LinearLayout {

  public static final String TAG = FeedEventCardView.class.getSimpleName();

  @BindView(R.id.host_image)
  public ImageView imageViewHostImage;
  @BindView(R.id.host_name)
  public TextView textViewHostName;
  @BindView(R.id.textview_event_date)
  public TextView textViewEventDate;
  @BindView(R.id.event_date_and_time)
  public TextView textViewEventDateTime;
  @BindView(R.id.textview_event_title)
  public TextView textViewEventTitle;
  @BindView(R.id.textview_num_user_count)
  public TextView textViewEventMemberCount;
  @BindView(R.id.ll_host_details)
  public LinearLayout linearLayoutHostContainer;
  @BindView(R.id.img_interest_image)
  public ImageView imgInterestImage;
  @BindView(R.id.meetup_attending_row)
  public OverlappingQueueLayout overlappingQueueLayout;
  @BindView(R.id.main_action_container)
  public FrameLayout mainActionContainer;
  @BindView(R.id.main_action)
  public TextView btnMainAction;
  @BindView(R.id.meetup_location)
  public TextView meetupLocation;
  @BindView(R.id.meetup_location_distance)
  public TextView meetupLocationDistance;
  @BindView(R.id.txt_empty_slots)
  public TextView txtEmptySlots;
  @BindView(R.id.proportion_layout_feed_post_image_container)
  public ProportionalLayout proportionalLayout;
  @BindView(R.id.textview_description)
  public TextView textViewEventDescription;

  public boolean hasPendingUpdate = false;
  public String pendingText = "";

  /**
   * The meetup last passed to bind. Every update method and event handler reads it, so they all
   * assume bind has already run.
   */
  public MeetupItem meetup;
  /**
   * Read and replaced from both the main thread and the Timer thread, hence volatile. It is null
   * when no countdown is scheduled.
   */
  public volatile Timer countdownTimer;
  /**
   * Seconds left until the end time, refreshed on each tick. A value of zero or less ends the
   * countdown.
   */
  public volatile int remainingSeconds;
  /**
   * Lato bold face, loaded once in the constructor and reused for every bold span the card builds,
   * including spans built on the Timer thread.
   */
  public Typeface typeface;
  /**
   * Set when a TimerTask is scheduled and cleared only by cancelTimer. It keeps startCountdown
   * from scheduling a second task on the same timer.
   */
  public boolean timerRunning;
  /**
   * Attendee sentence with no time phrase. setTimeAsText appends to a copy of it, so it must be
   * built before the countdown renders.
   */
  public SpannableStringBuilder attendeesText;
  /**
   * True when the date label is "Ongoing". It selects present-tense phrases and decides whether
   * bind starts the countdown.
   */
  public boolean isOngoing;

  public boolean isLoaded;

  public FeedEventCardView(Context inflater) {
    super(inflater);

    // Inflates cardview_feed_event with this view as the parent, so the layout's views become
    // children of the card. ButterKnife.bind must follow the inflate, because the @BindView fields
    // are looked up in that tree.
    View view = LayoutInflater.from(inflater).inflate(R.layout.cardview_feed_event, this);
    ButterKnife.bind(this, view);

    // A tap anywhere on the card that no child consumes goes to MeetupOpenClickListener.
    this.setOnClickListener(new MeetupOpenClickListener(this));

    typeface =
        TypefaceUtils.load(getResources().getAssets(), "fonts/Lato-Bold.ttf");

    this.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ));


    textViewEventDescription.setLinkTextColor(ThemeManager.getLinkTextColor());
    textViewEventDescription.setOnClickListener(new FeedEventDescriptionClickListener(this));
  }


  /**
   * Static entry point used by the countdown TimerTask. It runs on the Timer thread and forwards
   * straight to setTimeAsText.
   */
  public static void updateTimeText(FeedEventCardView feedEventCardView, int remainingSeconds) {
    feedEventCardView.setTimeAsText(remainingSeconds);
  }

  /**
   * Parses the start and end with AppUtils.parseDateTime and formats both with the same padded
   * patterns. The pattern has no year, so the two date strings compare equal whenever day and
   * month match. The short start date goes to textViewEventDate and the full range to
   * textViewEventDateTime.
   */
  private void setEventDateTime(MeetupItem meetup) {
    // format the event calendar date and time
    SimpleDateFormat formatDate = new SimpleDateFormat(" dd MMM ", Locale.ENGLISH);
    SimpleDateFormat formatTime = new SimpleDateFormat(" hh:mm aa ", Locale.ENGLISH);

    String startDate;
    String startTime;
    String endDate;
    String endTime;

    Date dateCal = AppUtils.parseDateTime(meetup.getStartTime());
    startDate = formatDate.format(dateCal);
    startTime = formatTime.format(dateCal);
    textViewEventDate.setText(startDate);

    dateCal = AppUtils.parseDateTime(meetup.getEndTime());
    endDate = formatDate.format(dateCal);
    endTime = formatTime.format(dateCal);

    String dateTimeString;
    // On the same day the date is shown once before both times. Otherwise the end date is repeated
    // ahead of the end time.
    if (TextUtils.equals(startDate, endDate)) {
      dateTimeString = UiHelpers.concatFive(startDate, " | ", startTime, " - ", endTime);
    } else {
      dateTimeString = UiHelpers.appendTwoStrings(new StringBuilder(startDate)
          .append(" | ")
          .append(startTime)
          .append(" - ")
          .append(endDate), " | ", endTime);
    }
    textViewEventDateTime.setText(dateTimeString);
  }

  /**
   * Used when the host is the only attendee (numGoing is 1). Builds the host's first name, an
   * optional apartment tower in parentheses, and a verb phrase chosen by isOngoing. Only the
   * first-name characters are bolded, so the tower suffix stays regular weight.
   */
  private void setNoUserAttendingText(MeetupItem meetup) {
    String hostf = meetup.getCreatedBy().firstName;
    StringBuilder text = new StringBuilder(hostf);

    String flat = meetup.getCreatedBy().apartmentTower;
    if (!TextUtils.isEmpty(flat)) {
      text.append(" (").append(flat).append(')');
    }
    text.append(isOngoing ? " is free" : " is looking to");
    attendeesText = new SpannableStringBuilder(text);
    // Loads the Lato bold face again rather than using the typeface field; both come from the same
    // asset.
    Typeface bold =
        TypefaceUtils.load(getResources().getAssets(), "fonts/Lato-Bold.ttf");
    CalligraphyTypefaceSpan spanhost = new CalligraphyTypefaceSpan(bold);
    int flen = meetup.getCreatedBy().firstName.length();
    attendeesText.setSpan(spanhost, 0, flen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  /**
   * Composes the countdown sentence as a copy of attendeesText plus " for the next ", a bold
   * amount and " to". Minutes are taken modulo 60 and leftover seconds are dropped. So any
   * remaining time under one minute, such as 59 seconds, counts as zero hours and zero minutes and
   * switches to the ended text.
   */
  private void setTimeAsText(int remainingSeconds) {
    int minutes = (remainingSeconds / 60) % 60;
    int hours = remainingSeconds / 3600;
    if (hours == 0 && minutes == 0) {
      showEndedText();
      return;
    }

    // under one hour, or under two hours with at most 30 extra minutes, is shown in minutes
    SpannableStringBuilder builder = new SpannableStringBuilder(attendeesText);

    String remainingTimeText = " for the next ";
    builder.append(remainingTimeText);
    int spanStart = builder.length();

    // For 5400 seconds, hours is 1 and minutes is 30, so it stays in minutes as 90. For 5460
    // seconds, hours is 1 and minutes is 31, so it goes to the hours branch instead.
    if ((hours < 2 && minutes <= 30) || hours < 1) {
      int totalMinutes = (hours * 60) + minutes;

      // round up to the next quarter hour
      if (totalMinutes > 15 && totalMinutes % 15 != 0) {
        totalMinutes = (totalMinutes / 15 + 1) * 15;
      }

      remainingTimeText = Integer.toString(totalMinutes).concat(" minutes");
      int spanEnd = spanStart + remainingTimeText.length();
      CalligraphyTypefaceSpan span = new CalligraphyTypefaceSpan(typeface);
      builder.append(remainingTimeText);
      builder.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else {
      // show in hours
      hours = (minutes != 0) ? (hours += 1) : hours;

      remainingTimeText = Integer.toString(hours).concat(" hours");
      int spanEnd = spanStart + remainingTimeText.length();
      CalligraphyTypefaceSpan span = new CalligraphyTypefaceSpan(typeface);
      builder.append(remainingTimeText);
      builder.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    remainingTimeText = " to";
    builder.append(remainingTimeText);
  }

  /**
   * Resets isOngoing and cancels any running timer first, because a card can be bound again with a
   * different meetup. isOngoing must be decided before the attendee text is built, since both
   * attendee builders pick their verb phrase from it.
   */
  public void bind(MeetupItem meetup) {
    isOngoing = false;
    cancelTimer();
    this.meetup = meetup;
    final String timeLabel = AppUtils.getEventDateLabel(meetup.getStartTime(), meetup.getEndTime());

    // Only the exact label "Ongoing" from AppUtils.getEventDateLabel leads to the countdown.
    if (timeLabel.equals("Ongoing")) {
      isOngoing = true;
    }

    // A count of one is the host alone, so the shorter host-only sentence is used. Every other
    // count, including zero, goes through buildAttendeeText.
    if (meetup.getNumGoing() == 1) {
      setNoUserAttendingText(meetup);
    } else {
      buildAttendeeText();
    }

    textViewEventTitle.setText(meetup.getTitle());

    setPostImage(meetup);

    String location;
    // When AppRestarter.R() returns true, the meetup's raw address is shown and the distance view
    // is left untouched. Otherwise a place name and a distance are derived below.
    if (AppRestarter.R()) {
      location = meetup.getAddress();
      meetupLocation.setText(location);
    } else {
      double distance;
      String areaName = "";
      String cityName = "";
      String businessName = "";

      // Later places of the same type overwrite earlier ones, so the last AREA, CITY and BUSINESS
      // names in the list win.
      for (Place place : meetup.getLocations()) {
        if ("AREA".equals(place.getType())) {
          areaName = place.getName();
        }

        if ("CITY".equals(place.getType())) {
          cityName = place.getName();
        }

        if ("BUSINESS".equals(place.getType())) {
          businessName = place.getName();
          place.getAddress();
        }
      }

      // Preference is business, then area, then city. With none of them the location text is
      // empty.
      if (businessName.length() > 0) {
        location = businessName;
      } else if (areaName.length() > 0) {
        location = areaName;
      } else {
        location = cityName;
      }

      distance = meetup.getMeetupDistance();
      String distanceString = "";
      // Any stored value other than "METRIC" is shown in miles; a missing preference counts as
      // METRIC.
      String measurementSystem = SessionPrefs.prefs.getString("measurement_system", "METRIC");

      // Distances of 1.0 or less show no distance at all. Larger ones are rounded up: 2.3 with the
      // METRIC setting gives 3, so the text begins " (3" followed by the unit and " away)".
      if (distance > 1.0) {
        String unit;

        if (measurementSystem.equals("METRIC")) {
          unit = " kms";
        } else {
          unit = " miles";
        }

        String am = UiHelpers.appendTwoStrings(new StringBuilder(), unit, " away)");
        distance = Math.ceil(distance);
        distanceString = " ".concat("(").concat(String.valueOf((int) distance)).concat(am);
      }

      // GONE rather than INVISIBLE, so the distance takes no space when it is empty.
      if (TextUtils.isEmpty(distanceString)) {
        meetupLocationDistance.setVisibility(View.GONE);
      } else {
        meetupLocationDistance.setVisibility(View.VISIBLE);
        meetupLocationDistance.setText(distanceString);
      }

      meetupLocation.setText(location);
    }

    updateAttendees();
    setEventDateTime(meetup);

    // Starts only after attendeesText is built above, since setTimeAsText copies it.
    if (isOngoing) {
      startCountdown();
    }

    updateActionButton();

    linearLayoutHostContainer.setVisibility(View.VISIBLE);
    // The host's profile picture is loaded with a circle crop. The picture and the name share one
    // EventCreatorClickListener bound to this meetup.
    AppUtils.loadImageTransformed(imageViewHostImage, meetup.getCreatedBy().profilePicture, new CircleCrop());
    textViewHostName.setText(meetup.getCreatedBy().getName());

    EventCreatorClickListener imageViewHostImageClickListener =
        new EventCreatorClickListener(this, meetup);
    imageViewHostImage.setOnClickListener(imageViewHostImageClickListener);
    textViewHostName.setOnClickListener(imageViewHostImageClickListener);
  }

  /**
   * Stops and drops the timer and clears timerRunning, so a later startCountdown can schedule a
   * fresh task. With no timer it only clears the flag.
   */
  public final void cancelTimer() {
    if (countdownTimer != null) {
      countdownTimer.cancel();
      // purge removes the cancelled tasks from the timer's queue.
      countdownTimer.purge();
      countdownTimer = null;
    }
    countdownTimer = null;
    timerRunning = false;
  }

  /**
   * Measures the tight bounding box of the text with a new Paint at the given size. It uses the
   * default typeface, not the card's Lato face, and rounds the width up. An empty string gives 0.
   */
  public final int measureTextWidth (String fullText, float size) {
    Rect textBounds = new Rect();
    Paint txtPaint = new Paint();
    txtPaint.setTextSize(size);
    txtPaint.getTextBounds(fullText, 0, fullText.length(), textBounds);
    return (int) Math.ceil(textBounds.width());
  }

  /**
   * Builds attendeesText for the multi-attendee sentence. With exactly two attendees it names the
   * host and the first other user. Otherwise it names the host, adds the logged-in user when they
   * joined someone else's meetup, and shows a bold count of the rest.
   */
  public final void buildAttendeeText() {
    StringBuilder text = new StringBuilder();

    // A failure while reading the host's first name is reported to Crashlytics as a
    // NullPointerException tagged with the meetup id. Building then carries on with whatever text
    // was already appended.
    try {
      String hostf = meetup.getCreatedBy().firstName;
      text.append(hostf);
    } catch (Exception e) {
      String message = e.getMessage() + " for meetup id = " + meetup.getId();
      NullPointerException myEx = new NullPointerException(message);
      FirebaseCrashlytics.getInstance().recordException(myEx);
    }

    String flat = meetup.getCreatedBy().apartmentTower;
    if (!TextUtils.isEmpty(flat)) {
      text.append(" (").append(flat).append(')');
    }

    User user = null;
    int numRemaining = 0;
    CalligraphyTypefaceSpan spanhost;
    // With exactly two attendees, the second name is the first user in the list whose id differs
    // from the host's. If no such user exists, only " and " is appended and no second span is set.
    if (meetup.getNumGoing() == 2) {
      text.append(" and ");
      final List<User> userList = meetup.getUsersGoing();
      for (User u : userList) {
        if (!u.id.equals(meetup.getCreatedBy().id)) {
          text.append(u.firstName);
          user = u;
          break;
        }
      }
      text.append(isOngoing ? " are free" : " are looking to");
      int flen = meetup.getCreatedBy().firstName.length();
      attendeesText = new SpannableStringBuilder(text);

      spanhost = new CalligraphyTypefaceSpan(this.typeface);
      attendeesText.setSpan(spanhost, 0, flen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      if (user != null) {
        flen = text.indexOf(user.firstName);
        // The span ends one character past the name, so it takes in the space before " are".
        int spanello = flen + user.firstName.length() + 1;
        CalligraphyTypefaceSpan spanhost1 = new CalligraphyTypefaceSpan(this.typeface);
        attendeesText.setSpan(spanhost1, flen, spanello, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    } else {
      // If the logged-in user is going and is not the host, they are named and counted out. For
      // numGoing 5 the text reads host, logged-in user " and 3 others".
      String attending = "";
      if (meetup.isGoing()
          && !meetup.getCreatedBy().id.equals(UserSession.getLoggedUser().id)) {
        attending += ", ";
        attending += UserSession.getLoggedUser().firstName;
        attending += " and ";
        numRemaining = meetup.getNumGoing() - 2;
      } else if (meetup.getNumGoing() != 0) {
        attending += " and ";
        numRemaining = meetup.getNumGoing() - 1;
      }

      // With nobody left to count, for example numGoing 0, the attending fragment is dropped and
      // no bold span is added.
      if (numRemaining <= 0) {
        text.append(isOngoing ? " is free to meet" : " is looking to");
        attendeesText = new SpannableStringBuilder(text);
      } else {
        String common;

        text.append(attending);
        int othersPos = text.length();
        text.append(numRemaining);
        text.append(isOngoing ? " others are free" : " others are looking to");
        int flen = meetup.getCreatedBy().firstName.length();

        common = Integer.toString(numRemaining);
        // indexOf searches from where the count was appended, and the bold span covers those
        // digits plus " others".
        int spanStart = text.indexOf(common, othersPos);
        common = common.concat(" others");
        int spanello = spanStart + common.length();

        attendeesText = new SpannableStringBuilder(text);

        spanhost = new CalligraphyTypefaceSpan(this.typeface);
        attendeesText.setSpan(spanhost, 0, flen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        CalligraphyTypefaceSpan spanbold = new CalligraphyTypefaceSpan(this.typeface);
        attendeesText.setSpan(spanbold, spanStart, spanello, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
  }

  /**
   * Builds the past-tense sentence, stops any timer, marks the meetup expired and, if the stored
   * user key matches this meetup's id, clears the key and posts LeaveEventEvent. It can run on the
   * Timer thread from the countdown task. The subscribers in this class are declared with
   * ThreadMode.MAIN, so they handle that event on the main thread.
   */
  public final void showEndedText() {
    SpannableStringBuilder stringBuilder;

    // With more than one attendee, numGoing 4 gives host " and 3 others were part of this
    // activity".
    if (meetup.getNumGoing() > 1) {
      int endIndex;
      int spanStart;

      StringBuilder builder = new StringBuilder(meetup.getCreatedBy().firstName);
      builder.append(" and ").append(meetup.getNumGoing() - 1).append(" others were part of this activity");

      // The first bold span runs from 0 to one past the first space, so it covers the host's first
      // word and that space. The second covers the count and " others", starting where the count
      // first appears.
      spanStart = builder.indexOf(" ");
      endIndex = builder.indexOf(Integer.toString(meetup.getNumGoing() - 1));

      stringBuilder = new SpannableStringBuilder(builder);
      stringBuilder.setSpan(
          new CalligraphyTypefaceSpan(this.typeface),
          0, spanStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      stringBuilder.setSpan(
          new CalligraphyTypefaceSpan(this.typeface),
          endIndex, endIndex + (Integer.toString(meetup.getNumGoing() - 1) + " others").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );

    } else {
      int endIndex;
      int spanStart;
      // With a single attendee, the host's name is followed by "'s activity ended " and a relative
      // time. With a one-word first name, the first span ends after the first space, so it bolds
      // the name, "'s" and that space.
      StringBuilder attendeesText = new StringBuilder(meetup.getCreatedBy().firstName);
      attendeesText.append("'s activity ended ");

      String remainingTime = AppUtils.getRelativeTime(meetup.getEndTime(), 15);
      spanStart = attendeesText.indexOf(" ") + 1;
      endIndex = attendeesText.length();
      attendeesText.append(remainingTime);
      // The second span runs from the start of the relative time up to "ago". When no "ago"
      // follows that point, indexOf returns -1 and the span is skipped.
      int spanEnd = attendeesText.indexOf("ago", endIndex);
      stringBuilder = new SpannableStringBuilder(attendeesText);
      stringBuilder.setSpan(
          new CalligraphyTypefaceSpan(this.typeface),
          0, spanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );

      if (endIndex >= 0 && spanEnd >= 0) {
        stringBuilder.setSpan(
            new CalligraphyTypefaceSpan(this.typeface),
            endIndex, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
      }
    }

    // Reads the volatile field once into a local, so cancel and purge act on one Timer even if
    // another thread replaces the field.
    Timer timer = countdownTimer;
    if (timer != null) {
      timer.cancel();
      timer.purge();
      countdownTimer = null;
    }
    meetup.setIsExpired(true);

    // The key is cleared before the event is posted. So a card that rebuilds its button on that
    // event no longer takes the key-matching branch in updateActionButton.
    if (SessionPrefs.getUserKey().equals(meetup.getId())) {
      SessionPrefs.saveUserKey("");
      EventBus.getDefault().post(new LeaveEventEvent(meetup.getId()));
    }
  }

  /**
   * Shows the attendee count and avatars of attendees other than the host, in list order.
   */
  public final void updateAttendees() {
    overlappingQueueLayout.setMaxItemCount(7);

    int numGoing = meetup.getNumGoing();

    // INVISIBLE rather than GONE keeps the avatar row's space, so the card height does not change
    // when the count is zero.
    if (numGoing <= 0) {
      txtEmptySlots.setText(getResources().getString(R.string.waiting_for_members_to_join));
      textViewEventMemberCount.setVisibility(View.GONE);
      overlappingQueueLayout.setVisibility(View.INVISIBLE);
    } else {
      txtEmptySlots.setText(getResources().getString(R.string.attendees));
      textViewEventMemberCount.setVisibility(View.VISIBLE);
      overlappingQueueLayout.setVisibility(View.VISIBLE);
      // Counts above 100 are passed with "+" to UiHelpers.concatIntString; 100 and below are shown
      // as plain numbers.
      textViewEventMemberCount.setText(
          numGoing > 100 ? UiHelpers.concatIntString(numGoing, "+") : String.valueOf(numGoing));

      // One listener instance is shared by every avatar.
      OnClickListener listener = new EventJoiningClick(this);

      final int num = AppUtils.dpToPx(getResources(), 12);

      overlappingQueueLayout.setOverlap(num);

      // Old avatars are removed first, so rebinding a recycled card does not stack a second set.
      overlappingQueueLayout.removeAllViews();
      final Resources resources = this.getResources();
      final int borderWidth = AppUtils.dpToPx(resources, 1);

      final int dim = (int) getResources().getDimension(R.dimen.others_attending_meetup_dimen);

      int count = 0;

      // at most six attendees besides the host are shown
      for (User u : meetup.getUsersGoing()) {
        if (!u.id.equals(meetup.getCreatedBy().id)) {
          String imageURL = u.profilePicture;
          View itemView = LayoutInflater.from(getContext()).inflate(
              R.layout.meetup_joinee_user_circle, overlappingQueueLayout, false
          );
          CircularImageView imageView = itemView.findViewById(R.id.user_pic);
          imageView.setBorderWidth(borderWidth);
          imageView.setBorderColor(androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.white, null));
          imageView.setOnClickListener(listener);
          // The inflated circle's layout params are resized in place to the
          // others_attending_meetup_dimen size before the view is added.
          ViewGroup.LayoutParams params = imageView.getLayoutParams();
          params.width = dim;
          params.height = dim;

          AppUtils.loadImageSimple(imageView, imageURL);
          overlappingQueueLayout.addView(itemView);
          count++;
        }

        // The check runs after every list entry, the host's included, so the loop stops right
        // after the sixth avatar is added.
        if (count >= 6) {
          break;
        }
      }
    }
  }

  /**
   * Chooses one of four states: 298 expired, 299 invite, 300 join, 301 full. actionEnabled then
   * equals showInviteOthersButtons unless the logged-in user is male with WOMEN_ONLY or female
   * with MEN_ONLY, in which case it stays false. The final block rewires states 298 and 300, and
   * 299 when it is disabled.
   */
  public final void updateActionButton() {
    int numGoing = meetup.getNumGoing();
    final int maxNumOfParticipants = meetup.getMaxNumOfParticipants();
    boolean expired = meetup.isExpired();
    boolean actionEnabled = false;
    boolean showInviteOthersButtons = true;
    int state = 0;

    if (!expired) {
      // Check RSVP status
      if (meetup.isGoing()) {
        if (numGoing >= maxNumOfParticipants) {
          state = 299;
          showInviteOthersButtons = false;
        } else {
          state = 299;
        }
      } else {
        if (numGoing >= maxNumOfParticipants) {
          state = 301;
          showInviteOthersButtons = false;
        } else if (SessionPrefs.getUserKey().equals(meetup.getId())) {
          if (numGoing >= maxNumOfParticipants) {
            showInviteOthersButtons = false;
          }
          state = 299;
        } else {
          state = 300;
        }
      }
    } else {
      state = 298;
      showInviteOthersButtons = false;
    }

    // Check whether the meetup's gender restriction excludes the user
    String gender = UserSession.getLoggedUser().gender;
    String visibility = meetup.getPrivacy();

    // Each clause is false only for one excluded pairing. Any other gender or privacy value leaves
    // actionEnabled equal to showInviteOthersButtons.
    if ((!gender.equals("male") || !visibility.equals("WOMEN_ONLY"))
        && (!gender.equals("female") || !visibility.equals("MEN_ONLY"))) {
      actionEnabled = showInviteOthersButtons;
    }

    // Every call starts from white text; the switch and the block below overwrite it per state.
    int primaryColor = androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.white, null);
    this.btnMainAction.setTextColor(primaryColor);

    switch (state) {
      case 298:
        btnMainAction.setText(R.string.expired_caps);
        break;
      case 299:
        final int defaultColor = ThemeManager.getColorByIndex(6);

        GradientDrawable gradientDrawable =
            (GradientDrawable) getResources().getDrawable(R.drawable.rounded_blue_bg_themed, null);
        int themedColor = ThemeManager.getColorByIndex(5);
        gradientDrawable.setTint(themedColor);

        this.btnMainAction.setTextColor(defaultColor);
        btnMainAction.setText(R.string.invite_caps);

        // When the user is going but the meetup is full, this listener and background are replaced
        // below, because actionEnabled is false there.
        mainActionContainer.setOnClickListener(new EventInviteClickListener(this));

        mainActionContainer.setBackground(gradientDrawable);

        break;
      case 300:
        btnMainAction.setText(R.string.join_caps);
        mainActionContainer.setOnClickListener(new EventJoinClickListener(this));
        break;
      case 301:
        Drawable drawableRes =
            getResources().getDrawable(R.drawable.circular_bg_yellow, null);
        drawableRes.setTint(ThemeManager.getColorByIndex(8));
        int themedColors = ThemeManager.getColorByIndex(6);
        this.btnMainAction.setTextColor(themedColors);
        btnMainAction.setText(R.string.full_house_caps);
        mainActionContainer.setBackground(drawableRes);
        // Full and not going: the yellow circle tinted with ThemeManager index 8 and a toast
        // listener. The block below never touches state 301.
        mainActionContainer.setOnClickListener(new EventFullToastClick(this));
        break;
    }

    // Runs for 298 and 300 every time, and for 299 only when actionEnabled is false. State 300
    // with no restriction keeps the join listener and gets the themed background. State 300 with
    // an excluded gender, every 298, and 299 when going but full all get the RSVP listener on the
    // rejected background with white text.
    if (state == 299 && !actionEnabled
        || (state != 299 && state != 301)) {
      if (!actionEnabled) {
        mainActionContainer.setOnClickListener(new EventRsvpClickListener(this));
        int tintColor = androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.white, null);
        btnMainAction.setTextColor(tintColor);
      }

      Drawable backgroundDrawable;
      int tintColorText;

      if (actionEnabled) {
        backgroundDrawable =
            getResources().getDrawable(R.drawable.rounded_blue_bg_themed, null);
        backgroundDrawable.setTint(ThemeManager.getColorByIndex(5));
        tintColorText = ThemeManager.getColorByIndex(6);

      } else {
        backgroundDrawable =
            getResources().getDrawable(R.drawable.invited_card_rejected_bg, null);
        tintColorText = Color.WHITE;
      }

      mainActionContainer.setBackground(backgroundDrawable);
      btnMainAction.setTextColor(tintColorText);
    }
  }

  /**
   * Reads the seconds left, renders the time phrase at once and, if time remains, schedules one
   * repeating TimerTask. The first run waits minutes % 15 minutes, so later runs fall on whole
   * quarter hours of remaining time. For 4000 seconds minutes is 6, so the first tick comes after
   * 6 minutes and then every 15.
   */
  public final void startCountdown() {
    remainingSeconds = AppUtils.getSecondsUntil(meetup.getEndTime());
    setTimeAsText(remainingSeconds);

    int minutes = (remainingSeconds / 60) % 60;
    int delay = (minutes % 15);
    if (remainingSeconds <= 0) {
      showEndedText();
    } else {
      // An existing Timer is reused. While a task is scheduled, later calls only re-render the
      // text above; cancelTimer clears the flag so bind can schedule again.
      if (countdownTimer == null) {
        countdownTimer = new Timer();
      }

      if (timerRunning) {
        return;
      }

      timerRunning = true;

      countdownTimer.schedule(new TimerTask() {
        @Override
        public void run() {
          // The value checked is the one read on the previous tick. Once it is zero or below, the
          // task cancels itself and shows the ended text.
          if (remainingSeconds <= 0) {
            cancel();
            showEndedText();
          } else {
            // Each tick runs on the Timer's own thread and reads the count again from the end time.
            remainingSeconds = AppUtils.getSecondsUntil(meetup.getEndTime());
            updateTimeText(FeedEventCardView.this, remainingSeconds);
          }
        }
      }, delay * 60 * 1000L, 15 * 60 * 1000L);
    }
  }


  /**
   * Registers for EventBus events on attach and refreshes the button from the current meetup and
   * session state. Before the first bind, meetup is null and the refresh is skipped.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    EventBus.getDefault().register(this);
    if (meetup != null) {
      updateActionButton();
    }
  }

  /**
   * Unregistering and cancelling the timer keep a detached card from receiving events or ticking.
   * Reattaching does not restart the countdown; only a later bind or a handled event does.
   */
  @Override
  public void onDetachedFromWindow() {
    EventBus.getDefault().unregister(this);
    cancelTimer();
    super.onDetachedFromWindow();
  }

  /**
   * An expiry for this meetup, when the user is going, also runs startCountdown again. Any other
   * expiry only refreshes the button.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMeetupExpired(MeetupExpiredEvent meetupExpiredEvent) {
    if (meetupExpiredEvent.meetupId.equals(this.meetup.getId()) && this.meetup.isGoing()) {
      updateActionButton();
      startCountdown();
    } else {
      updateActionButton();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserDeleteMeetupEvent(UserDeleteMeetupEvent userDeleteMeetupEvent) {
    updateActionButton();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserJoinMeetupEvent(UserJoinMeetupEvent userJoinMeetupEvent) {
    // Any join event refreshes the button, whichever meetup it names.
    userJoinMeetupEvent.meetupId.equals(this.meetup.getId());
    updateActionButton();
  }

  /**
   * When the user leaves this meetup, clears isGoing, removes the logged-in user from the list and
   * lowers the count by one. It then rebuilds text, avatars, button and countdown in the same
   * order bind uses. Leaves for other meetups, or when not going, only refresh the button.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserLeaveMeetupEvent(LeaveEventEvent leaveEventEvent) {
    this.meetup.getId();
    String meetupId = leaveEventEvent.meetupId;
    if (meetupId.equals(this.meetup.getId())
        && this.meetup.isGoing()) {
      this.meetup.setIsGoing(false);
      this.meetup.getUsersGoing().remove(UserSession.getLoggedUser());
      this.meetup.setNumGoing(this.meetup.getNumGoing() - 1);
      if (this.meetup.getNumGoing() == 1) {
        setNoUserAttendingText(this.meetup);
      } else {
        buildAttendeeText();
      }
      updateAttendees();
      updateActionButton();
      startCountdown();
    } else {
      updateActionButton();
    }
  }

  /**
   * Sizes the image container from the stored width and height, then loads the image and sets its
   * click handler. setRatio gets the inverse of width/height within limits: 1200 by 800 gives 1.5
   * and a ratio of 0.6667. Anything wider than 3:1 gets 1/3, exactly square gets 1, and portrait
   * images or missing dimensions get 1.25.
   */
  public void setPostImage(MeetupItem item) {
    // set max height for the image
    this.proportionalLayout.setMaxHeight(174);

    float imageHeight = item.getImageHeight();
    float imageWidth = item.getImageWidth();
    if (imageHeight != 0 && imageWidth != 0) {
      float aspectRatio = imageWidth / imageHeight;

      if (aspectRatio == 1) {
        proportionalLayout.setRatio(1.0F);// dimen is 1:1
      } else if (aspectRatio > 3) {
        proportionalLayout.setRatio(0.33333334F);
      } else if (aspectRatio > 1) {
        this.proportionalLayout.setRatio(1.0f / aspectRatio);
      } else if (aspectRatio > 0.44444445F) {
        this.proportionalLayout.setRatio(1.25f);
      } else {
        this.proportionalLayout.setRatio(1.25F);
      }
    } else {
      this.proportionalLayout.setRatio(1.25F);
    }

    // Asks for a new layout pass so the changed ratio and maximum height are applied.
    this.proportionalLayout.requestLayout();
    AppUtils.loadImageSimple(imgInterestImage, item.getImage());
    proportionalLayout.setOnClickListener(new EventImageClickListener(this, item));
  }
}
