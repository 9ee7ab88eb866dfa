/*
 * A custom LinearLayout that renders one meetup's detail card. bind stores a MeetupItem, sets
 * isOngoing when its date label is "Ongoing", and runs updateUi, which fills the participant text,
 * interest, privacy, date, location, joinee avatars, timer and main action button. While a meetup
 * is ongoing, a CountDownTimer ticks once a minute into updateTimerText, which calls onMeetupEnded
 * once fewer than 60 seconds remain; the timer is cancelled on detach and can be recreated on
 * attach. Taps go to listener classes that receive this view and read its public fields. The
 * static handleJoin rewrites the session key, posts EventBus events and refreshes the card after a
 * join.
 */
package com.fenroza.app.features.meetups.detailscard;

import app.navigation.AppRestarter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.share.ShareUtils;
import app.data.UserSession;
import app.meetups.card.AddGuestClickListener;
import app.meetups.card.CardActionCallback;
import app.meetups.card.EndsInMinsRunnable;
import app.meetups.card.HouseFullClickListener;
import app.meetups.card.InviteAnimationListener;
import app.meetups.card.JoinClickListener;
import app.meetups.card.JoineesClickListener;
import app.meetups.card.MainActionClickListener;
import app.meetups.card.MapOpenListener;
import app.meetups.card.MeetupCardController;
import app.meetups.card.ParticipantsTextRunnable;
import app.meetups.card.RejectedAnimationListener;
import app.meetups.card.ResetTimerRunnable;
import app.meetups.card.ShareClickListener;
import app.meetups.card.TimerUpdateRunnable;
import app.model.Community;
import app.model.MeetupItem;
import app.model.PostActivity;
import app.model2.LeaveEventEvent;
import app.model2.MeetupExpiredEvent;
import app.model2.UserJoinMeetupEvent;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.app.datamodel.Place;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.core.content.res.ResourcesCompat;
import org.greenrobot.eventbus.EventBus;

public class MeetupDetailsCardView extends LinearLayout {
    public static final String TAG = MeetupDetailsCardView.class.getSimpleName();

    /**
     * Set by bind. Every update method dereferences it, so bind must run before updateUi,
     * startTimer or handleJoin.
     */
    public MeetupItem meetup;
    /**
     * Holds the last spanned line built by updateParticipantsText or updateCreatorOnlyText;
     * onMeetupEnded builds its own text and does not touch this field.
     */
    public SpannableStringBuilder participantsText;
    public boolean isAnimating;
    /**
     * Non-null only while an ongoing countdown runs. startTimer creates a timer only when this is
     * null, and onDetachedFromWindow and onMeetupEnded cancel it and set it to null so that a
     * later call can create a new one.
     */
    public CountDownTimer countDownTimer;
    /**
     * Holds the "+N" bubble inflated by the most recent updateJoinees that needed one; later calls
     * replace it but never clear it.
     */
    public View overflowView;
    /**
     * Only ever set to true in this class; bind turns it on for "Ongoing" meetups and nothing
     * resets it.
     */
    public boolean isOngoing = false;
    public boolean hasPendingAction;
    public View joineeCountView;
    /**
     * Passed in by the constructor. handleJoin casts it to MeetupDetailsActivity, so any non-null
     * listener must be that activity.
     */
    public MeetupCardController.Listener listener;

    @BindView(R.id.text_meetup_post_detale_participants)
    public TextView participantsTv;

    @BindView(R.id.text_meetup_post_detale_num_joined)
    public TextView participatingMembers;
    @BindView(R.id.text_meetup_post_detale_interest)
    public TextView interestName;
    @BindView(R.id.text_meetup_post_detale_ends_timer)
    public TextView endsTimer;
    @BindView(R.id.text_meetup_post_detale_ends)
    public TextView endsInText;

    @BindView(R.id.show_previous_comments)
    public LinearLayout showPreviousComment;


    @BindView(R.id.text_meetup_post_detale_chat_time_text)
    public TextView chatStatusTv;
    @BindView(R.id.view_profile_pic_container)
    public OverlappingQueueLayout overlappingQueueLayout;

    @BindView(R.id.meetup_post_location)
    public TextView meetupLocation;
    @BindView(R.id.meetup_dashboard_activity_icon)
    public ImageView imgVwMeetupInterest;
    @BindView(R.id.meetup_post_location_icon)
    public ImageView meetupLocationIcon;
    @BindView(R.id.meetup_post_location_distance)
    public TextView meetupLocationDistance;
    @BindView(R.id.linearlayout_location_container)
    public LinearLayout linearLayoutLocationContainer;
    @BindView(R.id.linearlayout_location_container_header)
    public LinearLayout linearLayoutLocationContainerHeader;


    @BindView(R.id.img_meetup_post_action)
    public ImageView shareIcon;
    @BindView(R.id.img_meetup_post_action_icon)
    public View shareIconBg;

    @BindView(R.id.meetup_post_card_text)
    public TextView postTextView;
    @BindView(R.id.txt_meetup_post_detale_day)
    public TextView eventDate;
    @BindView(R.id.txt_meetup_post_detale_time)
    public TextView eventTime;
    @BindView(R.id.txt_meetup_post_detale_interest_level)
    public TextView eventPrivacy;
    @BindView(R.id.btn_check_in)
    public TextView btnMainAction;
    @BindView(R.id.btn_check_in_container)
    public FrameLayout mainActionContainer;
    /**
     * Loaded once in init and used for the bold spans, except in updateCreatorOnlyText, which
     * loads its own copy.
     */
    public Typeface boldTypeface;

    public MeetupDetailsCardView(Context context, MeetupCardController.Listener listener) {
        super(context);
        this.listener = listener;
        init(context);
    }

    /**
     * Inflates one round avatar into the overlapping queue, sizes the image to a dimen-by-dimen
     * square, and tags the row with meetupId. atBegin inserts the row at index 0, which
     * updateJoinees uses to keep the creator first.
     */
    public final void addJoineeView(String profilePic, String meetupId, int borderWidth,
                               int dimen, OnClickListener listener, boolean atBegin) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.meetup_joinee_user_circle, overlappingQueueLayout,false);
        CircularImageView imgView = (CircularImageView) view.findViewById(R.id.user_pic);
        imgView.setBorderWidth(borderWidth);
        imgView.setBorderColor(ResourcesCompat.getColor(getResources(),
                R.color.status_bar, null));
        imgView.setOnClickListener(listener);
        // Mutates the image's existing layout params in place, so the new size takes effect at the
        // next layout pass.
        ViewGroup.LayoutParams params = imgView.getLayoutParams();
        params.width = dimen;
        params.height = dimen;
        AppUtils.loadImageSimple(imgView, profilePic);
        view.setTag(meetupId);
        if (atBegin) {
            overlappingQueueLayout.addView(view, 0);
        } else {
            overlappingQueueLayout.addView(view);
        }
    }

    /**
     * Stores the meetup and runs the full updateUi. The date label check can only turn isOngoing
     * on, never off.
     */
    public void bind(MeetupItem meetup) {
        this.meetup = meetup;
        // The same label is computed again in updateUi to decide whether to show "Today".
        final String dateLabel = AppUtils.getEventDateLabel(meetup.getStartTime(), this.meetup.getEndTime());
        if (dateLabel.equals("Ongoing")) {
            isOngoing = true;
        }
        updateUi();
    }

    public void init(Context context) {
        // The layout attaches directly to this view, and ButterKnife.bind must run before the
        // listener wiring because showPreviousComment is null until then.
        View v = LayoutInflater.from(context).inflate(R.layout.cardview_meetup_post_detail, this, true);
        ButterKnife.bind(this, v);
        showPreviousComment.setOnClickListener(new AddGuestClickListener(this));
        interestName.setTypeface(Typeface.DEFAULT_BOLD);
        final AssetManager assets = getResources().getAssets();
        // The path is relative to the app's assets folder.
        boldTypeface = TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the countdown only for a bound, ongoing, unexpired meetup with no running
        // timer, for example when a view is reattached after onDetachedFromWindow cancelled its
        // timer.
        if (meetup != null && isOngoing && !meetup.isExpired() && countDownTimer == null) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops onTick from posting to views that are off screen. Setting the
        // field to null lets onAttachedToWindow start a fresh timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Rebuilds the whole card from the bound meetup. Order matters: startTimer runs before
     * updateMainAction because startTimer can call onMeetupEnded, which marks the meetup expired,
     * so the button then renders its expired state.
     */
    public void updateUi() {

        // The getters return these same fields, so these assignments leave the values unchanged.
        btnMainAction = getBtnMainAction();
        mainActionContainer = getMainActionContainer();

        // A count of exactly one means only the creator is going, which uses the shorter "is free
        // to" line. Every other count, including zero, goes through updateParticipantsText.
        if (meetup.getNumGoing() == 1) {
            updateCreatorOnlyText();
        } else {
            updateParticipantsText();
        }

        // The chat status line is shown only to users who have not joined.
        if (meetup.isGoing()) {
            chatStatusTv.setVisibility(GONE);
        } else {
            chatStatusTv.setVisibility(VISIBLE);
        }
        String message = meetup.getText();
        if (!TextUtils.isEmpty(message)) {
            postTextView.setText(message);
            postTextView.setVisibility(VISIBLE);
            postTextView.setLinkTextColor(ThemeManager.getLinkTextColor());
        } else {
            postTextView.setVisibility(GONE);
        }
        // Without an activity, the interest label falls back to the first community's name and
        // then to "General". The missing activity is logged to Crashlytics with the meetup id.
        PostActivity activity = meetup.getMeetupActivity();
        if (activity == null) {
            List<Community> communities = meetup.getPeopleToMeet();
            if ((communities != null) && (communities.size() > 0)) {
                String interestTemp = communities.get(0).getName();
                interestName.setText(interestTemp);
            } else {
                interestName.setText("General");
            }
            FirebaseCrashlytics.getInstance().log("MeetupActivity was null for meetup " + meetup.getId());
        } else {
            String interestTemp = activity.getName();
            interestName.setText(interestTemp);
        }

        updateParticipantsCount();
        updateJoinees();

        String privacy = meetup.getPrivacy();
        // A switch on a String throws NullPointerException when getPrivacy returns null. Any value
        // other than the two named ones shows " (All members)".
        switch (privacy) {
            case "MEN_ONLY":
                eventPrivacy.setText(" (Men only)");
                break;
            case "WOMEN_ONLY":
                eventPrivacy.setText(" (Women only)");
                break;
            default:
                eventPrivacy.setText(" (All members)");
                break;
        }

        String eventDueDate = null;
        // One parsed start time feeds both formatters. The time pattern yields 12-hour text
        // followed by ", ", so it runs into the text that follows.
        Date timestampDate = AppUtils.parseDateTime(meetup.getStartTime());
        SimpleDateFormat formatterDate = new SimpleDateFormat("EEE dd MMM", Locale.getDefault());
        eventDueDate = formatterDate.format(timestampDate);
        SimpleDateFormat formatterTime = new SimpleDateFormat("hh:mm aa, ", Locale.getDefault());
        String eventDueTime = formatterTime.format(timestampDate);

        // Ongoing meetups show "Today" and "For next, " instead of a start time, leaving the
        // remaining duration to the timer views. Other meetups show "Today" only when the date
        // label says so, and the formatted day otherwise.
        if (isOngoing) {
            eventTime.setText("For next, ");
            eventDate.setText("Today");
        } else {
            if (AppUtils.getEventDateLabel(meetup.getStartTime(), this.meetup.getEndTime()).equals("Today"))
                eventDate.setText("Today");
            else
                eventDate.setText(eventDueDate);
            eventTime.setText(eventDueTime);
        }
        AppUtils.loadImageSimple(imgVwMeetupInterest, meetup.getImage());

        // With the flag off, both location containers are hidden. With it on, they are made
        // visible only for meetups not created by an admin; admin meetups keep whatever visibility
        // they already had.
        if (!SessionPrefs.getBooleanFlag("show_meetup_location")) {
            linearLayoutLocationContainerHeader.setVisibility(GONE);
            linearLayoutLocationContainer.setVisibility(GONE);
        } else {
            if (!meetup.isAdminCreated()) {
                linearLayoutLocationContainerHeader.setVisibility(VISIBLE);
                linearLayoutLocationContainer.setVisibility(VISIBLE);
            }
        }
        // When AppRestarter.R() is true only the raw address is shown; the distance text and map click
        // listeners from setupLocation are not set.
        if (AppRestarter.R()) {
            meetupLocation.setText(meetup.getAddress());
        } else {
            setupLocation();
        }
        shareIcon.setOnClickListener(new ShareClickListener(this));
        // This runs on every updateUi, but startTimer does not create a second timer while one
        // already exists.
        startTimer();
        updateMainAction();
        // The share controls are hidden but keep their space for joined users. handleJoin applies
        // the same rule after a join.
        shareIcon.setVisibility(meetup.isGoing() ? View.INVISIBLE : View.VISIBLE);
        shareIconBg.setVisibility(meetup.isGoing() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Chooses the place name to show. A BUSINESS name wins, then AREA, then CITY; when a type
     * repeats, the last one in the list wins. The distance and the map taps are set up below.
     */
    public void setupLocation() {
        // getLocations must not return null, since the loop iterates it directly.
        List<Place> list = meetup.getLocations();
        String area = "";
        String city = "";
        String location = "";
        String suffix = "";

        for (Place loc : list) {
            if ("AREA".equals(loc.getType())) {
                area = loc.getName();
            }
            if ("CITY".equals(loc.getType())) {
                city = loc.getName();
            }
            if ("BUSINESS".equals(loc.getType())) {
                location = loc.getName();
                loc.getAddress();
            }
        }
        // Reached when no BUSINESS place, or only an empty name, was found. For example, a list
        // with only AREA and CITY entries shows the AREA name.
        if (location.length() <= 0) {
            if (area.length() > 0) {
                location = area;
            } else {
                location = city;
            }
        }
        double miles = meetup.getMeetupDistance();
        // Any setting other than "METRIC" is labelled miles; the distance number itself is not
        // converted here.
        String units = SessionPrefs.prefs.getString("measurement_system", "METRIC");

        // A distance suffix is built only above 1. For example, 2.3 with METRIC gives " (3 kms
        // away)", while any value of 1 or less leaves suffix empty and hides the distance view.
        if (miles > 1) {
            StringBuilder sb = new StringBuilder();
            if (units.equals("METRIC")) {
                sb.append(" kms");
            } else {
                sb.append(" miles");
            }
            sb.append(" away)");
            // Math.ceil followed by an int cast rounds up, so 2.3 becomes 3 and 5.0 stays 5.
            suffix = String.valueOf((int) Math.ceil((miles)));
            suffix = " ".concat("(").concat(suffix).concat(sb.toString());
        }

        if (TextUtils.isEmpty(suffix)) {
            meetupLocationDistance.setVisibility(GONE);
        } else {
            meetupLocationDistance.setVisibility(VISIBLE);
            meetupLocationDistance.setText(suffix);
        }
        meetupLocation.setText(location);
        // The location text, icon and distance views all share one MapOpenListener that holds the
        // meetup's coordinates.
        int colorText = ThemeManager.getColorByIndex(7);
        meetupLocation.setTextColor(colorText);
        double lat = meetup.getLat(), lon = meetup.getLan();
        MapOpenListener listener = new MapOpenListener(this, lat, lon);
        meetupLocation.setOnClickListener(listener);
        meetupLocationIcon.setOnClickListener(listener);
        meetupLocationDistance.setOnClickListener(listener);
        meetupLocationIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the creator line for counts other than one, starting with the creator's first name
     * and an apartment in parentheses when set. With exactly two going, it names the other user;
     * otherwise it names the logged-in user where it applies, then a count of others. When that
     * count is not positive, it falls back to "is free to" with no bold span.
     */
    public final void updateParticipantsText() {
        StringBuilder builder = new StringBuilder(meetup.getCreatedBy().firstName);
        final String apartment = meetup.getCreatedBy().apartmentTower;
        if (!TextUtils.isEmpty(apartment)) {
            builder.append(" (");
            builder.append(apartment);
            builder.append(')');
        }
        // Counts the people beyond those named. It stays 0 when nobody is going.
        int moreThanTwo = 0;
        if (meetup.getNumGoing() == 2) {
            builder.append(" and ");
            List<User> usersGoing = meetup.getUsersGoing();
            User other = null;
            // Every user other than the creator is appended and the last one becomes other, so one
            // non-creator produces "<creator> and <other> are free to".
            for (User user : usersGoing) {
                if (user.id.equals(meetup.getCreatedBy().id)) {
                    continue;
                }
                builder.append(user.firstName);
                other = user;
            }
            builder.append(" are free to");
            // The bold span covers only the creator's first name, not the apartment suffix.
            int creatorLength = meetup.getCreatedBy().firstName.length();
            participantsText = new SpannableStringBuilder(builder);
            participantsText.setSpan(new CalligraphyTypefaceSpan(boldTypeface), 0, creatorLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (other != null) {
                // The span starts at the first occurrence of that name in the built text and ends
                // one character past the name.
                int start = builder.indexOf(other.firstName);

                int end = start + other.firstName.length() + 1;
                participantsText.setSpan(new CalligraphyTypefaceSpan(boldTypeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            StringBuilder creatorJoined = new StringBuilder();
            // When the logged-in user joined someone else's meetup, they are named after the
            // creator and two are subtracted, so 5 going gives ", <user> and 3 others". Otherwise,
            // with a non-zero count, only the creator is subtracted, so 5 going gives " and 4
            // others".
            if (meetup.isGoing() && !meetup.getCreatedBy().id.equals(UserSession.getLoggedUser().id)) {
                creatorJoined.append(", ");
                creatorJoined.append(UserSession.getLoggedUser().firstName);
                creatorJoined.append(" and ");
                moreThanTwo = meetup.getNumGoing() - 2;
            } else if (meetup.getNumGoing() != 0) {
                creatorJoined.append(" and ");
                moreThanTwo = meetup.getNumGoing() - 1;
            }


            // A count of zero or less, as with 0 going, drops creatorJoined and shows only
            // "<creator> is free to".
            if (moreThanTwo > 0) {
                builder.append(creatorJoined);
                builder.append(moreThanTwo);
                builder.append(" others are free to");
                int creatorLength = meetup.getCreatedBy().firstName.length();

                String otherStr = Integer.toString(moreThanTwo);
                int start = builder.lastIndexOf(otherStr);
                // The extra 7 covers " others", so the bold span is e.g. "3 others". lastIndexOf
                // returns the last match of the digits, which is the count.
                int end = start + otherStr.length() + 7;
                participantsText = new SpannableStringBuilder(builder);
                participantsText.setSpan(new CalligraphyTypefaceSpan(boldTypeface), 0, creatorLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                participantsText.setSpan(new CalligraphyTypefaceSpan(boldTypeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.append(" is free to");
                participantsText = new SpannableStringBuilder(builder);
                // Returns early because this branch has already set the text and has no bold span
                // to add.
                participantsTv.setText(participantsText, TextView.BufferType.SPANNABLE);
                return;
            }
        }
        participantsTv.setText(participantsText, TextView.BufferType.SPANNABLE);
    }

    public TextView getBtnMainAction() {
        return btnMainAction;
    }

    public FrameLayout getMainActionContainer() {
        return mainActionContainer;
    }

    /**
     * Puts the card in its ended state. It resets the timer views through posted runnables, swaps
     * the participants line for past-tense text, cancels the countdown and marks the meetup
     * expired. If the stored session key equals this meetup's id, it also clears the key and posts
     * a LeaveEventEvent. A zero-minute tick and onFinish can each call it.
     */
    public void onMeetupEnded() {

        // post queues these updates on the view's message queue, so they run after this method
        // returns.
        endsTimer.post(new ResetTimerRunnable(this));

        endsInText.post(new EndsInMinsRunnable(this));


        SpannableStringBuilder endedText;
        // With more than one going, 4 going gives "<creator> and 3 others were part of this
        // activity". The first span runs through the first space; the second runs seven characters
        // from where the count's digits first appear.
        if (meetup.getNumGoing() > 1) {
            StringBuilder tempNumPeople = new StringBuilder(meetup.getCreatedBy().firstName);
            tempNumPeople.append(" and ");
            tempNumPeople.append(meetup.getNumGoing() - 1);
            tempNumPeople.append(" others were part of this activity");
            // The first space ends the first word of the creator's name, and the span includes
            // that space.
            int firstSpacePos = tempNumPeople.indexOf(" ");
            int othersPeopleStart = tempNumPeople.indexOf(Integer.toString(meetup.getNumGoing() - 1));

            endedText = new SpannableStringBuilder(tempNumPeople);
            endedText.setSpan(new CalligraphyTypefaceSpan(boldTypeface), 0, firstSpacePos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            endedText.setSpan(new CalligraphyTypefaceSpan(boldTypeface), othersPeopleStart, othersPeopleStart + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // With one or fewer going, the text is "<creator>'s activity ended " followed by the
            // relative end time, with the first word in bold.
            StringBuilder text = new StringBuilder(meetup.getCreatedBy().firstName);
            text.append("'s activity ended ");
            String endedTime = AppUtils.getRelativeTime(meetup.getEndTime(), 0);
            final int prefixEndPos = text.indexOf(" ") + 1;
            final int suffixStartPos = text.length();
            text.append(endedTime);
            // indexOf returns -1 when the relative time has no "ago", and the check below then
            // skips the second span. suffixStartPos is a length, so it is never negative.
            final int suffixEndPos = text.indexOf("ago", suffixStartPos);

            endedText = new SpannableStringBuilder(text);

            endedText.setSpan(new CalligraphyTypefaceSpan(boldTypeface), 0, prefixEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (suffixStartPos >= 0 && suffixEndPos >= 0)
                endedText.setSpan(new CalligraphyTypefaceSpan(boldTypeface), suffixStartPos, suffixEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        participantsTv.post(new ParticipantsTextRunnable(this, endedText));
        // Cancelling from inside onTick or onFinish stops any further ticks from this timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Marking the meetup expired here lets a later updateMainAction render the expired button
        // state.
        meetup.setIsExpired(true);
        // handleJoin stores the joined meetup's id under this key, so ending that meetup clears
        // the key and tells subscribers the user left.
        if (SessionPrefs.getUserKey().equals(meetup.getId())) {
            SessionPrefs.saveUserKey("");
            EventBus.getDefault().post(new LeaveEventEvent(meetup.getId()));
        }
    }

    /**
     * Rebuilds the avatar strip. The creator comes first at the larger size, then the logged-in
     * user if they joined someone else's meetup, then up to two other users (one if the logged-in
     * user was added). A "+N" bubble covers the rest: 7 going with the user included shows 3
     * avatars and "+4".
     */
    public void updateJoinees() {
        int totalAttending = meetup.getNumGoing();

        JoineesClickListener listener = new JoineesClickListener(this);


        int borderWidth = AppUtils.dpToPx(getResources(), 2);
        overlappingQueueLayout.setOverlap(AppUtils.dpToPx(getResources(), 12));
        // Clearing first means repeated calls do not stack avatars.
        overlappingQueueLayout.removeAllViews();

        String image = meetup.getCreatedBy().profilePicture;
        String id = meetup.getCreatedBy().id;
        int dimen = (int) getResources().getDimension(R.dimen.op_attending_meetup_dimen);

        addJoineeView(image, id, borderWidth, dimen, listener, true);
        boolean currentUserIncluded = false;
        dimen = (int) getResources().getDimension(R.dimen.others_attending_meetup_dimen);
        User creator = meetup.getCreatedBy();
        // Counts the avatars already in the strip, starting with the creator.
        int totalAdded = 1;
        if (meetup.isGoing()) {
            if (creator != null && !creator.id.equals(UserSession.getLoggedUser().id)) {
                totalAdded++;
                currentUserIncluded = true;
                addJoineeView(UserSession.getLoggedUser().profilePicture, UserSession.getLoggedUser().id, borderWidth, dimen, listener, false);
            }
        }

        int othersAdded = 0;
        for (User user : meetup.getUsersGoing()) {
            // Caps other users at one when the logged-in user's avatar was added and at two
            // otherwise, so at most three avatars appear before the bubble.
            if (currentUserIncluded && othersAdded == 1) {
                break;
            }
            if ((!currentUserIncluded && othersAdded == 2)) {
                break;
            }
            if (user.id.equals(UserSession.getLoggedUser().id) || user.id.equals(meetup.getCreatedBy().id)) {
                continue;
            }
            othersAdded++;
            addJoineeView(user.profilePicture, id, borderWidth, dimen, listener, false);
        }

        overlappingQueueLayout.setVisibility(View.VISIBLE);
        totalAdded += othersAdded;
        // The bubble counts from getNumGoing, so if usersGoing has fewer entries than that count,
        // the difference also ends up in the bubble.
        if (totalAttending > totalAdded) {
            overflowView = LayoutInflater.from(getContext()).inflate(R.layout.meetup_joinee_count_text, overlappingQueueLayout, false);
            TextView text = overflowView.findViewById(R.id.textview_feed_meetup_attendee_count);
            text.setText("+".concat(String.valueOf(totalAttending - totalAdded)));
            text.setBackground(getResources().getDrawable(R.drawable.circle_grey, null));

            int margin = AppUtils.dpToPx(getResources(), 4);
            // The bubble is vertically centred with a 4dp start margin.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.setMarginStart(margin);

            overlappingQueueLayout.addView(overflowView, params);
        }
    }

    /**
     * The single-person line, "<creator> (<apartment>) is free to", with only the first name in
     * bold. updateUi and handleJoin use it when exactly one person is going.
     */
    public final void updateCreatorOnlyText() {
        StringBuilder builder = new StringBuilder(meetup.getCreatedBy().firstName);
        final String apartment = meetup.getCreatedBy().apartmentTower;
        if (!TextUtils.isEmpty(apartment)) {
            builder.append(" (");
            builder.append(apartment);
            builder.append(')');
        }
        builder.append(" is free to");
        participantsText = new SpannableStringBuilder(builder);
        Typeface boldTypeface = TypefaceUtils.load(getResources().getAssets(), "fonts/Lato-Bold.ttf");
        participantsText.setSpan(new CalligraphyTypefaceSpan(boldTypeface), 0, meetup.getCreatedBy().firstName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        participantsTv.setText(participantsText, TextView.BufferType.SPANNABLE);
    }

    /**
     * Switches between the loading view and the showPreviousComment row. It does nothing if either
     * view is missing from the layout.
     */
    public void setLoading(boolean loading) {
        View pb = findViewById(R.id.loading);
        if(showPreviousComment != null &&pb != null) {
            if (loading) {
                pb.setVisibility(VISIBLE);
                showPreviousComment.setVisibility(GONE);
            } else {
                pb.setVisibility(GONE);
                showPreviousComment.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Starts a fade on the button with RejectedAnimationListener and stops the button taking
     * clicks. It then enqueues the swap request with SessionPrefs.getUserKey() and this meetup's
     * id; CardActionCallback receives the result.
     */
    public void swapMeetup() {
        AppUtils.fadeView(btnMainAction, View.VISIBLE, 200, true, new RejectedAnimationListener(this));
        btnMainAction.setClickable(false);
        ServiceManager.fenrozaServices.swapMeetup(SessionPrefs.getUserKey(), meetup.getId()).enqueue(new CardActionCallback(this));
    }

    /**
     * Picks one of four button states, checked in this order: 298 expired (disabled); 299 joined
     * (Invite, enabled only while seats remain); 300 open seats (Join); 301 full (Full house,
     * disabled). A male user on a WOMEN_ONLY meetup, or a female user on a MEN_ONLY one, disables
     * any state.
     */
    public final void updateMainAction() {
        int numJoined = meetup.getNumGoing();
        int maxParticipants = meetup.getMaxNumOfParticipants();
        boolean expired = meetup.isExpired();
        boolean isEnabled = true;
        final int type;
        if (expired) {
            type = 298;
            isEnabled = false;
        } else if (meetup.isGoing()) {
            type = 299;
            isEnabled = (numJoined < maxParticipants);
        } else if (numJoined < maxParticipants) {
            type = 300;
        } else {
            type = 301;
            isEnabled = false;
        }
        // Both gender and privacy must be non-null, since equals is called on them directly.
        String currentUserGender = UserSession.getLoggedUser().gender;
        String takeGender = meetup.getPrivacy();
        if ((currentUserGender.equals("male") && takeGender.equals("WOMEN_ONLY")) || (currentUserGender.equals("female") && takeGender.equals("MEN_ONLY"))) {
            isEnabled = false;
        }
        // White is the default text color; the joined and full cases override it below.
        int whiteColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
        btnMainAction.setTextColor(whiteColor);


        switch (type) {
            case 298:
                btnMainAction.setText(R.string.expired_caps);
                mainActionContainer.setOnClickListener(null);
                break;
            case 299:
                Drawable bgJoined = getResources().getDrawable(R.drawable.rounded_blue_bg_themed, null);
                bgJoined.setTint(ThemeManager.getColorByIndex(5));

                int colorPrimaryJoined = ThemeManager.getColorByIndex(6);

                btnMainAction.setTextColor(colorPrimaryJoined);
                btnMainAction.setText(R.string.invite_caps);

                // The Invite tap hands the meetup's share text to ShareUtils.InviteClickListener.
                mainActionContainer.setOnClickListener(new ShareUtils.InviteClickListener(getContext(), meetup.getShareText(), "Invite to meetup"));
                mainActionContainer.setBackground(bgJoined);
                break;
            case 300:
                btnMainAction.setText(R.string.join_caps);
                mainActionContainer.setOnClickListener(new JoinClickListener(this));
                break;
            case 301:

                Drawable yellowGradient = getResources().getDrawable(R.drawable.circular_bg_yellow, null);

                yellowGradient.setTint(ThemeManager.getColorByIndex(8));

                int colorPrimaryFull = ThemeManager.getColorByIndex(6);
                btnMainAction.setTextColor(colorPrimaryFull);

                btnMainAction.setText(R.string.full_house_caps);
                mainActionContainer.setBackground(yellowGradient);
                mainActionContainer.setOnClickListener(new HouseFullClickListener(this));
                break;
        }

        // A second pass styles the expired and join states and any disabled joined state. Disabled
        // buttons get MainActionClickListener in place of whatever the switch set, and the
        // background and text color follow isEnabled. A full button keeps its yellow styling and
        // HouseFullClickListener, and an enabled joined button keeps its invite styling.
        if (((type == 299 && !isEnabled)) || (type != 299 && type != 301)) {
            if (!isEnabled) {
                mainActionContainer.setOnClickListener(new MainActionClickListener(this));
            }
            Drawable background;
            int txtColor;
            if (isEnabled) {
                background = getResources().getDrawable(R.drawable.rounded_blue_bg_themed, null);
                background.setTint(ThemeManager.getColorByIndex(5));
                int colorPrimary = ThemeManager.getColorByIndex(6);
                txtColor = colorPrimary;
            } else {
                background = getResources().getDrawable(R.drawable.invited_card_rejected_bg, null);
                txtColor = Color.WHITE;
            }
            mainActionContainer.setBackground(background);
            btnMainAction.setTextColor(txtColor);
        }
    }

    /**
     * Shows the remaining seats: max 10 with 7 going gives "3 more to join". At or above max, it
     * shows the house-full string.
     */
    public final void updateParticipantsCount() {
        int max = meetup.getMaxNumOfParticipants();
        int total = meetup.getNumGoing();
        if (total < max) {

            String message = (max - total) + " more to join";
            participatingMembers.setText(message);
        } else {
            participatingMembers.setText(R.string.housefull_message);
        }
    }

    /**
     * Splits seconds into whole hours and minutes within the hour: 5430 gives 1 hour and 30
     * minutes. When both are zero (under 60 seconds), it ends the meetup first. Ongoing meetups
     * get text like "01:30", or just "05" when there are no hours. Others get only the hour count,
     * or the minutes when under an hour.
     */
    public String updateTimerText(int totalSeconds) {
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        if (hours == 0 && minutes == 0) {
            onMeetupEnded();
        }
        StringBuilder sb = new StringBuilder();
        if (isOngoing) {

            if (hours != 0) {
                if (hours < 10) {
                    sb.append('0');
                    sb.append(hours);
                } else {
                    sb.append(hours);
                }
                sb.append(':');
            }
            if (minutes < 10) {
                sb.append('0');
                sb.append(minutes);
            } else {
                sb.append(minutes);
            }
        } else {
            if (hours != 0) {
                sb.append(hours);
            } else {
                sb.append(minutes);
            }
        }
        // The text is applied through a posted TimerUpdateRunnable and is also returned.
        endsTimer.post(new TimerUpdateRunnable(this, minutes, hours, sb));
        return sb.toString();
    }

    /**
     * Three paths. No time left ends the meetup at once. An ongoing meetup gets a per-minute
     * CountDownTimer if none is running. Any other meetup shows its scheduled duration once, with
     * no timer.
     */
    public final void startTimer() {
        int secondsLeft = AppUtils.getSecondsUntil(meetup.getEndTime());

        if (secondsLeft <= 0) {
            onMeetupEnded();
            return;
        } else if (isOngoing) {
            if (countDownTimer == null) {
                // Fires every 60000 ms for the seconds remaining until the end time; each tick
                // refreshes the timer text.
                countDownTimer = new CountDownTimer(secondsLeft * 1000, 60000L) {
                    @Override
                    public void onFinish() {
                        // Admin-created meetups are left as they are when the timer finishes: no
                        // expiry event and no ended state.
                        if (!meetup.isAdminCreated()) {
                            EventBus.getDefault().post(new MeetupExpiredEvent(meetup.getId()));
                            onMeetupEnded();
                        }

                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Truncates to whole seconds, so 125999 ms gives 125 s, which
                        // updateTimerText shows as 2 minutes.
                        updateTimerText((int) (millisUntilFinished / 1000));
                    }
                }.start();
            }
        } else {
            // secondsLeft is reused for the start-to-end span, so an upcoming meetup shows its
            // length rather than the time until it starts.
            secondsLeft = AppUtils.secondsBetween(meetup.getStartTime(), meetup.getEndTime());
            updateTimerText(secondsLeft);
        }
    }

    /**
     * Applies a join locally. The session key becomes this meetup's id, a LeaveEventEvent with the
     * previous key is posted when previousJoined, and then a UserJoinMeetupEvent is posted. The
     * meetup is marked going, its count is incremented and the logged-in user is appended. Finally
     * the activity's composer and header menu are rebuilt, and the card's share controls, button,
     * count and text are refreshed.
     */
    public static void handleJoin(MeetupDetailsCardView holder, boolean previousJoined) {
        String prevId = SessionPrefs.getUserKey();
        SessionPrefs.saveUserKey(holder.meetup.getId());

        if (previousJoined) {
            EventBus.getDefault().post(new LeaveEventEvent(prevId));
        }
        EventBus.getDefault().post(new UserJoinMeetupEvent(holder.meetup.getId(), false));
        SessionPrefs.saveUserKey(holder.meetup.getId());
        holder.meetup.setIsGoing(true);
        holder.meetup.setNumGoing(holder.meetup.getNumGoing() + 1);
        List<User> usersGoing = holder.meetup.getUsersGoing();
        // getUsersGoing must return a mutable list, since the user is added to it in place.
        usersGoing.add(UserSession.getLoggedUser());
        if (holder.listener != null) {
            // The cast requires the listener given to the constructor to be a
            // MeetupDetailsActivity.
            MeetupDetailsActivity activity = ((MeetupDetailsActivity) holder.listener);
            activity.setupComposer(false);
            activity.setupHeaderMenu();
        }
        holder.shareIcon.setVisibility(holder.meetup.isGoing() ? View.INVISIBLE : View.VISIBLE);
        holder.shareIconBg.setVisibility(holder.meetup.isGoing() ? View.INVISIBLE : View.VISIBLE);
        AppUtils.fadeView(holder.btnMainAction, View.VISIBLE, 200, true, new InviteAnimationListener(holder));
        holder.updateParticipantsCount();
        // The count was incremented above, so this choice matches the one updateUi makes for the
        // new count.
        if (holder.meetup.getNumGoing() == 1) {
            holder.updateCreatorOnlyText();
        } else {
            holder.updateParticipantsText();
        }
    }
}
