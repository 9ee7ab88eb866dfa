/*
 * Builds the poll-creation screen: a title capped at 140 characters, a list of answer options held
 * by CreatePollsOptionAdapter, a background image that is either picked at random or chosen and
 * uploaded, and an expiry date. Listener objects receive this activity and call back into it,
 * above all into updatePostButton, which decides from the title, options, date and upload flag
 * whether the poll can be posted and shows that through the post button's opacity. A pending
 * permission request is held in PermissionHelper.permissionCallback until
 * onRequestPermissionsResult grants or drops it. Back presses go through confirmExit, which asks
 * before discarding a typed title or date.
 */
package com.fenroza.app.features.polls;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.listeners.BaseLocationActivity;
import app.data.UserSession;
import app.util.AppUtils;
import app.features.polls.ClearImageClickListener;
import app.features.polls.CreatePollsClickListener;
import app.features.polls.CreatePollsDialogListener;
import app.features.polls.CreatePollsOptionListener;
import app.features.polls.CreatePollsPermissionListener;
import app.features.polls.CreatePollsRefreshListener;
import app.features.polls.CreatePollsSubmitListener;
import app.features.polls.DatePickerClickListener;
import app.features.polls.ImageUploadCallback;
import app.features.polls.PermissionHelper;
import app.features.polls.TitleCharCounterWatcher;
import com.esafirm.imagepicker.features.ImagePicker;

import com.esafirm.imagepicker.model.Image;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.common.fragment.HeaderFragment;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.kyleduo.switchbutton.SwitchButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import androidx.appcompat.app.AppCompatActivity;

public class CreatePollsActivity extends BaseLocationActivity {

    public static final int defaultIndex = 0;

    /**
     * While true, updatePostButton keeps the post button disabled.
     */
    public boolean isImageUploading = false;

    @BindView(R.id.post_char_limit) public TextView postTitleCharLimit;
    @BindView(R.id.title_text) public EditText postTitle;
    @BindView(R.id.poll_background_image) public ImageView pollsBg;
    @BindView(R.id.remove_icon) public ImageView removeIcon;
    @BindView(R.id.poll_options_list) public RecyclerView pollOptionsList;
    @BindView(R.id.add_poll_option) public ImageView addMorePolls;
    @BindView(R.id.date_container) public LinearLayout expieryDataContainer;
    @BindView(R.id.tv_create_polls_expiry) public TextView expieryDateTv;
    @BindView(R.id.ll_post_on_feed_title_container) public LinearLayout postToFeedLayout;
    @BindView(R.id.tv_post_on_feed_subtext) public TextView postToFeedSubText;
    @BindView(R.id.s_post_on_feed) public SwitchButton postToFeedSwitch;

    /**
     * Starts as "" but onCreate overwrites it with a random suggested name or null.
     */
    public String backgroundImageUrl = "";
    public HeaderFragment headerFragment;
    public CreatePollsOptionAdapter optionAdapter;

    public boolean postToFeedEnabled = false;

    /**
     * Starts the screen for a result with request code 82; the context must be an
     * AppCompatActivity or the cast throws ClassCastException.
     */
    public static void start12(Context context){
        Intent intent = new Intent(context, CreatePollsActivity.class);
        ((AppCompatActivity) context).startActivityForResult(intent, 82);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_polls);
        // Binding has to come before any @BindView field is used below, since those fields stay
        // null until then.
        ButterKnife.bind(this, getWindow().getDecorView());
        ((TextView) findViewById(R.id.headerTextView)).setText("Create a Poll");
        headerFragment = (HeaderFragment) getFragmentManager().findFragmentById(R.id.header);
        headerFragment.showBackArrow();
        headerFragment.setPostClickListener(new CreatePollsSubmitListener(this));
        postTitle.addTextChangedListener(new TitleCharCounterWatcher(this));
        // Caps typed title input at 140 characters, the same upper bound updatePostButton checks
        // on the trimmed title.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(140);
        postTitle.setFilters(filterArray);
        pollsBg.setOnClickListener(new CreatePollsPermissionListener(this));
        removeIcon.setOnClickListener(new ClearImageClickListener(this));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Options longer than 40 characters are left out by getValidOptions; the adapter starts
        // with two empty rows.
        optionAdapter = new CreatePollsOptionAdapter(40);
        optionAdapter.changeListener = new CreatePollsOptionListener(this);
        pollOptionsList.setLayoutManager(mLayoutManager);
        pollOptionsList.setAdapter(optionAdapter);
        pollOptionsList.setNestedScrollingEnabled(false);
        addMorePolls.setOnClickListener(new CreatePollsRefreshListener(this));
        expieryDataContainer.setOnClickListener(new DatePickerClickListener(this));
        // Pick a random default background, if any are available
        List<String> backgrounds = UserSession.suggestedNames;
        String randomBackground;
        // With three suggested names, nextInt(3) yields 0, 1 or 2, so any entry can be chosen; a
        // null or empty list leaves the URL null and the image view untouched.
        if (backgrounds != null && !backgrounds.isEmpty()) {
            int index = new Random().nextInt(UserSession.suggestedNames.size());
            randomBackground = UserSession.suggestedNames.get(index);
        } else {
            randomBackground = null;
        }
        backgroundImageUrl = randomBackground;
        if(!TextUtils.isEmpty(backgroundImageUrl)) {
            setBackground(Uri.parse(backgroundImageUrl));
        }
        // Runs once with an empty title and no date, so the post button starts at half opacity.
        headerFragment.setPostButtonEnabled();
        updatePostButton();
        headerFragment.backButton.setOnClickListener(new CreatePollsClickListener(this));
        headerFragment.backButton.setOnClickListener(new CreatePollsClickListener(this));
        // The feed-posting row is shown only when the enable_cp_moderation preference reads true.
        if (AppUtils.getPref("enable_cp_moderation", Boolean.FALSE).booleanValue()) {
            postToFeedLayout.setVisibility(View.VISIBLE);
            postToFeedSubText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 9 is handled; the pending request is granted only if verifyPermissions
        // accepts the results, and it is cleared either way so a denial does not leave it waiting.
        if (requestCode == 9) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                GrantableRequest pendingRequest = PermissionHelper.permissionCallback;
                if (pendingRequest != null) {
                    pendingRequest.grant();
                }
            }
            PermissionHelper.permissionCallback = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results the image picker recognises are handled, and nothing changes if no image
        // came back.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image topImage = ImagePicker.getFirstImageOrNull(data);
            if (topImage != null) {
                Uri imageUri = Uri.parse(topImage.getPath());
                String imageBase64 = AppUtils.resizeImageToBase64(this, imageUri);
                // A failed resize shows a toast and skips the upload, yet the picked image is
                // still set as the background below.
                if (imageBase64 == null) {
                    FenrozaApp.showToastResId(this, R.string.photo_upload_error_msg);
                } else {
                    // The flag is set and the button refreshed before the request is queued, so
                    // posting is blocked while the upload runs; ImageUploadCallback is given this
                    // activity to act on the response.
                    isImageUploading = true;
                    updatePostButton();
                    ServiceManager.fenrozaServices.uploadImageString(
                            ServiceManager.createTextBody("POST"),
                            ServiceManager.createTextBody(imageBase64),
                            ServiceManager.createTextBody("image"), null)
                            .enqueue(new ImageUploadCallback(this));
                }
                setBackground(imageUri);
            }
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Asks only when the title or the expiry text is non-empty; typed options alone do not raise
     * the dialog. The else branch calls super.onBackPressed directly, because the overridden
     * onBackPressed would lead back here.
     */
    public final void confirmExit(){
        if(!TextUtils.isEmpty(postTitle.getText().toString())
                || !TextUtils.isEmpty(expieryDateTv.getText().toString())) {
            CreatePollsDialogListener dialog = new CreatePollsDialogListener(this, this);
            dialog.iconView.setImageResource(R.drawable.dialog_delete_confirmation);
            dialog.titleView.setText(R.string.c_event_unsaved_popup_title);
            dialog.messageView.setText(R.string.c_poll_recoo_unsaved_popup_message);
            dialog.yesButton.setText(getString(R.string.yes));
            dialog.noButton.setText(getString(R.string.no));
            dialog.show();
        }else{
            super.onBackPressed();
        }
    }

    public final void setBackground(Uri imageUri){
        // A null or Uri.EMPTY argument falls back to a flat light-grey fill instead of loading an
        // image.
        if(imageUri == null || imageUri.equals(Uri.EMPTY)){
            ColorDrawable drawable = new ColorDrawable(Color.parseColor("#EAEAEA"));
            pollsBg.setImageDrawable(drawable);
        }else{
            AppUtils.loadUriImage(pollsBg, imageUri);
        }
    }

    /**
     * Every check can only switch the flag off: no upload in progress, a trimmed title of 1 to 140
     * characters, at least two valid options, and a non-empty expiry text that parses as dd MMM,
     * yyyy in English. The result sets the button's alpha to 1 or 0.5 and is also returned.
     */
    public final boolean updatePostButton(){
        boolean isEnable = !isImageUploading;
        // Trimming ignores surrounding spaces, so a title of only spaces counts as 0 and fails.
        int length = TextUtils.getTrimmedLength(postTitle.getText());
        if(length <= 0 || length > 140)
            isEnable = false;

        List<String> validOptions = optionAdapter.getValidOptions();
        // For example, options "Yes", "" and "No" give two valid entries and pass; with "No"
        // removed only one is left and the check fails.
        if(validOptions.size() < 2)
            isEnable = false;

        CharSequence textDate = expieryDateTv.getText();
        if(!TextUtils.isEmpty(textDate)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
            try {
                // Only whether the text parses matters; the parsed date is discarded.
                simpleDateFormat.parse(textDate.toString());
            } catch(ParseException pe) {
                isEnable = false;
            }
        }else{
            isEnable = false;
        }
        headerFragment.postButton.animate().alpha(isEnable ? 1f : 0.5f);
        return isEnable;
    }

    /**
     * Opens the picker for images only; the chosen file comes back through onActivityResult.
     */
    public void openImagePicker(){
        AppUtils.openImagePicker(this, 1, getString(R.string.pick_image_title),
                Collections.emptyList(), com.esafirm.imagepicker.features.PickerMediaType.IMAGE);
    }
}
