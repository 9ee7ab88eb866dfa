/*
 * Renders one meetup as a feed card and keeps it current while it is on screen. bind fills the
 * card's widgets from a MeetupItem. It first builds a bold-spanned sentence naming who is going
 * into messageText. For an ongoing meetup it then appends a rounded time-left phrase, refreshed by
 * a 15-minute java.util.Timer; otherwise it shows the sentence as is. The avatar row, empty-slot
 * line and main action button each have their own rebuild method, which the EventBus handlers call
 * again after leave, expiry, join or delete events. The card registers on EventBus while attached,
 * and unregisters and cancels its timer when detached.
 */
package com.fenroza.app.features.feed.cardview;

import app.navigation.AppRestarter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model2.MeetupExpiredEvent;
import app.model2.UserDeleteMeetupEvent;
import app.model2.UserJoinMeetupEvent;
import com.app.core.events.UserLeaveMeetupEvent;
import app.model.MeetupItem;
import app.model.PostActivity;
import app.model.Community;
import app.data.UserSession;
import app.feed.listeners.MeetupCreateClickListener;
import app.feed.listeners.MeetupEditClickListener;
import app.feed.listeners.UpcomingMeetupEditClickListener;
import app.feed.listeners.JoinMeetupClickListener;
import app.feed.listeners.MeetupDetailsClickListener;
import app.feed.listeners.MeetupCardTapListener;
import app.feed.listeners.MeetupHouseFullClickListener;
import app.feed.listeners.MeetupLineCountFixer;
import app.feed.listeners.MeetupMessageUpdater;
import app.feed.listeners.MeetupInviteButtonListener;
import app.feed.listeners.MeetupTextSetter;
import app.feed.listeners.MeetupTimerUpdater;
import app.feed.listeners.MeetupShareClickListener;
import app.feed.listeners.UsersJoiningClickListener;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.util.AppUtils;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.datamodel.Place;
import com.fenroza.app.datamodel.User;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedMeetupCardView extends LinearLayout {


    public static final String TAG = FeedMeetupCardView.class.getSimpleName();
    @BindView(R.id.eventDate)
    public TextView eventDate;
    @BindView(R.id.img_ab)
    public ImageView imgInterestImage;
    @BindView(R.id.txt_meetup_message_1)
    public TextView txtMeetupMessage1;
    @BindView(R.id.txt_meetup_message_2)
    public TextView txtMeetupMessage2;
    @BindView(R.id.txt_empty_slots)
    public TextView txtEmptySlots;
    @BindView(R.id.overlappingQueueLayout)
    public OverlappingQueueLayout overlappingQueueLayout;
    @BindView(R.id.eventTime)
    public TextView eventTime;
    @BindView(R.id.btn_main_action)
    public TextView btnMainAction;
    @BindView(R.id.editMeetup)
    public TextView editMeetup;
    @BindView(R.id.shareIcon)
    public ImageView shareIcon;
    @BindView(R.id.main_action_container)
    public FrameLayout mainActionContainer;
    @BindView(R.id.meetupPrivacy)
    public TextView meetupPrivacy;
    @BindView(R.id.meetupLocation)
    public TextView meetupLocation;
    @BindView(R.id.meetupLocationDistance)
    public TextView meetupLocationDistance;

    @BindView(R.id.ll_location_container)
    public LinearLayout linearLayoutLocationContainer;

    @BindView(R.id.timeDetailll)
    public LinearLayout timeDetailll;

    @BindView(R.id.ends_in_text)
    public TextView endsInText;

    @BindView(R.id.ends_timer)
    public TextView endsTimer;

    @BindView(R.id.editButtonUpcoming)
    public ThemeTextView editButtonUpcoming;

    /**
     * Created by startCountdown only for ongoing meetups. cancelTimer nulls it because a cancelled
     * Timer cannot be reused, so the next countdown makes a new one.
     */
    public Timer timer;
    /**
     * Seconds until the end time, recomputed on each timer tick. The task checks it before
     * recomputing it, so the expiry branch acts on the value from the previous tick.
     */
    public int remainingSeconds;
    public MeetupItem meetup;
    /**
     * The "+N" bubble that addJoineeViews inflates when more people are going than there are
     * avatars shown.
     */
    public View attendeeCountView;
    /**
     * timerRunning stops a second task from being scheduled. ongoing is true when the date label
     * for the start and end reads "Ongoing"; it selects the "is free"/"are free" wording and the
     * countdown path in bind.
     */
    public boolean pendingRefresh, timerRunning, ongoing;
    /**
     * Lato Bold, loaded once in the constructor; every bold run wraps it in a new span.
     */
    public Typeface boldTypeface;
    /**
     * The who-is-going sentence built by setNoUserAttendingText or setAttendingText. setTimeAsText
     * copies it before appending, so the same prefix is reused on every tick.
     */
    public SpannableStringBuilder messageText;


    public FeedMeetupCardView(Context context) {
        super(context);

        // Inflating with this as root attaches the layout to the card itself, and ButterKnife then
        // binds the @BindView fields against it. None of those fields can be used before this
        // line.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.cardview_feed_meetup, this));
        // A tap on any part of the card that no child consumes goes to the details listener.
        setOnClickListener(new MeetupDetailsClickListener(this));
        boldTypeface = TypefaceUtils.load(getResources().getAssets(), "fonts/Lato-Bold.ttf");
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Builds the sentence for a meetup whose only participant is its creator. For example, a
     * creator with tower "B" on an upcoming meetup gives "Name (B) is looking to". Only the first
     * name is bolded, from 0 to its length. The creator and its first name must be non-null.
     */
    private void setNoUserAttendingText(MeetupItem meetup) {
        String nameString = meetup.getCreatedBy().firstName;
        StringBuilder stringBuilder = new StringBuilder(nameString);
        String sector = meetup.getCreatedBy().apartmentTower;
        if (!TextUtils.isEmpty(sector)) {
            stringBuilder.append(" (");
            stringBuilder.append(sector);
            stringBuilder.append(')');
        }
        stringBuilder.append(ongoing ? " is free" : " is looking to");
        messageText = new SpannableStringBuilder(stringBuilder);
        Typeface font = TypefaceUtils.load(getResources().getAssets(), "fonts/Lato-Bold.ttf");
        CalligraphyTypefaceSpan spanName = new CalligraphyTypefaceSpan(font);
        int nameLen = meetup.getCreatedBy().firstName.length();
        messageText.setSpan(spanName, 0, nameLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Turns the seconds left into a rounded phrase appended to a copy of messageText. Under one
     * minute, where hours and minutes are both zero, it switches to the expired text instead. Two
     * hours or more, or one hour with over 30 minutes, rounds up to whole hours: 5460 s is 1 h 31
     * min, giving "2 hours". Otherwise the total in minutes is rounded up to a multiple of 15 once
     * it is above 15. So 1000 s (16 min) becomes "30 minutes", 5400 s stays "90 minutes" and 600 s
     * stays "10 minutes".
     */
    private void setTimeAsText(int timerSeconds) {
        int mins = (timerSeconds / 60) % 60;
        int hours = timerSeconds / 3600;
        if (hours == 0 && mins == 0) {
            setExpiredText();
            return;
        }

        int originalLen;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(messageText);
        stringBuilder.append(" for the next ");
        // Where the number starts, kept so the bold span covers only the count and its unit.
        originalLen = stringBuilder.length();

        if ((hours >= 2 || mins > 30) && hours >= 1) {

            String reminder = Integer.toString((mins != 0) ? hours + 1 : hours)
                    + " hours";
            stringBuilder.append(reminder);
            int end = originalLen + reminder.length();
            stringBuilder.setSpan(new CalligraphyTypefaceSpan(boldTypeface), originalLen, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        } else {
            int totalMins = hours * 60 + mins;
            if (totalMins > 15 && totalMins % 15 != 0) {
                totalMins = (totalMins / 15 + 1) * 15;
            }

            String reminder = Integer.toString(totalMins) +
                    " minutes";
            stringBuilder.append(reminder);
            int end = originalLen + reminder.length();
            stringBuilder.setSpan(new CalligraphyTypefaceSpan(boldTypeface), originalLen, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        stringBuilder.append(" to");

        // Both updates go through post because this method also runs on the Timer thread, and post
        // queues them on the view's UI thread. The line-count runnable is queued second, so it
        // runs after the text is set.
        txtMeetupMessage1.post(new MeetupTextSetter(this, stringBuilder));
        txtMeetupMessage1.post(new MeetupLineCountFixer(this));
    }


    /**
     * Rebinds the card to a meetup that may differ from the previous one, so the old timer and the
     * ongoing flag are cleared first. Order matters here. ongoing must be known before the
     * sentence is built, because it picks the wording. messageText must exist before the countdown
     * or the upcoming branch displays it.
     */
    public void bind(MeetupItem card) {
        cancelTimer();
        this.ongoing = false;
        this.meetup = card;

        String timeRange = AppUtils.getEventDateLabel(meetup.getStartTime(), meetup.getEndTime());
        if (timeRange.equals("Ongoing")) {
            this.ongoing = true;
        }
        // A count of one means only the creator is going; any other count, including zero, goes to
        // setAttendingText.
        if (meetup.getNumGoing() == 1) {
            setNoUserAttendingText(meetup);
        } else {
            setAttendingText();
        }

        // Without an activity, the second line falls back to the first people-to-meet community's
        // name, or "General". The missing activity is logged to Crashlytics with the meetup id.
        PostActivity acti = meetup.getMeetupActivity();
        if (acti == null) {
            List<Community> people = meetup.getPeopleToMeet();
            if (people != null && people.size() > 0) {
                String subcategory = people.get(0).getName();
                txtMeetupMessage2.setText(subcategory);
            } else {
                txtMeetupMessage2.setText("General");
            }
            FirebaseCrashlytics.getInstance().log("MeetupActivity was null for meetup " + meetup.getId());
        } else {
            String n = acti.getName();
            txtMeetupMessage2.setText(n);
        }

        // Interest image
        AppUtils.loadImage(imgInterestImage, meetup.getImage());

        //Meetup Location & Location Distance
        if (!AppUtils.getPref("show_meetup_location", false)) {
            linearLayoutLocationContainer.setVisibility(GONE);
        } else {
            linearLayoutLocationContainer.setVisibility(VISIBLE);
            // When AppRestarter.R() returns true, only the raw address is shown and the distance
            // view is left as it was. Otherwise a place name is picked from the locations list.
            if (AppRestarter.R()) {
                String address = meetup.getAddress();
                meetupLocation.setText(address);
            } else {
                String business = "";
                String area = "";
                String city = "";
                // For each type, the last matching location wins. A business name is preferred,
                // then the area, then the city; if none match, the name stays empty. getLocations
                // must not return null.
                for (Place l : this.meetup.getLocations()) {
                    if ("AREA".equals(l.getType()))
                        area = l.getName();
                    if ("CITY".equals(l.getType()))
                        city = l.getName();
                    if ("BUSINESS".equals(l.getType())) {
                        business = l.getName();
                        l.getAddress();
                    }
                }

                if (business.length() <= 0) {
                    if (area.length() > 0) {
                        business = area;
                    } else {
                        business = city;
                    }
                }
                double distance = this.meetup.getMeetupDistance();
                String distanceString;
                String measurementSystem = SessionPrefs.preferences.getString("measurement_system", "METRIC");
                // Distances up to 1 show as 1 unit, and larger ones are rounded up. So 0.4 gives "
                // (1 km away)" and 3.2 gives " (4 kms away)". Miles are used when the stored
                // measurement system is anything other than "METRIC".
                if (distance <= 1) {
                    distanceString = " (1" + (measurementSystem.equals("METRIC") ? " km" : " mile") + " away)";
                } else {
                    String roundedDistance = (int) Math.ceil(distance) + "";
                    distanceString = " " + "(" + roundedDistance + (measurementSystem.equals("METRIC") ? " kms" : " miles") + " away)";
                }
                meetupLocation.setText(business);
                meetupLocationDistance.setText(distanceString);
            }
        }

        updateEmptySlotsText();

        addJoineeViews();

        String privacy = meetup.getPrivacy();
        // A switch on a String throws on null, so privacy must be set. Only the two gender values
        // show a badge; any other value hides it while keeping its space.
        switch (privacy) {
            case "MEN_ONLY":
                meetupPrivacy.setText("M");
                meetupPrivacy.setVisibility(View.VISIBLE);
                break;
            case "WOMEN_ONLY":
                meetupPrivacy.setText("F");
                meetupPrivacy.setVisibility(View.VISIBLE);
                break;
            default:
                meetupPrivacy.setVisibility(View.INVISIBLE);
                break;
        }

        Date eventDateTime = AppUtils.parseDate(meetup.getStartTime());
        // Locale.ENGLISH keeps day, month and AM/PM text in English whatever the device locale.
        // The time string ends with a comma and a space.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM", Locale.ENGLISH);
        String eventDateString = dateFormat.format(eventDateTime);
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa, ", Locale.ENGLISH);
        String eventTimeString = timeFormat.format(eventDateTime);
        eventDate.setText(eventDateString);
        eventTime.setText(eventTimeString);


        // Hidden first, so the branches below only have to show it where it applies.
        editButtonUpcoming.setVisibility(View.GONE);
        boolean isMine = SessionPrefs.isCurrentUserId(meetup.getCreatedBy().id);

        // Which edit control appears depends on being a participant of a live meetup and on
        // whether it has started. On an ongoing meetup, a going user gets the inline edit, shown
        // only to the creator, an admin or a moderator and wired to MeetupCreateClickListener.
        // Before the start, a going user gets the upcoming edit button instead.
        if (meetup.isGoing() && !meetup.isExpired()) {

            if (ongoing) {
                if (isMine || SessionPrefs.isAdmin() || SessionPrefs.isModerator()) {
                    editMeetup.setVisibility(View.VISIBLE);
                } else {

                    editMeetup.setVisibility(GONE);
                }
                timeDetailll.setVisibility(View.GONE);
                editButtonUpcoming.setVisibility(View.GONE);
                editMeetup.setOnClickListener(new MeetupCreateClickListener(this, card));
            } else {
                editMeetup.setVisibility(INVISIBLE);
                timeDetailll.setVisibility(View.VISIBLE);
                editButtonUpcoming.setVisibility(View.VISIBLE);
                editButtonUpcoming.setOnClickListener(new UpcomingMeetupEditClickListener(this, card));

            }

        } else {

            // This branch covers non-participants and expired meetups. If the meetup is ongoing,
            // the inline edit still shows for the creator, an admin or a moderator, with
            // MeetupEditClickListener. An upcoming one shows no edit control, and both listeners
            // are cleared.
            if (ongoing) {
                if (isMine || SessionPrefs.isAdmin() || SessionPrefs.isModerator()) {
                    editMeetup.setVisibility(View.VISIBLE);
                } else {

                    editMeetup.setVisibility(GONE);
                }
                timeDetailll.setVisibility(View.GONE);
                editButtonUpcoming.setVisibility(View.GONE);
                editMeetup.setOnClickListener(new MeetupEditClickListener(this, card));
            } else {
                editMeetup.setVisibility(INVISIBLE);
                editMeetup.setOnClickListener(null);
                timeDetailll.setVisibility(View.VISIBLE);
                editButtonUpcoming.setVisibility(View.INVISIBLE);
                editButtonUpcoming.setOnClickListener(null);
            }
        }

        shareIcon.setOnClickListener(new MeetupShareClickListener(this, card));

        // Ongoing meetups get a live countdown. Upcoming ones show the plain sentence and pass the
        // duration to MeetupTimerUpdater.
        if (ongoing) {
            startCountdown();
        } else {

            // This local shadows the field and holds the full start-to-end length, not the time
            // left. For example, 9000 s gives hours 2, mins 30 and the string "2". Under an hour,
            // the string holds the minutes instead.
            int remainingSeconds = AppUtils.secondsBetween(meetup.getStartTime(), meetup.getEndTime());
            txtMeetupMessage1.setText(messageText, TextView.BufferType.SPANNABLE);

            int mins = (remainingSeconds / 60) % 60;
            int hours = remainingSeconds / 3600;
            StringBuilder stringBuilder = new StringBuilder();

            if (hours != 0) {
                stringBuilder.append(hours);
            } else {
                stringBuilder.append(mins);
            }

            endsTimer.post(new MeetupTimerUpdater(this, mins, hours, stringBuilder));

        }
        updateMainAction();

        // The share icon shows only to users who are not going.
        shareIcon.setVisibility(card.isGoing() ? INVISIBLE : VISIBLE);
    }


    /**
     * Cancelling and purging stops the scheduled task and removes it from the queue. Resetting
     * timerRunning lets the next startCountdown schedule a fresh task on a new Timer.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        timer = null;
        timerRunning = false;
    }

    /**
     * Builds the sentence when the count is not one. With exactly two going, it names the creator
     * and the first other user in usersGoing, for example "Name (B) and Other are looking to".
     * Otherwise it names the creator and a count N, adding ", Me and " with N = numGoing - 2 if
     * the current user joined and is not the creator, or " and " with N = numGoing - 1. With five
     * going and the current user among them, this gives "Name, Me and 3 are looking to". When N is
     * zero or below, the sentence is just "Name is looking to".
     */
    public final void setAttendingText() {
        StringBuilder attendingNames = new StringBuilder();

        // If reading the creator's first name fails, a NullPointerException carrying the meetup id
        // is recorded to Crashlytics, and the sentence goes on without the name.
        try {
            attendingNames.append(meetup.getCreatedBy().firstName);
        } catch (Exception e) {
            String el = e.getMessage() + " for meetup id = " + meetup.getId();
            NullPointerException error = new NullPointerException(el);
            FirebaseCrashlytics.getInstance().recordException(error);
        }
        String sector = meetup.getCreatedBy().apartmentTower;
        if (!TextUtils.isEmpty(sector)) {
            attendingNames.append(" (");
            attendingNames.append(sector);
            attendingNames.append(')');
        }
        User user = null;
        String message = " are looking to";
        int attendingOthers;

        if (meetup.getNumGoing() == 2) {
            attendingNames.append(" and ");

            List<User> usersGoing = meetup.getUsersGoing();

            // Takes the first user whose id differs from the creator's. If there is none, user
            // stays null and only the creator's name is bolded.
            for (User usr : usersGoing) {
                if (!usr.id.equals(meetup.getCreatedBy().id)) {
                    attendingNames.append(usr.firstName);
                    user = usr;
                    break;
                }
            }
            attendingNames.append(ongoing ? " are free" : message);

            final int nameLength = meetup.getCreatedBy().firstName.length();
            messageText = new SpannableStringBuilder(attendingNames);
            CalligraphyTypefaceSpan spanName = new CalligraphyTypefaceSpan(boldTypeface);
            messageText.setSpan(spanName, 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (user != null) {
                int start = attendingNames.indexOf(user.firstName);
                // The span starts at the first occurrence of the other user's name and runs for
                // its length plus one character.
                int end = start + user.firstName.length() + 1;
                CalligraphyTypefaceSpan spanName2 = new CalligraphyTypefaceSpan(boldTypeface);
                messageText.setSpan(spanName2, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return;
        } else {
            StringBuilder joinees = new StringBuilder();
            // The logged-in user is named only when going and not the creator, which is why the
            // count then leaves out two people instead of one.
            if (meetup.isGoing() && !meetup.getCreatedBy().id.equals(UserSession.getLoggedUser().id)) {
                joinees.append(", ");
                joinees.append(UserSession.getLoggedUser().firstName);
                joinees.append(" and ");
                attendingOthers = meetup.getNumGoing() - 2;
            } else if (meetup.getNumGoing() != 0) {
                joinees.append(" and ");
                attendingOthers = meetup.getNumGoing() - 1;
            } else {
                attendingOthers = 0;
            }


            if (attendingOthers <= 0) {
                attendingNames.append(ongoing ? " is free to meet" : " is looking to");
                messageText = new SpannableStringBuilder(attendingNames);
            } else {
                attendingNames.append(joinees);
                // Recorded so that indexOf looks for the count only after the names, not inside
                // them.
                int othersPos = attendingNames.length();
                attendingNames.append(attendingOthers);
                attendingNames.append(ongoing ? " others are free" : message);

                final int nameLength = meetup.getCreatedBy().firstName.length();
                String others = Integer.toString(attendingOthers);
                int start = attendingNames.indexOf(others, othersPos);
                // The bold run starts at the count and spans the length of the count plus "
                // others".
                int end = start + (others + " others").length();

                messageText = new SpannableStringBuilder(attendingNames);
                CalligraphyTypefaceSpan sp1 = new CalligraphyTypefaceSpan(boldTypeface);
                messageText.setSpan(sp1, 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                CalligraphyTypefaceSpan sp2 = new CalligraphyTypefaceSpan(boldTypeface);
                messageText.setSpan(sp2, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
    }

    /**
     * Replaces the message with an ended-meetup sentence and stops the countdown. With more than
     * one going, a count of 4 gives "Name and 3 others were part of this activity", bolding up to
     * the first space and the "3 others" run. Otherwise it shows "Name's activity ended " plus
     * AppUtils.timeAgo. It bolds up to the first space and the time text up to "ago", and skips
     * the time span when indexOf finds no "ago".
     */
    public final void setExpiredText() {
        SpannableStringBuilder stringBuilder;
        if (meetup.getNumGoing() > 1) {
            StringBuilder builder = new StringBuilder(meetup.getCreatedBy().firstName);
            builder.append(" and ");
            builder.append(meetup.getNumGoing() - 1);
            builder.append(" others were part of this activity");
            int nameEnd = builder.indexOf(" ");
            int othersStart = builder.indexOf(Integer.toString(meetup.getNumGoing() - 1));
            stringBuilder = new SpannableStringBuilder(builder);
            stringBuilder.setSpan(new CalligraphyTypefaceSpan(boldTypeface), 0, nameEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new CalligraphyTypefaceSpan(boldTypeface), othersStart, othersStart + (Integer.toString(meetup.getNumGoing() - 1) + " others").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            StringBuilder builder = new StringBuilder(meetup.getCreatedBy().firstName);
            builder.append("'s activity ended ");

            String time = AppUtils.timeAgo(meetup.getEndTime(), false);
            int nameEnd = builder.indexOf(" ") + 1;
            int timeStart = builder.length();
            builder.append(time);
            int timeEnd = builder.indexOf("ago", timeStart);
            stringBuilder = new SpannableStringBuilder(builder);
            stringBuilder.setSpan(new CalligraphyTypefaceSpan(boldTypeface), 0, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (timeStart >= 0 && timeEnd >= 0) {
                stringBuilder.setSpan(new CalligraphyTypefaceSpan(boldTypeface), timeStart, timeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Posted because this method is also reached from the Timer thread, through the task and
        // through setTimeAsText.
        txtMeetupMessage1.post(new MeetupMessageUpdater(this, stringBuilder));

        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        timerRunning = false;

        // Marks the model expired, so updateEmptySlotsText and updateMainAction show the expired
        // state on their next call.
        meetup.setIsExpired(true);
        // When the stored user key matches this meetup, the key is cleared and a
        // UserLeaveMeetupEvent is posted. This card is subscribed too, so onUserLeaveMeetupEvent
        // may then rebuild it if the meetup is still marked going.
        if (SessionPrefs.getUserKey().equals(meetup.getId())) {
            SessionPrefs.saveUserKey("");
            EventBus.getDefault().post(new UserLeaveMeetupEvent(meetup.getId()));
        }
    }

    /**
     * Rebuilds the avatar row. The creator comes first, at the larger size. Next comes the current
     * user if going and not the creator. Then up to two other attendees follow, or one if the
     * current user was added, skipping both the creator and the current user. position counts the
     * avatars shown, and any remainder becomes a "+N" bubble. For example, seven going with the
     * current user joined shows the creator, self and one other; position is 3 and the bubble
     * reads "+4".
     */
    public final void addJoineeViews() {

        int numUsersGoing = meetup.getNumGoing();
        UsersJoiningClickListener clickListener = new UsersJoiningClickListener(this);
        int spacing = AppUtils.dpToPx(getResources(), 12);

        overlappingQueueLayout.setOverlap(spacing);

        // Cleared first because bind and the leave handler call this again on the same card.
        overlappingQueueLayout.removeAllViews();
        final int borderWidth = AppUtils.dpToPx(getResources(), 2);

        int position = 1;

        addJoineeView(meetup.getCreatedBy().profilePicture, borderWidth, (int) getResources().getDimension(R.dimen.op_attending_meetup_dimen),
                clickListener, true);
        int size = (int) getResources().getDimension(R.dimen.others_attending_meetup_dimen);

        boolean isCurrentUserAdded = false;

        // If User joins the meetup, then add self pic to the far right.
        User creator = meetup.getCreatedBy();
        if (meetup.isGoing() && creator != null && !creator.id.equals(UserSession.getLoggedUser().id)) {
            addJoineeView(UserSession.getLoggedUser().profilePicture, borderWidth, size,
                    clickListener, false);
            position = 2;
            isCurrentUserAdded = true;
        }
        int others = 0;
        for (Iterator<User> iterator = meetup.getUsersGoing().iterator(); iterator.hasNext(); ) {

            // The limit is checked before the next user is taken, so the loop stops as soon as the
            // quota of others is reached.
            if (isCurrentUserAdded && others == 1) {
                break;
            } else if (others == 2) {

                break;
            }

            User user = iterator.next();
            if (!user.id.equals(UserSession.getLoggedUser().id) && !user.id.equals(meetup.getCreatedBy().id)) {
                addJoineeView(user.profilePicture, borderWidth, size,
                        clickListener, false);

                others++;
            }
        }
        overlappingQueueLayout.setVisibility(VISIBLE);
        position += others;
        if (numUsersGoing > position) {
            attendeeCountView = LayoutInflater.from(getContext()).inflate(
                    R.layout.meetup_joinee_count_text, overlappingQueueLayout, false);

            TextView textView = (TextView) attendeeCountView.findViewById(R.id.textview_feed_meetup_attendee_count);
            textView.setText("+" + (numUsersGoing - position));
            textView.setBackground(getResources().getDrawable(R.drawable.circle_grey, null));

            int spacingSmall = AppUtils.dpToPx(getResources(), 4);

            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            layoutParams.setMarginStart(spacingSmall);

            overlappingQueueLayout.addView(attendeeCountView, layoutParams);
        }
    }

    /**
     * Inflates one avatar circle. Passing the parent with attachToRoot false lets the layout
     * params from the XML be created without adding the view yet; it is added by hand after
     * sizing. insertAtTop puts it at index 0, which the creator's avatar uses.
     */
    public final void addJoineeView(String url,
                                    int borderWidth, int dimen,
                                    OnClickListener clickListener,
                                    boolean insertAtTop) {
        View userView = LayoutInflater.from(getContext()).inflate(
                R.layout.meetup_joinee_user_circle, overlappingQueueLayout, false);

        CircularImageView userImage = (CircularImageView) userView.findViewById(R.id.user_pic);
        userImage.setBorderWidth(borderWidth);
        userImage.setBorderColor(ResourcesCompat.getColor(getResources(), R.color.status_bar, null));

        userImage.setOnClickListener(clickListener);

        // Changes the image's own layout params in place to dimen before the image is loaded.
        ViewGroup.LayoutParams layoutParams = userImage.getLayoutParams();
        layoutParams.width = dimen;
        layoutParams.height = dimen;

        AppUtils.loadImage(userImage, url);

        if (insertAtTop) {
            overlappingQueueLayout.addView(userView, 0);

        } else {
            overlappingQueueLayout.addView(userView);
        }
    }

    /**
     * Picks the main button state from a code: 300 join, 299 invite, 301 full house, 298 expired.
     * A user who is going, or whose stored user key equals this meetup's id, sees invite.
     * isRemaining records whether the user can still act on the meetup. A gender that clashes with
     * a MEN_ONLY or WOMEN_ONLY meetup sets it to false in any state. The logged-in user's gender
     * must be non-null for the equals call.
     */
    public final void updateMainAction() {
        int numGoing = meetup.getNumGoing();
        int maxNumOfParticipants = meetup.getMaxNumOfParticipants();
        boolean isExpired = meetup.isExpired();
        boolean isRemaining = true;
        int otp = 0;
        if (!isExpired) {
            if (meetup.isGoing()) {
                otp = 299;
                isRemaining = numGoing < maxNumOfParticipants;
            } else {
                // User is not going to the meetup. Let them join this meetup.
                if (numGoing >= maxNumOfParticipants) {
                    otp = 301;
                    isRemaining = false;
                } else {
                    // A stored key equal to this meetup's id is treated the same as already going.
                    if (!SessionPrefs.getUserKey().equals(meetup.getId())) {
                        otp = 300;
                    } else {
                        otp = 299;
                        isRemaining = numGoing < maxNumOfParticipants;
                    }
                }
            }
        } else {
            otp = 298;
            isRemaining = false;
        }

        String myGender = UserSession.getLoggedUser().gender;
        String privacy = meetup.getPrivacy();

        if (myGender.equals("male") && privacy.equals("WOMEN_ONLY")) {
            isRemaining = false;
        } else if (myGender.equals("female") && privacy.equals("MEN_ONLY")) {
            isRemaining = false;
        }

        int textColor;
        Drawable bg;
        // White is the default text color; the invite and full-house cases replace it.
        int textColor1 = ResourcesCompat.getColor(getResources(), R.color.white, null);

        btnMainAction.setTextColor(textColor1);


        // Join and expired set only the text, plus the join listener for 300; their background
        // comes from the block below.
        switch (otp) {
            case 300:
                btnMainAction.setText(R.string.join_caps);
                mainActionContainer.setOnClickListener(new JoinMeetupClickListener(this));
                break;
            case 299:
                Drawable bg2 = getResources().getDrawable(R.drawable.rounded_blue_bg_themed, null);

                int c = ThemeManager.getColorByIndex(5);
                bg2.setTint(c);
                int textColor2 = ThemeManager.getColorByIndex(6);
                btnMainAction.setTextColor(textColor2);
                btnMainAction.setText(R.string.invite_caps);
                mainActionContainer.setOnClickListener(new MeetupInviteButtonListener(this));

                bg = bg2;
                textColor = textColor2;

                mainActionContainer.setBackground(bg);
                break;
            case 301:
                Drawable bg1 = getResources().getDrawable(R.drawable.circular_bg_yellow, null);

                int cc = ThemeManager.getColorByIndex(8);

                bg1.setTint(cc);
                int textColor3 = ThemeManager.getColorByIndex(6);
                btnMainAction.setTextColor(textColor3);
                btnMainAction.setText(R.string.full_house_caps);
                mainActionContainer.setBackground(bg1);
                mainActionContainer.setOnClickListener(new MeetupHouseFullClickListener(this));
                break;
            case 298:
                btnMainAction.setText(R.string.expired_caps);
                break;
        }
        // Runs for invite with no room left, and for join and expired, but never for full house.
        // Without room or access, the container gets the tap listener, the rejected background and
        // white text, replacing any join listener set above. For example, a male user on a
        // WOMEN_ONLY meetup with space left sees the JOIN text on the rejected background.
        // Otherwise the container gets the themed background.
        if (otp == 299 && !isRemaining || otp != 299 && otp != 301) {

            if (!isRemaining) {
                mainActionContainer.setOnClickListener(new MeetupCardTapListener(this));
            }

            if (isRemaining) {
                Drawable bg2 = getResources().getDrawable(R.drawable.rounded_blue_bg_themed, null);
                int c = ThemeManager.getColorByIndex(5);
                bg2.setTint(c);

                bg = bg2;
                int textColor2 = ThemeManager.getColorByIndex(6);
                textColor = textColor2;
            } else {

                int textColor2 = Color.WHITE;
                Drawable bgy = getResources().getDrawable(R.drawable.invited_card_rejected_bg, null);

                bg = bgy;
                textColor = textColor2;
            }
            mainActionContainer.setBackground(bg);
            btnMainAction.setTextColor(textColor);
        }

    }

    /**
     * Fullness is checked before expiry, so a full expired meetup shows the full-house message.
     * For example, a maximum of 6 with 4 going gives "Looking for 2 more to join", with "2 more"
     * bolded. MEN_ONLY or WOMEN_ONLY swaps "more" for "men" or "women" and resizes the bold run to
     * match.
     */
    public final void updateEmptySlotsText() {
        if (meetup.getNumGoing() >= meetup.getMaxNumOfParticipants()) {
            txtEmptySlots.setText(R.string.full_house_messsage, TextView.BufferType.SPANNABLE);
        } else if (meetup.isExpired()) {
            txtEmptySlots.setText(R.string.expired_meetup_message, TextView.BufferType.SPANNABLE);
        } else {
            int slotsLeft = meetup.getMaxNumOfParticipants() - meetup.getNumGoing();
            if (slotsLeft < 0) {
                slotsLeft = 0;
            }
            String message = "Looking for " + slotsLeft + " more to join";
            // The prefix contains no digits, so indexOf finds the count itself, at index 12.
            int postion = message.indexOf(Integer.toString(slotsLeft));
            int boldMessageLength = postion + Integer.toString(slotsLeft).length() + " more".length();
            if (meetup.getPrivacy().equals("MEN_ONLY")) {
                message = message.replace("more", "men");
                boldMessageLength = postion + Integer.toString(slotsLeft).length() + " men".length();
            } else if (meetup.getPrivacy().equals("WOMEN_ONLY")) {
                message = message.replace("more", "women");
                boldMessageLength = postion + Integer.toString(slotsLeft).length() + " women".length();
            }

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(message);
            CalligraphyTypefaceSpan spanBoldLength = new CalligraphyTypefaceSpan(boldTypeface);
            stringBuilder.setSpan(spanBoldLength, postion, boldMessageLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtEmptySlots.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Draws the time left at once, then schedules a task every 15 minutes. The first run is
     * delayed so that later ticks fall on whole quarter-hours of the time left. startAfterSecs
     * holds minutes: with 50 minutes left it is 50 % 15 = 5, so the first tick comes 5 minutes
     * later with 45 minutes left. With 1 h 5 min left it is also 5.
     */
    public final void startCountdown() {
        remainingSeconds = AppUtils.getSecondsUntil(meetup.getEndTime());
        setTimeAsText(remainingSeconds);

        int remainingMins = (remainingSeconds / 60) % 60;
        int startAfterSecs = remainingMins % 15;

        // If no time is left, the card goes straight to the expired text and no task is scheduled.
        if (remainingSeconds <= 0) {
            setExpiredText();
        } else {
            if (timer == null) {
                timer = new Timer();
            }
            // startCountdown is called again from bind and from the event handlers. This flag
            // stops a second task from being scheduled on the same Timer, and cancelTimer or
            // expiry resets it.
            if (timerRunning) {
                return;
            }
            timerRunning = true;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    // Runs on the Timer thread, not the UI thread. It checks the value stored by
                    // the previous tick before recomputing it from the end time.
                    if (remainingSeconds <= 0) {
                        timer.cancel();
                        timer.purge();
                        setExpiredText();
                    } else {
                        remainingSeconds = AppUtils.getSecondsUntil(meetup.getEndTime());

                        setTimeAsText(remainingSeconds);

                    }
                }
            }, startAfterSecs * 60 * 1000L, 1000 * 60 * 15);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);

        if (meetup != null) {
            updateMainAction();
        }
        meetup.getId();
    }

    @Override
    public void onDetachedFromWindow() {

        // Unregistering and cancelling the timer stops a detached card from receiving events or
        // running its countdown.
        EventBus.getDefault().unregister(this);
        cancelTimer();
        meetup.getId();
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLeaveMeetupEvent(UserLeaveMeetupEvent event) {

        meetup.getId();
        if (event.meetupId.equals(meetup.getId()) && meetup.isGoing()) {
            meetup.setIsGoing(false);
            meetup.getUsersGoing().remove(UserSession.getLoggedUser());
            meetup.setNumGoing(meetup.getNumGoing() - 1);

            if (meetup.getNumGoing() == 1) {
                setNoUserAttendingText(meetup);
            } else {
                setAttendingText();
            }

            addJoineeViews();
            updateEmptySlotsText();
            updateMainAction();
            if (ongoing) {
                startCountdown();
            } else {
                txtMeetupMessage1.setText(messageText, TextView.BufferType.SPANNABLE);
            }
            editMeetup.setVisibility(View.INVISIBLE);
            editMeetup.setOnClickListener(null);
        } else {
            updateMainAction();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeetupExpired(MeetupExpiredEvent expiryEvent) {

        // For a going user, expiry refreshes the slot line and button. It then calls
        // startCountdown, which shows the expired text once the end time has passed. Other events
        // only refresh the button.
        if (expiryEvent.meetupId.equals(meetup.getId()) && meetup.isGoing()) {
            updateEmptySlotsText();
            updateMainAction();
            startCountdown();
            editMeetup.setVisibility(View.INVISIBLE);
            editMeetup.setOnClickListener(null);
        } else {
            updateMainAction();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserJoinMeetupEvent(UserJoinMeetupEvent event) {

        // Any join event refreshes the button, whichever meetup it names.
        if (event.meetupId.equals(meetup.getId())) {
        }
        updateMainAction();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDeleteMeetupEvent(UserDeleteMeetupEvent event) {

        // Delete events also only refresh the button, for any meetup.
        updateMainAction();
    }
}
