/*
 * Lets the user write a recommendation question and send it to the server as a new post, or as an
 * edit of an existing post. The question can carry an image, a picked location, a business place,
 * topics and a city-or-everywhere visibility. onCreate binds the views and calls setupViews, which
 * reads the intent extras (post id, text, image, shared text or shared image) and wires the
 * listeners; a non-empty postId puts the screen into edit mode and loads that post. Image upload,
 * mention search, post loading, creation and editing each run as an enqueued network call, and
 * each callback is constructed with this activity. The isUploadingImage and isSubmitting flags
 * gate submitAskReco, and updateCharacterCount recomputes the counter label and the enabled look
 * of both post buttons after each change that affects them.
 */
package com.fenroza.app.features.meetups;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.popup.YesNoDialog;
import app.meetups.callbacks.AskRecommendationLoadCallback;
import app.meetups.callbacks.AskRecomendationClickListener;
import app.meetups.callbacks.AskRecommendationClearImageListener;
import app.meetups.callbacks.AskRecommendationUserSearchCallback;
import app.meetups.callbacks.AskRecommendationEditCallback;
import app.meetups.callbacks.AskRecommendationCreateCallback;
import app.meetups.callbacks.AskRecommendationPhotoCallback;
import app.common.listeners.BaseLocationActivity;
import app.common.listeners.KeyboardVisibilityListener;
import app.model2.LatLngHolder;
import app.util.SessionPrefs;
import app.util.AppUtils;
import app.ui.mention.MentionUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.common.fragment.HeaderFragment;
import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.datamodel.GooglePlaceData;
import com.fenroza.app.features.events.create.LocationPickerActivity;
import com.fenroza.app.features.posts.create.PostVisibilityCardView;
import com.fenroza.app.features.posts.create.TopicSubSelectionLayout;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.navigation.AppRestarter;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that the remove-location button can use the activity itself
 * as its click handler.
 */
public class AskRecomendationActivity extends BaseLocationActivity implements View.OnClickListener {


    /**
     * Request code passed to requestPermissions when uploadImage needs storage read permission.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Set to true by submitAskReco just before the request is enqueued; while it is true, later
     * submit taps return at once and updateCharacterCount draws both buttons as disabled.
     */
    public boolean isSubmitting = false;
    /**
     * fetchMentions does nothing while this is false; both mention-detect callbacks set it back to
     * true before querying.
     */
    public boolean mentionsEnabled = true;
    /**
     * Text typed for the current mention without its first character; it is empty right after a
     * mention starts.
     */
    public CharSequence mentionQuery;
    /**
     * Id of the post being edited, taken from the argPostId extra; null or empty means a new post
     * is being created.
     */
    public String postId;
    /**
     * Read from preferences as a float when the activity is constructed (0 when absent) and
     * replaced by readLatLngEvent.
     */
    double latitude = SessionPrefs.prefs.getFloat("latitude", 0);
    double longitude = SessionPrefs.prefs.getFloat("longitude", 0);
    @BindView(R.id.lyt_post_visibility_filter)
    public LinearLayout lytPostVisiblityFilter;
    /**
     * Visibility sent with the post: "-1" stands for the everywhere card, otherwise the stored
     * city place id.
     */
    public String visibilityPlaceId = "-1";
    /**
     * Optional business place from the ARG_BUSINESS_PLACE_OBJ extra, sent as a single
     * "placeId:BUSINESS:name" tag.
     */
    public GooglePlaceData businessPlace = null;
    public String postText, postHashTagText;
    public TextView addressText, characterLimitText, addLocationText;
    public ImageView locationThumbnail;
    public View locationContainer;
    public MentionEditText postEditText;
    public Button postButton, postButton2;
    public ProgressBar postProgressBar, postProgressBar2;
    /**
     * Empty when no image is attached, and sent as it is in both create and edit requests.
     */
    public String postImageUrl = "";
    /**
     * True from the start of an upload request; it blocks submitAskReco and keeps both post
     * buttons disabled.
     */
    public boolean isUploadingImage;
    public Uri imageUri;
    public Gson gson;
    public ImageView postImageView;
    public View uploadImageButton, uploadImageContainer;
    /**
     * Stored limit, 200 when the preference is absent; it is compared with the URL-adjusted count,
     * not with the raw text length.
     */
    public int maxCharacterLimit = SessionPrefs.prefs.getInt(
            "KEY_MAX_CHARACTER_LIMIT_ASK_RECO", 200);
    public TopicSubSelectionLayout topicSubSelectionLayout;
    /**
     * Sent unchanged with create and edit requests.
     */
    public List<String> selectedTopicIds = new ArrayList<>();
    /**
     * Null when no location is picked or after it is removed; submitAskReco then sends "0" for
     * both coordinates.
     */
    public LatLng selectedLatLng;
    public PostVisibilityCardView cityVisibilityCard, everyoneVisibilityCard;

    /**
     * Validates and sends the post. It returns early while a submit or an image upload is in
     * progress, and it proceeds only when the URL-adjusted count is between 1 and
     * maxCharacterLimit. With limit 200, a 250-character text holding a 60-character URL counts
     * 190 and is sent. A 210-character text without a URL counts 210, so the user gets a message
     * and nothing is sent.
     */
    public static void submitAskReco(AskRecomendationActivity activity) {
        if (activity.isSubmitting) {
            return;
        }

        if (activity.isUploadingImage) {
            return;
        }

        boolean canProceed = true;
        int charactersCount = countCharacters(activity.postEditText.getText().toString());
        if (charactersCount < 1) {
            canProceed = false;
        }
        // This check counts the text as updateCharacterCount does, leaving the first URL out of
        // its count.
        if (charactersCount > activity.maxCharacterLimit) {
            // Uses a centred toast when isInitialized is set, otherwise the app-wide message
            // helper, with the same wording in both cases.
            if (activity.isInitialized) {
                Toast toast = Toast.makeText(activity, "Only " + activity.maxCharacterLimit + " characters are allowed...", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                FenrozaApp.showMessage(activity, "Only " + activity.maxCharacterLimit + " characters are allowed...");
            }
            canProceed = false;
        }

        if (canProceed) {
            // The flag is set before the request so that a second tap on either button stops at
            // the first check.
            activity.isSubmitting = true;
            // Both button pairs switch to spinners because either footer's button can start the
            // submit.
            activity.postProgressBar.setVisibility(View.VISIBLE);
            activity.postButton.setVisibility(View.INVISIBLE);

            activity.postProgressBar2.setVisibility(View.VISIBLE);
            activity.postButton2.setVisibility(View.INVISIBLE);

            // Runs again now that isSubmitting is true, so both buttons turn grey and half
            // transparent while the request is in flight.
            activity.updateCharacterCount();

            String text = activity.postEditText.getText().toString();

            String lat = "0";
            String lng = "0";
            if (activity.selectedLatLng != null) {
                lat = String.valueOf(activity.selectedLatLng.latitude);
                lng = String.valueOf(activity.selectedLatLng.longitude);
            }
            ArrayList<String> businessPlaces = new ArrayList<>();
            if (activity.businessPlace != null) {
                // For placeId "abc" and name "Cafe" this builds "abc:BUSINESS:Cafe".
                String tag = new StringBuilder().append(activity.businessPlace.placeId).append(":").append("BUSINESS").append(":").append(activity.businessPlace.name).toString();
                businessPlaces.add(tag);
            }

            List<MentionUtils> mentions = activity.postEditText.getMentions();

            // A non-empty postId edits that post through AskRecommendationEditCallback; otherwise
            // a new post is created through AskRecommendationCreateCallback. Both send the type
            // "QUESTION" with the same text, image, location, place, visibility and topic
            // arguments.
            if (activity.postId != null && activity.postId.length() > 0) {
                ServiceManager.fenrozaServices.editAskReco(activity.postId, "", text, "QUESTION", mentions, activity.postImageUrl, lat, lng, businessPlaces, activity.visibilityPlaceId, "", activity.selectedTopicIds)
                        .enqueue(new AskRecommendationEditCallback(activity));
            } else {
                ServiceManager.fenrozaServices.createAskReco("", text, "QUESTION", mentions, activity.postImageUrl, lat, lng, businessPlaces, activity.visibilityPlaceId, "", activity.selectedTopicIds)
                        .enqueue(new AskRecommendationCreateCallback(activity));
            }
        }
    }

    /**
     * Asks the server for mention candidates of the given type in the "ON_CREATE_POST" context,
     * unless mentions are disabled. The results are handled by
     * AskRecommendationUserSearchCallback.
     */
    public static void fetchMentions(AskRecomendationActivity activity, int type, CharSequence mentionQuery) {
        if (!activity.mentionsEnabled) {
            return;
        }

        ServiceManager.fenrozaServices.getMentions(null, type, "ON_CREATE_POST", mentionQuery)
                .enqueue(new AskRecommendationUserSearchCallback(activity));
    }

    /**
     * Called from onCreate and again from onNewIntent. postId, postImageUrl and businessPlace are
     * reset before the extras are read, so a new intent without them does not keep an earlier edit
     * target, image or business place. Listeners are attached again on each call.
     */
    public void setupViews() {
        TextView headerDetailsTextView = findViewById(R.id.header_details);
        headerDetailsTextView.setTypeface(headerDetailsTextView.getTypeface(), Typeface.BOLD);


        float scale = getResources().getDisplayMetrics().density;
        String uid = SessionPrefs.getUserMap().get("id").toString();

        Bundle extras = getIntent().getExtras();
        // Reset before reading extras so that edit mode comes only from the current intent.
        this.postId = null;
        this.postImageUrl = "";
        this.businessPlace = null;
        if (extras != null) {
            if (extras.getString("argPostId") != null)
                this.postId = extras.getString("argPostId");
            if (extras.getString("argHashTag") != null)
                this.postHashTagText = extras.getString("argHashTag");
            if (extras.getString("argPostText") != null)
                this.postText = extras.getString("argPostText");
            if (extras.getString("argPostImage") != null)
                this.postImageUrl = extras.getString("argPostImage");
            if (extras.getParcelable("ARG_BUSINESS_PLACE_OBJ") != null)
                this.businessPlace = extras.getParcelable("ARG_BUSINESS_PLACE_OBJ");

        }

        View statusBarHeader = findViewById(R.id.status_bar_header);
        statusBarHeader.setVisibility(View.GONE);

        postEditText = findViewById(R.id.activity_create_post_edit_text);
        postEditText.setMentionDetectCallback(new MentionEditText.MentionDetectCallback() {
            @Override
            public void onMentionQuery(CharSequence queryText, int from, int end) {
                mentionsEnabled = true;
                // Drops the first character of the query text, so a five-character query is sent
                // as its last four characters.
                AskRecomendationActivity.this.mentionQuery = queryText.subSequence(1, queryText.length());


                fetchMentions(AskRecomendationActivity.this, 1, AskRecomendationActivity.this.mentionQuery);

            }

            @Override
            public void onMentionStarted(final MentionEditText mentionEditText, final int queryStartPosition) {
                mentionsEnabled = true;
                // An empty query is fetched as soon as the mention starts, so candidates can show
                // before any letters are typed.
                AskRecomendationActivity.this.mentionQuery = "";
                fetchMentions(AskRecomendationActivity.this, 1, AskRecomendationActivity.this.mentionQuery);

            }
        });
        postEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ImageView imageView = findViewById(R.id.imageview_title_highlight);
                if (hasFocus) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        });

        characterLimitText = findViewById(R.id.activity_create_post_character_limit);
        postButton = findViewById(R.id.activity_create_post_button);
        // Removing the transformation method keeps the button label in the case it was written in,
        // instead of the default all-caps style.
        postButton.setTransformationMethod(null);
        // Starts half transparent, the same as the disabled look that updateCharacterCount applies
        // when the text is empty.
        postButton.setAlpha(0.5f);

        postProgressBar = findViewById(R.id.done_progress_bar);
        AppUtils.tintProgressBar(this, postProgressBar);

        postButton2 = findViewById(R.id.activity_create_post_button2);
        postButton2.setTransformationMethod(null);
        postButton2.setAlpha(0.5f);

        postProgressBar2 = findViewById(R.id.done_progress_bar2);
        AppUtils.tintProgressBar(this, postProgressBar2);

        // The label starts at the full limit because the editor starts empty.
        characterLimitText.setText(Integer.toString(maxCharacterLimit));
        postEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw remaining count and picks red when it is negative.
                // updateCharacterCount then overwrites the number and the colour with the
                // URL-adjusted count. With limit 200 and 210 characters that include a 30-character
                // URL, the label reads 20 in grey.
                int characterLimitLeft = maxCharacterLimit - s.length();
                characterLimitText.setText(String.valueOf(characterLimitLeft));

                if (characterLimitLeft < 0) {
                    characterLimitText.setTextColor(Color.RED);
                } else {
                    characterLimitText.setTextColor(Color.parseColor("#888888"));
                }

                updateCharacterCount();
            }
        });

        postEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resize mode lets the layout shrink above the keyboard once the user taps into
                // the editor.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });

        topicSubSelectionLayout = findViewById(R.id.topic_sub_selection_layout);
        // The topic selector starts expanded for a new post and collapsed in edit mode.
        topicSubSelectionLayout.setExpanded(postId == null || postId.length() == 0);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Handles content shared from other apps: plain text fills the editor, and an image stream
        // is uploaded at once.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                CharSequence sharedText = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
                postText = sharedText != null ? sharedText.toString() : "";
                postEditText.setText(postText);
                // The cursor goes to the end of the shared text, and the counter is refreshed
                // because the text watcher alone would not update the buttons' state here.
                postEditText.setSelection(postText.length());
                updateCharacterCount();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // Hiding the keyboard again after layout, on top of the hidden soft-input mode,
                // covers the case where the focused editor opens it during the first layout pass.
                findViewById(R.id.activity_create_post).post(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard();
                    }
                });
            } else if (type.startsWith("image/")) {
                imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri != null) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    uploadImage();
                    findViewById(R.id.activity_create_post).post(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard();
                        }
                    });
                }
            }
        }

        String hashTag = intent.getStringExtra("includeHashTag");

        if (hashTag != null && hashTag.length() > 0) {
            // Runs after the shared-text branch and replaces any text set there. The two leading
            // spaces and the cursor at 0 leave room to type before the hashtag.
            postEditText.setText("  " + hashTag);
            postEditText.setSelection(0);
            postEditText.setCursorVisible(true);
        }


        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAskReco(AskRecomendationActivity.this);
            }
        });

        postButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAskReco(AskRecomendationActivity.this);
            }
        });


        TextView headerTextView = (TextView) findViewById(R.id.headerTextView);
        headerTextView.setText(R.string.title_ask_for_reco);

        locationContainer = findViewById(R.id.location_container);
        locationThumbnail = findViewById(R.id.location_thumbnail);
        addressText = findViewById(R.id.location_address);
        addLocationText = findViewById(R.id.textview_create_post_add_location);
        addLocationText.setTypeface(addLocationText.getTypeface(), Typeface.BOLD);
        findViewById(R.id.remove_location).setOnClickListener(this);
        // Opens the location picker with location_type 13 under request code 80, which
        // onActivityResult handles.
        findViewById(R.id.location_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pickLocationIntent = new Intent(AskRecomendationActivity.this, LocationPickerActivity.class);
                pickLocationIntent.putExtra("location_type", 13);
                startActivityForResult(pickLocationIntent, 80);
            }
        });

        // Edit mode changes the header and button labels to edit wording, shows the details
        // container and loads the stored post through AskRecommendationLoadCallback.
        if (postId != null && postId.length() > 0) {
            headerTextView.setText("Edit Post");
            findViewById(R.id.details_container).setVisibility(View.VISIBLE);
            ServiceManager.fenrozaServices.getSinglePost(postId).enqueue(new AskRecommendationLoadCallback(AskRecomendationActivity.this));
            postButton.setText("Save");
            postButton2.setText("Save");
        }

        TextView showToText = findViewById(R.id.textview_show_to);
        showToText.setTypeface(showToText.getTypeface(), Typeface.BOLD);
        cityVisibilityCard = findViewById(R.id.post_visibility_city);
        everyoneVisibilityCard = findViewById(R.id.post_visibility_everyone);
        everyoneVisibilityCard.setText("Everywhere");
        if (SessionPrefs.hasLocation()) {
            String cityName = SessionPrefs.prefs.getString("KEY_CITY_NAME", "My city");
            cityVisibilityCard.setText(cityName);
        } else {
            cityVisibilityCard.setText("My city");
        }

        // The everywhere card starts chosen, which matches the initial visibilityPlaceId of "-1".
        everyoneVisibilityCard.setChosen(true);
        cityVisibilityCard.setChosen(false);
        everyoneVisibilityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                everyoneVisibilityCard.setChosen(true);
                cityVisibilityCard.setChosen(false);
                // Choosing everywhere always sends "-1".
                visibilityPlaceId = "-1";
                updateCharacterCount();
            }
        });
        cityVisibilityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionPrefs.hasLocation()) {
                    // Asks for location when none is stored and keeps the current choice until
                    // one is.
                    AskRecomendationActivity.this.checkLocationEnabled(true);
                    return;
                }
                // Falls back to "-1" when no city place id is stored, which is the same value the
                // everywhere card sends.
                visibilityPlaceId = SessionPrefs.prefs.getString("KEY_CITY_PLACE_ID", "-1");
                everyoneVisibilityCard.setChosen(false);
                cityVisibilityCard.setChosen(true);
                updateCharacterCount();
            }
        });

        if (AppRestarter.R()) {
            lytPostVisiblityFilter.setVisibility(View.GONE);
        }

        // Run last so the mention popup is anchored once the editor is set up.
        setupMentionPopup();
    }

    /**
     * Recounts the text, leaving the first URL out, and updates the remaining-count label and both
     * post buttons. With limit 200, a 230-character text holding a 40-character URL counts 190:
     * the label reads 10 in grey and the buttons turn pink and fully opaque. An empty editor shows
     * 200 but keeps both buttons grey at half opacity.
     */
    public final void updateCharacterCount() {
        String text = postEditText.getText().toString();
        // Matches http, https, ftp or file schemes in any letter case. The last character comes
        // from a narrower set, so trailing ".", ",", "?", "!", ":" or ";" stays out of the URL and
        // still counts.
        Pattern urlPattern = Pattern.compile("\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = urlPattern.matcher(text);

        // The first URL in the text does not count against the limit.
        int charactersCount = text.length();
        if (matcher.find()) {
            int matchStart = matcher.start();
            int matchEnd = matcher.end();
            int urlCharacters = matchEnd - matchStart;
            charactersCount -= urlCharacters;
        }
        int characterLimitLeft = maxCharacterLimit - charactersCount;
        characterLimitText.setText(Integer.toString(characterLimitLeft));
        characterLimitText.setTextColor(characterLimitLeft < 0 ? Color.RED : Color.parseColor("#888888"));

        // Counts outside 1..maxCharacterLimit, a running upload or a running submit all leave the
        // buttons grey at half opacity; the buttons are still clickable, and submitAskReco repeats
        // these checks.
        boolean enabled = !isUploadingImage && !isSubmitting && charactersCount >= 1
                && charactersCount <= maxCharacterLimit;
        postButton.animate().alpha(enabled ? 1 : 0.5f);
        postButton.setBackgroundResource(enabled ? R.drawable.curved_edge_pink_2dp : R.drawable.curved_edge_gray_c4c4c4_2dp);

        postButton2.animate().alpha(enabled ? 1 : 0.5f);
        postButton2.setBackgroundResource(enabled ? R.drawable.curved_edge_pink_2dp : R.drawable.curved_edge_gray_c4c4c4_2dp);
    }

    private static int countCharacters(String text) {
        Matcher matcher = Pattern.compile("\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", Pattern.CASE_INSENSITIVE).matcher(text);
        return matcher.find() ? text.length() - (matcher.end() - matcher.start()) : text.length();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Picked image
                case 71:
                    // AppUtils.getImageUri turns the picker result into the URI that uploadImage
                    // reads.
                    imageUri = AppUtils.getImageUri(this, data);
                    uploadImage();
                    break;
                // Picked location
                case 80: {
                    if (data != null && data.getExtras() != null) {
                        Bundle bundle = data.getExtras();
                        // pickType 0 carries a place object whose name and vicinity form the
                        // address; 1 carries raw lat, lng and an address string. Any other
                        // pickType leaves both coordinates at 0.
                        int pickType = bundle.getInt("pickType");
                        double lat = 0;
                        double lng = 0;
                        switch (pickType) {
                            case 0: {
                                GooglePlaceData placeData = bundle.getParcelable("place_data");
                                lat = placeData.latitude;
                                lng = placeData.longitude;
                                TextView text = addressText;
                                text.setText(new StringBuilder().append(placeData.name).append(", ").append(placeData.vicinity).toString());
                            }
                            break;
                            case 1:
                                lat = bundle.getDouble("lat");
                                lng = bundle.getDouble("lng");
                                addressText.setText(bundle.getString("address"));
                                break;
                            default:
                                break;
                        }
                        // A coordinate of exactly 0 on either axis counts as no location, so the
                        // thumbnail, the label and selectedLatLng stay as they were, even though
                        // addressText may already have been updated above.
                        if (lat != 0 && lng != 0) {
                            AppUtils.loadMapImage(lat, lng, locationThumbnail);
                            locationContainer.setVisibility(View.VISIBLE);
                            addLocationText.setText(R.string.location);
                            addLocationText.setTextColor(Color.parseColor("#888888"));

                            selectedLatLng = new LatLng(lat, lng);
                        }
                    }
                    // Refreshes the counter and buttons whether or not a location was accepted.
                    updateCharacterCount();
                }
                break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        YesNoDialog unsaveDialog = new YesNoDialog(this) {
            @Override
            public void onYesClicked() {
                finish();
            }

            @Override
            public void onNoClicked() {

            }
        };

        unsaveDialog.iconView.setImageResource(R.drawable.dialog_delete_confirmation);
        unsaveDialog.titleView.setText(R.string.c_event_unsaved_popup_title);
        unsaveDialog.messageView.setText(R.string.c_event_unsaved_popup_message);
        unsaveDialog.yesButton.setText("Yes");
        unsaveDialog.noButton.setText("No");
        unsaveDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remove_location:
                locationContainer.setVisibility(View.GONE);
                addLocationText.setText(R.string.tag_location);
                addLocationText.setTextColor(Color.parseColor("#00b7d8"));
                selectedLatLng = null;
                updateCharacterCount();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FenrozaApp.logEvent(getApplicationContext(), "Start Ask");
        setContentView(R.layout.activity_ask_reco);

        ButterKnife.bind(this, getWindow().getDecorView());

        gson = new GsonBuilder().create();

        HeaderFragment headerFragment = (HeaderFragment) getFragmentManager()
                .findFragmentById(R.id.header);
        headerFragment.showBackArrow();

        TextView textView = findViewById(R.id.like_to_meet_title);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

        uploadImageContainer = findViewById(R.id.upload_image_container);
        postImageView = (ImageView) findViewById(R.id.post_custom_image);
        uploadImageButton = findViewById(R.id.image_upload_button);
        uploadImageButton.setVisibility(View.VISIBLE);
        uploadImageButton.setOnClickListener(new AskRecomendationClickListener(this));

        findViewById(R.id.remove_image).setOnClickListener(new AskRecommendationClearImageListener(this));

        setupViews();

        final View rootView = findViewById(R.id.activity_ask_reco);
        // When the keyboard shows, the first footer is hidden and the second is shown; when it
        // hides, the first comes back and the second turns invisible.
        KeyboardVisibilityListener keyboardListener = new KeyboardVisibilityListener(this, rootView, new BooleanCallback() {
            @Override
            public void onResult(boolean visible) {
                if (visible) {
                    postEditText.setCursorVisible(true);
                    findViewById(R.id.postCommentFooterLayout).setVisibility(View.GONE);
                    findViewById(R.id.postCommentFooterLayout2).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.postCommentFooterLayout).setVisibility(View.VISIBLE);
                    findViewById(R.id.postCommentFooterLayout2).setVisibility(View.INVISIBLE);
                }
            }
        });
        // Registered as a global layout listener so that keyboard visibility is checked again on
        // every layout pass of the root view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setupViews();
        setupMentionPopup();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void readLatLngEvent(LatLngHolder m) {
        latitude = m.latLng.latitude;
        longitude = m.latLng.longitude;
    }

    /**
     * On Android M and later it requests storage read permission and stops when that permission is
     * missing and AppUtils.isBrokenUri reports the URI as broken. Otherwise it shows the preview
     * and encodes a resized copy as Base64. A null encoding only shows an error toast, and the
     * preview stays visible. A successful encoding sets isUploadingImage before the request so
     * that updateCharacterCount disables both buttons. The request sends "POST", the image string
     * and "image" as text parts, and AskRecommendationPhotoCallback handles the reply.
     */
    public final void uploadImage() {
        boolean canProceed = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && AppUtils.isBrokenUri(this, imageUri)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, DEFAULT_CODE);
                canProceed = false;
            }
        }
        if (canProceed) {
            AppUtils.loadUriImage(postImageView, imageUri);
            uploadImageContainer.setVisibility(View.VISIBLE);
            String imageString = AppUtils.resizeImageToBase64(this, imageUri);
            if (imageString == null) {
                Toast.makeText(this, R.string.photo_upload_error_msg, Toast.LENGTH_SHORT).show();
            } else {
                isUploadingImage = true;
                updateCharacterCount();
                findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                ServiceManager.fenrozaServices
                        .uploadImageString(
                                ServiceManager.createTextBody("POST"),
                                ServiceManager.createTextBody(imageString),
                                ServiceManager.createTextBody("image"),
                                null
                        )
                        .enqueue(new AskRecommendationPhotoCallback(this));
            }
        }
    }

    /**
     * Shows at most three mention candidates and anchors the editor's popup list to the
     * popup_anchor view.
     */
    public final void setupMentionPopup() {
        ListPopupWindow popupWindow = postEditText.getPopupWindow();
        postEditText.setMaxMentionsDisplayInList(3);
        popupWindow.setAnchorView(findViewById(R.id.popup_anchor));
    }

    /**
     * Receives an address lookup result. Result code 0 writes the address into addressText with
     * line breaks turned into spaces, so "12 Main St\nTown" becomes "12 Main St Town".
     */
    public class AddressReceiver extends ResultReceiver {
        public AddressReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == 0) {
                String address = resultData.getString("com.fenroza.app.RESULT_DATA_KEY_ADDRESS");
                String cityName = resultData.getString("com.fenroza.app.RESULT_DATA_KEY_CITY_NAME");
                addressText.setText(address.replace("\n", " ").replace("\r", " "));
            }
        }
    }
}
