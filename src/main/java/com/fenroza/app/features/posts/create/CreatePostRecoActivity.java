/*
 * Runs the screen for writing a recommendation post. The post can hold description text with
 * @-mentions and link previews, a search and title field, picked media, a tagged location, a
 * visibility card, a topic and an optional price. onCreate binds the views and sets up the
 * visibility cards. It then calls initViews, which reads the intent extras and attaches the text
 * and key listeners, followed by setupMentionPopup and setupPriceFields. Listeners and network
 * callbacks share public fields such as selectedMcpResult, mediaSelection, containsLink and
 * lastLinkUrl, and most of them end by calling updatePostButton. That call runs hasPostContent
 * again, which refreshes the character countdown and dims or brightens the post button.
 * onNewIntent runs initViews again, and the textWatchersAdded flag stops text watchers from being
 * added twice.
 */
package com.fenroza.app.features.posts.create;

import app.navigation.AppRestarter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model2.LatLngHolder;
import app.model2.LocationUpdateEvent;
import app.features.posts.create.listeners.CreatePostClickListener;
import app.features.posts.create.listeners.RecoExternalSharePreviewCallback;
import app.features.posts.create.listeners.GifUploadClickListener;
import app.features.posts.create.listeners.LocationOptionView;
import app.features.posts.create.listeners.PostDetailsCallback;
import app.features.posts.create.listeners.PostPermissionRequests;
import app.features.posts.create.listeners.RecoDeferredRefreshTask;
import app.features.posts.create.listeners.RecoExitHandler;
import app.features.posts.create.listeners.RecoLocationPickClickListener;
import app.features.posts.create.listeners.RecoPostSubmitCallback;
import app.features.posts.create.listeners.RecoSearchResultListener;
import app.features.posts.create.listeners.RecoSubmitClickListener;
import app.features.posts.create.listeners.RecoUserSearchCallback;
import app.features.posts.create.listeners.TitleHighlightFocusListener;
import app.features.posts.create.listeners.TopicSubItem;
import app.features.posts.create.listeners.UploadImageClickListener;
import app.features.posts.create.listeners.VideoUploadClickListener;
import app.features.posts.create.handlers.mediatypes.MediaManager;
import app.search.suggest.SuggestionAdapter;
import app.model.Community;
import app.common.listeners.BaseLocationActivity;
import app.common.listeners.KeyboardVisibilityListener;
import app.ui.scroll.ScrollDirectionListener;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.esafirm.imagepicker.features.PickerMediaType;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.esafirm.imagepicker.model.Image;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.common.fragment.HeaderFragment;
import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.custom.observablescrollview.ObservableRecyclerView;
import com.fenroza.app.custom.widgets.MonitoringEditText;
import com.fenroza.app.datamodel.GooglePlaceData;
import com.fenroza.app.datamodel.MCPResultItemData;
import com.fenroza.app.datamodel.Place;
import com.fenroza.app.features.mcp.SelectedSearchResultView;
import com.fenroza.app.network.GoogleServiceManager;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.GrantableRequest;

/**
 * Implements OnClickListener so that onCreate can register this activity on the remove-location
 * button, the only id its onClick handles.
 */
public class CreatePostRecoActivity extends BaseLocationActivity implements OnClickListener {
    /**
     * Default for peopleToMeetId; onCreate preselects the first topic only when the id differs
     * from this zero value.
     */
    public static final int UNUSED_CODE = 0;
    public PostVisibilityCardView areaCard;
    public PostVisibilityCardView cityCard;
    @BindView(R.id.post_price_container)
    public LinearLayout priceContainer;
    @BindView(R.id.post_price_currency_type)
    public TextView textViewCurrencyType;
    public PostVisibilityCardView everywhereCard;
    public View mediaButtonsContainer;
    public String initialPostText;
    @BindView(R.id.visible_to_container)
    public LinearLayout visibleToContainer;
    public Place businessPlace;
    public boolean showSuggestions;
    public ImageView locationThumbnail;
    public TextView locationAddressText;
    public View locationContainer;
    public LatLng selectedLatLng;
    // The last known device position, used when no location is picked.
    public double currentLatitude = SessionPrefs.prefs.getFloat("latitude", 0f);
    /**
     * Both values are stored as floats in the preferences and widened to double here; each is 0
     * when nothing was saved.
     */
    public double currentLongitude = SessionPrefs.prefs.getFloat("longitude", 0f);
    public TextView locationLabel;
    public Gson sessionHelper;
    // Whether the soft keyboard is showing, as the root layout listener last saw it.
    public boolean keyboardOpen;
    public String hashTag;
    /**
     * Read from an integer resource in onCreate before initViews runs, because initViews sizes the
     * title and search input filters from it.
     */
    public int titleCharLimit;
    /**
     * Set by the title watcher when the trimmed title is longer than titleCharLimit;
     * showSelectedResult reads it to focus the title instead of the description.
     */
    public boolean titleOverflow;
    /**
     * The mention text after its first character; loadMore reuses it so that later pages keep the
     * same query.
     */
    public CharSequence mentionQuery;
    public SuggestionAdapter autoSuggestAdapter;
    public HeaderFragment headerFragment;
    /**
     * A non-null value alone makes hasPostContent true; the remove button and fetchLinkPreview
     * reset it to null.
     */
    public MCPResultItemData selectedMcpResult;
    public int peopleToMeetId;
    public ListView autoSuggestListView;
    public View autoSuggestContainer;
    public TopicSubSelectionLayout topicSelectionLayout;
    public TextView titleCharCountText;
    /**
     * One-shot flag: requestMediaPermissions sets it and openMediaPicker clears it before choosing
     * between the video picker and the image picker.
     */
    public boolean videoPickRequested;
    public float displayDensity;
    public TextView tapSelectCardText;
    public String activityId;
    public String editPostId;
    public String entryPoint;
    public ObservableRecyclerView searchResultsList;
    public ScrollView scrollView;
    public View searchProgressView;
    public MonitoringEditText searchEditText;
    /**
     * Grows on every submit and whenever the typed text ends with a space; entries are never
     * removed and repeats are kept.
     */
    public ArrayList<String> searchHistory;
    public String searchQuery;
    public String sharedText;
    public TextView characterLimitText;
    public MentionEditText descriptionEditText;
    public SelectedSearchResultView selectedResultView;
    /**
     * Set in the constructor from the user map; it caps the description through a LengthFilter and
     * drives the countdown in hasPostContent.
     */
    public int characterLimit;
    /**
     * While true, fetchLinkPreview returns without doing anything, so a chosen result is not
     * replaced by a preview.
     */
    public boolean mcpResultSelected;
    public View clearSearchResultAction;
    public View resultsContainer;
    public View searchContainer;
    public String textDraft;
    @BindView(R.id.post_currency_edit_text)
    public EditText editText_Price;
    public boolean pricingEnabled;
    /**
     * The URL of the last preview request; the paste handler and the description watcher compare
     * against it so the same link is not fetched twice in a row.
     */
    public String lastLinkUrl;
    public boolean containsLink;
    /**
     * Holds at most one id, because onTopicSelected clears the list before adding.
     */
    public List<String> selectedTopicIds;
    /**
     * True while the topic layout is expanded; onBackPressed collapses the layout instead of
     * leaving when this is set.
     */
    public boolean topicSelectionOpen;
    /**
     * Seeded from the saved position in the constructor and replaced by each LatLngHolder event in
     * readLatLngEvent.
     */
    public Double latitude4;
    public Double longitude4;
    @BindView(R.id.post_price_info_title)
    public TextView textViewPriceInfoTitle;
    /**
     * "-1" stands for the Everywhere card; the city and area cards load place ids from the
     * preferences, with "-1" as the fallback.
     */
    public String visibilityPlaceId;
    public final MediaManager mediaSelection;
    public boolean mentionsEnabled;
    /**
     * initViews runs from both onCreate and onNewIntent; this flag lets the three text watchers be
     * added only on the first run, so each edit fires each watcher once.
     */
    private boolean textWatchersAdded;

    /**
     * Shows at most three mention suggestions and anchors the popup to popup_anchor; it must run
     * after initViews, which assigns descriptionEditText.
     */
    public final void setupMentionPopup() {
        ListPopupWindow popupWindow = descriptionEditText.getPopupWindow();
        descriptionEditText.setMaxMentionsDisplayInList(3);

        //set the anchor view, which in whose proximity this pop up window will be displayed
        popupWindow.setAnchorView(findViewById(R.id.popup_anchor));
    }

    /**
     * Runs before onCreate, so its values come straight from SessionPrefs. The user map must hold
     * an Integer under "character_limit_post", because the cast unboxes it into characterLimit.
     */
    public CreatePostRecoActivity() {
        showSuggestions = true;
        peopleToMeetId = UNUSED_CODE;
        mcpResultSelected = false;
        businessPlace = null;
        characterLimit = (Integer) SessionPrefs.getUserMap().get("character_limit_post");
        // Matches the Everywhere card that onCreate chooses by default.
        visibilityPlaceId = "-1";
        latitude4 = Double.valueOf((double) SessionPrefs.prefs.getFloat("latitude", 0.0f));
        longitude4 = Double.valueOf((double) SessionPrefs.prefs.getFloat("longitude", 0.0f));
        pricingEnabled = false;
        mediaSelection = new MediaManager();
        textDraft = "";
        searchHistory = new ArrayList<>();
        sharedText = "";
        mentionsEnabled = true;
        topicSelectionOpen = true;
        entryPoint = "";
        lastLinkUrl = null;
        containsLink = false;
        titleOverflow = false;
        selectedTopicIds = new ArrayList<>();
    }

    /**
     * Reads the launching intent, binds the search, title and description views and attaches their
     * listeners. It then prepares the starting text for edit, hashtag, business-place and share
     * launches. Because onNewIntent calls it again, fields from an earlier intent are kept unless
     * the new extras override them.
     */
    public void initViews(){
        TextView headerView = ((TextView) findViewById(R.id.header_details));
        headerView.setTypeface(headerView.getTypeface(), Typeface.BOLD);
        TextView geography = ((TextView) findViewById(R.id.topic_selection_header));
        geography.setTypeface(geography.getTypeface(), Typeface.BOLD);

        // Used later to turn 200 dp into pixels for the scroll that runs when the description
        // gains focus.
        displayDensity = getResources().getDisplayMetrics().density;
        Map<String, Object> userMap = SessionPrefs.getUserMap();
        userMap.get("id").toString();

        Bundle extras = getIntent().getExtras();
        // Each extra overwrites its field only when present, so a missing key leaves the earlier
        // value in place.
        if (extras != null) {
            if (extras.getString("ARG_ENTRY_POINT") != null) {
                entryPoint = extras.getString("ARG_ENTRY_POINT");
            }
            if (extras.getString("argPostId") != null) {
                editPostId = extras.getString("argPostId");
            }
            if (extras.getString("ARG_ACTIVITY_ID") != null) {
                activityId = extras.getString("ARG_ACTIVITY_ID");
            }

            // The extra can only switch pricing on; a false or absent value leaves pricingEnabled
            // as it was.
            boolean pricingBool = extras.getBoolean("ARG_ACTIVITY_ENABLE_PRICING", false);
            if (pricingBool) {
                pricingEnabled = extras.getBoolean("ARG_ACTIVITY_ENABLE_PRICING");
            }
            if (extras.getString("argHashTag") != null) {
                hashTag = extras.getString("argHashTag");
            }
            if (extras.getString("argPostText") != null) {
                initialPostText = extras.getString("argPostText");
            }
            if (extras.getParcelable("ARG_BUSINESS_PLACE_OBJ") != null) {
                businessPlace = (Place) extras.getParcelable("ARG_BUSINESS_PLACE_OBJ");
            }
            // A missing key yields UNUSED_CODE, which onCreate treats as no person to meet.
            this.peopleToMeetId = extras.getInt("argPeopleToMeetId", UNUSED_CODE);
        }

        findViewById(R.id.status_bar_header).setVisibility(View.GONE);
        searchContainer = findViewById(R.id.search_container);
        selectedResultView = (SelectedSearchResultView) findViewById(R.id.selected_result);
        // The title view accepts five characters beyond the limit so that overflow can be typed
        // and shown. For example, a limit of 100 lets 105 characters in, and the countdown then
        // reads -5.
        selectedResultView.setTitlemaxLength(this.titleCharLimit + 5);
        autoSuggestContainer = findViewById(R.id.linearlayout_autosuggest);
        searchProgressView = findViewById(R.id.search_progress);
        autoSuggestListView = (ListView) findViewById(R.id.listview_auto_suggest);
        resultsContainer = findViewById(R.id.linearlayout_results);
        searchResultsList = (ObservableRecyclerView) findViewById(R.id.listview_search_results);
        searchResultsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchResultsList.setNestedScrollingEnabled(false);
        searchEditText = (MonitoringEditText) findViewById(R.id.edittext_search);
        // Same five-character allowance as the title view, for the same countdown display.
        searchEditText.setFilters(new InputFilter[]{new LengthFilter(this.titleCharLimit + 5)});
        searchEditText.setTextContextMenuItemListener(new MonitoringEditText.TextContextMenuListener() {
            public void onCut() {
            }

            // Only updates containsLink from the pasted text; the search text watcher then decides
            // whether to request a preview or autocomplete.
            public void onPaste() {
                ClipData clipData =
                        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                if (clipData.getItemCount() > 0 && clipData.getItemAt(0).getText() != null) {
                    String pastedText = clipData.getItemAt(0).getText().toString();
                    containsLink = AppUtils.containsUrl(pastedText);
                }
            }

            public void onCopy() {
            }
        });
        descriptionEditText = (MentionEditText) findViewById(R.id.activity_create_post_edit_text);
        descriptionEditText.setMentionDetectCallback(new MentionEditText.MentionDetectCallback() {
            // A bare trigger fetches the first page of mentions with an empty query.
            public void onMentionStarted(MentionEditText editText, int mentionStart) {
                mentionsEnabled = true;
                mentionQuery = "";
                fetchMentions(CreatePostRecoActivity.this, 1, "");
            }

            public void onMentionQuery(CharSequence text, int mentionStart, int mentionEnd) {
                mentionsEnabled = true;
                // Drops the leading trigger character, so "@ann" becomes the query "ann".
                mentionQuery = text.subSequence(1, text.length());
                fetchMentions(CreatePostRecoActivity.this, 1, mentionQuery);
            }
        });
        descriptionEditText.setOnListScrollListener(new ScrollDirectionListener() {
            public void onScrollStopped() {
            }

            public void onScrollUp() {
            }

            public void onScrollDown() {
            }

            // Requests the next page with the current mentionQuery, so paging keeps the active
            // filter.
            public void loadMore(int paginationId, int totalCount) {
                fetchMentions(CreatePostRecoActivity.this, paginationId, mentionQuery);
            }
        });
        searchEditText.setOnFocusChangeListener(new TitleHighlightFocusListener(this));
        descriptionEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                ImageView highlightIcon = (ImageView) findViewById(R.id.imageview_description_highlight);
                // While the description has focus, search suggestions are suppressed and the
                // highlight icon is shown.
                if (hasFocus) {
                    showSuggestions = false;
                    highlightIcon.setVisibility(View.VISIBLE);
                    // Posted so the scroll runs after layout. It scrolls to 200 dp below the city
                    // card's bottom; at density 2.0 that is 400 px below it.
                    scrollView.post(new Runnable() {
                        public void run() {
                            int scrollTo = (int) (displayDensity * 200.0f);
                            scrollView.smoothScrollTo(0, cityCard.getBottom() + scrollTo);
                        }
                    });
                    return;
                }
                highlightIcon.setVisibility(View.GONE);
            }
        });
        descriptionEditText.setTextContextMenuItemListener(new MonitoringEditText.TextContextMenuListener() {
            public void onCut() {
            }

            // Pulls the first URL out of the clipboard text. A preview is requested only when that
            // URL differs from lastLinkUrl. When the clipboard holds no link, finalLink stays
            // null, lastLinkUrl is reset to null, and fetchLinkPreview returns at once for the
            // empty link.
            public void onPaste() {
                String finalLink = null;
                ClipData clipData =
                        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                if (clipData.getItemCount() > 0 && clipData.getItemAt(0).getText() != null) {
                    String clipboardText = clipData.getItemAt(0).getText().toString();
                    containsLink = AppUtils.containsUrl(clipboardText);
                    if (containsLink) {
                        finalLink = AppUtils.extractUrl(clipboardText);
                    }
                }
                if (!TextUtils.equals(lastLinkUrl, finalLink)) {
                    lastLinkUrl = finalLink;
                    fetchLinkPreview(CreatePostRecoActivity.this, finalLink);
                    containsLink = finalLink != null;
                }
            }

            public void onCopy() {
            }
        });
        characterLimitText = (TextView) findViewById(R.id.activity_create_post_character_limit);
        titleCharCountText = (TextView) findViewById(R.id.create_post_title_character_limit);
        characterLimitText.setText(Integer.toString(this.characterLimit));

        // Counts the trimmed title against titleCharLimit. For example, a limit of 100 and 103
        // characters shows -3 in bold red and sets titleOverflow. Any count of zero or more shows
        // grey with the default typeface.
        if (!textWatchersAdded) selectedResultView.titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePostButton();

                // Update Title char count
                String selectedTitle = s.toString().trim();
                int charsLeft = titleCharLimit - selectedTitle.length();
                titleCharCountText.setText(String.valueOf(charsLeft));
                if (charsLeft < 0) {
                    titleCharCountText.setTextColor(Color.RED);
                    titleCharCountText.setTypeface(titleCharCountText.getTypeface(), Typeface.BOLD);
                    titleOverflow = true;
                } else {
                    titleCharCountText.setTextColor(Color.parseColor("#ff888888"));
                    titleCharCountText.setTypeface(Typeface.DEFAULT);
                    titleOverflow = false;
                }
            }
        });

        // Shows the full allowance before anything is typed.
        titleCharCountText.setText(String.valueOf(this.titleCharLimit));

        //Restrict the max character limit for the post
        descriptionEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.characterLimit)});

        // Recomputes containsLink on every edit. A preview is requested only when the extracted
        // URL differs from lastLinkUrl. Deleting a link does not clear lastLinkUrl, so typing the
        // same link again does not fetch it again.
        if (!textWatchersAdded) descriptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String normalizedText = s.toString();
                containsLink = AppUtils.containsUrl(normalizedText);
                if (containsLink) {
                    String newLinkFound = AppUtils.extractUrl(normalizedText);
                    if (!TextUtils.equals(lastLinkUrl, newLinkFound)) {
                        lastLinkUrl = newLinkFound;
                        fetchLinkPreview(CreatePostRecoActivity.this, newLinkFound);
                        containsLink = true;
                    }
                }

                updatePostButton();
            }
        });

        TextView title = (TextView) findViewById(R.id.headerTextView);
        title.setText(R.string.title_post_recommendation);

        // Edit mode loads the existing post through PostDetailsCallback and renames the header and
        // button. Otherwise the hashtag is placed before the current text and the initial text
        // after it.
        if (editPostId != null && editPostId.length() > 0) {
            ServiceManager.fenrozaServices.getSinglePost(this.editPostId).enqueue(new PostDetailsCallback(this));
            title.setText("Edit Post");
            headerFragment.createPostText.setText("Save");
        } else {
            // With the hashtag "#food " and the initial text "Try this", the description becomes
            // "#food Try this".
            if (hashTag != null && hashTag.length() > 0 && descriptionEditText != null) {
                String textNow = descriptionEditText.getText().toString();
                descriptionEditText.setText(hashTag + textNow);
            }
            if (initialPostText != null && initialPostText.length() > 0 && descriptionEditText != null) {
                String textNow = descriptionEditText.getText().toString();
                descriptionEditText.setText(new StringBuilder().append(textNow).append(initialPostText).toString());
            }
        }
        // A business place replaces any text set above with the default phrase plus the place
        // name, and moves the cursor to the end.
        if (businessPlace != null) {
            String defaultText = getString(R.string.create_post_recommend_place_default);
            defaultText += (" " + businessPlace.getName());
            descriptionEditText.setText(defaultText);
            descriptionEditText.setSelection(descriptionEditText.getText().length());

            String googleId = businessPlace.getGoogle_id();
            String placeName = businessPlace.getName();
            String placeType = businessPlace.getType();
            LocationOptionView addLocationOptionView = new LocationOptionView(this);
            addLocationOptionView.setLocation(placeName);
            addLocationOptionView.setPlaceId(googleId);
            addLocationOptionView.setPlaceType(placeType);
            addLocationOptionView.setSelected(true);
            addLocationOptionView.setEditable(false);

            // The business place brings its own image, so the media buttons are hidden.
            if (businessPlace.getImage().length() > 0) {
                mediaButtonsContainer.setVisibility(View.GONE);
            }
        }

        // Undoes a chosen search result: the search and media controls come back, and a playing
        // video is paused. The results list reappears only if its adapter still has items, and the
        // removal is logged. The search text is cleared only when a link is present or the
        // keyboard is open.
        selectedResultView.setOnRemoveClickListener(new OnClickListener() {
            public void onClick(View v) {
                selectedMcpResult = null;
                mcpResultSelected = false;
                mediaButtonsContainer.setVisibility(View.VISIBLE);
                searchContainer.setVisibility(View.VISIBLE);
                selectedResultView.setVisibility(View.GONE);
                if (selectedResultView.videoPlayer.isPlaying()) {
                    selectedResultView.videoPlayer.pause();
                }
                if (!(searchResultsList.getAdapter() == null || searchResultsList.getAdapter().getItemCount() <= 0)) {
                    resultsContainer.setVisibility(View.VISIBLE);
                }
                Tracker tracker = ((FenrozaApp) getApplication()).getTracker();
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
                eventBuilder.set("&ec", "MCP");
                eventBuilder.set("&ea", "REMOVE_SELECTED_RESULT");
                tracker.send(eventBuilder.build());
                if (containsLink || keyboardOpen) {
                    searchEditText.setText("");
                }
                updatePostButton();
            }
        });
        clearSearchResultAction = findViewById(R.id.clear_search_result_action);
        searchEditText.setText("");
        // Only the Done action, value 6 in EditorInfo, submits the search; any other action
        // returns false so the default handling still runs.
        searchEditText.setOnEditorActionListener(new OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != 6) {
                    return false;
                }
                searchHistory.add(searchEditText.getText().toString().trim());
                startMcpSearch(CreatePostRecoActivity.this, searchEditText.getText().toString().trim());
                return true;
            }
        });
        searchEditText.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Submits only on the key-down of Enter, key code 66, and returns true to consume
                // it; the key-up and other keys pass through.
                if (event.getAction() != 0 || keyCode != 66) {
                    return false;
                }
                searchHistory.add(searchEditText.getText().toString().trim());
                startMcpSearch(CreatePostRecoActivity.this, searchEditText.getText().toString().trim());
                return true;
            }
        });
        // Drives the title countdown and the suggestions. Text under three trimmed characters
        // hides the suggestions and returns before updatePostButton. Longer text either requests a
        // link preview or an autocomplete query.
        if (!textWatchersAdded) searchEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                int spaceLength = s.length();
                // A trailing space records the untrimmed text, so "pizza " is stored with its
                // space.
                if (spaceLength > 0 && ' ' == s.charAt(spaceLength - 1)) {
                    searchHistory.add(s.toString());
                }
                searchQuery = s.toString().trim();
                int currentNum = searchQuery.length();
                int charsLeft = titleCharLimit - currentNum;
                titleCharCountText.setText(String.valueOf(charsLeft));
                if (charsLeft < 0) {
                    titleCharCountText.setTextColor(Color.RED);
                } else {
                    titleCharCountText.setTextColor(Color.parseColor("#ff888888"));
                }
                // For example "ab" (2 characters) hides the suggestion list and skips the network
                // call.
                if (currentNum < 3) {
                    autoSuggestContainer.setVisibility(View.GONE);
                    return;
                }
                containsLink = AppUtils.containsUrl(searchQuery);
                showSuggestions = true;
                if (!containsLink) {
                    if (autoSuggestAdapter != null) {
                        autoSuggestAdapter.query = searchQuery;
                        autoSuggestAdapter.notifyDataSetChanged();
                    }
                    // Autocomplete results come back through RecoPostSubmitCallback.
                    GoogleServiceManager.googleAutoCompleteService.autoComplete(searchQuery)
                            .enqueue(new RecoPostSubmitCallback(CreatePostRecoActivity.this));
                } else {
                    fetchLinkPreview(CreatePostRecoActivity.this, searchQuery);
                }
                updatePostButton();
            }
        });
        clearSearchResultAction.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                resultsContainer.setVisibility(View.GONE);
                updatePostButton();
            }
        });

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Handles share intents. Shared plain text is appended to the description, the keyboard is
        // kept hidden and the topic layout is opened. A shared image or video stream shows the
        // selected-result view with the current media.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                descriptionEditText.setText(TextUtils.concat(new CharSequence[]{descriptionEditText.getText(), sharedText}));
                updatePostButton();
                // Keeps the soft keyboard hidden when the window opens.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // Posting to the root view delays the work until after the first layout pass, when
                // hiding the keyboard and expanding the layout can take effect.
                findViewById(R.id.activity_create_post).post(new Runnable() {
                    public void run() {
                        hideKeyboard();
                        topicSelectionLayout.setExpanded(true);
                    }
                });
            } else if (type.startsWith("image/") || type.startsWith("video/")) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri != null) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    findViewById(R.id.activity_create_post).post(new RecoDeferredRefreshTask(this));
                    selectedResultView.setMediaItems(mediaSelection.getAllMedia(), new RecoSearchResultListener(this), false);
                    showSelectedResult(false);
                }
            }
        }
        // The includeHashTag extra replaces the whole description with two spaces and the tag, and
        // puts the cursor at 0 so the user types before the tag.
        String recoHashTag = intent.getStringExtra("includeHashTag");
        if (recoHashTag != null && recoHashTag.length() > 0) {
            descriptionEditText.setText("  " + recoHashTag);
            descriptionEditText.setSelection(0);
            descriptionEditText.setCursorVisible(true);
        }

        headerFragment.setPostClickListener(new CreatePostClickListener(this));
        // The visible-to section is shown only when AppRestarter.isApartmentApp() returns true.
        visibleToContainer.setVisibility(AppRestarter.isApartmentApp() ? View.VISIBLE : View.GONE);
        headerFragment.setPostButtonEnabled();
        // Set only after all three watchers are added, so a later initViews run from onNewIntent
        // skips adding them.
        textWatchersAdded = true;

        updatePostButton();
    }

    /**
     * Shows the selected-result view and refreshes the button. When asked, it waits 500 ms and
     * then raises the keyboard on the title if it overflows, scrolling to it; otherwise it raises
     * the keyboard on the description.
     */
    public final void showSelectedResult(boolean showKeyboard) {
        selectedResultView.setVisibility(View.VISIBLE);
        selectedResultView.showKeyboard();
        updatePostButton();
        if (showKeyboard) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (titleOverflow) {
                        showKeyboard(selectedResultView.getEditableView());
                        scrollView.smoothScrollTo(0, selectedResultView.getTop());
                        return;
                    }
                    showKeyboard(descriptionEditText);
                }
            }, 500);
        }
    }

    /**
     * Full opacity when hasPostContent is true and half opacity otherwise. hasPostContent also
     * updates the description countdown on each call.
     */
    public final void updatePostButton() {
        boolean enabled = hasPostContent();
        headerFragment.postButton.animate().alpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Pricing fields
     */
    public final void setupPriceFields() {
        //Pricing Ui initialization
        textViewPriceInfoTitle.setTypeface(textViewPriceInfoTitle.getTypeface(), Typeface.BOLD);
        // The currency label copies the price field's typeface, so both show in bold.
        textViewCurrencyType.setTypeface(editText_Price.getTypeface(), Typeface.BOLD);
        editText_Price.setTypeface(editText_Price.getTypeface(), Typeface.BOLD);
        // The price row appears only when the launching intent enabled pricing.
        priceContainer.setVisibility(pricingEnabled ? View.VISIBLE : View.GONE);
        String currMeasurement = SessionPrefs.prefs.getString("KEY_MEASUREMENT_SYSTEM", "IMPERIAL");
        // "IMPERIAL", which is also the default when the key is missing, shows "$"; any other
        // measurement value shows the other symbol.
        String currencyUnit = (currMeasurement.equals("IMPERIAL"))? "$" : "\u20b9";
        textViewCurrencyType.setText(currencyUnit);
    }

    /**
     * Handles only RESULT_OK results. Request code 80 carries a picked location, and image picker
     * results carry media. Both are checked independently, so one result could in principle reach
     * both branches.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            double lat;
            if (requestCode == 80) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    double lng = 0.0d;
                    // pickType 0 takes coordinates and a label from a place object, and 1 takes
                    // raw coordinates and an address. Any other type leaves both at 0, so no
                    // location is applied.
                    switch (bundle.getInt("pickType")) {
                        case 0:
                            GooglePlaceData place = (GooglePlaceData) bundle.getParcelable("place_data");
                            lat = place.latitude;
                            lng = place.longitude;
                            locationAddressText.setText(new StringBuilder().append(place.name).append(", ").append(place.vicinity).toString());
                            break;
                        case 1:
                            lat = bundle.getDouble("lat");
                            lng = bundle.getDouble("lng");
                            locationAddressText.setText(bundle.getString("address"));
                            break;
                        default:
                            lat = 0.0d;
                            break;
                    }

                    // A zero in either coordinate counts as no location. For example, lat 12.9
                    // with lng 0.0 leaves the thumbnail and selectedLatLng unchanged.
                    if (!(lat == 0.0d || lng == 0.0d)) {
                        AppUtils.loadMapImage(lat, lng, locationThumbnail);
                        locationContainer.setVisibility(View.VISIBLE);
                        locationLabel.setText(R.string.location);
                        locationLabel.setTextColor(Color.parseColor("#888888"));
                        selectedLatLng = new LatLng(lat, lng);
                    }
                }
                // Runs even when data is null, so the button state is refreshed after every
                // successful location result.
                updatePostButton();
            }
            if (com.esafirm.imagepicker.features.ImagePicker.shouldHandle(requestCode, resultCode, data)) {
                List<Image> selectedImages = com.esafirm.imagepicker.features.ImagePicker.getImages(data);
                if (selectedImages != null && !selectedImages.isEmpty()) {
                    // New images are merged into mediaSelection, and the selected-result view is
                    // rebuilt from the full media list.
                    mediaSelection.addImages(this, selectedImages);
                    selectedResultView.setMediaItems(mediaSelection.getAllMedia(),
                            new RecoSearchResultListener(this), false);
                    showSelectedResult(false);
                    // Any video hides every media button. Images alone hide only the video button,
                    // so videos and images are not mixed through this screen.
                    if (mediaSelection.hasVideos()) {
                        mediaButtonsContainer.setVisibility(View.GONE);
                    } else if (mediaSelection.hasImages()) {
                        findViewById(R.id.video_upload_button).setVisibility(View.GONE);
                    } else {
                        mediaButtonsContainer.setVisibility(View.VISIBLE);
                        findViewById(R.id.video_upload_button).setVisibility(View.VISIBLE);
                    }
                    // Checked last so that it overrides the branches above: once no slots remain,
                    // all media buttons are hidden.
                    if (mediaSelection.getRemainingSlots() == 0) {
                        mediaButtonsContainer.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    /**
     * Back first collapses an open topic layout. With unsaved content it shows a Yes/No
     * confirmation through RecoExitHandler. Only an empty form falls through to the default back
     * behaviour.
     */
    public void onBackPressed() {
        if (topicSelectionOpen) {
            topicSelectionLayout.setExpanded(false);
            return;
        }
        if (hasPostContent()) {
            RecoExitHandler recoExitDialog = new RecoExitHandler(this, this);
            recoExitDialog.iconView.setImageResource(R.drawable.dialog_delete_confirmation);
            recoExitDialog.titleView.setText(R.string.c_event_unsaved_popup_title);
            recoExitDialog.messageView.setText(R.string.c_post_recoo_unsaved_popup_message);
            recoExitDialog.yesButton.setText("Yes");
            recoExitDialog.noButton.setText("No");
            recoExitDialog.show();
            return;
        }

        super.onBackPressed();
    }


    /**
     * Runs a search for the trimmed query, which must be at least three characters; shorter
     * queries do nothing. It logs the search, empties the suggestion adapter, hides the lists and
     * keyboard, and shows the progress view.
     */
    public static void startMcpSearch(CreatePostRecoActivity context, String query) {
        if (query.trim().length() >= 3) {
            Tracker tracker = ((FenrozaApp) context.getApplication()).getTracker();
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
            eventBuilder.set("&ec", "MCP");
            eventBuilder.set("&ea", "MCP_SEARCH");
            tracker.send(eventBuilder.build());
            SuggestionAdapter adapter = context.autoSuggestAdapter;
            if (adapter != null) {
                JsonArray emptyArr = new JsonArray();
                adapter.query = "";
                adapter.items = emptyArr;
                context.autoSuggestAdapter.notifyDataSetChanged();
            }
            context.autoSuggestContainer.setVisibility(View.GONE);
            context.resultsContainer.setVisibility(View.GONE);
            // setText fires the search watcher again, which sets showSuggestions to true; the
            // assignment on the next line comes after it so that the final value is false.
            context.searchEditText.setText(query);
            context.showSuggestions = false;
            context.hideKeyboard();
            context.searchProgressView.setVisibility(View.VISIBLE);
            context.updatePostButton();
        }
    }


    /**
     * Handles only remove_location: it hides the location preview, restores the cyan tag label and
     * clears selectedLatLng so that no location is attached.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.remove_location:
                locationContainer.setVisibility(View.GONE);
                locationLabel.setText(R.string.tag_location);
                locationLabel.setTextColor(Color.parseColor("#00b7d8"));
                selectedLatLng = null;
                break;
            default:
                break;
        }
    }

    /**
     * A video request opens a single-video picker, and only when nothing is selected yet.
     * Otherwise, unless a video is already chosen, it opens an image-or-video picker limited to
     * the remaining slots. For example, with 2 slots left the picker allows 2 items.
     */
    public void openMediaPicker() {
        int remainingSlots = mediaSelection.getRemainingSlots();
        if (videoPickRequested) {
            videoPickRequested = false;
            if (mediaSelection.getAllMedia().size() < 1) {
                AppUtils.openImagePicker(this, 1, getString(R.string.pick_video_title),
                        Collections.emptyList(), PickerMediaType.VIDEO);
            }
        } else if (!mediaSelection.hasVideos()) {
            AppUtils.openImagePicker(this, remainingSlots, getString(R.string.pick_image_title),
                    Collections.emptyList(), PickerMediaType.IMAGE, PickerMediaType.VIDEO);
        }

    }

    /**
     * Logs the event when its name is non-empty, then records which picker to open. With the media
     * permissions already granted, it opens the picker at once. Otherwise it stores a pending
     * callback under code 81 and either runs its proceed step when a rationale is due or requests
     * the permissions under code 10, which onRequestPermissionsResult answers.
     */
    public void requestMediaPermissions(String scAnalyticsEventName, boolean openVideoPicker) {
        if (!scAnalyticsEventName.equals("")) {
            AppUtils.logEvent(scAnalyticsEventName);
        }
        videoPickRequested = openVideoPicker;
        List<String> perms = Arrays.asList(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"});
        String[] mediaPermissions = PostPermissionRequests.mediaPermissions;
        if (PermissionUtils.hasSelfPermissions(this, mediaPermissions)) {
            openMediaPicker();
            return;
        }
        PostPermissionRequests.pendingCallback = new PostPermissionRequests.PermissionRequestCallback(CreatePostRecoActivity.this, 81, perms);
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, mediaPermissions)) {
            PostPermissionRequests.pendingCallback.proceed();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, mediaPermissions, 10);
        }
    }

    /**
     * Sets the layout and binds the ButterKnife fields before any field is used. It reads
     * titleCharLimit and assigns the cards, scrollView, topicSelectionLayout and
     * mediaButtonsContainer before initViews, because initViews and its listeners use them.
     * setupMentionPopup runs after initViews, which creates descriptionEditText.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FenrozaApp.logAppEvent(getApplicationContext(), "Start Share");
        setContentView(com.fenroza.moschool.R.layout.activity_recommand_post);
        ButterKnife.bind(this, getWindow().getDecorView());

        headerFragment = (HeaderFragment) getFragmentManager().findFragmentById(R.id.header);
        headerFragment.showBackArrow();
        Resources resources = this.getResources();
        // Must be set before initViews, which builds the input filters from it.
        titleCharLimit = resources.getInteger(R.integer.post_title_char_limit);

        locationThumbnail = (ImageView) findViewById(R.id.location_thumbnail);
        locationAddressText = (TextView) findViewById(R.id.location_address);
        locationContainer = findViewById(R.id.location_container);
        findViewById(R.id.remove_location).setOnClickListener(this);

        areaCard = (PostVisibilityCardView) findViewById(R.id.post_visibility_area);
        cityCard = (PostVisibilityCardView) findViewById(R.id.post_visibility_city);
        everywhereCard = (PostVisibilityCardView) findViewById(R.id.post_visibility_everyone);

        everywhereCard.setText("Everywhere");
        // The cards show saved city and area names only when a location is stored; otherwise they
        // show generic labels.
        if (SessionPrefs.hasLocation()) {
            cityCard.setText(SessionPrefs.prefs.getString("KEY_CITY_NAME", "My city"));
            areaCard.setText(SessionPrefs.prefs.getString("area_name", "My area"));
        } else {
            cityCard.setText("My city");
            areaCard.setText("My area");
        }

        // Everywhere starts chosen, matching visibilityPlaceId "-1" from the constructor.
        everywhereCard.setChosen(true);
        cityCard.setChosen(false);
        areaCard.setChosen(false);

        // Each card click chooses that card alone, sets visibilityPlaceId to match, refreshes the
        // button and scrolls to the bottom of the form.
        everywhereCard.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                everywhereCard.setChosen(true);
                cityCard.setChosen(false);
                areaCard.setChosen(false);
                visibilityPlaceId = "-1";
                updatePostButton();
                // Scrolls to the bottom of the form.
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        cityCard.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Without a stored location a location check is started, but the card is still
                // chosen at once, using whatever place id the preferences hold, or "-1".
                if (!SessionPrefs.hasLocation()) {
                    checkLocationEnabled(true);
                }
                visibilityPlaceId = SessionPrefs.prefs.getString("KEY_CITY_PLACE_ID", "-1");
                everywhereCard.setChosen(false);
                cityCard.setChosen(true);
                areaCard.setChosen(false);
                updatePostButton();
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        areaCard.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (!SessionPrefs.hasLocation()) {
                    checkLocationEnabled(true);
                }
                visibilityPlaceId = SessionPrefs.prefs.getString("area_place_id", "-1");
                everywhereCard.setChosen(false);
                cityCard.setChosen(false);
                areaCard.setChosen(true);
                updatePostButton();
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });

        TextView textViewCommunity = (TextView) findViewById(R.id.search_title);
        textViewCommunity.setTypeface(textViewCommunity.getTypeface(), Typeface.BOLD);

        locationLabel = (TextView) findViewById(R.id.textview_create_post_add_location);
        locationLabel.setTypeface(locationLabel.getTypeface(), Typeface.BOLD);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        tapSelectCardText = (TextView) findViewById(R.id.textview_tap_select_card);
        topicSelectionLayout = (TopicSubSelectionLayout) findViewById(R.id.topic_sub_selection_layout);
        ImageView imageUploadButton = (ImageView) findViewById(R.id.image_upload_button);
        ImageView gifUploadButton = (ImageView) findViewById(R.id.gif_upload_button);
        ImageView videoUploadButton = (ImageView) findViewById(R.id.video_upload_button);
        // Made visible here; initViews may hide it again for a business place that has an image.
        mediaButtonsContainer = findViewById(R.id.media_buttons_container);

        mediaButtonsContainer.setVisibility(View.VISIBLE);

        imageUploadButton.setOnClickListener(new UploadImageClickListener(this));
        gifUploadButton.setOnClickListener(new GifUploadClickListener(this));
        videoUploadButton.setOnClickListener(new VideoUploadClickListener(this));
        tapSelectCardText.setOnClickListener(new RecoSubmitClickListener(this));
        findViewById(R.id.location_layout).setOnClickListener(new RecoLocationPickClickListener(this));
        initViews();
        setupMentionPopup();
        showKeyboard(descriptionEditText);

        setupPriceFields();

        // Tracks whether the topic layout is expanded and hides the keyboard on expansion. A
        // chosen topic becomes the only id in selectedTopicIds.
        topicSelectionLayout.setOnTopicSelectedListener(new TopicSubSelectionLayout.SubSelectionListener() {
            public void onExpandedChanged(boolean expanded) {
                topicSelectionOpen = expanded;
                if (expanded) {
                    hideKeyboard();
                }
            }

            public void onTopicSelected(Community topic) {
                selectedTopicIds.clear();
                selectedTopicIds.add(String.valueOf(topic.getId()));
                updatePostButton();
            }

            public void onSubTopicSelected(TopicSubItem subTopic) {
                AppUtils.logEvent("Post Interest Picked");
                // After 300 ms, focus moves to the title if the selected-result view is showing,
                // and to the search field otherwise.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (selectedResultView.getVisibility() == View.VISIBLE) {
                            selectedResultView.getEditableView().requestFocus();
                        } else {
                            searchEditText.requestFocus();
                        }
                    }
                }, 300);
            }

            public void onSubCategorySelected(JsonObject subCategory) {
            }
        });
        // A non-zero id from the intent preselects the first topic.
        if (peopleToMeetId != 0) {
            topicSelectionLayout.selectFirstTopic();
        }
        topicSelectionLayout.setExpanded(false);
        BaseLocationActivity.BooleanCallback callback = new BaseLocationActivity.BooleanCallback() {
            public void onResult(boolean keyboardShowing) {
                keyboardOpen = keyboardShowing;
            }
        };
        final View rootView = findViewById(R.id.activity_create_post);
        // The layout listener reports keyboard visibility through the callback into keyboardOpen,
        // which the remove-result listener reads.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, rootView, callback));
    }

    /**
     * Answers the request made with code 10. If every permission was granted, the pending
     * callback's grant step runs. If one was denied and no rationale is due, a permission-denied
     * dialog is shown. The pending callback is cleared in both cases.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                GrantableRequest pendingRequest = PostPermissionRequests.pendingCallback;
                if (pendingRequest != null) {
                    pendingRequest.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, PostPermissionRequests.mediaPermissions)) {
                AppUtils.showPermissionDeniedDialog(this);
            }
            PostPermissionRequests.pendingCallback = null;
        }
    }

    /**
     * Delivered on the main thread by EventBus; it replaces the stored coordinates with the
     * event's position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readLatLngEvent(LatLngHolder latLngHolder) {
        latitude4 = latLngHolder.latLng.latitude;
        longitude4 = latLngHolder.latLng.longitude;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readPlaceEvent(LocationUpdateEvent locationUpdateEvent) {
        // Each location update relabels the city card "Only <city>"; the place id follows the
        // city's only while the city card is chosen.
        if (cityCard != null) {
            cityCard.setText(new StringBuilder().append("Only ").append(SessionPrefs.prefs.getString("KEY_CITY_NAME", "My city")).toString());
            if (cityCard.isChosen()) {
                visibilityPlaceId = SessionPrefs.prefs.getString("KEY_CITY_PLACE_ID", "-1");
            }
        }
    }

    /**
     * Returns true when the description has text within the limit, a search result is selected, or
     * any media is attached. It also writes the remaining count to characterLimitText. For
     * example, a limit of 500, no text and one image gives true and shows 500.
     */
    public final boolean hasPostContent() {
        int currNum = descriptionEditText.getText().length();
        int remainingNum = this.characterLimit - currNum;
        characterLimitText.setText(Integer.toString(remainingNum));
        if ((currNum > 0 && remainingNum >= 0) || selectedMcpResult != null || mediaSelection.getCount() != 0) {
            return true;
        }
        return false;
    }

    /**
     * setIntent comes first so that initViews reads the new extras; the text watchers are not
     * added again because of textWatchersAdded.
     */
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initViews();
        setupMentionPopup();
    }

    /**
     * Receives an address lookup result and shows it in the location row. Result code 0 is the
     * only case handled, and any other code leaves the text unchanged.
     */
    public class AddressReceiver extends ResultReceiver {
        public AddressReceiver(Handler handler) {
            super(handler);
        }

        public void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == 0) {
                String addressOutput = resultData.getString("com.fenroza.app.RESULT_DATA_KEY_ADDRESS");
                resultData.getString("com.fenroza.app.RESULT_DATA_KEY_CITY_NAME");
                // Line breaks become spaces so that the address fits on one line, for example
                // "line1\nline2" becomes "line1 line2".
                locationAddressText.setText(addressOutput.replace("\n", " ").replace("\r", " "));
            }
        }
    }

    /*************************** Mentions ********************************/
    public static void fetchMentions(CreatePostRecoActivity activity, int paginationId, CharSequence text) {
        // Sends a request only while mentionsEnabled is true; the page of users is handled by
        // RecoUserSearchCallback.
        if (activity.mentionsEnabled) {
            ServiceManager.fenrozaServices.getMentions(null, paginationId, "ON_CREATE_POST",
                    text)
                    .enqueue(new RecoUserSearchCallback(activity));
        }
    }


    /********************Link Preview *******************************************************/
    public static void fetchLinkPreview(CreatePostRecoActivity activity, String linkUrl) {
        // Does nothing while a search result is selected or the link is empty. Otherwise it clears
        // the previous result, shows the selected-result view in its loading state, and then
        // requests the preview, which RecoExternalSharePreviewCallback handles.
        if (!activity.mcpResultSelected && !TextUtils.isEmpty(linkUrl)) {
            activity.selectedMcpResult = null;
            activity.showSelectedResult(false);
            activity.selectedResultView.showLoading();
            ServiceManager.fenrozaServices.fetchPreview(linkUrl).enqueue(new RecoExternalSharePreviewCallback(activity));
        }
    }

}
