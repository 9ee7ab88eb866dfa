/*
 * Builds the admin post screen. It reads launch extras and shared-content intents to prefill a
 * title, body, image or place. It wires text watchers that drive place auto-complete, link
 * previews and mention lookups. Picking a topic either opens the poll screen, swaps in an event
 * fragment, or keeps the post form. Nearly every edit funnels into updatePostButton, which calls
 * validatePost to recount the body limit and fade the header's post button. Image picks run
 * through handleSelectedImage and then uploadImage, whose uploadingImage flag blocks posting until
 * the server returns an image URL.
 */
package com.fenroza.app.features.posts.create;

import app.navigation.AppRestarter;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ResponseCallback;
import app.common.listeners.KeyboardVisibilityListener;
import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.ScrollDirectionListener;
import app.popup.YesNoDialog;
import app.model2.LatLngHolder;
import app.account.ui.PrivacyOptionAdapter;
import app.features.posts.create.listeners.AdminBuildingItemClickListener;
import app.features.posts.create.listeners.AdminClearCityClickListener;
import app.features.posts.create.listeners.AdminPermissionClickListener;
import app.features.posts.create.listeners.AdminPostLoadCallback;
import app.features.posts.create.listeners.AdminPostPermissions;
import app.features.posts.create.listeners.AdminPostSubmitListener;
import app.features.posts.create.listeners.AdminTitleFocusListener;
import app.features.posts.create.listeners.AdminTopicCallback;
import app.features.posts.create.listeners.AdminVisibilityClickListener;
import app.features.posts.create.listeners.CityAreaSearchCallback;
import app.features.posts.create.listeners.AutoCompleteCallback;
import app.features.posts.create.listeners.CityFilterItemClickListener;
import app.features.posts.create.listeners.ClearBuildingClickListener;
import app.features.posts.create.listeners.DescriptionFocusListener;
import app.features.posts.create.listeners.ExternalSharePreviewCallback;
import app.features.posts.create.listeners.LocationOptionView;
import app.features.posts.create.listeners.LocationPickerClickListener;
import app.features.posts.create.listeners.TagRemoveClickListener;
import app.features.posts.create.listeners.UserSearchCallback;
import app.search.suggest.SuggestionAdapter;
import app.model.Community;
import app.common.share.SimpleTextWatcher;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.esafirm.imagepicker.features.PickerMediaType;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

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
import com.fenroza.app.features.polls.CreatePollsActivity;
import com.fenroza.app.network.GoogleServiceManager;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.fragment.app.FragmentManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.GrantableRequest;

/**
 * Implements View.OnClickListener only for the remove-location button, which onCreate registers
 * with this activity. Every other click in the screen goes to a separate listener object.
 */
public class CreateAdminPostActivity extends BaseLocationActivity implements View.OnClickListener {

    public static final int placeholderValue;

    static {
        placeholderValue = 0;
    }

    public View clearSearchResultAction;
    public SelectedSearchResultView selectedResultView;
    public View searchContainer;
    public View autoSuggestContainer;
    public View resultsContainer;
    public ObservableRecyclerView searchResultsList;
    public MonitoringEditText searchEditText;
    public MentionEditText postEditText;
    public ListView autoSuggestList;
    public SuggestionAdapter searchAdapter;
    public View searchProgress;
    public TextView locationAddressText;
    public ImageView locationThumbnail;
    public View locationContainer;
    public TextView addLocationText;
    public TextView characterLimitText;
    public TextView titleCharLimitText;
    public AnouncementTopicSelectionLayout topicSelectionLayout;
    public ScrollView scrollView;
    /**
     * A non-null result counts as postable content in validatePost and hasContent, even when the
     * body is empty. fetchLinkPreview and the card's remove button reset it to null.
     */
    public MCPResultItemData selectedSearchResult;
    public HeaderFragment headerFragment;
    public View imageUploadButton;
    public TextView tapToSelectText;
    /**
     * Holds the trimmed search text. The search watcher rewrites it on every change.
     */
    public String searchQuery;
    /**
     * Comes from the ARG_BUSINESS_PLACE_OBJ extra. When set, initViews replaces the body with a
     * recommendation line and may take the place image as postImageUrl.
     */
    public Place selectedPlace = null;
    public String entryPoint = "";
    public String postId;
    public String postTitle;
    public String postText;
    public String postType;
    public String hashTag;
    public Uri imageUri;
    /**
     * An empty string means no image. The field is filled from the argPostImage extra, from a
     * place image, or from the server's image_url after an upload. A non-empty value alone is
     * enough for validatePost to allow posting.
     */
    public String postImageUrl = "";
    public Community selectedInterest;
    public float density;
    /**
     * Holds the last link a preview was requested for, and stays null until a link is seen.
     * Comparing with TextUtils.equals stops the same link from being fetched twice in a row.
     */
    public String previewUrl = null;
    public boolean containsLink = false;
    /**
     * runSearch sets this to false after writing the query back into the search box. The search
     * watcher sets it to true again for any query of three or more characters.
     */
    public boolean autoCompleteActive = true;
    /**
     * Set by the selected card's title watcher when the trimmed title passes titleLimit. The
     * delayed runnable in showSelectedResult reads it to decide which field gets the keyboard.
     */
    public boolean titleOverLimit = false;
    /**
     * Read from the session user map when the activity is constructed. The map value must be an
     * Integer: a missing value fails unboxing and any other type fails the cast.
     */
    public int characterLimit = (int) SessionPrefs.getUserMap().get("character_limit_post");
    /**
     * onCreate loads this from resources before it calls initViews. initViews reads it for the
     * search and card title length filters and for the title counters.
     */
    public int titleLimit;
    /**
     * uploadingImage is true from the start of uploadImage until its callback runs. While it is
     * true, validatePost and hasContent both report false.
     */
    public boolean editingExistingPost, uploadingImage;
    // Set while a submit is on its way, so a second tap sends nothing.
    public boolean postInProgress;
    /**
     * Holds at most one id. Each topic selection clears the list and then adds the new topic's id.
     */
    public List<String> selectedTopicIds = new ArrayList<>();
    public String pendingQuery = "";
    /**
     * Entries are added when Done or Enter is pressed and each time the search text ends with a
     * space. Duplicates are kept.
     */
    public ArrayList<String> recentSearches = new ArrayList<>();
    /**
     * Gates fetchMentions. Both mention callbacks set it to true before they fetch.
     */
    public boolean mentionSearchEnabled = true;
    /**
     * Holds the mention text without its leading trigger character. Paging through the list reuses
     * it so that later pages match the first query.
     */
    public CharSequence mentionSequence;
    public boolean topicSelectionVisible = true;

    public String sharedText = "";
    public LatLng selectedLocation;
    /**
     * Prefs store a float, which is widened to double here. The value is 0 when nothing is stored,
     * and readLatLngEvent replaces it later.
     */
    public Double savedLatitude = (double) SessionPrefs.prefs.getFloat("latitude", 0f);
    public Double savedLongitude = (double) SessionPrefs.prefs.getFloat("longitude", 0f);

    public boolean isAdminCreatedEvent = false;
    /**
     * setCreateEventMode creates this the first time event mode is switched on and reuses it
     * afterwards. While it is null, back handling and the discard dialog use the post wording and
     * checks.
     */
    public CreateEventFragment eventFragment;

    /**
     * Guards loadMeetup so the meetup request is sent at most once per activity instance.
     */
    public boolean meetupLoaded = false;
    /**
     * handleSelectedImage sets this to 400 for a gif extension, 200 for a video MIME type and 300
     * for anything else.
     */
    public int mediaType;
    public Gson gson;

    /**
     * When its chosen flag is set, validatePost requires at least one building or city area, and
     * hasContent counts a chosen one as content.
     */
    @BindView(R.id.post_visibility_custom)
    public PostVisibilityCardView customVisibilityView;
    @BindView(R.id.post_visibility_everyone)
    public PostVisibilityCardView everyoneVisibilityView;

    @BindView(R.id.visible_to_container)
    public LinearLayout lytPostVisibilityFilter;

    @BindView(R.id.fragment_container)
    public FrameLayout fragmentContainer;

    @BindView(R.id.ll_CustomAreaFilter)
    public LinearLayout customAreaFilter;

    @BindView(R.id.imageview_description_highlight)
    public ImageView descriptionFocusIndicator;

    @BindView(R.id.imageview_title_highlight)
    public ImageView titleFocusIndicator;
    @BindView(R.id.edit_post_title)
    public EditText editTextTitle;

    @BindView(R.id.topic_info_container)
    public LinearLayout linearLayoutTopicInfoContainer;

    @BindView(R.id.actv_CityPlace)
    public AutoCompleteTextView customCityPlaceFilter;
    @BindView(R.id.ttv_ClearCity)
    public TextView clearCityFilter;

    @BindView(R.id.ll_SelectedCityContainer)
    public LinearLayout selectedCityView;
    @BindView(R.id.ll_SelectedCity)
    public LinearLayout selectedCityContainer;

    @BindView(R.id.ll_CustomBuildingFilter)
    public LinearLayout customBuildingFilter;
    @BindView(R.id.actv_Building)
    public AutoCompleteTextView customBuildingFilterEt;
    @BindView(R.id.ttv_ClearBuilding)
    public TextView clearBuildingFilter;
    @BindView(R.id.ll_SelectedBuilding)
    public LinearLayout selectedBuildingContainer;
    @BindView(R.id.ll_SelectedBuildingContainer)
    public LinearLayout selectedBuildingView;

    @BindView(R.id.activity_create_post_title_character_limit)
    public TextView titleCharLimit;

    /**
     * HashSet, so items equal under their equals and hashCode are stored once. validatePost checks
     * it for emptiness when custom visibility is chosen and has_buildings is false.
     */
    public Set<PrivacyOptionAdapter.SearchItem> selectedCityAreas = new HashSet<>();
    /**
     * This is the building counterpart of selectedCityAreas. validatePost checks it when custom
     * visibility is chosen and has_buildings is true.
     */
    public Set<PrivacyOptionAdapter.SearchItem> selectedBuildings = new HashSet<>();


    /**
     * Does nothing unless the trimmed query has at least three characters. Otherwise it logs an
     * analytics event, empties the suggestion adapter, hides the suggestion and result panels,
     * writes the query back into the search box, hides the keyboard and shows the progress
     * spinner.
     */
    public static void runSearch(CreateAdminPostActivity currentThis, String query) {
        if (query.trim().length() >= 3) {
            com.google.android.gms.analytics.Tracker tracker = ((FenrozaApp) currentThis.getApplication()).getTracker();
            com.google.android.gms.analytics.HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();
            builder.set("&ec", "MCP");
            builder.set("&ea", "MCP_SEARCH");
            tracker.send(builder.build());
            SuggestionAdapter adapter = currentThis.searchAdapter;
            if (adapter != null) {
                JsonArray array = new JsonArray();
                // Resets the adapter to an empty query and an empty array, so stale suggestions
                // disappear at once.
                adapter.query = "";
                adapter.items = array;
                currentThis.searchAdapter.notifyDataSetChanged();
            }
            currentThis.autoSuggestContainer.setVisibility(View.GONE);
            currentThis.resultsContainer.setVisibility(View.GONE);
            currentThis.searchEditText.setText(query);
            // This must come after setText. setText runs the search watcher synchronously, and for
            // a query of three or more characters that watcher sets autoCompleteActive back to
            // true.
            currentThis.autoCompleteActive = false;
            currentThis.hideKeyboard();
            currentThis.searchProgress.setVisibility(View.VISIBLE);
            currentThis.updatePostButton();
        }
    }

    /**
     * Sends a mention lookup only while mentionSearchEnabled is set, and UserSearchCallback
     * handles the reply. Page 1 starts a new lookup, and loadMore asks for later pages with the
     * same mentionSequence.
     */
    public static void fetchMentions(CreateAdminPostActivity currentThis, int page, CharSequence query) {
        if (currentThis.mentionSearchEnabled) {
            ServiceManager.fenrozaServices.getMentions(null, page, "ON_CREATE_POST", query)
                    .enqueue(new UserSearchCallback(currentThis));
        }
    }

    /**
     * Null or empty links are ignored. Otherwise the current result is dropped and the card is
     * shown in its loading state before the server is asked. ExternalSharePreviewCallback handles
     * the reply.
     */
    public static void fetchLinkPreview(CreateAdminPostActivity currentThis, String link) {
        if (!TextUtils.isEmpty(link)) {
            currentThis.selectedSearchResult = null;
            // Passing false makes the card visible and refreshes the post button without the
            // delayed keyboard focus.
            currentThis.showSelectedResult(false);
            currentThis.selectedResultView.showLoading();
            ServiceManager.fenrozaServices.fetchPreview(link).enqueue(new ExternalSharePreviewCallback(currentThis));
        }
    }

    /**
     * Opens the picker for a single item, allowing images and GIFs.
     */
    public void pickImage() {
        AppUtils.openImagePicker(this, 1, getString(R.string.pick_image_title), Collections.emptyList(), PickerMediaType.IMAGE, PickerMediaType.GIF);
    }

    /**
     * onCreate runs this once, and onNewIntent runs it again with the new intent.
     * addTextChangedListener appends, so each run attaches a further set of watchers to the same
     * fields.
     */
    public void initViews() {
        TextView header = findViewById(R.id.header_details);
        header.setTypeface(header.getTypeface(), Typeface.BOLD);
        TextView topicSelectHeader = findViewById(R.id.topic_selection_header);
        topicSelectHeader.setTypeface(topicSelectHeader.getTypeface(), Typeface.BOLD);
        density = getResources().getDisplayMetrics().density;
        SessionPrefs.getUserMap().get("id").toString();
        Bundle extras = getIntent().getExtras();
        // Each extra is copied only when it is present, so field defaults such as the empty
        // postImageUrl remain otherwise.
        if (extras != null) {
            if (extras.getString("ARG_ENTRY_POINT") != null) {
                entryPoint = extras.getString("ARG_ENTRY_POINT");
            }
            if (extras.getString("argPostId") != null) {
                postId = extras.getString("argPostId");
            }

            if (extras.getString("argHashTag") != null) {
                hashTag = extras.getString("argHashTag");
            }

            if (extras.getString("argPostTitle") != null) {
                postTitle = extras.getString("argPostTitle");
            }

            if (extras.getString("argPostText") != null) {
                postText = extras.getString("argPostText");
            }

            if (extras.getString("argPostType") != null) {
                postType = extras.getString("argPostType");
            }

            if (extras.getString("argPostImage") != null) {
                postImageUrl = extras.getString("argPostImage");
            }

            // This branch can only set the flag to true. A false or missing extra leaves the
            // default in place.
            if (extras.getBoolean("ARG_IS_ADMIN_CREATED_EVENT", false)) {
                isAdminCreatedEvent = extras.getBoolean("ARG_IS_ADMIN_CREATED_EVENT");
            }

            if (extras.getParcelable("ARG_BUSINESS_PLACE_OBJ") != null) {
                selectedPlace = extras.getParcelable("ARG_BUSINESS_PLACE_OBJ");
            }
        }

        findViewById(R.id.status_bar_header).setVisibility(View.GONE);


        searchContainer = findViewById(R.id.search_container);
        selectedResultView = findViewById(R.id.selected_result);
        // The card title and the search box both accept titleLimit plus 5 characters, while the
        // counters measure against titleLimit. With a limit of 100, up to 105 characters can be
        // typed and the counter then reads -5 in red.
        selectedResultView.setTitlemaxLength(titleLimit + 5);
        autoSuggestContainer = findViewById(R.id.linearlayout_autosuggest);
        searchProgress = findViewById(R.id.search_progress);
        autoSuggestList = findViewById(R.id.listview_auto_suggest);
        resultsContainer = findViewById(R.id.linearlayout_results);
        searchResultsList = findViewById(R.id.listview_search_results);
        searchResultsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchResultsList.setNestedScrollingEnabled(false);
        searchEditText = findViewById(R.id.edittext_search);
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(titleLimit + 5);
        searchEditText.setFilters(fArray);
        searchEditText.setTextContextMenuItemListener(new MonitoringEditText.TextContextMenuListener() {
            @Override
            public void onCopy() {

            }

            @Override
            public void onCut() {

            }

            // Pasting into the search box only refreshes containsLink from the clipboard's first
            // item. The search watcher then runs on the new text and handles suggestions or the
            // preview.
            @Override
            public void onPaste() {
                ClipboardManager clipboard = (ClipboardManager) CreateAdminPostActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipdata = clipboard.getPrimaryClip();
                if (clipdata.getItemCount() > 0) {
                    CharSequence clipText = clipdata.getItemAt(0).getText();
                    if (clipText != null) {
                        String text = clipText.toString();
                        CreateAdminPostActivity.this.containsLink = AppUtils.containsUrl(text);
                    }
                }
            }
        });
        this.editTextTitle.setOnFocusChangeListener(new AdminTitleFocusListener(this));
        this.editTextTitle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts down from 25, the same figure written at start-up, and only for display.
                // Thirty characters show -5. The method ends by refreshing the post button.
                int charsLeft = 25 - s.length();
                CreateAdminPostActivity.this.titleCharLimit.setText(String.valueOf(charsLeft));
                CreateAdminPostActivity.this.updatePostButton();
            }
        });
        titleCharLimit.setText(String.valueOf(25));

        postEditText = findViewById(R.id.activity_create_post_edit_text);
        postEditText.setMentionDetectCallback(new MentionEditText.MentionDetectCallback() {
            @Override
            public void onMentionQuery(CharSequence mention, int position, int length) {
                CreateAdminPostActivity.this.mentionSearchEnabled = true;
                // Drops the trigger character, so a mention of "@ann" queries "ann" from page 1.
                CreateAdminPostActivity.this.mentionSequence = mention.subSequence(1, mention.length());
                CreateAdminPostActivity.fetchMentions(CreateAdminPostActivity.this, 1, CreateAdminPostActivity.this.mentionSequence);
            }

            @Override
            public void onMentionStarted(MentionEditText editText, int length) {
                // At the moment a mention starts, there is no query text yet. An empty query is
                // sent so the popup can list the first page.
                CreateAdminPostActivity.this.mentionSearchEnabled = true;
                CreateAdminPostActivity.this.mentionSequence = "";
                CreateAdminPostActivity.fetchMentions(CreateAdminPostActivity.this, 1, "");
            }
        });
        postEditText.setOnListScrollListener(new ScrollDirectionListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollStopped() {

            }

            @Override
            public void loadMore(int pageNo, int total) {
                // The list asks for further pages here, and each page reuses the stored mention
                // text.
                CreateAdminPostActivity.fetchMentions(CreateAdminPostActivity.this, pageNo, CreateAdminPostActivity.this.mentionSequence);
            }
        });
        postEditText.setOnFocusChangeListener(new DescriptionFocusListener(this));
        postEditText.setTextContextMenuItemListener(new MonitoringEditText.TextContextMenuListener() {
            @Override
            public void onCopy() {

            }

            @Override
            public void onCut() {

            }

            // Only the first clipboard item is read, and only its first URL is used. A fetch
            // happens when that URL differs from previewUrl. A paste with no URL sets previewUrl
            // to null, and fetchLinkPreview then returns without a request.
            @Override
            public void onPaste() {
                ClipboardManager clipboard = (ClipboardManager) CreateAdminPostActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipdata = clipboard.getPrimaryClip();
                String link = null;
                if (clipdata.getItemCount() > 0 && clipdata.getItemAt(0).getText() != null) {
                    String text = clipdata.getItemAt(0).getText().toString();
                    CreateAdminPostActivity.this.containsLink = AppUtils.containsUrl(text);
                    if (CreateAdminPostActivity.this.containsLink) {
                        link = AppUtils.extractUrl(text);
                    }
                }
                if (!TextUtils.equals(CreateAdminPostActivity.this.previewUrl, link)) {
                    CreateAdminPostActivity.this.previewUrl = link;
                    CreateAdminPostActivity.fetchLinkPreview(CreateAdminPostActivity.this, link);
                    CreateAdminPostActivity.this.containsLink = link != null;
                }
            }
        });
        characterLimitText = (TextView) findViewById(R.id.activity_create_post_character_limit);
        titleCharLimitText = (TextView) findViewById(R.id.create_post_title_character_limit);
        characterLimitText.setText(Integer.toString(characterLimit));
        // Measures the trimmed title against titleLimit. With a limit of 60, a 63-character title
        // shows -3 in bold red and sets titleOverLimit. Going back within the limit restores the
        // grey normal counter and clears the flag.
        selectedResultView.titleEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                CreateAdminPostActivity.this.updatePostButton();
                String title = s.toString().trim();
                int charleft = CreateAdminPostActivity.this.titleLimit - title.length();
                CreateAdminPostActivity.this.titleCharLimitText.setText(String.valueOf(charleft));
                if (charleft < 0) {
                    CreateAdminPostActivity.this.titleCharLimitText.setTextColor(Color.RED);
                    CreateAdminPostActivity.this.titleCharLimitText.setTypeface(CreateAdminPostActivity.this.titleCharLimitText.getTypeface(), Typeface.BOLD);
                    CreateAdminPostActivity.this.titleOverLimit = true;
                } else {
                    CreateAdminPostActivity.this.titleCharLimitText.setTextColor(Color.parseColor("#ff888888"));
                    CreateAdminPostActivity.this.titleCharLimitText.setTypeface(Typeface.DEFAULT);
                    CreateAdminPostActivity.this.titleOverLimit = false;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Before anything is typed, the counter shows the full allowance.
        titleCharLimitText.setText(String.valueOf(titleLimit));
        // Hard-caps the body at characterLimit. validatePost separately counts the characters that
        // remain.
        postEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(characterLimit)});
        postEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Re-detects a link on every change. A preview is fetched only when the extracted link
            // differs from previewUrl, so typing after a URL sends nothing new. If the link is
            // deleted, previewUrl keeps its old value.
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                containsLink = AppUtils.containsUrl(text);
                if (containsLink) {
                    String link = AppUtils.extractUrl(text);
                    if (!TextUtils.equals(previewUrl, link)) {
                        previewUrl = link;
                        fetchLinkPreview(CreateAdminPostActivity.this, link);
                        containsLink = true;
                    }

                }
                updatePostButton();
            }

        });
        TextView headerText = findViewById(R.id.headerTextView);
        headerText.setText(getString(R.string.write_an_admin_post));
        // A non-empty postId means editing. For an admin event, loadMeetup is called, but it sends
        // nothing until a topic sets selectedInterest, so the event load waits for the topic pick.
        // For a post, editingExistingPost is set and AdminPostLoadCallback fills the form.
        if (postId != null && postId.length() > 0) {
            if (this.isAdminCreatedEvent) {
                headerText.setText("Edit Event");
                this.loadMeetup();
            } else {
                headerText.setText("Edit Post");
                editingExistingPost = true;
                ServiceManager.fenrozaServices.getSinglePost(postId).enqueue(new AdminPostLoadCallback(this));
            }
            headerFragment.createPostText.setText("Save");
        } else if (!TextUtils.isEmpty(postType) && postType.equalsIgnoreCase("GUIDELINES")) {
            headerText.setText("Community Guidelines");
            if (hashTag != null && hashTag.length() > 0) {
                if (postEditText != null) {
                    String currentText = postEditText.getMentionText().trim();
                    postEditText.setText(hashTag + currentText);
                }
            }
            if (postText != null && postText.length() > 0) {
                if (postEditText != null) {
                    String currentText = postEditText.getMentionText().trim();
                    postEditText.setText(new StringBuilder(currentText)
                            .append(postText).toString());
                }
            }
            if (postTitle != null && postTitle.length() > 0) {
                if (editTextTitle != null) {
                    editTextTitle.setText(postTitle);
                }
            }
            // The image URL is only parsed and the upload button hidden. No upload runs, and
            // postImageUrl keeps the extra's value.
            if (postImageUrl != null && postImageUrl.length() > 0) {
                if (postImageUrl != null && postImageUrl.length() > 0) {
                    imageUri = Uri.parse(postImageUrl);
                    this.imageUploadButton.setVisibility(View.GONE);
                }
            }
        }
        // A place replaces any body text set above with the default recommendation line plus the
        // place name, and puts the cursor at the end.
        if (selectedPlace != null) {
            String create_post_txt = getString(R.string.create_post_recommend_place_default) + " " + selectedPlace.getName();
            this.postEditText.setText(create_post_txt);
            this.postEditText.setSelection(this.postEditText.getMentionText().length());
            String placeId = selectedPlace.getGoogle_id();
            String placeName = selectedPlace.getName();
            String placeType = selectedPlace.getType();
            LocationOptionView locationOption = new LocationOptionView(this);
            locationOption.setLocation(placeName);
            locationOption.setPlaceId(placeId);
            locationOption.setPlaceType(placeType);
            locationOption.setSelected(true);
            locationOption.setEditable(false);
            // getImage must not return null. A non-empty image becomes postImageUrl, which by
            // itself makes the post valid.
            if (selectedPlace.getImage().length() > 0) {
                postImageUrl = selectedPlace.getImage();
                this.imageUploadButton.setVisibility(View.GONE);
            }
        }
        // Returns the screen to search mode. The result list comes back only if its adapter has
        // items, and the search text is cleared only when containsLink or shouldNavigateHome is
        // set.
        selectedResultView.setOnRemoveClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CreateAdminPostActivity.this.selectedSearchResult = null;
                CreateAdminPostActivity.this.postImageUrl = "";
                CreateAdminPostActivity.this.imageUploadButton.setVisibility(View.VISIBLE);
                CreateAdminPostActivity.this.searchContainer.setVisibility(View.VISIBLE);
                CreateAdminPostActivity.this.selectedResultView.setVisibility(View.GONE);
                if (CreateAdminPostActivity.this.searchResultsList.getAdapter() != null && CreateAdminPostActivity.this.searchResultsList.getAdapter().getItemCount() > 0) {
                    CreateAdminPostActivity.this.resultsContainer.setVisibility(View.VISIBLE);
                }
                com.google.android.gms.analytics.Tracker tracker = ((FenrozaApp) CreateAdminPostActivity.this.getApplication()).getTracker();
                com.google.android.gms.analytics.HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();
                builder.set("&ec", "MCP");
                builder.set("&ea", "REMOVE_SELECTED_RESULT");
                tracker.send(builder.build());
                if (containsLink || shouldNavigateHome) {
                    CreateAdminPostActivity.this.searchEditText.setText("");
                }
                CreateAdminPostActivity.this.updatePostButton();
            }
        });

        clearSearchResultAction = findViewById(R.id.clear_search_result_action);
        searchEditText.setText("");
        // Reacts only to IME_ACTION_DONE. The trimmed text is stored in recentSearches before
        // runSearch, even when it is shorter than the three characters runSearch needs.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                CreateAdminPostActivity.this.recentSearches.add(CreateAdminPostActivity.this.searchEditText.getText().toString().trim());
                CreateAdminPostActivity.runSearch(CreateAdminPostActivity.this, CreateAdminPostActivity.this.searchEditText.getText().toString().trim());
                return true;
            }
        });
        // Applies the same handling as the Done action to key events with action 0 and key code
        // 66. All other keys return false, so the field processes them as usual.
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != 0 || keyCode != 66) {
                    return false;
                }
                CreateAdminPostActivity.this.recentSearches.add(CreateAdminPostActivity.this.searchEditText.getText().toString().trim());
                CreateAdminPostActivity.runSearch(CreateAdminPostActivity.this, CreateAdminPostActivity.this.searchEditText.getText().toString().trim());
                return true;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            // Text that ends in a space is stored untrimmed. The counter measures the trimmed
            // query against titleLimit. Queries under three characters hide the suggestions and
            // return before link detection or the button refresh.
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (length > 0 && s.charAt(length - 1) == ' ') {
                    CreateAdminPostActivity.this.recentSearches.add(s.toString());
                }
                CreateAdminPostActivity.this.searchQuery = s.toString().trim();
                int queryLength = CreateAdminPostActivity.this.searchQuery.length();
                int charleft = CreateAdminPostActivity.this.titleLimit - queryLength;
                CreateAdminPostActivity.this.titleCharLimitText.setText(String.valueOf(charleft));
                if (charleft < 0) {
                    CreateAdminPostActivity.this.titleCharLimitText.setTextColor(Color.RED);
                } else {
                    CreateAdminPostActivity.this.titleCharLimitText.setTextColor(Color.parseColor("#ff888888"));
                }
                if (queryLength < 3) {
                    CreateAdminPostActivity.this.autoSuggestContainer.setVisibility(View.GONE);
                    return;
                }
                CreateAdminPostActivity.this.containsLink = AppUtils.containsUrl(CreateAdminPostActivity.this.searchQuery);
                CreateAdminPostActivity.this.autoCompleteActive = true;
                // A query without a link updates the local suggestion adapter and asks the Google
                // auto-complete service, whose reply goes to AutoCompleteCallback. A query with a
                // link fetches a preview instead.
                if (!CreateAdminPostActivity.this.containsLink) {
                    if (CreateAdminPostActivity.this.searchAdapter != null) {
                        CreateAdminPostActivity.this.searchAdapter.query = CreateAdminPostActivity.this.searchQuery;
                        CreateAdminPostActivity.this.searchAdapter.notifyDataSetChanged();
                    }
                    GoogleServiceManager.googleAutoCompleteService.autoComplete(CreateAdminPostActivity.this.searchQuery).enqueue(new AutoCompleteCallback(CreateAdminPostActivity.this));
                } else {
                    CreateAdminPostActivity.fetchLinkPreview(CreateAdminPostActivity.this, CreateAdminPostActivity.this.searchQuery);
                }
                CreateAdminPostActivity.this.updatePostButton();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Hides the result panel without clearing the search text or the adapter.
        clearSearchResultAction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CreateAdminPostActivity.this.resultsContainer.setVisibility(View.GONE);
                CreateAdminPostActivity.this.updatePostButton();
            }
        });
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // For a plain-text share, the shared text is appended to the trimmed body and postType
        // becomes SHARE. The posted runnable runs after layout, when onCreate has already assigned
        // topicSelectionLayout, which is still null while initViews runs.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                postType = "SHARE";
                CharSequence currentText = new SpannableStringBuilder(postEditText.getMentionText().trim());
                currentText = TextUtils.concat(currentText, sharedText);

                postEditText.setText(currentText);
                updatePostButton();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                findViewById(R.id.activity_create_post).post(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard();
                        topicSelectionLayout.setTopicListVisible(true);
                    }
                });


            } else if (type.startsWith("image/")) {
                imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (isAppPrivateFile(imageUri)) {
                    imageUri = null;
                }
                if (imageUri != null) {
                    postType = "SHARE";
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    handleSelectedImage();

                    findViewById(R.id.activity_create_post).post(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard();
                            topicSelectionLayout.setTopicListVisible(true);
                        }
                    });
                }

            }
        }
        // This overwrites any body set earlier with two spaces before the tags. The cursor goes to
        // position 0, so typing lands before the tags.
        String included_hash_tags = intent.getStringExtra("includeHashTag");
        if (included_hash_tags != null && included_hash_tags.length() > 0) {
            postEditText.setText("  " + included_hash_tags);
            postEditText.setSelection(0);
            postEditText.setCursorVisible(true);
        }
        headerFragment.setPostClickListener(new AdminPostSubmitListener(this));
        lytPostVisibilityFilter.setVisibility(AppRestarter.R() ? View.GONE : View.VISIBLE);
        // Enables the header button, and updatePostButton then sets its opacity from the current
        // validation.
        headerFragment.setPostButtonEnabled();
        updatePostButton();
    }

    /**
     * Returns true only for file-scheme URIs whose canonical path is the data directory or lies
     * under it. Content URIs return false. Canonical paths resolve ".." and links before the
     * prefix test. The appended separator keeps a sibling such as "<dataDir>x" from matching. An
     * IOException counts as inside.
     */
    private boolean isAppPrivateFile(Uri uri) {
        if (uri == null || !"file".equalsIgnoreCase(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        try {
            String path = new File(uri.getPath()).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    public final void setCustomAreaFilterVisible(boolean visible) {
        customAreaFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Changes only the button's opacity: 1.0 when validatePost passes and 0.5 otherwise. The click
     * itself is not disabled here.
     */
    public final void updatePostButton() {
        boolean canPost = validatePost(false);
        this.headerFragment.postButton.animate().alpha(canPost ? 1.0f : 0.5f);
    }

    /**
     * Also rewrites the body counter: with a limit of 500 and 120 characters, it shows 380.
     * Content means a body within the limit, a selected result or an uploaded image URL. An upload
     * in progress, custom visibility without a required area, or no interest each force false.
     */
    public final boolean validatePost(boolean showError) {
        boolean canPost;
        int length = postEditText.getMentionText().length();
        int charsLeft = characterLimit - length;
        characterLimitText.setText(Integer.toString(charsLeft));
        canPost = (length > 0 && charsLeft >= 0)
                || selectedSearchResult != null
                || !TextUtils.isEmpty(postImageUrl);
        if (uploadingImage) {
            canPost = false;
        }
        //check for custom filters
        if (customVisibilityView.chosen && ((SessionPrefs.prefs.getBoolean("has_buildings", false) && selectedBuildings.isEmpty()) || (!SessionPrefs.prefs.getBoolean("has_buildings", false) && selectedCityAreas.isEmpty()))) {
            canPost = false;
        }
        if (selectedInterest == null) {
            // The interest prompt appears only when showError is true. After initialisation it is
            // a toast raised by scrollOffset plus 50 pixels, and before that it goes through
            // FenrozaApp.showMessage.
            if (showError) {
                if (isInitialized) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Pick an interest to post", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, this.scrollOffset + 50);
                    toast.show();
                } else {
                    FenrozaApp.showMessage(this, "Pick an interest to post");
                }
            }
            canPost = false;
        }
        return canPost;
    }

    /**
     * setIntent must come first, because initViews reads extras and the share action through
     * getIntent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initViews();
        this.configureMentionPopup();
    }

    /**
     * Shows at most three mentions in the popup and anchors the popup to the popup_anchor view.
     */
    public final void configureMentionPopup() {
        ListPopupWindow lpw = this.postEditText.getPopupWindow();
        this.postEditText.setMaxMentionsDisplayInList(3);
        lpw.setAnchorView(findViewById(R.id.popup_anchor));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // For request code 80, pickType 0 reads a GooglePlaceData parcel, and pickType 1 reads
            // raw coordinates plus an address. Any other type leaves both coordinates at 0.
            if (requestCode == 80) {
                if (data != null) {
                    double lat = 0;
                    double lng = 0;
                    Bundle b = data.getExtras();
                    int pickType = b.getInt("pickType");
                    switch (pickType) {
                        case 0:
                            GooglePlaceData placeData = b.getParcelable("place_data");
                            lat = placeData.latitude;
                            lng = placeData.longitude;
                            locationAddressText.setText(new StringBuilder().append(placeData.name).append(", ").append(placeData.vicinity).toString());
                            break;
                        case 1:
                            lat = b.getDouble("lat");
                            lng = b.getDouble("lng");
                            String address = b.getString("address");
                            this.locationAddressText.setText(address);
                            break;
                    }

                    // A location is kept only when both coordinates are non-zero. A point with a
                    // latitude or longitude of exactly 0 is treated as no location, and the
                    // previous selection stays.
                    if (lat != 0 && lng != 0) {
                        AppUtils.loadMapImage(lat, lng, this.locationThumbnail);
                        locationContainer.setVisibility(View.VISIBLE);
                        addLocationText.setText(R.string.location);
                        addLocationText.setTextColor(Color.parseColor("#888888"));
                        selectedLocation = new LatLng(lat, lng);
                    }
                }
                updatePostButton();
            }

            // Only the first picked image is used. An empty pick returns without changes.
            if (com.esafirm.imagepicker.features.ImagePicker.shouldHandle(requestCode, resultCode, data)) {
                Image image = com.esafirm.imagepicker.features.ImagePicker.getFirstImageOrNull(data);
                if (image == null) {
                    return;
                }

                // Replaces the process VM policy with an empty one, which removes any VM checks
                // set earlier, before the file URI is built.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                imageUri = Uri.fromFile(new File(image.getPath()));
                handleSelectedImage();
            }
        }
    }

    /**
     * On Android M and later, if storage permission is missing and AppUtils.isBrokenUri reports
     * the URI, permission is requested with code 0 and nothing else happens.
     * onRequestPermissionsResult calls this method again after a grant.
     */
    public final void handleSelectedImage() {
        boolean permissionDenied = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (AppUtils.isBrokenUri(this, imageUri)) {
                    permissionDenied = true;
                    this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }
            }
        }
        if (!permissionDenied) {

            imageUploadButton.setVisibility(View.GONE);
            int mediaType = 300;
            // A gif extension gives 400 only when the extension maps to a MIME type, a video MIME
            // type gives 200, and anything else stays 300. For "clip.mp4", video/mp4 gives 200.
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(imageUri.toString());
            String mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
            if (mimeType != null) {
                if (fileExtension.contains("gif")) {
                    mediaType = 400;
                } else if (mimeType.contains("video")) {
                    mediaType = 200;
                }
            }
            this.mediaType = mediaType;
            // A GIF is shown and uploaded as "gif", a video is only shown and never uploaded here,
            // and anything else is shown and uploaded as "image".
            if (mediaType == 400) {
                selectedResultView.showImage(imageUri, this.searchEditText.getText().toString());
                byte[] byteArray = new ByteArrayOutputStream().toByteArray();
                String imageData = Base64.encodeToString(byteArray, 0);
                uploadImage(AppUtils.resizeImageToBase64(this, imageUri), "gif");
            } else if (mediaType == 200) {
                selectedResultView.showVideo(imageUri, this.searchEditText.getText().toString());
            } else {
                String title = this.searchEditText.getText().toString();
                if (imageUri != null) {
                    selectedResultView.showImageUrl(imageUri.toString(), title);
                }
                uploadImage(AppUtils.resizeImageToBase64(this, imageUri), "image");
            }
            showSelectedResult(false);
        }
    }

    /**
     * A null string means the resize produced nothing: a toast is shown and the method returns
     * before uploadingImage is set. Otherwise the flag dims the button until one of the callbacks
     * clears it.
     */
    public final void uploadImage(String postImage, String postType) {
        if (postImage == null) {
            Toast.makeText(this, R.string.photo_upload_error_msg, Toast.LENGTH_SHORT).show();
            return;
        }
        uploadingImage = true;
        updatePostButton();
        // A shared content URI has no file path, so its content is copied into the cache first.
        File file = new File(("content".equals(imageUri.getScheme()) ? AppUtils.copyUriToFile(this, imageUri, getCacheDir()) : imageUri).getPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("gif".equals(postType) ? "video/*" : "image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("gif", file.getName(), requestFile);
        RequestBody requestPostId = ServiceManager.createTextBody("POST");
        RequestBody requestImageData = ServiceManager.createTextBody(postImage);
        RequestBody requestType = ServiceManager.createTextBody(postType);
        ServiceManager.fenrozaServices.uploadImageString(requestPostId, requestImageData, requestType, body).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object result, Response response) {
                JsonElement apiResponse = (JsonElement) result;
                if (ServiceManager.isStatusPass(apiResponse, response)) {
                    AppUtils.logEvent("Added Image");
                    uploadingImage = false;
                    postImageUrl = apiResponse.getAsJsonObject().getAsJsonPrimitive("image_url").getAsString();
                    Toast.makeText(CreateAdminPostActivity.this, "Photo Uploaded Successfully", Toast.LENGTH_SHORT).show();
                    updatePostButton();
                } else {
                    uploadingImage = false;
                    updatePostButton();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                super.onFailure(call, t);
                uploadingImage = false;
                // The toast text is "failed + " followed by the throwable's message.
                Toast.makeText(CreateAdminPostActivity.this, new StringBuilder("failed + ").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                updatePostButton();
            }
        });
    }

    /**
     * finish comes first. With shouldNavigateHome set, the home screen is then started with no
     * transition animation.
     */
    public final void closeScreen() {
        finish();
        if (shouldNavigateHome) {
            startActivity(AppRestarter.getHomeIntent(this));
            overridePendingTransition(0, 0);
        }
    }


    /**
     * Always shows the card, opens the keyboard and refreshes the button. With check set, a 500 ms
     * delay then focuses the card title and scrolls to it when the title is over the limit, or
     * focuses the body otherwise.
     */
    public final void showSelectedResult(boolean check) {
        selectedResultView.setVisibility(View.VISIBLE);
        selectedResultView.showKeyboard();
        updatePostButton();
        if (check) {
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (titleOverLimit) {
                        CreateAdminPostActivity.this.showKeyboard(selectedResultView.getEditableView());
                        scrollView.smoothScrollTo(0, selectedResultView.getTop());
                    } else {
                        CreateAdminPostActivity.this.showKeyboard(postEditText);
                    }
                }
            }, 500);

        }
    }

    public final void showDiscardDialog() {
        YesNoDialog dialog = new YesNoDialog(this) {
            @Override
            public void onYesClicked() {
                // Yes closes the screen through closeScreen, and No only dismisses the dialog.
                closeScreen();
            }

            @Override
            public void onNoClicked() {
            }
        };
        // The event wording is used only when the event fragment exists and it is the visible one.
        // Every other case gets the post wording.
        dialog.iconView.setImageResource(R.drawable.dialog_delete_confirmation);
        // The event title string is used for both the post and the event versions of the dialog.
        dialog.titleView.setText(R.string.c_event_unsaved_popup_title);
        Fragment fragment = eventFragment;
        if (fragment != null) {
            if (fragment.getUserVisibleHint()) {
                dialog.messageView.setText(R.string.c_event_recoo_unsaved_popup_message);
            } else {
                dialog.messageView.setText(R.string.c_post_recoo_unsaved_popup_message);
            }
        } else {
            dialog.messageView.setText(R.string.c_post_recoo_unsaved_popup_message);
        }
        dialog.yesButton.setText(getString(R.string.yes));
        dialog.noButton.setText(getString(R.string.no));
        dialog.show();
    }

    /**
     * Has the same body and result rules as validatePost, but a typed title also counts and
     * interest is ignored. An upload in progress gives false. With custom visibility, one chosen
     * building or city area counts as content even if the body is empty. The body counter is
     * updated as a side effect.
     */
    public final boolean hasContent() {
        int posttLength = this.postEditText.getMentionText().length();
        int postcharsLeft = characterLimit - posttLength;
        int titleLength = this.editTextTitle.getText().length();
        int titlecharsLeft = characterLimit - posttLength;
        characterLimitText.setText(Integer.toString(postcharsLeft));
        boolean hasContent = (posttLength > 0 && postcharsLeft >= 0)
                || (titleLength > 0 && titlecharsLeft >= 0)
                || (selectedSearchResult != null)
                || (!TextUtils.isEmpty(postImageUrl));
        if (uploadingImage) {
            hasContent = false;
        }
        //check for custom filters
        if (customVisibilityView.chosen && ((SessionPrefs.prefs.getBoolean("has_buildings", false) && !selectedBuildings.isEmpty()) || (!SessionPrefs.prefs.getBoolean("has_buildings", false) && !selectedCityAreas.isEmpty()))) {
            hasContent = true;
        }
        return hasContent;
    }

    /**
     * Without an event fragment, only hasContent decides. With one, empty event fields fall
     * through to the same hasContent check. Either way a filled form shows the discard dialog and
     * an empty one closes the screen.
     */
    public final void handleBackAction() {
        if (eventFragment != null) {
            // Event fields are checked only when the event fragment is the visible one and its views
            // exist. If any field is filled, the dialog is shown and the post content is never
            // checked.
            if (eventFragment.getUserVisibleHint() && eventFragment.editTextTitle != null) {
                if (!eventFragment.editTextTitle.getText().toString().isEmpty() ||
                        !eventFragment.textViewLocation.getText().toString().isEmpty() ||
                        !eventFragment.editTextDescription.getText().toString().isEmpty() ||
                        !eventFragment.textViewStartDate.getText().toString().isEmpty() ||
                        !eventFragment.textViewStartTime.getText().toString().isEmpty() ||
                        !eventFragment.textViewEndDate.getText().toString().isEmpty()) {
                    showDiscardDialog();
                    return;
                }

                // A missing drawable is not an image. A BitmapDrawable counts only when it holds a
                // bitmap, and any other drawable type counts.
                Drawable drawable = eventFragment.imageViewUploadImage.getDrawable();
                boolean hasImage = (drawable != null);
                if (hasImage && (drawable instanceof BitmapDrawable)) {
                    hasImage = ((BitmapDrawable) drawable).getBitmap() != null;
                }
                if (hasImage || !eventFragment.textViewEndTime.getText().toString().isEmpty()) {
                    showDiscardDialog();
                    return;
                }
            }
            if (hasContent()) {
                showDiscardDialog();
            } else {
                closeScreen();
            }
        } else if (hasContent()) {
            showDiscardDialog();
        } else {
            closeScreen();
        }
    }

    /**
     * While topicSelectionVisible is set, back only collapses the topic list. Otherwise
     * handleBackAction decides between the dialog and closing.
     */
    @Override
    public void onBackPressed() {
        if (topicSelectionVisible) {
            topicSelectionLayout.setTopicListVisible(false);
        } else {
            handleBackAction();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 0 processes the pending image once storage access is granted. For request
        // code 3 the stored callback is cleared on both grant and denial, so it cannot run for a
        // later request.
        switch (requestCode) {
            case 0: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    handleSelectedImage();
                }
                break;
            }
            case 3: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    GrantableRequest callback = AdminPostPermissions.callbacks;
                    if (callback != null) {
                        callback.grant();
                    }
                } else {
                    // After a denial, the settings dialog appears only when the system will not
                    // show its own rationale.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, AdminPostPermissions.mediaPermissions)) {
                        AppUtils.showPermissionDialog(this);
                    }
                }
                AdminPostPermissions.callbacks = null;
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound, the header fragment is found and titleLimit is loaded before initViews,
        // which reads all three.
        super.onCreate(savedInstanceState);
        FenrozaApp.trackEvent(getApplicationContext(), "Start Share");
        setContentView(R.layout.activity_anouncement);
        ButterKnife.bind(this, getWindow().getDecorView());
        headerFragment = (HeaderFragment) getFragmentManager().findFragmentById(R.id.header);
        headerFragment.showBackArrow();
        titleLimit = getResources().getInteger(R.integer.post_title_char_limit);

        locationThumbnail = findViewById(R.id.location_thumbnail);
        locationAddressText = findViewById(R.id.location_address);
        locationContainer = findViewById(R.id.location_container);
        findViewById(R.id.remove_location).setOnClickListener(this);

        // The screen starts with Everywhere chosen and Custom unchosen. One shared listener
        // receives both cards, so it can switch the choice between them.
        everyoneVisibilityView.setText("Everywhere");
        everyoneVisibilityView.setChosen(true);
        customVisibilityView.setChosen(false);
        customVisibilityView.setText("Custom");
        List<PostVisibilityCardView> cardViews = Arrays.asList(everyoneVisibilityView, customVisibilityView);
        AdminVisibilityClickListener visibilityClickListener = new AdminVisibilityClickListener(this, cardViews);
        for (PostVisibilityCardView visibilityCardView : cardViews) {
            visibilityCardView.setOnClickListener(visibilityClickListener);
        }

        clearBuildingFilter.setOnClickListener(new ClearBuildingClickListener(this));
        // Two or more characters search buildings, and the reply goes to CityAreaSearchCallback
        // with the query passed twice. Shorter text empties the suggestions. The adapter is set
        // just after this, before any edit can fire the watcher.
        customBuildingFilterEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 2) {
                    String query = s.toString();
                    AutoCompleteTextView filterView = CreateAdminPostActivity.this.customBuildingFilterEt;
                    ServiceManager.fenrozaServices.cityAreaSearch("TYPE_BUILDING", query)
                            .enqueue(new CityAreaSearchCallback(CreateAdminPostActivity.this, query, query, filterView));
                } else {
                    PrivacyOptionAdapter adapter1 = (PrivacyOptionAdapter) customBuildingFilterEt.getAdapter();
                    adapter1.setItems(Collections.emptyList());

                }
            }
        });
        customBuildingFilterEt.setAdapter(new PrivacyOptionAdapter(this, R.layout.autosuggest_cardview, R.id.textview_autosuggest_text, R.drawable.location_icon_grey, R.id.imageview_autosuggest_icon));
        customBuildingFilterEt.setOnItemClickListener(new AdminBuildingItemClickListener(this));

        clearCityFilter.setOnClickListener(new AdminClearCityClickListener(this));
        // This works the same way as the building filter, but searches city areas.
        customCityPlaceFilter.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 2) {
                    String query = s.toString();
                    AutoCompleteTextView filterView = CreateAdminPostActivity.this.customCityPlaceFilter;
                    ServiceManager.fenrozaServices.cityAreaSearch("TYPE_AREA_CITY", query)
                            .enqueue(new CityAreaSearchCallback(CreateAdminPostActivity.this, query, query, filterView));
                } else {
                    PrivacyOptionAdapter adapter1 = (PrivacyOptionAdapter) customCityPlaceFilter.getAdapter();
                    adapter1.setItems(Collections.emptyList());
                }
            }
        });
        customCityPlaceFilter.setAdapter(new PrivacyOptionAdapter(this, R.layout.autosuggest_cardview, R.id.textview_autosuggest_text, R.drawable.location_icon_grey, R.id.imageview_autosuggest_icon));
        customCityPlaceFilter.setOnItemClickListener(new CityFilterItemClickListener(this));

        TextView addLocationText = (TextView) findViewById(R.id.textview_create_post_add_location);
        this.addLocationText = addLocationText;
        addLocationText.setTypeface(addLocationText.getTypeface(), Typeface.BOLD);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        tapToSelectText = findViewById(R.id.textview_tap_select_card);
        imageUploadButton = findViewById(R.id.image_upload_button);
        imageUploadButton.setVisibility(View.VISIBLE);

        // One permission listener serves both the upload button and the tap-to-select text.
        AdminPermissionClickListener permissionClickListener = new AdminPermissionClickListener(this);
        imageUploadButton.setOnClickListener(permissionClickListener);
        tapToSelectText.setOnClickListener(permissionClickListener);
        findViewById(R.id.location_layout).setOnClickListener(new LocationPickerClickListener(this));
        // initViews runs before topicSelectionLayout is assigned, so nothing in initViews may use
        // that field synchronously.
        initViews();
        configureMentionPopup();
        showKeyboard(editTextTitle);

        topicSelectionLayout = findViewById(R.id.topic_sub_selection_layout);
        topicSelectionLayout.setStartingTextOfInterest(null);
        topicSelectionLayout.setOnTopicSelectedListener(new AnouncementTopicSelectionLayout.TopicSelectionListener() {
            @Override
            public void onTopicSelected(Community interest) {
                if (interest.getUniqueId().equals("Polls")) {
                    CreatePollsActivity.start12(CreateAdminPostActivity.this);
                    CreateAdminPostActivity.this.finish();
                } else {
                    if (interest.getUniqueId().equals("Events")) {
                        CreateAdminPostActivity.setCreateEventMode(CreateAdminPostActivity.this, true);
                    } else {
                        CreateAdminPostActivity.setCreateEventMode(CreateAdminPostActivity.this, false);
                    }
                    selectedInterest = interest;
                    selectedTopicIds.clear();
                    selectedTopicIds.add(String.valueOf(interest.getId()));
                    loadMeetup();
                    updatePostButton();

                    // For a new post, a topic pick clears the title and body, including text that
                    // came from a share.
                    if (!CreateAdminPostActivity.this.editingExistingPost) {
                        if (CreateAdminPostActivity.this.editTextTitle != null && !CreateAdminPostActivity.this.editTextTitle.getText().toString().equals("")) {
                            CreateAdminPostActivity.this.editTextTitle.setText("");
                        }
                        if (CreateAdminPostActivity.this.postEditText != null && !CreateAdminPostActivity.this.postEditText.getMentionText().equals("")) {
                            CreateAdminPostActivity.this.postEditText.setText("");
                        }
                    }
                }
            }
        });
        topicSelectionLayout.setTopicListVisible(false);
        View content = findViewById(R.id.activity_create_post);
        KeyboardVisibilityListener viewTreeObserver = new KeyboardVisibilityListener(this, content, new BooleanCallback() {
            @Override
            public void onResult(boolean up) {
            }
        });
        content.getViewTreeObserver().addOnGlobalLayoutListener(viewTreeObserver);
        // The header back arrow goes straight to handleBackAction and skips the topic-list check
        // in onBackPressed.
        headerFragment.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackAction();
            }
        });
    }

    /**
     * Event mode hides the post form. The button reads Update when editing an admin event and
     * Create otherwise, and reads Post outside event mode. The fragment is added only to an empty
     * container, and whatever fragment occupies the container is removed.
     */
    public static void setCreateEventMode(CreateAdminPostActivity currentThis, boolean isEventMode) {
        currentThis.scrollView.setVisibility(isEventMode ? View.GONE : View.VISIBLE);
        if (currentThis.headerFragment != null) {
            if (currentThis.postId != null && currentThis.isAdminCreatedEvent) {
                currentThis.headerFragment.createPostText.setText(isEventMode ? "Update" : "Post");
            } else {
                currentThis.headerFragment.createPostText.setText(isEventMode ? "Create" : "Post");
            }
            currentThis.headerFragment.headerTitle.setText(isEventMode ? "Create An Event" : "Write An Admin Post");
        }
        if (isEventMode && currentThis.eventFragment == null) {
            currentThis.eventFragment = new CreateEventFragment();
        }
        androidx.fragment.app.FragmentTransaction transaction = ((FragmentManager) currentThis.getSupportFragmentManager()).beginTransaction();
        if (isEventMode) {
            if (currentThis.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
                transaction.add(R.id.fragment_container, currentThis.eventFragment);
                currentThis.eventFragment.setUserVisibleHint(true);
            }
        } else {
            if (currentThis.eventFragment != null && currentThis.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
                transaction.remove(currentThis.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
                currentThis.eventFragment.setUserVisibleHint(false);
            }
        }
        // commitAllowingStateLoss lets the commit go through even if the activity state has
        // already been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Sends the meetup request only after a topic is picked, for an admin event with a non-empty
     * postId, and only once thanks to meetupLoaded.
     */
    public final void loadMeetup() {
        if (selectedInterest != null) {
            if (!meetupLoaded && isAdminCreatedEvent && !TextUtils.isEmpty(postId)) {
                meetupLoaded = true;
                ServiceManager.fenrozaServices.getSingleMeetupSerialized(postId).enqueue(new AdminTopicCallback(this));
            }
        }
    }


    /**
     * Delivered on the main thread. It only stores the coordinates and changes no views.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void readLatLngEvent(LatLngHolder event) {
        savedLatitude = event.latLng.latitude;
        savedLongitude = event.latLng.longitude;
    }

    @Override
    public void onClick(View v) {
        // Removes the location: hides its card, restores the tag-location prompt colour and clears
        // selectedLocation.
        if (v.getId() == R.id.remove_location) {
            locationContainer.setVisibility(View.GONE);
            addLocationText.setText(R.string.tag_location);
            addLocationText.setTextColor(Color.parseColor("#00b7d8"));
            selectedLocation = null;
        }
    }

    /**
     * A null item is ignored. The chip is inflated without attaching, then added, with the item as
     * its tag so that TagRemoveClickListener can find it. This method does not add the item to
     * selectedItems.
     */
    public final void addSelectedChip(PrivacyOptionAdapter.SearchItem searchItem, LinearLayout itemsContainer, LinearLayout otherItemsContainer, Set<PrivacyOptionAdapter.SearchItem> selectedItems) {
        if (searchItem == null) {
            return;
        }
        View chipView = LayoutInflater.from(CreateAdminPostActivity.this).inflate(R.layout.selected_item, itemsContainer, false);
        TextView textView = chipView.findViewById(R.id.tv_ItemText);
        textView.setText(searchItem.getQuery());
        chipView.setTag(searchItem);
        chipView.setOnClickListener(new TagRemoveClickListener(this, itemsContainer, otherItemsContainer, selectedItems));
        itemsContainer.addView(chipView);

    }

    public class AddressReceiver extends ResultReceiver {
        public AddressReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // Only result code 0 updates the view. Line breaks in the address become spaces, so it
            // fits on one line.
            if (resultCode == 0) {
                String mAddressOutput = resultData.getString("com.fenroza.app.RESULT_DATA_KEY_ADDRESS");
                resultData.getString("com.fenroza.app.RESULT_DATA_KEY_CITY_NAME");
                locationAddressText.setText(mAddressOutput.replace("\n", " ").replace("\r", " "));
            }
        }
    }
}
