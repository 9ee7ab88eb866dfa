/*
 * Runs a screen for creating or editing a meetup activity. setupViews reads the launch intent to
 * choose create or edit mode, wires the pickers, text fields and participant slider, and in edit
 * mode requests the existing meetup. Each input change calls updateSubmitButtons, which decides
 * whether submitting is allowed and restyles both submit buttons. submitMeetup validates, builds
 * an edit or a create request from the public fields and hands the reply to a callback object.
 * Pickers, callbacks and listeners all share these public fields; location and image picks arrive
 * through onActivityResult, fallback coordinates through an event subscriber.
 */
package com.fenroza.app.features.meetups;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.listeners.BaseLocationActivity;
import app.common.listeners.KeyboardVisibilityListener;
import app.data.UserSession;
import app.meetups.callbacks.ActivityAnimatorListener;
import app.meetups.callbacks.ActivityPickerShowListClickListener;
import app.meetups.callbacks.BottomSheetActivityPickerClickListener;
import app.meetups.callbacks.CreateMeetupCallback;
import app.meetups.callbacks.CreateMeetupDateListener;
import app.meetups.callbacks.CreateMeetupEditCallback;
import app.meetups.callbacks.CreateMeetupImageCallback;
import app.meetups.callbacks.CreateMeetupLoadCallback;
import app.meetups.callbacks.CreateMeetupTimeListener;
import app.meetups.callbacks.DeleteMeetupCallback;
import app.meetups.callbacks.EndTimeClickListener;
import app.meetups.callbacks.SetMeetupDateDialog;
import app.meetups.callbacks.WhoCanJoinClickListener;
import app.model.MeetupItem;
import app.model.PostActivity;
import app.model2.LatLngHolder;
import app.popup.YesNoDialog;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.rangeseekbar.RangeSeekBar;
import com.fenroza.app.datamodel.GooglePlaceData;
import com.fenroza.app.features.events.create.LocationPickerActivity;
import com.fenroza.app.features.meetups.create.BottomSheetActivityPicker;
import com.fenroza.app.features.posts.create.ActivitySelectionLayout;
import com.fenroza.app.features.posts.create.TopicSubSelectionLayout;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.maps.model.LatLng;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateMeetupActivity extends BaseLocationActivity {


  /**
   * Used as a cursor position: 0 puts the cursor before the prefilled hashtag text.
   */
  public static final int NO_VALUE = 0;

  public EditText titleEditText;
  public EditText descriptionEditText;
  public EditText locationEditText;

  public Uri imageUri;
  public int maxParticipants;
  public int titleCharLimit;
  /**
   * Fallback coordinates read once from stored floats and widened to double. submitMeetup sends
   * them when no location has been picked, and readLatLngEvent can replace them.
   */
  public Double latitude2 = (double) SessionPrefs.prefs.getFloat("latitude", 0f);
  public Double longitude2 = (double) SessionPrefs.prefs.getFloat("longitude", 0f);

  public TextView locationAddressView;
  public TextView titleCharCountView;
  public TextView charLimitView;
  public TextView endTimeLabel;
  public TextView endTimeEditText;
  public TextView whoCanJoinLabel;
  public TextView whoCanJoinView;
  public TextView maxParticipantsView;
  public TextView timeView;
  public TextView dateView;
  public TextView selectedActivityView;
  public ImageView deleteButton;
  public ImageView locationThumbnailView;
  public Button primarySubmitButton;
  public Button secondarySubmitButton;

  public LinearLayout timeLayout;
  public LinearLayout dateLayout;

  public ActivitySelectionLayout activitySelectionLayout;
  public TopicSubSelectionLayout topicSubSelectionLayout;

  public LatLng selectedLatLng;
  public PostActivity selectedActivity;

  public String postId;
  public String postText;
  public String privacyValue;
  /**
   * Empty string means no time chosen. submitMeetup then fills in the current time as HH:mm:ss.
   */
  public String selectedTime = "";
  /**
   * Empty string means no date chosen. submitMeetup then fills in today as yyyy-MM-dd.
   */
  public String selectedDate = "";
  public String selectedActivityId;

  public Calendar selectedDateTime;

  /**
   * True from the start of submitMeetup onward. While it is set, submitMeetup returns at once and
   * updateSubmitButtons greys out both buttons.
   */
  public boolean isSubmitting = false;
  /**
   * When true, updateSubmitButtons shows the buttons as enabled whatever the other inputs hold.
   */
  public boolean isForCreateMeetup;
  public boolean isFirstStep = true;
  public boolean isEditMode;
  public boolean isUploadingImage;
  public boolean hasPendingChanges;
  public boolean isDetailsLoaded;
  public boolean isEditFromDetail;
  public boolean isTopicSelectionVisible;


  public SetMeetupDateDialog activityListener;
  public ListPopupWindow popupWindow;

  public View backdropView;
  /**
   * Character limit for the description, read from the user map when the activity is constructed.
   * The map must hold an Integer under this key, because the cast and unboxing run at that point.
   */
  public int charLimit2 = (Integer) SessionPrefs.getUserMap().get("character_limit_post");
  /**
   * Event length in minutes, set from the END_TIME popup option, e.g. "2 hours" gives 120. Both
   * request kinds send it.
   */
  public int endTimeMinutes = 0;
  public ProgressBar doneProgressBar;
  public ProgressBar doneProgressBar2;
  public List<String> invitedUsers = new ArrayList<>();
  public GooglePlaceData selectedPlace = null;

  public String postImage = "";


  public MeetupItem meetupData;
  public boolean isInitialized2 = false;
  @BindView(R.id.tv_meetup_location_char_limit)
  public TextView tvMeetupLocationCharLimit;
  @BindView(R.id.seek_bar_participants)
  public RangeSeekBar<Integer> seekBarParticipants;



  /**
   * Starts this screen for an existing post. setupViews sees the non-empty argPostId and switches
   * to edit mode.
   */
  public static void launch(final Context context, String postId, boolean isEditFromDetail) {
    Intent intent = new Intent(context, CreateMeetupActivity.class);
    intent.putExtra("argPostId", postId);
    intent.putExtra("argMeetupEditFromDetailScreen", isEditFromDetail);
    context.startActivity(intent);
  }

  /**
   * Binds the views and installs the date and time pickers before setupViews runs. setupViews
   * reads maxParticipantsView, selectedActivityView and dateView, so those lookups must come
   * first. It then adds a global layout listener that swaps the footer layouts when the keyboard
   * shows or hides.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    FenrozaApp.logAppEvent(getApplicationContext(), "Start Meetup");
    setContentView(R.layout.activity_create_meetup);
    ButterKnife.bind(this, getWindow().getDecorView());

    TextView title = (TextView) findViewById(R.id.like_to_meet_title);
    title.setTypeface(title.getTypeface(), Typeface.BOLD);
    maxParticipantsView = (TextView) findViewById(R.id.tv_current_max_participants);
    selectedActivityView = (TextView) findViewById(R.id.selected_to_meet);
    selectedActivityView.setTypeface(selectedActivityView.getTypeface(), Typeface.BOLD);
    dateView = (TextView) findViewById(R.id.edittext_date);
    timeView = (TextView) findViewById(R.id.edittext_time);
    dateLayout = (LinearLayout) findViewById(R.id.layout_date);
    dateLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        final Calendar now = Calendar.getInstance();
        // The picker starts on the current day and reports the chosen date to
        // CreateMeetupDateListener. setMinDate below stops days before today from being picked.
        final DatePickerDialog datepickerdialog = DatePickerDialog.newInstance(new CreateMeetupDateListener(CreateMeetupActivity.this), now);
        datepickerdialog.setCancelColor(ThemeManager.getColorByIndex(7));
        datepickerdialog.setOkColor(ThemeManager.getColorByIndex(7));
        datepickerdialog.setAccentColor(ThemeManager.getColorByIndex(3));
        datepickerdialog.setMinDate(Calendar.getInstance());
        datepickerdialog.show(getSupportFragmentManager(), "Datepickerdialog");
      }
    });
    timeLayout = (LinearLayout) findViewById(R.id.layout_time);
    timeLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The false argument turns off 24-hour mode, so the clock uses AM/PM. The chosen time goes
        // to CreateMeetupTimeListener.
        TimePickerDialog tpd = TimePickerDialog.newInstance(new CreateMeetupTimeListener(CreateMeetupActivity.this), false);
        tpd.setCancelColor(ThemeManager.getColorByIndex(7));
        tpd.setOkColor(ThemeManager.getColorByIndex(7));
        tpd.setAccentColor(ThemeManager.getColorByIndex(3));
        tpd.show(getSupportFragmentManager(), "Timepickerdialog");
      }
    });
    setupViews();
    final View activityRootView = findViewById(R.id.activity_create_meetup);
    // Both branches hide the activity selection list. Only the footer swaps: the second footer
    // shows while the keyboard is up and the first one shows when it is down.
    BooleanCallback keyboardListener = new BooleanCallback() {
      @Override
      public void onResult(boolean isKeyboardShown) {
        if (isKeyboardShown) {

          activitySelectionLayout.setVisibility(View.GONE);
          findViewById(R.id.postCommentFooterLayout).setVisibility(View.GONE);
          findViewById(R.id.postCommentFooterLayout2).setVisibility(View.VISIBLE);

        }
        else {
          activitySelectionLayout.setVisibility(View.GONE);
          findViewById(R.id.postCommentFooterLayout).setVisibility(View.VISIBLE);
          findViewById(R.id.postCommentFooterLayout2).setVisibility(View.INVISIBLE);
        }
      }
    };
    KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(this, activityRootView, keyboardListener);
    activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardVisibilityListener);

    seekBarParticipants.setActiveColor(ThemeManager.getColorByIndex(3));

  }


  /**
   * Called from onCreate and again from onNewIntent after setIntent, so each run reflects the
   * newest intent. It fills state from the extras, finds and configures the views, and picks edit
   * mode when postId is non-empty and create mode otherwise. Text watchers and the seek bar
   * listener all call updateSubmitButtons, which keeps the button state in step with the inputs.
   */
  public void setupViews() {
    TextView titleView = findViewById(R.id.header_details);
    titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
    float scale = getResources().getDisplayMetrics().density;
    String userId = SessionPrefs.getUserMap().get("id").toString();
    Bundle intentExtras = getIntent().getExtras();
    if (intentExtras != null) {
      if (intentExtras.getString("argPostId") != null) {
        postId = intentExtras.getString("argPostId");
      }
      // ARG_SELECTED_ACTIVITY may hold a serialized PostActivity or a String id. An id is looked
      // up in UserSession.blockedUsers, and with no match selectedActivity keeps its previous value.
      if (intentExtras.get("ARG_SELECTED_ACTIVITY") != null && !(intentExtras.get("ARG_SELECTED_ACTIVITY") instanceof String)) {
        selectedActivity = (PostActivity) intentExtras.getSerializable("ARG_SELECTED_ACTIVITY");
      }
      if (intentExtras.get("ARG_SELECTED_ACTIVITY") instanceof String) {
        selectedActivityId = intentExtras.getString("ARG_SELECTED_ACTIVITY");
        for (PostActivity activity : UserSession.blockedUsers) {
          if (String.valueOf(activity.getId()).equals(selectedActivityId)) {
            selectedActivity = activity;
            break;
          }
        }
      }
      // Accepts the flag either as a boolean or as the text "true" or "false". Any other text
      // turns into false through Boolean.valueOf.
      if (intentExtras.getSerializable("ARG_FOR_CREATE_MEETUP") != null) {
        Object value = intentExtras.get("ARG_FOR_CREATE_MEETUP");
        if (value instanceof String) {
          isForCreateMeetup = Boolean.valueOf(intentExtras.getString("ARG_FOR_CREATE_MEETUP", "false"));
        }
        else {
          isForCreateMeetup = intentExtras.getBoolean("ARG_FOR_CREATE_MEETUP", false);
        }
      }
      if (intentExtras.getBoolean("argMeetupEditFromDetailScreen")) {
        isEditFromDetail = intentExtras.getBoolean("argMeetupEditFromDetailScreen", false);
      }
      if (intentExtras.getString("argHashTag") != null) {
        String hashTag = intentExtras.getString("argHashTag");
      }
      if (intentExtras.getString("argPostText") != null) {
        postText = intentExtras.getString("argPostText");
      }
      if (intentExtras.getString("argPostImage") != null) {
        postImage = intentExtras.getString("argPostImage");
      }
      if (intentExtras.getParcelable("ARG_BUSINESS_PLACE_OBJ") != null) {
        selectedPlace = (GooglePlaceData) intentExtras.getParcelable("ARG_BUSINESS_PLACE_OBJ");
      }
      // Runs only when the intent has extras.
      checkLocationEnabled(true);
    }
    if (selectedActivity != null) {
      selectedActivityView.setText(selectedActivity.getName());
      // For an activity with exactly this name, the date is preset from a fixed timestamp.
      // selectedDate holds the yyyy-MM-dd form sent to the server, and dateView shows the dd MMM,
      // yyyy form.
      if (selectedActivity.getName().equals("Play Holi")) {
        Date date = new Date(1553106600000L);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        selectedDate = sdf1.format(date);
        dateView.setText(sdf.format(date));
      }
    }
    findViewById(R.id.status_bar_header).setVisibility(View.GONE);
    deleteButton = (ImageView) findViewById(R.id.imageview_delete_chat);
    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        YesNoDialog dialog = new YesNoDialog(CreateMeetupActivity.this) {
          @Override
          public void onYesClicked() {
            // Deletes only when an id exists and the meetup details have loaded into meetupData.
            // Otherwise, pressing Delete just closes the dialog.
            if (!TextUtils.isEmpty(postId) && meetupData != null) {
              ServiceManager.fenrozaServices
                  .deleteMeetupPost(postId)
                  .enqueue(new DeleteMeetupCallback(CreateMeetupActivity.this));
            }
          }
          @Override
          public void onNoClicked() {
          }
        };
        String deleteLabel = getString(R.string.delete);
        dialog.yesButton.setText(deleteLabel);
        dialog.noButton.setText("Cancel");
        dialog.titleView.setText("Delete Activity");
        dialog.iconView.setImageResource(R.drawable.dialog_delete_confirmation);
        dialog.messageView.setText(R.string.delete_meetup_message);
        dialog.show();
      }
    });
    findViewById(R.id.header_back_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    (titleEditText = (EditText) findViewById(R.id.create_post_title)).setTypeface(titleEditText.getTypeface(), Typeface.BOLD);
    descriptionEditText = (EditText) findViewById(R.id.activity_create_post_edit_text);
    titleCharCountView = (TextView) findViewById(R.id.create_post_title_charCount);
    charLimitView = (TextView) findViewById(R.id.activity_create_post_character_limit);
    descriptionEditText.setHint(R.string.looking_to_meet_hint);
    endTimeLabel = (TextView) findViewById(R.id.tv_end_time);
    endTimeEditText = (TextView) findViewById(R.id.edittext_end_time);
    endTimeLabel.setTypeface(endTimeLabel.getTypeface(), Typeface.BOLD);
    // A null key listener stops typing into the field. The value is set only by tapping its
    // layout, which opens the end-time options.
    endTimeEditText.setKeyListener(null);
    findViewById(R.id.layout_end_time).setOnClickListener(new EndTimeClickListener(this));
    whoCanJoinLabel = (TextView) findViewById(R.id.tv_who_can_join);
    whoCanJoinLabel.setTypeface(endTimeLabel.getTypeface(), Typeface.BOLD);
    whoCanJoinView = (TextView) findViewById(R.id.edittext_who_can_join);
    whoCanJoinView.setKeyListener(null);
    endTimeEditText.setKeyListener(null);
    findViewById(R.id.layout_who_can_join).setOnClickListener(new WhoCanJoinClickListener(this));
    primarySubmitButton = (Button) findViewById(R.id.activity_create_post_button);
    // Removing the transformation method shows the labels as written rather than in all caps.
    primarySubmitButton.setTransformationMethod(null);
    // Buttons start at half opacity, which marks them as disabled until updateSubmitButtons
    // decides otherwise.
    primarySubmitButton.setAlpha(0.5f);
    doneProgressBar = (ProgressBar) findViewById(R.id.done_progress_bar);
    AppUtils.tintProgressBar(this, doneProgressBar);
    secondarySubmitButton = (Button) findViewById(R.id.activity_create_post_button2);
    secondarySubmitButton.setTransformationMethod(null);
    secondarySubmitButton.setAlpha(0.5f);
    doneProgressBar2 = (ProgressBar) findViewById(R.id.done_progress_bar2);
    AppUtils.tintProgressBar(this, doneProgressBar2);

    titleCharLimit = getResources().getInteger(R.integer.meetup_title_char_limit);
    titleCharCountView.setText(String.valueOf(titleCharLimit));
    charLimitView.setText(Integer.toString(charLimit2));
    // The length filter stops the description from growing beyond charLimit2 as the user types.
    InputFilter[] filterArray = new InputFilter[]{new InputFilter.LengthFilter(charLimit2)};
    descriptionEditText.setFilters(filterArray);
    descriptionEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void afterTextChanged(Editable editable) {
        int length = editable.length();
        int charCount = charLimit2 - length;
        charLimitView.setText(String.valueOf(charCount));
        if (charCount < 0) {
          charLimitView.setTextColor(Color.RED);
        }
        else {
          charLimitView.setTextColor(Color.parseColor("#888888"));
        }
        updateSubmitButtons();
      }
    });
    descriptionEditText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Switches the window to resize mode when the description is tapped, so the keyboard does
        // not cover the field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      }
    });
    activitySelectionLayout = (ActivitySelectionLayout) findViewById(R.id.activity_selection_layout);
    activitySelectionLayout.setActivitySelectionListener(new ActivitySelectionLayout.ActivitySelectionListener() {
    });
    topicSubSelectionLayout = (TopicSubSelectionLayout) findViewById(R.id.topic_sub_selection_layout);
    topicSubSelectionLayout.findViewById(R.id.drop_down_anchor).setVisibility(View.GONE);
    topicSubSelectionLayout.selectable = true;



    Intent intent = getIntent();
    String action = intent.getAction();
    String type = intent.getType();
    // Share intents go two ways. Plain text prefills the description with the cursor at its end.
    // An image stream starts an upload right away. In both cases the keyboard is hidden, and the
    // post to the root view runs hideKeyboard once layout has finished.
    if (Intent.ACTION_SEND.equals(action) && type != null) {
      if ("text/plain".equals(type)) {
        postText = intent.getStringExtra(Intent.EXTRA_TEXT);
        descriptionEditText.setText(postText);
        descriptionEditText.setSelection(postText.length());
        updateSubmitButtons();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        findViewById(R.id.activity_create_post).post(new Runnable() {
          @Override
          public void run() {
            hideKeyboard();
          }
        });
      }
      else if (type.startsWith("image/")) {
        imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
          getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
          uploadSelectedImage();
          findViewById(R.id.activity_create_post).post(new Runnable() {
            @Override
            public void run() {
              hideKeyboard();
            }
          });
        }
      }
    }
    String intentExtra = intent.getStringExtra("includeHashTag");
    if (intentExtra != null && intentExtra.length() > 0) {
      // The two leading spaces plus a cursor at position 0 let the user type in front of the
      // hashtag.
      descriptionEditText.setText("  " + intentExtra);
      descriptionEditText.setSelection(NO_VALUE);
      descriptionEditText.setCursorVisible(true);
    }
    primarySubmitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        submitMeetup(CreateMeetupActivity.this);
      }
    });
    secondarySubmitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        submitMeetup(CreateMeetupActivity.this);
      }
    });
    // Location
    TextView titleTextView = findViewById(R.id.title_textview);
    titleTextView.setText(R.string.title_create_meetup);
    locationThumbnailView = (ImageView) findViewById(R.id.location_thumbnail);
    locationAddressView = (TextView) findViewById(R.id.location_address);
    View locationLayout = findViewById(R.id.location_layout);
    locationLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Request code 80 is the one onActivityResult handles as a location pick.
        Intent locationIntent = new Intent(CreateMeetupActivity.this, LocationPickerActivity.class);
        locationIntent.putExtra("location_type", "LOOKING_TO_MEET".equals(12));
        startActivityForResult(locationIntent, 80);
      }
    });
    // Edit mode shows the delete button and the detail containers, locks activity selection, loads
    // the meetup through CreateMeetupLoadCallback and labels both buttons Save. Create mode sets
    // the slider defaults and gives both buttons the full-opacity CREATE style at once.
    if (postId != null && postId.length() > 0) {
      activitySelectionLayout.setListVisible(false);
      titleTextView.setText("Edit activity");
      deleteButton.setVisibility(View.VISIBLE);
      findViewById(R.id.like_to_meet_container).setVisibility(View.VISIBLE);
      findViewById(R.id.details_container).setVisibility(View.VISIBLE);
      isEditMode = true;
      activitySelectionLayout.setSelectionDisabled(true);
      ServiceManager.fenrozaServices
          .getSingleMeetup(postId)
          .enqueue(new CreateMeetupLoadCallback(this));
      primarySubmitButton.setText("Save");
      secondarySubmitButton.setText("Save");
    }
    else {
      activitySelectionLayout.setListVisible(false);
      deleteButton.setVisibility(View.GONE);
      titleTextView.setText("Create an activity");
      // Create defaults allow 2 to 10 participants with 5 preselected. maxParticipants is set
      // directly, because setting the slider does not call the change listener here.
      seekBarParticipants.setNotifyWhileDragging(true);
      seekBarParticipants.setRangeValues(2, 10);
      seekBarParticipants.setSelectedMaxValue(5);
      maxParticipantsView.setText("5");
      maxParticipants = 5;
      primarySubmitButton.setText("CREATE");
      secondarySubmitButton.setText("CREATE");
      // Both buttons share one drawable. A non-default theme recolours it with a colour filter and
      // sets the primary label colour.
      Drawable submitBackground = getResources().getDrawable(R.drawable.curved_edge_pink_2dp, null);
      String themeName = ThemeManager.preferences.getString("KEY_NAME", "default");
      if (!themeName.equals("default")) {
        submitBackground.setColorFilter(ThemeManager.getPriCtaBgrColor(), PorterDuff.Mode.SRC_IN);
        primarySubmitButton.setTextColor(ThemeManager.getPriCtaLabelColor());
      }
      primarySubmitButton.animate().alpha(1.0f);
      primarySubmitButton.setBackground(submitBackground);
      secondarySubmitButton.animate().alpha(1.0f);
      secondarySubmitButton.setBackground(submitBackground);
    }
    activityListener = new MeetupDateDialog();
    TextView maxParticipantsLabel = (TextView) findViewById(R.id.tv_max_participants);
    maxParticipantsLabel.setTypeface(maxParticipantsLabel.getTypeface(), Typeface.BOLD);
    // The range is set again outside the mode branch, so edit mode also gets the 2 to 10 range.
    seekBarParticipants.setNotifyWhileDragging(true);
    seekBarParticipants.setRangeValues(2, 10);
    seekBarParticipants.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
      @Override
      public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Integer minValue, Integer maxValue) {
        // The analytics event fires only in create mode, when postId is empty.
        if (TextUtils.isEmpty(postId)) {
          AppUtils.logEvent("Edited Max Participants");
        }
        // Only the upper thumb's value is used as the participant limit.
        maxParticipants = maxValue;
        maxParticipantsView.setText(String.valueOf(maxParticipants));
        updateSubmitButtons();
      }
    });
    TextView tvLocation = findViewById(R.id.tv_location);
    tvLocation.setTypeface(tvLocation.getTypeface(), Typeface.BOLD);
    locationEditText = findViewById(R.id.et_location);
    // Apartment users type a free-text location of at most 40 characters, and the map location
    // container is hidden. The counter uses the trimmed length, e.g. "  Gym  " shows 37 left.
    // Other users get the map picker only when the show_meetup_location flag is set.
    boolean isApartment = SessionPrefs.prefs.getBoolean("is_apartment", false);
    if (isApartment) {
      locationEditText.setVisibility(View.VISIBLE);
      tvMeetupLocationCharLimit.setVisibility(View.VISIBLE);
      tvLocation.setVisibility(View.VISIBLE);
      findViewById(R.id.location_container).setVisibility(View.GONE);
      locationEditText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable editable) {
          int charCount = TextUtils.getTrimmedLength(editable);
          tvMeetupLocationCharLimit.setText(String.valueOf(40 - charCount));
          updateSubmitButtons();
        }
      });
      InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(40)};
      locationEditText.setFilters(filters);
    }
    else {
      locationEditText.setVisibility(View.GONE);
      tvMeetupLocationCharLimit.setVisibility(View.GONE);
      tvLocation.setVisibility(View.GONE);
      if (SessionPrefs.getBooleanFlag("show_meetup_location")) {
        findViewById(R.id.location_container).setVisibility(View.VISIBLE);
        View locationLoyout = findViewById(R.id.location_layout);
        locationLoyout.setVisibility(View.VISIBLE);
      }
      else {
        findViewById(R.id.location_layout).setVisibility(View.GONE);
      }
    }
    // Registered in every mode, so edits to the location text always re-evaluate the buttons.
    locationEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        updateSubmitButtons();
      }
    });
    final BottomSheetActivityPicker picker =
        (BottomSheetActivityPicker) findViewById(R.id.activities_popup_root);
    picker.setActivityCallback(new BottomSheetActivityPicker.ActivityPickerListener() {
      @Override
      public void onActivitySelected(final PostActivity selectedActivity) {
        // Stores the picked activity in the outer field. A non-null selectedActivity is a
        // precondition for both submitting and enabling the buttons.
        CreateMeetupActivity.this.selectedActivity = selectedActivity;
        selectedActivityView.setText(selectedActivity.getName());

        picker.collapse();
      }

      @Override
      public void onSheetStateChanged(int newState) {
        // state 5: the sheet is hidden
        boolean visible = newState != 5;

        // Skips the fade when the backdrop already matches the target state, which avoids
        // replaying the animation.
        if (visible && backdropView.getVisibility() == View.VISIBLE ||
            !visible && backdropView.getVisibility() == View.GONE) {
          return;
        }
        // Fades the backdrop in over 400 ms when the sheet becomes visible and out when it hides.
        // ActivityAnimatorListener receives the direction.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
            backdropView,
            "alpha",
            visible ? 0f : 1f,
            visible ? 1f : 0f
        );
        animator.setDuration(400);
        animator.addListener(new ActivityAnimatorListener(CreateMeetupActivity.this, visible));
        animator.start();
      }
    });

    // The sheet callback reads backdropView only when it runs, so assigning the field after
    // registering the callback works. Tapping the backdrop and tapping the activity container are
    // both routed to the picker.
    backdropView = findViewById(R.id.backdrop);
    backdropView.setOnClickListener(new BottomSheetActivityPickerClickListener(picker));
    findViewById(R.id.activity_container).setOnClickListener(new ActivityPickerShowListClickListener(picker));
  }


  /**
   * Fades the topic layout in or out over 250 ms. Showing makes it visible and expanded at the
   * start, and hides the keyboard. Hiding collapses and removes it only at the end.
   * isTopicSelectionVisible changes only when the animation ends, so onBackPressed sees the old
   * value while it runs.
   */
  public final void animateTopicSelection(final boolean visible) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(
        topicSubSelectionLayout,
        "alpha",
        visible ? 0 : 1,
        visible ? 1 : 0
    );
    animator.setDuration(250);
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {
        if (visible) {
          hideKeyboard();
          topicSubSelectionLayout.setExpanded(true);
          topicSubSelectionLayout.setVisibility(View.VISIBLE);
        }
      }
      @Override
      public void onAnimationEnd(Animator animator) {
        if (!visible) {
          topicSubSelectionLayout.setExpanded(false);
          topicSubSelectionLayout.setVisibility(View.GONE);
        }
        isTopicSelectionVisible = visible;
      }
      @Override
      public void onAnimationCancel(Animator animator) {
      }
      @Override
      public void onAnimationRepeat(Animator animator) {
      }
    });
    animator.start();
  }
  public final void updateSubmitButtons() {
    String description = descriptionEditText.getText().toString();
    Pattern p = Pattern.compile("\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", Pattern.CASE_INSENSITIVE);
    Matcher m = p.matcher(description);
    int len = description.length();
    if (m.find()) {
      int wordLen = m.end() - m.start();
      len -= wordLen;
    }
    int twitterTitleLen = titleEditText.getText().length();
    int descCharCount = len;
    int charCount = charLimit2 - len;
    charLimitView.setText(Integer.toString(charCount));

    int locationLength = locationEditText.getText().length();
    // Accepts location lengths of 4 to 40: "Gym" with 3 characters fails and "Gym A" passes.
    boolean isLocValid = (locationLength > 3 && locationLength <= 40);
    boolean isApartment = SessionPrefs.prefs.getBoolean("is_apartment", false);
    boolean isValid = isApartment ? isLocValid : true;
    boolean hasSetImage = !isUploadingImage;
    boolean contentValid = !isSubmitting && selectedActivity != null && !invitedUsers.isEmpty() && isValid;
    boolean isValidToSubmit = hasSetImage && contentValid;
    if (isForCreateMeetup) {
      isValidToSubmit = true;
    }

    String themeName = ThemeManager.preferences.getString("KEY_NAME", "default");
    Drawable submitBackground = getResources()
        .getDrawable(isValidToSubmit ? R.drawable.curved_edge_pink_2dp : R.drawable.curved_edge_gray_c4c4c4_2dp, null);
    if (!themeName.equals("default")) {
      if (isValidToSubmit) {
        submitBackground.setColorFilter(ThemeManager.getPriCtaBgrColor(), PorterDuff.Mode.SRC_IN);
        primarySubmitButton.setTextColor(ThemeManager.getPriCtaLabelColor());
      }
      else {
        submitBackground.clearColorFilter();
        primarySubmitButton.setTextColor(Color.WHITE);
      }
    }
    primarySubmitButton.animate().alpha(isValidToSubmit ? 1f : .5f);
    primarySubmitButton.setBackground(submitBackground);
    secondarySubmitButton.animate().alpha(isValidToSubmit ? 1f : .5f);
    secondarySubmitButton.setBackground(submitBackground);
  }

  /**
   * Static, but works entirely on the given activity's state. It returns early while submitting or
   * uploading, or when no activity is chosen, and then again if validateInputs fails. isSubmitting
   * is set before updateSubmitButtons so the buttons grey out and the progress bars replace them.
   * A non-empty postId sends an edit request, otherwise a create request.
   */
  public static void submitMeetup(CreateMeetupActivity activity) {
    if (activity.isSubmitting || activity.isUploadingImage || activity.selectedActivity == null) {
      return;
    }
    boolean valid = activity.validateInputs();
    if (!valid) {
      return;
    }
    AppUtils.logEvent("Updated Meetup Succesfully");

    activity.isSubmitting = true;
    activity.doneProgressBar.setVisibility(View.VISIBLE);
    activity.primarySubmitButton.setVisibility(View.INVISIBLE);
    activity.doneProgressBar2.setVisibility(View.VISIBLE);
    activity.secondarySubmitButton.setVisibility(View.INVISIBLE);
    activity.updateSubmitButtons();
    String details = activity.descriptionEditText.getText().toString();
    String location = activity.locationEditText.getText().toString();
    String lat;
    String lng;
    // A picked location wins over the fallback coordinates from prefs or the last location event.
    if (activity.selectedLatLng != null) {
      lat = String.valueOf(activity.selectedLatLng.latitude);
      lng = String.valueOf(activity.selectedLatLng.longitude);
    }
    else {
      lat = String.valueOf(activity.latitude2);
      lng = String.valueOf(activity.longitude2);
    }


    ArrayList<String> bId = new ArrayList<>();
    if (activity.selectedPlace != null) {
      StringBuilder businessIdBuilder = new StringBuilder();
      // Builds one entry as placeId, BUSINESS and name joined by colons, e.g. "abc:BUSINESS:Cafe".
      businessIdBuilder.append(activity.selectedPlace.placeId).append(":").append("BUSINESS").append(":");
      businessIdBuilder.append(activity.selectedPlace.name);
      String businessId = businessIdBuilder.toString();
      bId.add(businessId);
    }
    String dateStr = "";
    if (activity.selectedDateTime != null) {
      dateStr = AppUtils.formatCalendar(activity.selectedDateTime);
    }
    Calendar calendar = Calendar.getInstance();
    // Fills a missing date or time with the current one. With only the time "18:30:00" chosen, the
    // date becomes today and the string "yyyy-MM-dd 18:30:00" is parsed below.
    if (activity.selectedTime.equals("")) {
      activity.selectedTime = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(calendar.getTime());
    }
    if (activity.selectedDate.equals("")) {
      activity.selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }
    String entireDateTimeString = activity.selectedDate + " " + activity.selectedTime;
    // The joined string always contains the space, so this branch always runs. Its dateStr
    // replaces any value taken from an earlier selectedDateTime.
    if (!entireDateTimeString.equals("")) {
      activity.selectedDateTime = Calendar.getInstance();
      Date date = null;
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      try {
        date = sdf.parse(entireDateTimeString);
      } catch (ParseException e) {
        e.printStackTrace();
      }
      activity.selectedDateTime.setTime(date);
      dateStr = AppUtils.formatCalendar(activity.selectedDateTime);
    }
    String activityId = String.valueOf(activity.selectedActivity.getId());
    if (activity.postId != null && activity.postId.length() > 0) {
      // The edit call passes endTimeMinutes before privacy and also sends invitedUsers. The create
      // call below passes endTimeMinutes after location and sends no invite list, so the argument
      // order differs between the two.
      ServiceManager.fenrozaServices
          .editMeetup(
              activity.postId,
              "",
              details,
              activityId,
              "LOOKING_TO_MEET",
              "",
              lat,
              lng,
              bId,
              dateStr,
              "",
              activity.endTimeMinutes,
              activity.privacyValue,
              activity.maxParticipants,
              location,
              activity.invitedUsers,
              false
          )
          .enqueue(new CreateMeetupEditCallback(activity));
    }
    else {
      ServiceManager.fenrozaServices
          .createMeetup(
              "",
              details,
              activityId,
              "LOOKING_TO_MEET",
              "",
              lat,
              lng,
              bId,
              dateStr,
              "",
              activity.privacyValue,
              activity.maxParticipants,
              location,
              activity.endTimeMinutes, false)
          .enqueue(new CreateMeetupCallback(activity));
    }
  }

  /**
   * Ignores any result that is not RESULT_OK. Request 71 delivers an image URI that is uploaded at
   * once. Request 80 is the location picker: pickType 0 returns a place object and keeps it as
   * selectedPlace, and pickType 1 returns raw lat, lng and address and clears selectedPlace.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
    super.onActivityResult(requestCode, resultCode, resultIntent);
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case 71:
        Uri imageUri = AppUtils.getImageUri(this, resultIntent);
        this.imageUri = imageUri;
        uploadSelectedImage();
        break;
      case 80:
        double latitude = 0;
        double longitude = 0;
        String address;
        if (resultIntent != null && resultIntent.getExtras() != null) {
          Bundle extras = resultIntent.getExtras();
          if (extras.containsKey("pickType")) {
            int pickType = extras.getInt("pickType");
            switch (pickType) {
              case 0:
                if (extras.getParcelable("place_data") != null) {
                  selectedPlace = (GooglePlaceData) extras.getParcelable("place_data");
                  latitude = selectedPlace.latitude;
                  longitude = selectedPlace.longitude;
                  locationAddressView.setText(new StringBuilder().append(selectedPlace.name).append(", ").append(selectedPlace.vicinity).toString());
                }
                break;
              case 1:
                latitude = extras.getDouble("lat");
                longitude = extras.getDouble("lng");
                address = extras.getString("address");
                locationAddressView.setText(address);
                selectedPlace = null;
                break;
            }
          }
          // The thumbnail and selectedLatLng update only when both coordinates are non-zero. A
          // point with either coordinate exactly 0 counts as no location.
          if (latitude != 0.0 && longitude != 0.0) {
            findViewById(R.id.location_thumbnail_continer).setVisibility(View.VISIBLE);
            View editLocView = findViewById(R.id.edit_location);
            editLocView.setVisibility(View.VISIBLE);
            locationAddressView.setTextColor(Color.parseColor("#888888"));
            AppUtils.loadMapImage(latitude, longitude, locationThumbnailView);
            selectedLatLng = new LatLng(latitude, longitude);
            updateSubmitButtons();
          }
        }
        AppUtils.logEvent("Edited Meetup Location");
        updateSubmitButtons();
        break;
    }
  }

  /**
   * Returns false and shows a toast when the description exceeds charLimit2 or, for apartment
   * users, when the location is not 4 to 40 characters long. isInitialized chooses between a
   * centred system toast and the app's own toast helper.
   */
  public final boolean validateInputs() {
    String details = descriptionEditText.getText().toString();
    int detailsLength = details.length();
    if (detailsLength > charLimit2) {
      if (isInitialized) {
        Toast toast = Toast.makeText(
            this,
            new StringBuilder("Only  ").append(charLimit2).append(" characters are allowed in details...").toString(),
            Toast.LENGTH_SHORT
        );
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
      }
      else {
        FenrozaApp.showToast(this, new StringBuilder("Only  ").append(charLimit2).append(" characters are allowed in details...").toString());
      }
      return false;
    }
    boolean isApartment = SessionPrefs.prefs.getBoolean("is_apartment", false);
    if (isApartment) {
      int locationLength = locationEditText.getText().length();
      boolean isValid = (locationLength > 3 && locationLength <= 40);
      if (!isValid) {
        if (isInitialized) {
          Toast toast = Toast.makeText(
              this,
              "Please add a location for this activity…",
              Toast.LENGTH_SHORT
          );
          toast.setGravity(Gravity.CENTER, 0, 0);
          toast.show();
        }
        else {
          FenrozaApp.showToast(this, "Please add a location for the meetup…");
        }
        return false;
      }
    }
    return true;
  }

  /**
   * Replaces the stored intent before setupViews, so the extras and share data of the new launch
   * are the ones read.
   */
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    setupViews();
  }

  /**
   * Asks for storage read permission with request code 0 only on API 23 and later, only when it is
   * not granted and AppUtils reports the URI as broken. In that case no upload starts here.
   * Otherwise the image is resized to Base64 and, on success, isUploadingImage is set, which
   * disables submitting until it is cleared.
   */
  public final void uploadSelectedImage() {
    boolean waitingForPermission = false;

    // always check for permissions
    int permissionCheck = 0;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // pictures set from the photo library requires the read external storage permission.
      permissionCheck = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
      if (permissionCheck != PackageManager.PERMISSION_GRANTED &&
          AppUtils.isBrokenUri(this, imageUri)
          ) {
        waitingForPermission = true;
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
      }
    }

    if (!waitingForPermission) {
      String base64 = AppUtils.resizeImageToBase64(CreateMeetupActivity.this, imageUri);
      if (base64 == null) {
        // A null Base64 result means the image could not be read or resized, so an error toast
        // shows and no upload starts.
        FenrozaApp.showToastResId(CreateMeetupActivity.this, R.string.photo_upload_error_msg);
      }
      else {
        isUploadingImage = true;
        updateSubmitButtons();
        ServiceManager.fenrozaServices
            .uploadImageString(
                ServiceManager.createTextBody("POST"),
                ServiceManager.createTextBody(base64),
                ServiceManager.createTextBody("image"),
                null
            )
            .enqueue(new CreateMeetupImageCallback(this));
      }
    }
  }

  /**
   * Back steps through three levels. The first press with a chosen activity only hides the list
   * and clears isFirstStep. A later press closes the topic selection if it is showing. Otherwise a
   * confirmation dialog asks before finishing.
   */
  @Override
  public void onBackPressed() {
    if (isFirstStep && selectedActivity != null) {
      activitySelectionLayout.setListVisible(false);
      isFirstStep = false;
    }
    else {
      if (isTopicSelectionVisible) {
        animateTopicSelection(false);
      }
      else {
        YesNoDialog dialog = new YesNoDialog(CreateMeetupActivity.this) {
          @Override
          public void onYesClicked() {
            finish();
          }
          @Override
          public void onNoClicked() {
          }
        };
        dialog.iconView.setImageResource(R.drawable.dialog_delete_confirmation);
        dialog.titleView.setText(R.string.c_event_unsaved_popup_title);
        dialog.messageView.setText(R.string.c_event_unsaved_popup_message);
        dialog.yesButton.setText("Yes");
        dialog.noButton.setText("No");
        dialog.show();
      }
    }
  }

  /**
   * Finds today and tomorrow by comparing year, month and day with now and with now plus one day.
   * Calendar.add carries across month ends, so on Jan 31 tomorrow is Feb 1.
   */
  public final void formatDateLabel(Calendar cal) {
    Calendar currTime = Calendar.getInstance();
    Calendar tomorrowTime = Calendar.getInstance();
    tomorrowTime.add(Calendar.DATE, 1);
    boolean isToday = currTime.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
        && currTime.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
        && currTime.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH);
    boolean isTomorrow = tomorrowTime.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
        && tomorrowTime.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
        && tomorrowTime.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH);
    if (!isToday && !isTomorrow) {
      // a date other than today or tomorrow, e.g. "Feb 10, 2017"
      String date = new SimpleDateFormat("MMM d, yyyy").format(cal.getTime());
    }
  }

  /**
   * This screen's date dialog; its Save writes the picked date back through activity.
   */
  public class MeetupDateDialog extends SetMeetupDateDialog {
    /**
     * Holds the enclosing screen so the dialog code can reach its fields.
     */
    public final CreateMeetupActivity activity = CreateMeetupActivity.this;

    public MeetupDateDialog() {
      super(CreateMeetupActivity.this);
    }
  }

  public class AddressReceiver extends ResultReceiver {

    public AddressReceiver(Handler handler) {
      super(handler);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
      // Result code 0 carries the address and city strings in the bundle, and the address view is
      // set to the gray text colour.
      if (resultCode == 0) {
        String address = resultData.getString("com.fenroza.app.RESULT_DATA_KEY_ADDRESS");
        String cityName = resultData.getString("com.fenroza.app.RESULT_DATA_KEY_CITY_NAME");
        locationAddressView.setTextColor(Color.parseColor("#888888"));
      }
    }
  }

  /**
   * Runs on the main thread for each posted LatLngHolder and updates the fallback coordinates that
   * submitMeetup uses when no location was picked.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void readLatLngEvent(LatLngHolder latLng) {
    latitude2 = latLng.latLng.latitude;
    longitude2 = latLng.latLng.longitude;
  }

  /**
   * Backs a popup list of text options. pickerType, either END_TIME or WHO_CAN_JOIN, decides which
   * field a tapped option updates.
   */
  public class PopupOptionAdapter extends BaseAdapter {
    public List<String> items;
    public String pickerType;

    public PopupOptionAdapter(List<String> items, String pickerType) {
      this.items = items;
      this.pickerType = pickerType;
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public Object getItem(int position) {
      return items.get(position);
    }

    @Override
    public long getItemId(int position) {
      // The position doubles as the id, and hasStableIds returns false, so ids are not kept across
      // data changes.
      return position;
    }

    @Override
    public boolean hasStableIds() {
      return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Reuses a recycled OptionView when one is passed in, and builds a new one otherwise. In
      // both cases the value and the label are reset for this position.
      OptionView optionView = null;
      if (convertView == null) {
        optionView = new OptionView(CreateMeetupActivity.this);
      }
      else {
        optionView = (OptionView) convertView;
      }
      optionView.value = items.get(position);
      optionView.textView.setText(optionView.value);
      return optionView;
    }

    public class OptionView extends LinearLayout implements View.OnClickListener {
      public String value;
      public View container;
      public TextView textView;

      public OptionView(Context context) {
        super(context);
        container = LayoutInflater.from(context).inflate(R.layout.generic_list_cardview, this);
        textView = (TextView) container.findViewById(com.fenroza.moschool.R.id.text);
        container.setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
        // The number before the first space is the amount: a label ending in "min" counts minutes,
        // and any other label counts hours. "30 min" gives 30 and "2 hours" gives 120.
        if (pickerType.equals("END_TIME")) {
          endTimeEditText.setText(value);
          char valueChar = value.charAt(0);
          if (value.endsWith("min")) {
            endTimeMinutes = Integer.valueOf(value.split(" ")[0]);
          }
          else {
            endTimeMinutes = Integer.valueOf(value.split(" ")[0]) * 60;
          }
          int minutes = endTimeMinutes;
        }
        else if (pickerType.equals("WHO_CAN_JOIN")) {
          whoCanJoinView.setText(value);
          HashMap<String, String> properties = new HashMap<>();
          properties.put("Privacy", value);
          AppUtils.trackEvent("Edited Meetup Privacy", properties);
          // Maps the shown label to the privacy code sent to the server. A label other than these
          // three leaves privacyValue unchanged.
          if (value.equals("All")) {
            privacyValue = "ALL";
          }
          else if (value.equals("Men only")) {
            privacyValue = "MEN_ONLY";
          }
          else if (value.equals("Women only")) {
            privacyValue = "WOMEN_ONLY";
          }
        }
        // Closes the popup after any choice, then re-evaluates the buttons because the chosen
        // value may change what can be submitted.
        if (popupWindow != null && popupWindow.isShowing()) {
          popupWindow.dismiss();
        }
        updateSubmitButtons();
      }
    }
  }
}
