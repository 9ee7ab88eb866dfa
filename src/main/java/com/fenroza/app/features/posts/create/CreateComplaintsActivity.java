/*
 * Builds and submits the complaint-ticket form. onCreate binds the views, derives simpleMode from
 * the complaints module-type preference, and calls readIntentExtras to wire the inputs and prefill
 * them from launch or share extras. It then requests the complaint types, which reach
 * showComplaintTypes through ComplaintTypeCallback. The watchers on the description, title and
 * search fields all funnel into updateSubmitButton, which enables the header's submit action from
 * text length, any attached result or image URL, upload state and the complaint-type choice.
 * Picked or shared media is uploaded either through requestUploadUrl and its callbacks or through
 * submitPost, and the fields are public so those listener and callback classes can read and change
 * the shared form state.
 */
package com.fenroza.app.features.posts.create;

import app.navigation.AppRestarter;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.popup.YesNoDialog;
import app.model2.LatLngHolder;
import app.model2.LocationUpdateEvent;
import app.features.posts.create.listeners.AutoCompleteResponseCallback;
import app.features.posts.create.listeners.ComplaintImageUploadCallback;
import app.features.posts.create.listeners.ComplaintTypeCallback;
import app.features.posts.create.listeners.ComplaintUploadCallback;
import app.features.posts.create.listeners.ComplaintUploadProgressListener;
import app.features.posts.create.listeners.ComplaintUrlPreviewCallback;
import app.features.posts.create.listeners.ComplaintsGifClickListener;
import app.features.posts.create.listeners.ComplaintsImageClickListener;
import app.features.posts.create.listeners.ComplaintsLocationPickClickListener;
import app.features.posts.create.listeners.ComplaintsPostCallback;
import app.features.posts.create.listeners.ComplaintsSearchClickListener;
import app.features.posts.create.listeners.ComplaintsUserSearchCallback;
import app.features.posts.create.listeners.ComplaintsVideoClickListener;
import app.features.posts.create.listeners.CreateComplaintClickListener;
import app.features.posts.create.listeners.LocationOptionView;
import app.features.posts.create.listeners.UploadMediaKind;
import app.features.posts.create.listeners.MediaUploadResponseCallback;
import app.features.posts.create.listeners.PermissionConstants;
import app.features.posts.create.listeners.RadioSelectionListener;
import app.features.posts.create.listeners.TitleFocusListener;
import app.features.posts.create.listeners.TopicSubItem;
import app.features.posts.create.handlers.mediatypes.MediaManager;
import app.media.model.MediaItem;
import app.search.suggest.SuggestionAdapter;
import app.model.Community;
import app.model.PostDraft;
import app.model.UploadPolicyResponse;
import app.common.api.ApiClientFactory;
import app.common.api.ResponseCallback;
import app.common.listeners.BaseLocationActivity;
import app.common.listeners.KeyboardVisibilityListener;
import app.ui.scroll.ScrollDirectionListener;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.ui.util.UiHelpers;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.esafirm.imagepicker.model.Image;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.common.fragment.HeaderFragment;
import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.custom.observablescrollview.ObservableRecyclerView;
import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.app.custom.widgets.MonitoringEditText;
import com.fenroza.app.custom.widgets.Switch;
import com.fenroza.app.datamodel.GooglePlaceData;
import com.fenroza.app.datamodel.MCPResultItemData;
import com.fenroza.app.datamodel.Place;
import com.fenroza.app.features.mcp.SelectedSearchResultView;
import com.fenroza.app.network.GoogleServiceManager;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.GrantableRequest;

/**
 * Screen for raising a complaint ticket with a description, optional media, location,
 * topic / sub-category and complaint type.
 */
public class CreateComplaintsActivity extends BaseLocationActivity implements View.OnClickListener, SelectedSearchResultView.ItemActionListener {
    public static final int ZERO_INDEX = 0;

    /**
     * Assigned in readIntentExtras rather than by ButterKnife. Its length filter is charLimit, and
     * its length is what updateSubmitButton, hasUnsavedContent and onBackPressed compare against
     * that limit.
     */
    public ClearFocusEditText descriptionEditText;
    /**
     * Shows charLimit minus the description length. It is rewritten every time updateSubmitButton
     * or hasUnsavedContent runs, so it can show a negative number only if the description is
     * longer than the limit.
     */
    public TextView characterLimitText;

    /**
     * Made visible or gone by showComplaintTypes, depending on whether the complaint-type list
     * should be offered.
     */
    @BindView(R.id.linear_layout_complaint_types_container)
    public LinearLayout complaintTypeContainer;
    /**
     * showComplaintTypes appends one RadioButton per complaint type to this group, so the group
     * keeps at most one of them checked at a time.
     */
    @BindView(R.id.selection_radio_group)
    public RadioGroup complaintTypeParent;
    /**
     * Shows titleCharLimit minus the trimmed length of whichever title input changed last. Both
     * the selected-result title watcher and the search watcher write to it.
     */
    public TextView titleCharacterLimitText;
    /**
     * Found by fragment id in onCreate. It owns the submit button that updateSubmitButton enables
     * or disables and fades to 1 or 0.5 alpha.
     */
    public HeaderFragment headerFragment;
    public String postText;
    /**
     * When this is non-empty, readIntentExtras loads the existing post through getSinglePost and
     * skips the hashtag, text and image prefill.
     */
    public String postId;
    /**
     * Shown only when enablePricing is true; updatePriceViews sets this visibility.
     */
    @BindView(R.id.linear_layout_price_container)
    public LinearLayout priceContainer;
    @BindView(R.id.edittext_price)
    public EditText editTextPrice;
    @BindView(R.id.textview_create_post_price_info_title)
    public TextView textViewPriceInfoTitle;
    @BindView(R.id.textview_create_post_currency_type)
    public TextView textViewCurrencyType;

    /**
     * Its checked state is copied into emergencyFlag. Its row, llEmergency, is hidden in simple
     * mode.
     */
    @BindView(R.id.emergencySwitch)
    public Switch emergencySwitch;

    @BindView(R.id.llEmergency)
    public LinearLayout llEmergency;

    public Gson resultHolder = new Gson();
    public ObservableRecyclerView searchResultsRecycler;
    public ListView autoSuggestList;
    public View searchResultsLayout;
    public View searchProgressView;
    public View autoSuggestLayout;
    public View searchContainer;
    public ScrollView scrollContainer;
    /**
     * Serves as the title and search input. Its length filter is titleCharLimit + 5, so the
     * counter can fall to -5 and turn red before further typing is blocked.
     */
    public MonitoringEditText searchEditText;
    /**
     * Pixels per dp. The description focus handler multiplies it by 200 to get a scroll offset,
     * for example 2.0 × 200 = 400 px below the city card.
     */
    public float displayDensity;
    /**
     * Exactly one of the three visibility cards is chosen at a time by their click handlers, and
     * selectedPlaceId follows the chosen card.
     */
    public PostVisibilityCardView everywhereVisibilityCard;
    public PostVisibilityCardView cityVisibilityCard;
    public PostVisibilityCardView areaVisibilityCard;
    public ImageView locationThumbnail;
    public TextView locationAddressText;
    public View locationContainer;
    /**
     * Card that shows the picked image, video, link preview or media list. Its title edit text is
     * limited to titleCharLimit + 5 characters and drives titleOverLimit.
     */
    public SelectedSearchResultView selectedResultView;
    public View clearSearchResultView;
    public View imageUploadButton;
    public View gifUploadButton;
    public View videoUploadButton;
    public View mediaButtonsContainer;
    public String activityId;
    public String hashTag;
    /**
     * An empty string means no image. It is set from the argPostImage extra, from a business place
     * image or from a successful submitPost response, and a non-empty value is enough to enable
     * submit outside simple mode.
     */
    public String imageUrl = "";
    /**
     * Holds the last URL for which a preview was requested. The description watcher and the paste
     * handler compare it with TextUtils.equals, so the same link is not requested twice in a row.
     */
    public String lastClipboardText = null;
    /**
     * Set whenever the latest text in the description, search or pasted content contains a URL.
     * The remove-result handler clears the search text when it is true.
     */
    public boolean clipboardIsLink = false;
    public String searchQuery;
    /**
     * Set by the selected-result title watcher when the trimmed title exceeds titleCharLimit.
     * showSearchContainer reads it to decide whether to focus the title or the description.
     */
    public boolean titleOverLimit = false;

    /**
     * Read from resources in onCreate before readIntentExtras runs, because readIntentExtras
     * builds the title length filters from it. Reading it later would leave those filters at a
     * limit of 5.
     */
    public int titleCharLimit;

    /** Media the user attached to the ticket. */
    public MediaManager mediaAttachments = new MediaManager();
    /** Single picked media URI used by the one-photo flow. */
    public Uri selectedMediaUri;
    /** When true, blocks submit while an upload is in flight. */
    public boolean uploadInProgress;
    public String bodyText = "";
    /**
     * Holds the last resolveMediaType result for selectedMediaUri: 400, 200 or 300.
     */
    public int mediaType;
    /**
     * Search texts are appended on Done, on Enter and whenever the search text ends in a space.
     * Duplicates are kept.
     */
    public ArrayList<String> searchHistory = new ArrayList<>();
    /**
     * fetchMentions checks this flag before requesting mentions. Both mention-detect callbacks set
     * it to true before they fetch.
     */
    public boolean mentionEnabled = true;
    /**
     * Mirrors whether the topic selector is expanded. onBackPressed collapses the selector first
     * when this is true, instead of leaving the screen.
     */
    public boolean topicSelectionVisible = true;
    public TextView addLocationText;
    public TextView tapSelectCardText;
    /**
     * "-1" goes with the Everywhere card. The city and area cards load place ids from preferences,
     * and those lookups also fall back to "-1".
     */
    public String selectedPlaceId = "-1";
    /**
     * Set only by a location-picker result whose latitude and longitude are both non-zero. It is
     * cleared when the location is removed.
     */
    public LatLng selectedLatLng;

    /**
     * Holds the current mention text without the leading '@'. loadMore reuses it so that later
     * pages continue the same query.
     */
    public CharSequence pendingMentionQuery;

    /**
     * Seeded from the stored float preferences, with 0 as the default, and replaced by
     * readLatLngEvent on each location event.
     */
    public Double currentLatitude = (double) SessionPrefs.preferences.getFloat("latitude", 0.0F);
    public Double currentLongitude = (double) SessionPrefs.preferences.getFloat("longitude", 0.0F);
    public String logTag = "CreatePostRecoActivity";
    /**
     * Set to true by the search watcher when it issues an autocomplete or preview request. It is
     * set to false after runSearch and when the description gains focus.
     */
    public boolean suggestionsEnabled = true;
    public SuggestionAdapter autoSuggestAdapter;
    /**
     * Overwritten only when the launch extra is non-zero, since Bundle.getInt returns 0 for a
     * missing key.
     */
    public int peopleToMeetId = 0;
    /**
     * While this is true, fetchLinkPreview returns without requesting a preview. The remove-result
     * handler resets it to false.
     */
    public boolean placeAttached = false;
    public Place businessPlace = null;

    public boolean enablePricing = false;
    public String entryPoint = "";
    public String selectedTopicId;

    /**
     * Its size decides in updateSubmitButton and hasUnsavedContent whether complaintTypeRequired
     * applies. onRemoveClicked removes entries from it alongside mediaAttachments.
     */
    public JsonArray complaintTypeList = new JsonArray();

    /**
     * Each of these id lists is cleared before an add, so each holds at most one id.
     */
    public List<String> selectedInterestIds = new ArrayList<>();
    public List<String> selectedSubjectIds = new ArrayList<>();
    public List<String> selectedSubCategoryIds = new ArrayList<>();
    /**
     * The unboxing fails if the user map has no "character_limit_post" entry. The value sets the
     * description length filter and the remaining-character counter.
     */
    public int charLimit = (Integer) SessionPrefs.getUserMap().get("character_limit_post");
    public String selectedSubCategoryId = "";
    public boolean emergencyFlag = false;
    @BindView(R.id.linearLayout_visible_to)
    public LinearLayout visibleToContainer;

    /**
     * Set once in onCreate from the complaints module-type preference. It switches the upload
     * path, the submit rules, the back-press check and the media-button behaviour.
     */
    public boolean simpleMode = false;
    /**
     * Used only when complaintTypeList is non-empty. In that case its value becomes
     * complaintTypeOk in the simple-mode submit rule.
     */
    public boolean complaintTypeRequired = false;
    /**
     * showComplaintTypes sets this to true as soon as it adds one button, and to false when it
     * hides the types.
     */
    public boolean hasComplaintType;
    public TopicSubSelectionLayout topicSelectionLayout;

    @BindView(R.id.post_media_view)
    public PostMediaViewerWidget mediaViewer;
    public MCPResultItemData selectedMcpResult;

    @BindView(R.id.sug_cat_ll)
    public TopicSubSelectionLayout subCategoryLl;
    @BindView(R.id.subCategoryMainLl)
    public LinearLayout subCategoryMainLl;

    /**
     * Holds the key and display value taken from the tag of the tapped radio button. It stays null
     * until a type is picked, and simple mode needs a pick whenever types are shown.
     */
    public Pair<String, String> selectedComplaintType = null;
    /**
     * Reset to 0 when requestUploadUrl starts a new batch with reset set to true.
     */
    public int uploadRetryCount = 0;
    /**
     * Overwritten on every requestUploadUrl call with that call's batch size; single-image uploads
     * pass 0.
     */
    public int pendingUploadCount = 0;

    /**
     * In the show branch each non-null entry must carry "key" and "display_value", because
     * getAsString on a missing member throws. New buttons are appended to the group rather than
     * replacing earlier ones, and this branch does not call updateSubmitButton itself.
     */
    public static void showComplaintTypes(final CreateComplaintsActivity activity, boolean show, JsonArray complaintTypeList) {
        if (show) {
            activity.complaintTypeContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < complaintTypeList.size(); i++) {
                if (complaintTypeList.get(i) != null) {

                    JsonObject tagItem = complaintTypeList.get(i).getAsJsonObject();

                    RadioButton rdbtn = new RadioButton(activity);
                    // The button is added to the RadioGroup before its layout params are read.
                    // Adding it first makes getLayoutParams return the group's margin params
                    // instead of null, so the cast and the margin calls work.
                    activity.complaintTypeParent.addView(rdbtn);

                    rdbtn.setText(tagItem.get("display_value").getAsString());
                    rdbtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    rdbtn.setTextColor(activity.getResources().getColor(R.color.picker_text_color));
                    rdbtn.setTypeface(Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "fonts/Lato-Regular.ttf"));
                    rdbtn.setIncludeFontPadding(false);
                    rdbtn.setSelected(false);
                    rdbtn.setBackground(activity.getResources().getDrawable(R.drawable.oval_bg_white_1dp_eo));

                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rdbtn.getLayoutParams();
                    layoutParams.setMarginEnd(AppUtils.dpToPx(activity.getResources(), 10));
                    layoutParams.setMarginStart(AppUtils.dpToPx(activity.getResources(), 6));

                    rdbtn.setPadding(0, AppUtils.dpToPx(activity.getResources(), 6), AppUtils.dpToPx(activity.getResources(), 10), AppUtils.dpToPx(activity.getResources(), 6));

                    rdbtn.setLayoutParams(layoutParams);

                    // With a StateListDrawable the first matching state wins. The tinted checked
                    // drawable is listed first, and the unchecked drawable is matched by the
                    // negated state.
                    StateListDrawable selector = new StateListDrawable();
                    Drawable checked = activity.getResources().getDrawable(R.drawable.radio_checked);

                    checked.setTint(ThemeManager.getPriCtaBgrColor());

                    Drawable unchecked = activity.getResources().getDrawable(R.drawable.radio_unchecked);
                    selector.addState(new int[]{android.R.attr.state_checked}, checked);
                    selector.addState(new int[]{-android.R.attr.state_checked}, unchecked);
                    rdbtn.setButtonDrawable(selector);
                    // The tag is the Pair(key, display_value) that the selection listener reads
                    // back into selectedComplaintType.
                    rdbtn.setTag(Pair.create(tagItem.get("key").getAsString(), tagItem.get("display_value").getAsString()));
                    activity.hasComplaintType = true;

                    rdbtn.setOnClickListener(new RadioSelectionListener(activity, rdbtn));
                }
            }
        } else {
            activity.complaintTypeContainer.setVisibility(View.GONE);
            activity.hasComplaintType = false;
            activity.updateSubmitButton();
        }
    }

    /**
     * Queries shorter than three characters after trimming are ignored; for example, " ab " stops
     * here. Otherwise the method logs an analytics event, empties the suggestion adapter, hides
     * the suggestion and result lists and shows the progress view.
     */
    public static void runSearch(CreateComplaintsActivity activity, String searchQuery) {
        if (searchQuery.trim().length() < 3) {
            return;
        }

        Tracker tracker = ((FenrozaApp) activity.getApplication()).getTracker();
        com.google.android.gms.analytics.HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();
        builder.set("&ec", "MCP");
        builder.set("&ea", "MCP_SEARCH");
        tracker.send(builder.build());
        if (activity.autoSuggestAdapter != null) {
            JsonArray newItems = new JsonArray();
            activity.autoSuggestAdapter.query = "";
            activity.autoSuggestAdapter.items = newItems;
            activity.autoSuggestAdapter.notifyDataSetChanged();
        }

        activity.autoSuggestLayout.setVisibility(View.GONE);
        activity.searchResultsLayout.setVisibility(View.GONE);
        // setText runs the search watcher at once, which sets suggestionsEnabled to true and may
        // start an autocomplete request. The next line sets the flag back to false.
        activity.searchEditText.setText(searchQuery);
        activity.suggestionsEnabled = false;

        activity.hideKeyboard();
        activity.searchProgressView.setVisibility(View.VISIBLE);
        activity.updateSubmitButton();
    }

    /**
     * Each new mention query starts at page 1, and loadMore supplies later pages. The results are
     * handled by ComplaintsUserSearchCallback.
     */
    public static void fetchMentions(CreateComplaintsActivity activity, int pageNo, CharSequence query) {
        if (activity.mentionEnabled) {
            ServiceManager.fenrozaServices.getMentions(null, pageNo, "ON_CREATE_POST", query).enqueue(new ComplaintsUserSearchCallback(activity));
        }
    }

    /* Extract link preview */
    public static void fetchLinkPreview(CreateComplaintsActivity activity, String link) {
        // A null or empty link, or an attached place, stops the method before it clears any state.
        if (activity.placeAttached || TextUtils.isEmpty(link)) {
            return;
        }

        // The previous result is cleared and the card is shown in its loading state without
        // focusing an input, before the preview request goes out.
        activity.selectedMcpResult = null;
        activity.showSearchContainer(false);
        activity.selectedResultView.showLoading();
        ServiceManager.fenrozaServices.fetchPreview(link).enqueue(new ComplaintUrlPreviewCallback(activity));
    }

    /** Used by the back-press guard to decide whether discarding needs a confirmation. */
    public final boolean hasUnsavedContent() {
        // dont allow creating posts with no text
        int charCount = descriptionEditText.getText().length();
        // Like updateSubmitButton, this rewrites the counter as a side effect. With a charLimit of
        // 500 and 520 characters, remainingChars is -20, so the text alone does not count as
        // content.
        int remainingChars = charLimit - charCount;
        characterLimitText.setText(Integer.toString(remainingChars));
        if (simpleMode) {
            if (((charCount > 0) && (remainingChars >= 0)) || selectedMcpResult != null) {
                // An empty or null type list makes this true. A non-empty list makes it whatever
                // complaintTypeRequired holds.
                boolean complaintTypeOk = (complaintTypeList != null && complaintTypeList.size() > 0) ? complaintTypeRequired : true;
                // When no type buttons are shown, the type rule alone decides. When they are
                // shown, a picked type is required even if complaintTypeOk is false.
                if (!hasComplaintType) {
                    return complaintTypeOk;
                }
                return selectedComplaintType != null;
            } else {
                return false;
            }
        } else {
            // Outside simple mode, valid text, a selected result or a non-empty image URL counts,
            // but only while no upload is running.
            boolean hasUnsavedContent = ((charCount > 0) && (remainingChars >= 0)) || selectedMcpResult != null || !TextUtils.isEmpty(imageUrl);
            return hasUnsavedContent && !uploadInProgress;
        }
    }

    /** Returns 400 for GIFs, 200 for videos and 300 for anything else. */
    public final int resolveMediaType(Uri uri) {
        String type;
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            type = getContentResolver().getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        }
        if (type != null) {
            // "gif" is tested before "video", and a null or unknown type falls through to 300.
            if (type.contains("gif")) {
                return 400;
            }
            if (type.contains("video")) {
                return 200;
            }
        }
        return 300;
    }

    /** Hides the media buttons when {@code forceHide} is set, otherwise shows them only while slots remain. */
    public final void setMediaButtonsVisible(boolean forceHide) {
        if (forceHide) {
            mediaButtonsContainer.setVisibility(View.GONE);
        } else {
            // The slot count comes from MediaManager, so the buttons stay hidden once the
            // attachment limit is reached.
            if (mediaAttachments.getRemainingSlots() == 0) {
                mediaButtonsContainer.setVisibility(View.GONE);
            } else {
                mediaButtonsContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    public final boolean requestStoragePermissionIfNeeded() {
        // Returns true only on Android 6.0 and later, when storage read permission is missing and
        // AppUtils.isBrokenUri reports selectedMediaUri. In that case a request with code 0 is
        // made and callers stop processing the media.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (AppUtils.isBrokenUri(this, selectedMediaUri)) {
                    String[] uri_permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    this.requestPermissions(uri_permissions, 0);
                    return true;
                }
            }
        }
        return false;
    }

    public void pickMedia(UploadMediaKind mediaType) {
        // Each picker is capped at the remaining attachment slots and starts with nothing
        // preselected. Only the title and the picker media type differ per kind.
        if (mediaType == UploadMediaKind.IMAGE) {
            AppUtils.openImagePicker(this, mediaAttachments.getRemainingSlots(), getString(R.string.choose_an_image), Collections.emptyList(), com.esafirm.imagepicker.features.PickerMediaType.IMAGE);
        } else if (mediaType == UploadMediaKind.VIDEO) {
            AppUtils.openImagePicker(this, mediaAttachments.getRemainingSlots(), getString(R.string.pick_video_title), Collections.emptyList(), com.esafirm.imagepicker.features.PickerMediaType.VIDEO);
        } else if (mediaType == UploadMediaKind.GIF) {
            AppUtils.openImagePicker(this, mediaAttachments.getRemainingSlots(), getString(R.string.pick_gif_title), Collections.emptyList(), com.esafirm.imagepicker.features.PickerMediaType.GIF);
        }
    }

    public void requestPickPermission(String logEventName, final UploadMediaKind mediaType) {
        // An empty event name skips the analytics log.
        if (!logEventName.equals("")) {
            AppUtils.logEvent(logEventName);
        }

        final List<String> permissionList = Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        String[] permissions = PermissionConstants.permissions;

        // When every permission in PermissionConstants.permissions is already granted, the picker
        // opens straight away.
        if (PermissionUtils.hasSelfPermissions(this, permissions)) {
            pickMedia(mediaType);
        } else {
            // The pending request is kept in a static field so that onRequestPermissionsResult can
            // find it later. It carries code 81, the camera and storage list, and the requested
            // kind.
            PermissionConstants.permissionCallback = new PermissionConstants.PermissionRequestCallback(this, 81, permissionList, mediaType);

            // When a rationale should be shown, proceed is called on the stored callback.
            // Otherwise the system is asked with request code 6, the only code
            // onRequestPermissionsResult handles.
            if (PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
                PermissionConstants.permissionCallback.proceed();
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(this, permissions, 6);
            }
        }
    }

    /** Shows the picked media in the preview card and starts its upload when needed. */
    public final void handleIncomingMedia() {
        // A pending permission request stops the whole flow. Otherwise the media buttons are
        // hidden before the type check, so only one item goes through this single-media path.
        if (!requestStoragePermissionIfNeeded()) {
            mediaButtonsContainer.setVisibility(View.GONE);
            mediaType = resolveMediaType(selectedMediaUri);
            // GIFs and still images are shown and then uploaded through submitPost, while videos
            // are only shown here. A null from resizeImageToBase64 makes submitPost show an error
            // toast.
            if (mediaType == 400) {
                selectedResultView.showImage(selectedMediaUri, searchEditText.getText().toString());
                submitPost(AppUtils.resizeImageToBase64(this, selectedMediaUri), "gif", AppUtils.getFileName(getContentResolver(), selectedMediaUri, true), selectedMediaUri);
            } else if (mediaType == 200) {
                selectedResultView.showVideo(selectedMediaUri, searchEditText.getText().toString());
            } else {
                String title = searchEditText.getText().toString();
                if (selectedMediaUri != null) {
                    selectedResultView.showImageUrl(selectedMediaUri.toString(), title);
                }
                submitPost(AppUtils.resizeImageToBase64(this, selectedMediaUri), "image", AppUtils.getFileName(getContentResolver(), selectedMediaUri, true), selectedMediaUri);
            }

            // The card is revealed without moving focus to the title or the description.
            showSearchContainer(false);
        }
    }

    public final void configurePopupAnchor() {
        // The mention popup is anchored to the popup_anchor view and lists at most three mentions.
        ListPopupWindow popupWindow = descriptionEditText.getPopupWindow();
        descriptionEditText.setMaxMentionsDisplayInList(3);
        popupWindow.setAnchorView(findViewById(R.id.popup_anchor));
    }

    /** Reads the launch extras and wires up the search, description and title inputs. */
    public void readIntentExtras() {
        // readIntentExtras also runs again from onNewIntent, so everything below is redone for
        // each new intent.
        TextView headerDetails = (TextView) findViewById(R.id.header_details);
        headerDetails.setTypeface(headerDetails.getTypeface(), Typeface.BOLD);
        TextView subcatHeader = (TextView) findViewById(R.id.topic_selection_header);
        subcatHeader.setTypeface(subcatHeader.getTypeface(), Typeface.BOLD);

        // Cached for the description focus handler, which turns a 200 dp offset into pixels.
        displayDensity = getResources().getDisplayMetrics().density;
        SessionPrefs.getUserMap().get("id").toString();

        Bundle extras = getIntent().getExtras();
        // Each field is overwritten only when its extra is present. A later intent with fewer
        // extras therefore keeps the earlier values.
        if (extras != null) {
            if (extras.getString("ARG_ENTRY_POINT") != null) {
                entryPoint = extras.getString("ARG_ENTRY_POINT");
            }

            if (extras.getString("argPostId") != null) {
                postId = extras.getString("argPostId");
            }

            if (extras.getString("ARG_ACTIVITY_ID") != null) {
                activityId = extras.getString("ARG_ACTIVITY_ID");
            }

            // The flag is only ever moved to true here; an intent without the extra leaves the
            // previous value.
            if (extras.getBoolean("ARG_ACTIVITY_ENABLE_PRICING", false)) {
                enablePricing = extras.getBoolean("ARG_ACTIVITY_ENABLE_PRICING");
            }

            if (extras.getString("argHashTag") != null) {
                hashTag = extras.getString("argHashTag");
            }

            if (extras.getString("argPostText") != null) {
                postText = extras.getString("argPostText");
            }

            if (extras.getString("argPostImage") != null) {
                imageUrl = extras.getString("argPostImage");
            }

            if (extras.getParcelable("ARG_BUSINESS_PLACE_OBJ") != null) {
                businessPlace = extras.getParcelable("ARG_BUSINESS_PLACE_OBJ");
            }
            if (extras.getInt("argPeopleToMeetId") != 0) {
                peopleToMeetId = extras.getInt("argPeopleToMeetId");
            }

        }

        findViewById(R.id.status_bar_header).setVisibility(View.GONE);

        searchContainer = findViewById(R.id.search_container);

        selectedResultView = (SelectedSearchResultView) findViewById(R.id.selected_result);
        // The title length limits use titleCharLimit, which onCreate must set before this method
        // runs. With a limit of 100, the field accepts 105 characters.
        selectedResultView.setTitlemaxLength(titleCharLimit + 5);
        autoSuggestLayout = findViewById(R.id.linearlayout_autosuggest);
        searchProgressView = findViewById(R.id.search_progress);
        autoSuggestList = (ListView) findViewById(R.id.listview_auto_suggest);
        searchResultsLayout = findViewById(R.id.linearlayout_results);
        searchResultsRecycler = (ObservableRecyclerView) findViewById(R.id.listview_search_results);

        searchResultsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchResultsRecycler.setNestedScrollingEnabled(false);
        searchEditText = (MonitoringEditText) findViewById(R.id.edittext_search);

        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(titleCharLimit + 5);
        searchEditText.setFilters(FilterArray);

        searchEditText.setTextContextMenuItemListener(new MonitoringEditText.TextContextMenuListener() {
            @Override
            public void onCut() {
            }

            @Override
            public void onCopy() {
            }

            // Pasting into the title only records whether the clip contains a URL. The search
            // watcher, which runs on the pasted text, starts any preview.
            @Override
            public void onPaste() {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData primaryClip = clipboard.getPrimaryClip();

                if (primaryClip.getItemCount() > 0 && primaryClip.getItemAt(0).getText() != null) {
                    String pasteData = primaryClip.getItemAt(0).getText().toString();
                    clipboardIsLink = AppUtils.containsUrl(pasteData);

                }
            }
        });

        descriptionEditText = (ClearFocusEditText) findViewById(R.id.activity_create_post_edit_text);
        descriptionEditText.setHint("Give all the necessary information that will help in resolving this ticket faster");
        descriptionEditText.setMentionDetectCallback(new MentionEditText.MentionDetectCallback() {
            @Override
            public void onMentionStarted(MentionEditText editText, int startIndex) {
                mentionEnabled = true;
                pendingMentionQuery = "";
                int pageNo = 1;
                fetchMentions(CreateComplaintsActivity.this, pageNo, "");
            }

            @Override
            public void onMentionQuery(CharSequence query, int startIndex, int queryLength) {
                mentionEnabled = true;
                // query without the leading '@'
                pendingMentionQuery = query.subSequence(1, query.length());
                int pageNo = 1;
                fetchMentions(CreateComplaintsActivity.this, pageNo, pendingMentionQuery);
            }
        });
        descriptionEditText.setOnListScrollListener(new ScrollDirectionListener() {
            @Override
            public void loadMore(int page, int total) {
                // Paging reuses the stored query, so scrolling the mention list keeps loading the
                // same search.
                fetchMentions(CreateComplaintsActivity.this, page, pendingMentionQuery);
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollStopped() {
            }
        });

        searchEditText.setOnFocusChangeListener(new TitleFocusListener(this));
        descriptionEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                final ImageView imageViewDescriptionHighlight = (ImageView) findViewById(R.id.imageview_description_highlight);
                if (hasFocus) {
                    suggestionsEnabled = false;
                    imageViewDescriptionHighlight.setVisibility(View.VISIBLE);
                    // The scroll is posted so that it runs after layout, when
                    // cityVisibilityCard.getBottom() is known. It targets 200 dp below that card.
                    scrollContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            int dpAsPixels = (int) (displayDensity * 200.0F);
                            scrollContainer.smoothScrollTo(0, cityVisibilityCard.getBottom() + dpAsPixels);
                        }
                    });
                } else {
                    imageViewDescriptionHighlight.setVisibility(View.GONE);
                }
            }
        });

        descriptionEditText.setTextContextMenuItemListener(new MonitoringEditText.TextContextMenuListener() {
            @Override
            public void onCut() {
            }

            @Override
            public void onCopy() {
            }

            @Override
            public void onPaste() {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData primaryClip = clipboard.getPrimaryClip();
                String urlToFetch = null;
                if (primaryClip.getItemCount() > 0 && primaryClip.getItemAt(0).getText() != null) {
                    String pasteData = primaryClip.getItemAt(0).getText().toString();
                    clipboardIsLink = AppUtils.containsUrl(pasteData);
                    if (clipboardIsLink) {
                        urlToFetch = AppUtils.extractUrl(pasteData);
                    }
                }
                // Because a null also replaces lastClipboardText, pasting the same link again
                // after a non-link paste requests its preview once more.
                if (!TextUtils.equals(lastClipboardText, urlToFetch)) {
                    lastClipboardText = urlToFetch;
                    fetchLinkPreview(CreateComplaintsActivity.this, lastClipboardText);
                    clipboardIsLink = true;
                }
            }
        });

        characterLimitText = (TextView) findViewById(R.id.activity_create_post_character_limit);
        titleCharacterLimitText = (TextView) findViewById(R.id.create_post_title_character_limit);

        // The counter starts at the full limit before any text is set.
        characterLimitText.setText(Integer.toString(charLimit));

        // The submit controls start at half opacity. updateSubmitButton animates them to full once
        // the form is valid.
        headerFragment.createPostText.setAlpha(0.5f);
        headerFragment.createPostImage.setAlpha(0.5f);
        selectedResultView.titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit state is refreshed before the count. The count uses the trimmed
                // title, so surrounding spaces do not reduce the remaining characters.
                updateSubmitButton();
                int charCount = s.toString().trim().length();
                int remainingChars = titleCharLimit - charCount;
                titleCharacterLimitText.setText(String.valueOf(remainingChars));
                // With a titleCharLimit of 100 and a 103-character title, the counter shows -3 in
                // bold red and titleOverLimit becomes true.
                if (remainingChars < 0) {
                    titleCharacterLimitText.setTextColor(Color.RED);
                    titleCharacterLimitText.setTypeface(titleCharacterLimitText.getTypeface(), Typeface.BOLD);
                    titleOverLimit = true;
                } else {
                    titleCharacterLimitText.setTextColor(Color.parseColor("#ff888888"));
                    titleCharacterLimitText.setTypeface(Typeface.DEFAULT);
                    titleOverLimit = false;
                }
            }
        });

        titleCharacterLimitText.setText(String.valueOf(titleCharLimit));
        descriptionEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(charLimit)});
        descriptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rescans the whole description. A preview is requested only when the
                // extracted URL differs from the last one, so typing after a link does not request
                // it again.
                String updatedText = s.toString();
                clipboardIsLink = AppUtils.containsUrl(updatedText);
                if (clipboardIsLink) {
                    String updatedUrl = AppUtils.extractUrl(updatedText);
                    if (!TextUtils.equals(lastClipboardText, updatedUrl)) {
                        lastClipboardText = updatedUrl;
                        fetchLinkPreview(CreateComplaintsActivity.this, lastClipboardText);
                        clipboardIsLink = true;
                    }
                }
                //dont allow creating posts with no text
                updateSubmitButton();
            }
        });

        TextView headerText = (TextView) findViewById(R.id.headerTextView);
        headerText.setText(R.string.raise_a_ticket);
        headerFragment.createPostText.setText("Submit");

        // An existing post id loads that post through ComplaintsPostCallback instead of applying
        // any text or image prefill.
        if (postId != null && postId.length() > 0) {
            ServiceManager.fenrozaServices.getSinglePost(postId).enqueue(new ComplaintsPostCallback(this));
        } else {
            if (hashTag != null && hashTag.length() > 0) {
                if (descriptionEditText != null) {
                    String oldText = descriptionEditText.getText().toString();
                    // The hashtag is placed before any existing text. postText is appended after
                    // it.
                    descriptionEditText.setText(hashTag + oldText);
                }
            }
            if (postText != null && postText.length() > 0) {
                if (descriptionEditText != null) {
                    String oldText = descriptionEditText.getText().toString();
                    descriptionEditText.setText(UiHelpers.createBuilder(oldText).append(postText).toString());
                }
            }
            if (imageUrl != null && imageUrl.length() > 0) {
                if (imageUrl != null && imageUrl.length() > 0) {
                    // The image extra is only parsed into selectedMediaUri and the media buttons
                    // are hidden. No upload starts here.
                    selectedMediaUri = Uri.parse(imageUrl);
                    mediaButtonsContainer.setVisibility(View.GONE);
                }
            }
        }

        if (businessPlace != null) {
            // A business place replaces the whole description with the default recommend text and
            // the place name, and moves the cursor to the end.
            String originalText = getString(R.string.create_post_recommend_place_default) + " " + businessPlace.getName();
            descriptionEditText.setText(originalText);
            descriptionEditText.setSelection(descriptionEditText.getText().length());

            String google_id = businessPlace.getGoogle_id();
            String place_name = businessPlace.getName();
            String placeType = businessPlace.getType();

            // pushing a dummy location
            LocationOptionView locationOptionView = new LocationOptionView(this);
            locationOptionView.setLocation(place_name);
            locationOptionView.setPlaceId(google_id);
            locationOptionView.setPlaceType(placeType);
            locationOptionView.setSelected(true);
            locationOptionView.setEditable(false);

            // getImage must not be null here. A non-empty place image becomes the ticket image and
            // hides the media buttons.
            if (businessPlace.getImage().length() > 0) {
                imageUrl = businessPlace.getImage();
                mediaButtonsContainer.setVisibility(View.GONE);
            }

        }

        selectedResultView.setOnRemoveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the card clears the selected result, the image URL and the place flag,
                // then shows the search and media inputs again.
                selectedMcpResult = null;
                imageUrl = "";
                placeAttached = false;
                mediaButtonsContainer.setVisibility(View.VISIBLE);
                searchContainer.setVisibility(View.VISIBLE);
                selectedResultView.setVisibility(View.GONE);
                // A playing video is paused so it does not keep playing inside the hidden card.
                if (selectedResultView.videoPlayer.isPlaying()) {
                    selectedResultView.videoPlayer.pause();
                }

                // Earlier search results come back only if the results adapter still has items.
                if (searchResultsRecycler.getAdapter() != null && searchResultsRecycler.getAdapter().getItemCount() > 0) {
                    searchResultsLayout.setVisibility(View.VISIBLE);
                }
                Tracker tracker = ((FenrozaApp) getApplication()).getTracker();
                com.google.android.gms.analytics.HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();
                builder.set("&ec", "MCP");
                builder.set("&ea", "REMOVE_SELECTED_RESULT");
                tracker.send(builder.build());
                // The search text is cleared when it held a link or when the inherited
                // shouldNavigateHome flag is set.
                if (clipboardIsLink || shouldNavigateHome) {
                    searchEditText.setText("");
                }
                updateSubmitButton();
            }
        });

        clearSearchResultView = findViewById(R.id.clear_search_result_action);

        // The search field is emptied after its watchers are set up, so no text from an earlier
        // intent remains.
        searchEditText.setText("");
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done on the keyboard records the trimmed query and runs the search. Returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // send the result
                    searchHistory.add(searchEditText.getText().toString().trim());
                    runSearch(CreateComplaintsActivity.this, searchEditText.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so one press runs the search once rather
                // than twice.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // send the result
                    searchHistory.add(searchEditText.getText().toString().trim());
                    runSearch(CreateComplaintsActivity.this, searchEditText.getText().toString().trim());
                    return true;
                }

                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A trailing space records the untrimmed text, so "leaking pipe " is stored with
                // its space.
                int length = s.length();
                if (length > 0) {
                    final char lastKey = s.charAt(length - 1);
                    if (' ' == lastKey) {
                        // store history
                        searchHistory.add(s.toString());
                    }
                }
                // The counter here is coloured but never set to bold, unlike the selected-result
                // title watcher.
                searchQuery = s.toString().trim();
                int charCount = searchQuery.length();
                int remainingChars = titleCharLimit - charCount;
                titleCharacterLimitText.setText(String.valueOf(remainingChars));
                if (remainingChars < 0) {
                    titleCharacterLimitText.setTextColor(Color.RED);
                } else {
                    titleCharacterLimitText.setTextColor(Color.parseColor("#ff888888"));
                }
                // Under three characters the suggestions are hidden and the method returns before
                // updateSubmitButton.
                if (charCount < 3) {
                    autoSuggestLayout.setVisibility(View.GONE);
                    return;
                }
                clipboardIsLink = AppUtils.containsUrl(searchQuery);
                suggestionsEnabled = true;
                // Text with a URL is sent to the link preview. Other text updates the adapter's
                // highlight query and requests place autocompletion.
                if (!clipboardIsLink) {
                    if (autoSuggestAdapter != null) {
                        autoSuggestAdapter.query = searchQuery;
                        autoSuggestAdapter.notifyDataSetChanged();
                    }
                    GoogleServiceManager.googleAutoCompleteService.autoComplete(searchQuery).enqueue(new AutoCompleteResponseCallback(CreateComplaintsActivity.this));
                } else {
                    fetchLinkPreview(CreateComplaintsActivity.this, searchQuery);
                }

                updateSubmitButton();
            }
        });

        clearSearchResultView.setOnClickListener(new View.OnClickListener() {
            // Dismissing the results only hides the list; the results stay in the adapter.
            @Override
            public void onClick(View view) {
                searchResultsLayout.setVisibility(View.GONE);
                updateSubmitButton();
            }
        });

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // For shared plain text the keyboard is suppressed and the topic selector is expanded
        // after layout. topicSelectionLayout is assigned in onCreate only after this method
        // returns.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                intent.getStringExtra(Intent.EXTRA_TEXT);
                updateSubmitButton();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                findViewById(R.id.activity_create_post).post(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard();
                        topicSelectionLayout.setExpanded(true);
                    }
                });
            } else if (type.startsWith("image/") || type.startsWith("video/")) {
                // A shared image or video goes through the same path as a single picked item,
                // starting with the permission check.
                selectedMediaUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (selectedMediaUri != null) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    handleIncomingMedia();
                    findViewById(R.id.activity_create_post).post(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard();
                            topicSelectionLayout.setExpanded(true);
                        }
                    });
                }
            }
        }

        String hash = intent.getStringExtra("includeHashTag");
        if (hash != null && hash.length() > 0) {
            // The description is replaced with two spaces and the hashtag, and the cursor is put
            // at the start so typing goes in front of the tag.
            descriptionEditText.setText("  " + hash);
            descriptionEditText.setSelection(0);
            descriptionEditText.setCursorVisible(true);
        }

        // The submit tap is handled by CreateComplaintClickListener with this activity as its
        // state.
        headerFragment.setPostClickListener(new CreateComplaintClickListener(this));
    }

    public final void confirmDiscard() {
        // Yes finishes the screen and, when shouldNavigateHome is set, opens the home screen with
        // no transition animation. No only closes the dialog.
        YesNoDialog yesNoDialog = new YesNoDialog(this) {
            @Override
            public void onYesClicked() {
                CreateComplaintsActivity.this.finish();
                if (CreateComplaintsActivity.this.shouldNavigateHome) {
                    CreateComplaintsActivity.this.startActivity(AppRestarter.getHomeIntent(CreateComplaintsActivity.this));
                    CreateComplaintsActivity.this.overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onNoClicked() {
            }
        };
        yesNoDialog.iconView.setImageResource(R.drawable.dialog_delete_confirmation);
        yesNoDialog.titleView.setText(R.string.c_event_unsaved_popup_title);
        yesNoDialog.messageView.setText(R.string.c_post_recoo_unsaved_popup_message);
        yesNoDialog.yesButton.setText("Yes");
        yesNoDialog.noButton.setText("No");
        yesNoDialog.show();
    }

    /** Reveals the selected result card and, if asked, focuses the title or the description after a delay. */
    public final void showSearchContainer(boolean focusInput) {
        // The card is shown and told to show its keyboard whether or not focusInput is set.
        selectedResultView.setVisibility(View.VISIBLE);
        selectedResultView.showKeyboard();
        if (focusInput) {
            // After 500 ms the title is focused and scrolled into view when it is over the limit.
            // Otherwise the description is focused.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (titleOverLimit) {
                        showKeyboard(selectedResultView.getEditableView());
                        scrollContainer.smoothScrollTo(0, selectedResultView.getTop());
                    } else {
                        showKeyboard(descriptionEditText);
                    }
                }
            }, 500);

        }
    }

    /** Uploads a picked file to the URL returned by the upload-URL request. */
    public final void uploadMediaFile(JsonElement body, String filepath) {
        // A null body does nothing. Otherwise the body must be a JSON object whose "url" member is
        // the upload target.
        if (body != null) {
            int mediaType = resolveMediaType(Uri.parse(filepath));

            String uploadUrl = body.getAsJsonObject().get("url").getAsString();

            File file = new File(filepath);

            RequestBody requestBody = mediaType == 200 ? RequestBody.create(MediaType.parse("video/*"), file)
                    : RequestBody.create(MediaType.parse("image/*"), file);

            // The upload service is created once and reused. It uses an RxJava3 call adapter, so
            // the upload runs on the io scheduler and reports to ComplaintUploadProgressListener
            // on the main thread.
            if (ServiceManager.thmS3Services == null) {
                ServiceManager.thmS3Services = new Retrofit.Builder().baseUrl(ApiClientFactory.backendUrl())
                        .addConverterFactory(ApiClientFactory.createGsonConverterFactory())
                        .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create()).build().create(ServiceManager.ThmS3Services.class);
            }

            ServiceManager.thmS3Services.uploadFile(uploadUrl, requestBody).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ComplaintUploadProgressListener(this, filepath));
        }
    }

    /** Recomputes the remaining characters and enables the submit button when the form is valid. */
    public final void updateSubmitButton() {

        // dont allow creating posts with no text
        int charCount = descriptionEditText.getText().length();

        // The counter is refreshed first, so it is current whichever branch decides the flag.
        int remainingChars = charLimit - charCount;

        characterLimitText.setText(Integer.toString(remainingChars));

        // Text is valid only when it is non-empty and within charLimit. With a limit of 500, 0 or
        // 501 characters are both invalid.
        boolean textLengthisValid = ((charCount > 0) && (remainingChars >= 0));
        boolean hasImageorMCP = ((textLengthisValid) || (selectedMcpResult != null) || (!TextUtils.isEmpty(imageUrl)));
        boolean finalFlagforSubmitbutton;
        if (simpleMode) {
            // In simple mode an image URL alone does not count; the form needs valid text or a
            // selected result.
            if (textLengthisValid || selectedMcpResult != null) {
                boolean complaintTypeOk;
                // A non-empty type list with complaintTypeRequired false makes complaintTypeOk
                // false, which keeps submit disabled.
                if (complaintTypeList != null && complaintTypeList.size() > 0) {
                    complaintTypeOk = complaintTypeRequired;
                } else {
                    complaintTypeOk = true;
                }

                // With types shown and complaintTypeOk true, a picked type is needed. For example,
                // 10 characters and three shown types with no pick give false, and picking one
                // gives true.
                if (!complaintTypeOk || !hasComplaintType) {
                    finalFlagforSubmitbutton = complaintTypeOk;
                } else {
                    finalFlagforSubmitbutton = selectedComplaintType != null;
                }
            } else {
                finalFlagforSubmitbutton = false;
            }
        } else {
            // Outside simple mode any content is enough, but a running upload keeps submit
            // disabled until its callback clears uploadInProgress.
            finalFlagforSubmitbutton = hasImageorMCP && !uploadInProgress;
        }
        if (finalFlagforSubmitbutton) {
            headerFragment.setPostButtonEnabled();
        } else {
            headerFragment.setPostButtonDisabled();
        }
        // The fade animates toward the new state from whatever alpha the controls have now.
        headerFragment.createPostText.animate().alpha(finalFlagforSubmitbutton ? 1 : 0.5f);
        headerFragment.createPostImage.animate().alpha(finalFlagforSubmitbutton ? 1 : 0.5f);
    }

    public final void updatePriceViews() {
        // price container
        textViewPriceInfoTitle.setTypeface(textViewPriceInfoTitle.getTypeface(), Typeface.BOLD);
        textViewCurrencyType.setTypeface(editTextPrice.getTypeface(), Typeface.BOLD);
        editTextPrice.setTypeface(editTextPrice.getTypeface(), Typeface.BOLD);
        // The price row is shown only when the launch extras enabled pricing.
        priceContainer.setVisibility(enablePricing ? View.VISIBLE : View.GONE);

        String sUnits = SessionPrefs.preferences.getString("KEY_MEASUREMENT_SYSTEM", "IMPERIAL");
        // The stored measurement-system preference picks the currency symbol. IMPERIAL, which is
        // also the default, gives "$", and any other value gives the second symbol.
        String distanceUnit = sUnits.equals("IMPERIAL") ? "$" : "\u20b9";
        textViewCurrencyType.setText(distanceUnit);
    }

    public final void uploadToS3(UploadPolicyResponse response, String filepath) {
        // A null policy response does nothing.
        if (response == null) {
            return;
        }
        int mediaType = resolveMediaType(Uri.parse(filepath));

        String url = response.getAwsBucketURL();
        RequestBody requestBody;
        File file = new File(filepath);

        // Only videos (200) and images (300) are posted. A GIF (400) returns without any upload.
        if (mediaType == 200) {
            requestBody = RequestBody.Companion.create(file, MediaType.parse("video/*"));
        } else if (mediaType == 300) {
            requestBody = RequestBody.Companion.create(file, MediaType.parse("image/*"));
        } else {
            return;
        }

        MultipartBody.Part body;
        // The file goes in the "file" part. The key, policy, signature and access-key-id fields
        // come from the policy response as text parts.
        body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        RequestBody key, policy, signature, awsAccessKeyId;
        key = ServiceManager.createTextBody(response.getFields().getAwsKey());
        policy = ServiceManager.createTextBody(response.getFields().getPolicy());
        signature = ServiceManager.createTextBody(response.getFields().getAwsSignature());
        awsAccessKeyId = ServiceManager.createTextBody(response.getFields().getAwsAccessKeyId());

        ServiceManager.fenrozaServices.uploadToS3Bucket(url, policy, awsAccessKeyId, key, signature, body).enqueue(new ComplaintUploadCallback(this));
    }

    /** Uploads a single image or GIF; in simple mode images go through the upload-URL flow instead. */
    public final void submitPost(String base64ImageData, String imgType, String imgName, Uri uri) {
        // A null base64 string, which handleIncomingMedia can pass when resizing fails, shows the
        // upload error toast and starts nothing.
        if (base64ImageData == null) {
            Toast.makeText(this, R.string.photo_upload_error_msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is set before any request so that updateSubmitButton disables submit outside
        // simple mode until a callback clears it.
        uploadInProgress = true;
        updateSubmitButton();
        File file = null;
        MultipartBody.Part body = null;
        if (imgType.equals("gif")) {
            Uri path = AppUtils.copyUriToFile(this, selectedMediaUri, getCacheDir());
            file = new File(path.getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("video/*"), file);
            body = MultipartBody.Part.createFormData("gif", file.getName(), requestBody);
        }
        // In simple mode a still image uses the upload-URL flow as a one-item batch: the retry
        // counter is reset and the count is 0.
        if (imgType.equals("image") && simpleMode) {
            requestUploadUrl(imgName, true, String.valueOf(uri), 0);
        } else {
            final File finalFile = file;
            ServiceManager.fenrozaServices.uploadImageString(ServiceManager.createTextBody("POST"), ServiceManager.createTextBody(base64ImageData), ServiceManager.createTextBody(imgType), body).enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object responseBody, Response response) {
                    JsonElement result = (JsonElement) responseBody;
                    // The image URL is only applied when the response passes the status check.
                    if (ServiceManager.isStatusPass(result, response)) {
                        imageUrl = result.getAsJsonObject().getAsJsonPrimitive("image_url").getAsString();
                        // The cached GIF copy is deleted only after a successful response.
                        if (finalFile != null) {
                            if (finalFile.exists()) {
                                finalFile.delete();
                                finalFile.delete();
                            }

                        }
                        AppUtils.logEvent("Added Image");
                        uploadInProgress = false;
                        Toast.makeText(CreateComplaintsActivity.this, "Photo Uploaded Successfully", Toast.LENGTH_SHORT).show();
                        updateSubmitButton();
                    } else {
                        uploadInProgress = false;
                        Toast.makeText(CreateComplaintsActivity.this, R.string.photo_upload_error_msg, Toast.LENGTH_SHORT).show();
                        updateSubmitButton();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    super.onFailure(call, t);
                    // A failed request clears the in-flight flag and shows the throwable's
                    // message, so submit can be re-enabled.
                    uploadInProgress = false;
                    Toast.makeText(CreateComplaintsActivity.this, UiHelpers.createBuilder("failed + ").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                    updateSubmitButton();
                }
            });
        }
    }

    /**
     * Requests an upload URL for the picked file from the endpoint that matches the complaints
     * module type. {@code reset} clears the retry counter when a new batch starts.
     */
    public void requestUploadUrl(String filename, boolean reset, String filepath, int numberOfItems) {
        if (reset) {
            uploadRetryCount = 0;
        }
        // Each call overwrites the pending count with its batch size and hides the media buttons
        // while the upload runs.
        pendingUploadCount = numberOfItems;
        setMediaButtonsVisible(true);
        // The module type is read with a default of EXTERNAL. EXTERNAL uses the presigned-URL
        // request, and any other value uses thmGetUploadUrl; the path and reset flag are passed to
        // the callback.
        if ("EXTERNAL".equalsIgnoreCase(AppUtils.getPref("complaints_module_type", "EXTERNAL"))) {
            ServiceManager.fenrozaServices.getPresignedUrlData(filename).enqueue(new MediaUploadResponseCallback(this, filepath, reset));
        } else {
            ServiceManager.fenrozaServices.thmGetUploadUrl(filename).enqueue(new ComplaintImageUploadCallback(this, filepath, reset));
        }
    }

    /** Handles the location picker result and the media picker result. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // A result with code 80 carries the location picker extras. pickType 0 delivers a
            // place object, and pickType 1 delivers raw latitude, longitude and an address.
            if (requestCode == 80) {
                if (data != null) {
                    double resultLat = 0d;
                    double resultLng = 0d;
                    Bundle extras = data.getExtras();
                    switch (extras.getInt("pickType")) {
                        case 0:
                            GooglePlaceData googlePlaceData = extras.getParcelable("place_data");
                            resultLat = googlePlaceData.latitude;
                            resultLng = googlePlaceData.longitude;
                            UiHelpers.appendAndShow(new StringBuilder().append(googlePlaceData.name).append(", "), googlePlaceData.vicinity, locationAddressText);
                            break;
                        case 1:
                            resultLat = extras.getDouble("lat");
                            resultLng = extras.getDouble("lng");
                            locationAddressText.setText(extras.getString("address"));
                            break;
                    }

                    // A result where either coordinate is exactly 0 is ignored, so neither the map
                    // thumbnail nor selectedLatLng is set.
                    if (resultLat != 0 && resultLng != 0) {
                        // show the mapUrl
                        AppUtils.loadMapImage(resultLat, resultLng, locationThumbnail);
                        locationContainer.setVisibility(View.VISIBLE);
                        addLocationText.setText(R.string.location);
                        addLocationText.setTextColor(Color.parseColor("#888888"));
                        selectedLatLng = new LatLng(resultLat, resultLng);
                    }


                }

                // The submit state is refreshed for every OK result with code 80, even when no
                // data came back.
                updateSubmitButton();
            }

            if (com.esafirm.imagepicker.features.ImagePicker.shouldHandle(requestCode, resultCode, data)) {
                // In simple mode the whole batch is added to mediaAttachments and submit shows a
                // loading state while each file requests its upload URL.
                if (simpleMode) {
                    List<Image> pickedImages = com.esafirm.imagepicker.features.ImagePicker.getImages(data);

                    if (pickedImages == null || pickedImages.isEmpty()) {
                        return;
                    }

                    mediaAttachments.addImages(this, pickedImages);

                    headerFragment.setPostButtonDisabled();
                    headerFragment.setPostLoading(true);

                    for (int i = 0; i < pickedImages.size(); i++) {

                        AppUtils.resizeImageToBase64(this, Uri.fromFile(new File(pickedImages.get(i).getPath())));
                        // Only the first file passes reset as true, so the retry counter restarts
                        // once per batch. Every file passes the batch size, for example 3 for a
                        // three-image pick.
                        requestUploadUrl(AppUtils.getFileName(getContentResolver(), Uri.fromFile(new File(pickedImages.get(i).getPath())), true), (i == 0), pickedImages.get(i).getPath(), pickedImages.size());

                    }

                    // The media list is shown only when no storage permission request was started.
                    if (!requestStoragePermissionIfNeeded()) {
                        selectedResultView.setVisibility(View.VISIBLE);
                        selectedResultView.setMediaItems(mediaAttachments.getAllMedia(), this, false);
                    }

                    showSearchContainer(false);


                } else {
                    // Outside simple mode only the first picked image is used.
                    Image image = com.esafirm.imagepicker.features.ImagePicker.getFirstImageOrNull(data);
                    if (image == null) {
                        return;
                    }
                    StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
                    StrictMode.setVmPolicy(vmPolicy);

                    selectedMediaUri = Uri.fromFile(new File(image.getPath()));
                    handleIncomingMedia();
                    String logMessage = "onActivityResult" + " create post: " + selectedMediaUri;


                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An expanded topic selector is collapsed first, and the screen stays open.
        if (topicSelectionVisible) {
            topicSelectionLayout.setExpanded(false);
        } else {
            if (simpleMode) {
                int charCount = descriptionEditText.getText().length();
                int remainingChars = charLimit - charCount;

                // Simple mode uses its own check here instead of hasUnsavedContent. Valid text, a
                // selected result or at least one attachment counts, and complaint types are
                // ignored.
                boolean hasUnsavedContent = ((charCount > 0) && (remainingChars >= 0)) || selectedMcpResult != null;
                hasUnsavedContent = hasUnsavedContent || mediaAttachments.getCount() > 0;

                if (hasUnsavedContent) {
                    confirmDiscard();
                } else {
                    super.onBackPressed();
                }
            } else {
                // Outside simple mode the shared check decides, so a running upload with nothing
                // else typed closes the screen without asking.
                if (hasUnsavedContent()) {
                    confirmDiscard();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // remove_location is the only view that registers this activity as its click listener.
        switch (v.getId()) {
            case R.id.remove_location:
                // Removing the location hides its preview, restores the tag-location label and
                // colour, and clears selectedLatLng.
                locationContainer.setVisibility(View.GONE);
                addLocationText.setText(R.string.tag_location);
                addLocationText.setTextColor(Color.parseColor("#00b7d8"));
                selectedLatLng = null;
                break;
        }
    }

    /** Binds the views, visibility cards, media buttons and topic selectors, then loads the complaint types. */
    @Override
    public void onCreate(final Bundle inState) {
        super.onCreate(inState);

        setContentView(R.layout.activity_create_complaint);

        // Binding comes after setContentView, because ButterKnife looks the annotated views up in
        // the decor view.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        headerFragment = (HeaderFragment) getFragmentManager().findFragmentById(R.id.header);

        headerFragment.showBackArrow();

        // titleCharLimit must be set before readIntentExtras, which builds the title length
        // filters from it.
        titleCharLimit = getResources().getInteger(R.integer.post_title_char_limit);

        // add location
        locationThumbnail = (ImageView) findViewById(R.id.location_thumbnail);

        locationAddressText = (TextView) findViewById(R.id.location_address);

        locationContainer = findViewById(R.id.location_container);
        View locationRemove = findViewById(R.id.remove_location);
        locationRemove.setOnClickListener(this);

        // visible_to setting
        areaVisibilityCard = (PostVisibilityCardView) findViewById(R.id.post_visibility_area);
        cityVisibilityCard = (PostVisibilityCardView) findViewById(R.id.post_visibility_city);
        everywhereVisibilityCard = (PostVisibilityCardView) findViewById(R.id.post_visibility_everyone);
        everywhereVisibilityCard.setText("Everywhere");
        // Without a stored location the city and area cards fall back to generic labels.
        if (SessionPrefs.hasLocation()) {
            cityVisibilityCard.setText(SessionPrefs.preferences.getString("KEY_CITY_NAME", "My city"));
            areaVisibilityCard.setText(SessionPrefs.preferences.getString("area_name", "My area"));
        } else {
            cityVisibilityCard.setText("My city");
            areaVisibilityCard.setText("My area");
        }
        // Everywhere starts chosen, which goes with the initial selectedPlaceId of "-1".
        everywhereVisibilityCard.setChosen(true);
        cityVisibilityCard.setChosen(false);
        areaVisibilityCard.setChosen(false);

        everywhereVisibilityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                everywhereVisibilityCard.setChosen(true);
                cityVisibilityCard.setChosen(false);
                areaVisibilityCard.setChosen(false);
                selectedPlaceId = "-1";
                updateSubmitButton();
                scrollContainer.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        cityVisibilityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Missing location triggers the inherited enable check, but the card is still
                // chosen. Its place id then falls back to "-1".
                if (!SessionPrefs.hasLocation()) {
                    checkLocationEnabled(true);
                }
                selectedPlaceId = SessionPrefs.preferences.getString("KEY_CITY_PLACE_ID", "-1");
                everywhereVisibilityCard.setChosen(false);
                cityVisibilityCard.setChosen(true);
                areaVisibilityCard.setChosen(false);
                updateSubmitButton();
                scrollContainer.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        areaVisibilityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionPrefs.hasLocation()) {
                    checkLocationEnabled(true);
                }
                selectedPlaceId = SessionPrefs.preferences.getString("area_place_id", "-1");
                everywhereVisibilityCard.setChosen(false);
                cityVisibilityCard.setChosen(false);
                areaVisibilityCard.setChosen(true);

                updateSubmitButton();
                scrollContainer.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        TextView tvTitle = (TextView) findViewById(R.id.search_title);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        addLocationText = (TextView) findViewById(R.id.textview_create_post_add_location);
        addLocationText.setTypeface(addLocationText.getTypeface(), Typeface.BOLD);
        // scrollContainer and the media views are assigned before readIntentExtras, because its
        // focus handler and media paths use them.
        scrollContainer = (ScrollView) findViewById(R.id.scroll_view);
        tapSelectCardText = (TextView) findViewById(R.id.textview_tap_select_card);

        imageUploadButton = findViewById(R.id.image_upload_button);
        gifUploadButton = findViewById(R.id.gif_upload_button);
        videoUploadButton = findViewById(R.id.video_upload_button);
        mediaButtonsContainer = findViewById(R.id.media_buttons_container);

        mediaButtonsContainer.setVisibility(View.VISIBLE);
        // The GIF button starts hidden, so images and videos are the only media picks offered
        // here.
        gifUploadButton.setVisibility(View.GONE);
        imageUploadButton.setOnClickListener(new ComplaintsImageClickListener(this));
        gifUploadButton.setOnClickListener(new ComplaintsGifClickListener(this));
        videoUploadButton.setOnClickListener(new ComplaintsVideoClickListener(this));
        tapSelectCardText.setOnClickListener(new ComplaintsSearchClickListener(this));

        View locationLayout = findViewById(R.id.location_layout);
        locationLayout.setOnClickListener(new ComplaintsLocationPickClickListener(this));

        // Any module type other than FENROZA turns simple mode on. A missing preference counts as
        // FENROZA here. requestUploadUrl treats the same missing preference as EXTERNAL.
        simpleMode = !"FENROZA".equalsIgnoreCase(AppUtils.getPref("complaints_module_type", "FENROZA"));

        readIntentExtras();
        configurePopupAnchor();
        showKeyboard(descriptionEditText);

        if (simpleMode) {
            // In simple mode the media viewer is hidden and given an empty draft, and the
            // attachments are shown in the selected-result card instead.
            mediaViewer.setVisibility(View.GONE);
            mediaViewer.setPost(new PostDraft());
        }
        updatePriceViews();

        topicSelectionLayout = (TopicSubSelectionLayout) findViewById(R.id.topic_sub_selection_layout);

        if (simpleMode) {
            // The second argument to loadSubInterests is simply the simpleMode flag.
            topicSelectionLayout.loadSubInterests("Complaints", true);
        } else {
            topicSelectionLayout.loadSubInterests("Complaints", false);
        }

        topicSelectionLayout.setOnTopicSelectedListener(new TopicSubSelectionLayout.SubSelectionListener() {
            @Override
            public void onExpandedChanged(boolean topicSelectionVisible) {
                // The field follows the selector's expanded state, and expanding it hides the
                // keyboard.
                CreateComplaintsActivity.this.topicSelectionVisible = topicSelectionVisible;
                if (topicSelectionVisible) {
                    hideKeyboard();
                }
            }

            @Override
            public void onSubCategorySelected(JsonObject jsonObject) {

                // The sub-category row appears only when the chosen topic has a non-empty
                // "sub_categories" array.
                JsonArray SubCategoriesObject = jsonObject.getAsJsonArray("sub_categories");
                if (SubCategoriesObject != null && SubCategoriesObject.size() > 0) {
                    subCategoryMainLl.setVisibility(View.VISIBLE);
                    subCategoryLl.setSubType(jsonObject);
                } else {
                    subCategoryMainLl.setVisibility(View.GONE);
                }

                // The id is stored as text whether the JSON holds a string or a number, so 12
                // becomes "12". It replaces any earlier pick.
                if (jsonObject.getAsJsonPrimitive("id").isString()) {
                    selectedSubjectIds.clear();
                    selectedSubjectIds.add(jsonObject.getAsJsonPrimitive("id").getAsString());
                    selectedTopicId = jsonObject.getAsJsonPrimitive("id").getAsString();
                } else {
                    String id = String.valueOf(jsonObject.getAsJsonPrimitive("id").getAsInt());
                    selectedSubjectIds.clear();
                    selectedSubjectIds.add(id);
                    selectedTopicId = id;
                }

            }

            @Override
            public void onTopicSelected(Community topic) {
                selectedInterestIds.clear();
                selectedInterestIds.add(String.valueOf(topic.getId()));
            }

            @Override
            public void onSubTopicSelected(TopicSubItem subTopic) {
                AppUtils.logEvent("Post Interest Picked");
                // After 300 ms focus moves to the card title when the card is visible, and to the
                // search field otherwise.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (selectedResultView.getVisibility() == View.VISIBLE) {
                            selectedResultView.getEditableView().requestFocus();
                        } else {
                            searchEditText.requestFocus();
                        }
                    }
                }, 300);
            }
        });
        // The first topic is selected and the selector collapsed before the user touches it.
        topicSelectionLayout.selectFirstTopic();
        topicSelectionLayout.setExpanded(false);

        subCategoryLl.setExpanded(false);
        subCategoryLl.selectFirstTopic();
        subCategoryLl.setOnTopicSelectedListener(new TopicSubSelectionLayout.SubSelectionListener() {

            @Override
            public void onTopicSelected(Community topic) {

            }

            @Override
            public void onSubTopicSelected(TopicSubItem subTopic) {

            }

            @Override
            public void onSubCategorySelected(JsonObject jsonObject) {

                // Sub-category ids are normalised to strings the same way as topic ids and replace
                // any earlier pick.
                if (jsonObject.getAsJsonPrimitive("id").isString()) {
                    selectedSubCategoryIds.clear();
                    selectedSubCategoryIds.add(jsonObject.getAsJsonPrimitive("id").getAsString());
                    selectedSubCategoryId = jsonObject.getAsJsonPrimitive("id").getAsString();
                } else {
                    String id = String.valueOf(jsonObject.getAsJsonPrimitive("id").getAsInt());
                    selectedSubCategoryIds.clear();
                    selectedSubCategoryIds.add(id);
                    selectedSubCategoryId = id;
                }
            }

            @Override
            public void onExpandedChanged(boolean topicSelectionVisible) {

            }
        });

        View mainLayout = findViewById(R.id.activity_create_post);
        BaseLocationActivity.BooleanCallback keyboardCallback = new BaseLocationActivity.BooleanCallback() {
            @Override
            public void onResult(boolean visible) {
            }
        };
        // The keyboard-visibility listener is registered with a callback that does nothing.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, mainLayout, keyboardCallback));

        emergencySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                emergencyFlag = isChecked;
            }
        });

        // In simple mode the emergency option is hidden, so emergencyFlag stays false unless the
        // switch changes.
        if (simpleMode) {
            llEmergency.setVisibility(View.GONE);
        }

        ((List) mediaAttachments.addListeners.getValue()).add(new Function1<Integer, Unit>() {

            @Override
            public Unit invoke(Integer integer) {

                // After each add the buttons are hidden once no slots remain. This works together
                // with setMediaButtonsVisible and onRemoveClicked.
                if (mediaAttachments.getRemainingSlots() == 0) {
                    mediaButtonsContainer.setVisibility(View.GONE);
                } else {
                    mediaButtonsContainer.setVisibility(View.VISIBLE);

                }

                return null;
            }
        });

        ((List) mediaAttachments.removeListeners.getValue()).add(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                return null;
            }
        });

        // The complaint types are requested last, after every view ComplaintTypeCallback may touch
        // has been bound.
        ServiceManager.fenrozaServices.getComplaintType().enqueue(new ComplaintTypeCallback(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because readIntentExtras reads getIntent() for the new extras
        // and share action.
        setIntent(intent);
        readIntentExtras();
        configurePopupAnchor();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only code 6, which requestPickPermission uses, is handled. The stored callback is
            // granted when every result is granted.
            case 6: {
                // If request is cancelled, the result arrays are empty.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // permission was granted
                    GrantableRequest permissionCallback = PermissionConstants.permissionCallback;
                    if (permissionCallback != null) {
                        permissionCallback.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionConstants.permissions)) {
                    AppUtils.showPermissionDeniedDialog(this);
                }
                PermissionConstants.permissionCallback = null;
                break;
            }
        }
    }

    /** Stores the latest device coordinates. */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void readLatLngEvent(LatLngHolder latLngHolder) {
        // Only the cached coordinates are updated; nothing is redrawn.
        currentLatitude = latLngHolder.latLng.latitude;
        currentLongitude = latLngHolder.latLng.longitude;
    }

    /** Refreshes the city card label and the selected place id after a place update. */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void readPlaceEvent(LocationUpdateEvent locationUpdateEvent) {
        if (cityVisibilityCard != null) {
            // After a place update the city card label gets an "Only " prefix, which onCreate does
            // not add. The selected place id switches to the city id even if another card is
            // chosen.
            cityVisibilityCard.setText(UiHelpers.createBuilder("Only ").append(SessionPrefs.preferences.getString("KEY_CITY_NAME", "My city")).toString());
            selectedPlaceId = SessionPrefs.preferences.getString("KEY_CITY_PLACE_ID", "-1");
        }
    }

    /** Removes the media item at {@code position} and updates the media buttons. */
    @Override
    public void onRemoveClicked(int position) {
        // The method returns only when the position is past the end of both lists. With three
        // uploaded entries, removing position 0 drops index 2.
        if (mediaAttachments.getCount() <= position && complaintTypeList.size() <= position) {
            return;
        }
        mediaAttachments.removeMedia(position);
        // mediaAttachments puts the newest item first while complaintTypeList (the uploaded
        // files sent with the complaint) appends it, so the matching entry is counted from the end.
        if (position < complaintTypeList.size()) {
            complaintTypeList.remove(complaintTypeList.size() - 1 - position);
        }
        List<MediaItem> mediaItems = mediaAttachments.getAllMedia();
        selectedResultView.setMediaItems(mediaItems, this, true);
        // In simple mode the media and video buttons are always shown again. Otherwise the
        // full-slots case hides the buttons, attached videos hide only the video button, and any
        // other state shows both.
        if (simpleMode) {
            mediaButtonsContainer.setVisibility(View.VISIBLE);
            findViewById(R.id.video_upload_button).setVisibility(View.VISIBLE);
        } else if (mediaAttachments.getRemainingSlots() == 0) {
            mediaButtonsContainer.setVisibility(View.GONE);
        } else if (mediaAttachments.hasVideos()) {
            findViewById(R.id.video_upload_button).setVisibility(View.GONE);
        } else {
            mediaButtonsContainer.setVisibility(View.VISIBLE);
            findViewById(R.id.video_upload_button).setVisibility(View.VISIBLE);
        }
        // This final check overrides the branches above: full slots hide the buttons, and an empty
        // list also hides the card.
        if (mediaAttachments.getRemainingSlots() == 0) {
            mediaButtonsContainer.setVisibility(View.GONE);
        } else if (mediaItems.size() == 0) {
            selectedResultView.setVisibility(View.GONE);
            mediaButtonsContainer.setVisibility(View.VISIBLE);
        }
    }

    /** Receives a resolved address and shows it on a single line. */
    public class AddressReceiver extends ResultReceiver {
        /**
         * The handler passed in decides which thread onReceiveResult runs on.
         */
        public AddressReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // Only result code 0 updates the text. Line breaks become spaces, so "12 Main
            // St\nSpringfield" is shown as "12 Main St Springfield".
            if (resultCode == 0) {
                String address = resultData.getString("com.fenroza.app.RESULT_DATA_KEY_ADDRESS");
                resultData.getString("com.fenroza.app.RESULT_DATA_KEY_CITY_NAME");
                locationAddressText.setText(address.replace("\n", " ").replace("\r", " "));
            }
        }
    }
}
