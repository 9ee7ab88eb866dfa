/*
 * Collects a citizen news report and hands it to UploadMultiMediaService: a headline, description,
 * place, time of occurrence, an anonymity switch and up to ten picked images or videos. onCreate
 * binds the views and gives each listener object this activity, so they can read and change its
 * public fields. When a post id arrives in the extras, onCreate also switches to edit mode and
 * fetches that post. updateSubmitButton decides whether submitting is allowed, and submitNews
 * shows a blocking progress dialog and starts the upload. The outcome returns as an
 * UploadResultEvent to updateScreen, which opens SubmitNewsSuccessActivity under request 846; an
 * OK from there finishes this screen with RESULT_OK.
 */
package com.fenroza.app.features.posts.create;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.esafirm.imagepicker.features.PickerMediaType;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.esafirm.imagepicker.model.Image;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.UploadMultiMediaService;
import com.fenroza.moschool.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.model2.UploadResultEvent;
import app.features.posts.create.listeners.AutoSuggestAdapter;
import app.features.posts.create.listeners.CitizenNewsBackListener;
import app.features.posts.create.listeners.CitizenNewsClickListener;
import app.features.posts.create.listeners.CitizenNewsHeadlineWatcher;
import app.features.posts.create.listeners.CitizenNewsLoadCallback;
import app.features.posts.create.listeners.CitizenNewsPermissions;
import app.features.posts.create.listeners.CitizenNewsSubmitClickListener;
import app.features.posts.create.listeners.CitizenNewsSubmitListener;
import app.features.posts.create.listeners.CitizenNewsSuggestionListener;
import app.features.posts.create.listeners.CitizenNewsSwitchListener;
import app.features.posts.create.listeners.CitizenNewsTitleWatcher;
import app.features.posts.create.listeners.CitizenNewsTouchListener;
import app.features.posts.create.listeners.CollapseDescriptionClickListener;
import app.features.posts.create.listeners.CreateMarker;
import app.features.posts.create.listeners.DescriptionTextWatcher;
import app.features.posts.create.listeners.DescriptionTouchListener;
import app.features.posts.create.listeners.ExpandDescriptionClickListener;
import app.features.posts.create.listeners.GuidelinesClickListener;
import app.features.posts.create.listeners.IncidentTimeSetListener;
import app.features.posts.create.listeners.MediaAdapter;
import app.features.posts.create.listeners.MediaScrollListener;
import app.features.posts.create.handlers.mediatypes.MediaManager;
import app.media.model.MediaItem;
import app.model.Post;
import app.model.PostDraft;
import app.common.listeners.BaseLocationActivity;
import app.util.AppUtils;
import app.util.ThemeManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.PermissionUtils;

/**
 * Activity to create a citizen news post with multiple media data objects
 *
 */
public class CreateCitizenNewsActivity extends BaseLocationActivity implements CreateMarker {

    public static final int NO_ID = 0;

    /**
     * UI Bindings
     */

    @BindView(R.id.eet_description)
    public TextInputEditText editTextDescription;
    @BindView(R.id.tfl_submit_button)
    public FrameLayout submitButton;
    @BindView(R.id.til_time_of_occurrence)
    public TextInputLayout timeOfIncidentContainer;
    @BindView(R.id.tiv_BackButton)
    public ThemeImageView backButton;
    @BindView(R.id.et_place_of_incident)
    public TextInputEditText editTextIncidentPlace;
    @BindView(R.id.et_time_of_occurrence)
    public TextInputEditText editTextTimeOfOccurrence;
    @BindView(R.id.s_post_anonymously)
    public SwitchButton posAnonymouslySwitch;
    @BindView(R.id.suggestion_loader)
    public FenrozaLoaderView locationSuggestionLoader;
    @BindView(R.id.suggestion_list)
    public RecyclerView locationSuggestionList;
    @BindView(R.id.location_suggestion_container)
    public FrameLayout locationSuggestionContainer;
    @BindView(R.id.iv_expand)
    public ImageView ivExpandEditText;
    @BindView(R.id.iv_collapse)
    public ImageView ivCollapseEditText;
    @BindView(R.id.rl_feedback_container)
    public RelativeLayout rlFeedBackContainer;
    @BindView(R.id.cursor_indicator)
    public ImageView mediaScrollbar;
    @BindView(R.id.expand_collapse_container)
    public FrameLayout expandCollapseContainer;
    @BindView(R.id.ttv_Header)
    public ThemeTextView tvHeader;
    @BindView(R.id.tv_submission_feedback)
    public TextView tvSubmissionFeedBack;
    @BindView(R.id.tv_switch_status)
    public TextView tvSwitchStatus;
    @BindView(R.id.guidelines_container)
    public RelativeLayout guidelinesContainer;
    @BindView(R.id.header_submit_text)
    public TextView submitButtonText;
    @BindView(R.id.rv_media)
    public RecyclerView mediaRecyclerView;
    @BindView(R.id.et_headline)
    public TextInputEditText editTextHeadline;
    @BindView(R.id.tv_headline_char_count)
    public TextView headlineCharCount;
    @BindView(R.id.tv_description_char_count)
    public TextView descriptionCharCount;
    @BindView(R.id.cursor_indicator_container)
    public RelativeLayout scrollbarContainer;

    /**
     * State
     */
    public boolean isLocationSuggestionVisible = false;
    public boolean isLocationListVisible = false;
    public boolean isFirstLaunch = true;
    /**
     * The chosen incident moment for a new post; submitNews copies it into incidentCalendar, and
     * when it is null the post goes out with an empty creation time.
     */
    public Date incidentDate;
    /**
     * For a new post, submitNews calls setTime on this without creating it, so whatever sets
     * incidentDate must also have set this calendar; in edit mode submitNews replaces it with a
     * fresh instance.
     */
    public Calendar incidentCalendar;
    public String incidentTimeText;
    public PostDraft mediaHandler = new PostDraft();
    public AutoSuggestAdapter locationSuggestionAdapter;
    // The place picked from the suggestions, its short name, and whether one was picked.
    public JsonObject selectedPlace;
    public String selectedPlaceName;
    public boolean placeSelected;
    /**
     * The add-media tile shown at the head of the media list; it is removed once the list holds
     * ten items.
     */
    public MediaContainerHeader mediaContainerHeader;
    /**
     * Owns mediaList, whose items submitNews reads; its inner item count is what the ten-item
     * limit and the submit rule are checked against.
     */
    public MediaAdapter mediaAdapter;
    public boolean isNewPost = true;
    public boolean isSubmitEnabled = false;
    /**
     * Stays empty for a new post; a non-empty id from the extras puts the screen in edit mode and
     * is sent with the upload.
     */
    public String postId = "";
    public boolean isEditMode = false;
    public Post post;
    /**
     * Built at the end of onCreate, so showProgress may only be called after that.
     */
    public Dialog progressDialog;
    public JsonObject jsonPayload;
    public Gson uploadState = new Gson();
    public Dialog imageUploadDialog;

    public CreateCitizenNewsActivity() {
        mediaHandler.getMediaHandler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_citizen_news);
        // Binding has to happen before any of the view fields below are touched, since all of them
        // come from this layout.
        ButterKnife.bind(this, getWindow().getDecorView());

        // With no extras the screen stays a new post. getString with a default gives an empty
        // string both when the key is missing and when it holds null, so startActivity2 with a
        // null id also opens a new post.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            postId = bundle.getString("ARG_POST_ID", "");
            if (postId != null && !TextUtils.isEmpty(postId)) {
                isEditMode = true;
            }
        }
        // Every listener receives this activity and works through its public fields and methods,
        // so those fields are state shared between the activity and these classes.
        editTextHeadline.addTextChangedListener(new CitizenNewsHeadlineWatcher(this));
        editTextDescription.addTextChangedListener(new DescriptionTextWatcher(this));
        submitButton.setOnClickListener(new CitizenNewsSubmitClickListener(this));
        editTextTimeOfOccurrence.setOnClickListener(new CitizenNewsSubmitListener(this));
        editTextIncidentPlace.addTextChangedListener(new CitizenNewsTitleWatcher(this));
        backButton.setOnClickListener(new CitizenNewsBackListener(this));
        timeOfIncidentContainer.setOnClickListener(new CitizenNewsClickListener(this));
        editTextTimeOfOccurrence.setOnTouchListener(new CitizenNewsTouchListener(this));
        editTextDescription.setOnTouchListener(new DescriptionTouchListener(this));
        posAnonymouslySwitch.setOnCheckedChangeListener(new CitizenNewsSwitchListener(this));
        mediaRecyclerView.addOnScrollListener(new MediaScrollListener(this));
        ivExpandEditText.setOnClickListener(new ExpandDescriptionClickListener(this));
        ivCollapseEditText.setOnClickListener(new CollapseDescriptionClickListener(this));
        guidelinesContainer.setOnClickListener(new GuidelinesClickListener(this));
        isFirstLaunch = false;

        locationSuggestionAdapter = new AutoSuggestAdapter(new JsonArray(), this);

        mediaAdapter = new MediaAdapter(this, new MediaManager());
        mediaAdapter.isSelectionMode = false;

        mediaContainerHeader = new MediaContainerHeader(this);
        mediaContainerHeader.setMediaSelectionListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(true);
        mediaRecyclerView.setLayoutManager(layoutManager);

        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        locationSuggestionList.setLayoutManager(categoryLayoutManager);
        locationSuggestionList.setAdapter(locationSuggestionAdapter);
        locationSuggestionAdapter.itemListener = new CitizenNewsSuggestionListener(this);

        mediaRecyclerView.setAdapter(mediaAdapter);
        mediaAdapter.addHeaderView(mediaContainerHeader);
        mediaAdapter.host = this;
        // All text fields are still empty here, so the first call leaves submit disabled with
        // half-opacity text.
        updateSubmitButton();

        // In edit mode the labels switch to resubmit and edit, and the post is loaded
        // asynchronously, with CitizenNewsLoadCallback receiving the response.
        if (isEditMode) {
            submitButtonText.setText(R.string.resubmit);
            tvHeader.setText(R.string.edit_news);
            ServiceManager.fenrozaServices.getSinglePost(postId).enqueue(new CitizenNewsLoadCallback(this));
        }

        // Not cancelable, so the user cannot dismiss it with back or an outside tap while an
        // upload is starting.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.progress_dialog_citizen_news);
        progressDialog.setCancelable(false);
    }

    /**
     * Showing the panel always starts in the loading state, with the loader on and the list off;
     * hiding it turns off the container, the list and the loader.
     */
    public final void setLocationSuggestionVisible(boolean visible) {
        if (visible) {
            // The flag is set before the nested calls because setLocationLoaderVisible checks it;
            // if it were still false, that call would come back into this method without end.
            isLocationSuggestionVisible = true;
            locationSuggestionContainer.setVisibility(View.VISIBLE);
            setLocationListVisible(false);
            setLocationLoaderVisible(true);
        } else {
            isLocationSuggestionVisible = false;
            locationSuggestionContainer.setVisibility(View.GONE);
            setLocationListVisible(false);
            setLocationLoaderVisible(false);
        }
    }

    /**
     * Showing the list on a hidden panel first opens the panel, which turns the loader on and the
     * list off. This call then turns the list on, leaving container, loader and list all visible.
     * Hiding affects only the list.
     */
    public final void setLocationListVisible(boolean visible) {
        if (visible) {
            if (!isLocationSuggestionVisible)
                setLocationSuggestionVisible(true);
            locationSuggestionList.setVisibility(View.VISIBLE);
        } else {
            locationSuggestionList.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the loader on a hidden panel opens the panel first, which already shows the loader
     * and hides the list; hiding affects only the loader.
     */
    public final void setLocationLoaderVisible(boolean visible) {
        if (visible) {
            if (!isLocationSuggestionVisible)
                setLocationSuggestionVisible(true);
            locationSuggestionLoader.setVisibility(View.VISIBLE);
        } else {
            locationSuggestionLoader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picked media are appended and the submit state is refreshed; the scrollbar container is
        // shown even when nothing was picked.
        if (com.esafirm.imagepicker.features.ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            scrollbarContainer.setVisibility(View.VISIBLE);
            List<Image> selectedImages = com.esafirm.imagepicker.features.ImagePicker.getImages(data);
            if (selectedImages.size() > 0) {
                mediaAdapter.mediaList.addImages(this, selectedImages);
                mediaAdapter.notifyDataSetChanged();
                // Only an exact count of ten removes the add tile; for example, with 7 items and 3
                // picked the count becomes 10 and the tile goes away.
                if (mediaAdapter.getInnerItemCount() == 10) {
                    mediaAdapter.removeHeaderView(mediaContainerHeader);
                }
                updateSubmitButton();
            }
        } else if (requestCode == 964 && resultCode == RESULT_OK) {
            // Request 964 returning OK closes the upload dialog, if one is showing, and submits
            // the news with the current field contents.
            if (imageUploadDialog != null && imageUploadDialog.isShowing()) {
                imageUploadDialog.dismiss();
            }
            submitNews();
        } else if (requestCode == 846 && resultCode == RESULT_OK) {
            // The success screen returned OK, so this screen closes and reports RESULT_OK to its
            // own caller.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != 5) {
            return;
        }

        // The pending callback runs only when every permission was granted and a callback is
        // waiting.
        if (PermissionUtils.verifyPermissions(grantResults) && CitizenNewsPermissions.pendingPermissionCallback != null) {
            CitizenNewsPermissions.pendingPermissionCallback.grant();
        }

        // Cleared whether or not it ran, so a denial drops the pending action and a later result
        // cannot replay it.
        CitizenNewsPermissions.pendingPermissionCallback = null;
    }

    public final void showProgress(boolean b) {
        ProgressBar progressBar = progressDialog.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        if (b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * The context is cast to BaseLocationActivity to start for a result, so any other kind of
     * context fails with ClassCastException. An empty or null postId opens a new post.
     */
    public static void startActivity2(Context context, int requestCode, String postId) {
        Intent intent = new Intent(context, CreateCitizenNewsActivity.class);
        intent.putExtra("ARG_POST_ID", postId);
        ((BaseLocationActivity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Delivered on the main thread, so views can be touched directly. Success hides the progress
     * dialog and opens the success screen. Failure hides it and shows the message, but a
     * failure with an empty message changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateScreen(UploadResultEvent event) {
        if (event.success) {
            showProgress(false);
            startActivityForResult(new Intent(this, SubmitNewsSuccessActivity.class), 846);
        }
        if (!event.success && !TextUtils.isEmpty(event.message)) {
            showProgress(false);
            FenrozaApp.showToast(this, event.message);
        }
    }

    public final void submitNews() {
        // createdAt stays empty when no time can be worked out, and the upload still goes ahead
        // with it.
        String createdAt = "";
        if (isEditMode) {
            // In edit mode the time is read back from the text field instead of incidentDate. It
            // is parsed as day, full month name, year, a bar, then 12-hour time with AM or PM, in
            // English. Text that does not match leaves createdAt empty and only prints the stack
            // trace.
            incidentCalendar = Calendar.getInstance();
            SimpleDateFormat targetSdf = new SimpleDateFormat("dd MMMM yyyy | hh:mm aaa", Locale.ENGLISH);
            try {
                String timeToConvert = editTextTimeOfOccurrence.getText().toString().trim();
                incidentCalendar.setTime(targetSdf.parse(timeToConvert));
                createdAt = AppUtils.formatCalendar(incidentCalendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (incidentDate != null) {
            incidentCalendar.setTime(incidentDate);
            createdAt = AppUtils.formatCalendar(incidentCalendar);
        }
        String headline = editTextHeadline.getText().toString();
        String description = editTextDescription.getText().toString();
        String incidentPlace = editTextIncidentPlace.getText().toString();
        boolean posAnonymously = posAnonymouslySwitch.isChecked();

        List<MediaItem> mediaList = mediaAdapter.mediaList.getAllMedia();

        // The progress dialog goes up before the connectivity check, so the offline branch has to
        // take it down again.
        showProgress(true);
        long timeStamp = System.currentTimeMillis() / 1000;
        if (ServiceManager.isNetworkConnected(this)) {
            if (isEditMode) {
                // The two calls differ only in the id: the post id for an edit, an empty string
                // for a new post.
                UploadMultiMediaService.startUpload(this, postId, headline, description, mediaList, incidentPlace, createdAt, posAnonymously, timeStamp);
            } else {
                UploadMultiMediaService.startUpload(this, "", headline, description, mediaList, incidentPlace, createdAt, posAnonymously, timeStamp);
            }
        } else {
            // Offline, nothing is uploaded; the user sees a toast and the dialog is hidden.
            FenrozaApp.showToast(this, "Something went wrong. Try again");
            showProgress(false);
        }
    }

    /**
     * Submit is enabled only when description, place and time are all non-empty and at least one
     * media item exists; the headline is not required. For example, a filled description, place
     * and time with no media keeps it disabled.
     */
    public final void updateSubmitButton() {
        if (!TextUtils.isEmpty(editTextDescription.getText())
                && mediaAdapter.getInnerItemCount() != 0
                && !TextUtils.isEmpty(editTextIncidentPlace.getText())
                && !TextUtils.isEmpty(editTextTimeOfOccurrence.getText())) {
            isSubmitEnabled = true;
            submitButton.setActivated(true);
            submitButtonText.setAlpha(1.0f);
        } else {
            isSubmitEnabled = false;
            submitButton.setActivated(false);
            submitButtonText.setAlpha(0.5f);
        }
    }

    @Override
    public void onMediaPickerRequested(int type) {
        // Only type 2 opens the picker, offering images and videos; any other type does nothing.
        // The limit is ten minus the current count, so with 4 items the picker allows 6 more.
        if (type == 2) {
            PickerMediaType[] mode = {PickerMediaType.IMAGE, PickerMediaType.VIDEO};
            AppUtils.openImagePicker(
                    this,
                    10 - mediaAdapter.getInnerItemCount(),
                    getString(R.string.pick_image_or_video_upload),
                    Collections.emptyList(), mode
            );
        }
    }

    public final void showDateTimePicker() {
        // The date picker opens on today's date, and choosing a date leads straight into a time
        // picker; cancelling the date picker means no time is asked for.
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // The chosen year, month and day are handed to IncidentTimeSetListener,
                        // which receives the time once it is picked; false selects the 12-hour
                        // clock.
                        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                                new IncidentTimeSetListener(
                                        CreateCitizenNewsActivity.this,
                                        year,
                                        monthOfYear,
                                        dayOfMonth
                                ),
                                false
                        );

                        timePickerDialog.setCancelColor(ThemeManager.getColorByIndex(7));
                        timePickerDialog.setOkColor(ThemeManager.getColorByIndex(7));
                        timePickerDialog.setAccentColor(ThemeManager.getColorByIndex(3));
                        timePickerDialog.show(getSupportFragmentManager(), "Timepickerdialog");
                    }
                },
                now
        );
        datePickerDialog.setCancelColor(ThemeManager.getColorByIndex(7));
        datePickerDialog.setOkColor(ThemeManager.getColorByIndex(7));
        datePickerDialog.setAccentColor(ThemeManager.getColorByIndex(3));
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }
}
