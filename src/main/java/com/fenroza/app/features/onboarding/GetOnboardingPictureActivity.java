/*
 * Onboarding step where the user adds a profile photo. Next moves on only once hasProfilePicture
 * is true. onCreate sets up the help row, the optional progress bar and the texts, and it shows an
 * already stored picture, which sets that flag at once. onActivityResult carries a picked image to
 * a square cropper, then resizes the cropped result to Base64 and uploads it.
 * onRequestPermissionsResult settles camera request code 11 through the shared callback in
 * CameraPermissionHolder.
 */
package com.fenroza.app.features.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.CameraPermissionHolder;
import app.onboarding.listeners.PhotoPickClickListener;
import app.onboarding.listeners.PhotoUploadCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;

import com.fenroza.app.common.activity.ImageCropperActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import permissions.dispatcher.PermissionUtils;

public class GetOnboardingPictureActivity extends BaseOnboardingActivity implements View.OnClickListener {
    public TextView skipButton;
    public LinearLayoutCompat nextAction;
    public View loaderView;
    public View editPicButton;
    public View greyCircle;
    public View pinkCircle;
    /**
     * Intent from the most recent activity result, cancelled ones included. The code 71 branch
     * reads the image Uri from it.
     */
    public Intent lastResultIntent;
    public JsonArray imagePicker = new JsonArray();
    /**
     * Gates moving on. It is set in onCreate when a stored picture exists and is read by
     * updateNextButtonState and the Next click.
     */
    public boolean hasProfilePicture = false;
    public LinearLayout gdprLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_profile_picture);
        gdprLayout = findViewById(R.id.ll_OnboardingScreenHelp);
        // The help row is shown and wired only when showGdprInfo is true. Otherwise it is GONE and
        // takes no space.
        if(AppUtils.showGdprInfo()) {
            gdprLayout.setVisibility(View.VISIBLE);
            setupHelpButton("screen_profile_pic", R.id.ll_OnboardingScreenHelp);
        }else
            gdprLayout.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.get("ARG_VIEW_TYPE") != null) {
                bundle.getString("ARG_VIEW_TYPE");
            }
            // A progress extra shows the horizontal bar at that value. Without the extra, the bar
            // keeps its layout visibility.
            if (bundle.get("EXTRA_PROGRESS") != null) {
                int progress = bundle.getInt("EXTRA_PROGRESS");
                ProgressBar horizontalProgress = (ProgressBar) findViewById(R.id.horizontal_progress);
                horizontalProgress.setProgress(progress);
                horizontalProgress.setVisibility(View.VISIBLE);
            }
        }
        // Sessions tagged "STARTUP" get different title, subtitle and body strings. Any other tag,
        // or none, keeps the layout text.
        if ("STARTUP".equals(SessionPrefs.prefs.getString("user_tag", ""))){
            ((TextView)findViewById(R.id.welcome_fenroza)).setText(R.string.corpgini_onboarding_pic_title);
            ((TextView)findViewById(R.id.textView4)).setText(R.string.corpgini_onboarding_pic_sub_title);
            ((TextView)findViewById(R.id.textView36)).setText(R.string.corpgini_onboarding_pic_some_text);
        }
        skipButton = (TextView) findViewById(R.id.tv_skip);
        nextAction = (LinearLayoutCompat) findViewById(R.id.linearlayout_next_action);
        // The loader starts invisible and appears once an upload starts in onActivityResult.
        loaderView = findViewById(R.id.fenroza_loader);
        loaderView.setVisibility(View.INVISIBLE);
        greyCircle = findViewById(R.id.grey_circle);
        pinkCircle = findViewById(R.id.pink_circle);
        PhotoPickClickListener photoPickClickListener = new PhotoPickClickListener(this);
        editPicButton = findViewById(R.id.edit_profile_pic);
        editPicButton.setOnClickListener(photoPickClickListener);
        // When a stored picture is flagged, the saved URL is loaded, the grey circle is swapped
        // for the pink one and Next is enabled at once, so the user can continue without picking
        // again.
        if (SessionPrefs.prefs.getBoolean("KEY_IS_PROFILE_PIC_AVAILABLE", false)) {
            String profilePictureUrl = SessionPrefs.prefs.getString("profile_picture", "");
            ImageView profilePicView = (ImageView) findViewById(R.id.profile_pic);
            AppUtils.loadImage(profilePicView, profilePictureUrl);
            loaderView.setVisibility(View.GONE);
            greyCircle.setVisibility(View.GONE);
            pinkCircle.setVisibility(View.VISIBLE);
            hasProfilePicture = true;
            updateNextButtonState();
        }
        // Skip is hidden unless the launching intent sets EXTRA_SKIP_ENABLED to true.
        boolean skipEnabled = getIntent().getBooleanExtra("EXTRA_SKIP_ENABLED", false);
        if (skipEnabled) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.GONE);
        }
        skipButton.setOnClickListener(this);

        ImageView profilePic = (ImageView) findViewById(R.id.profile_pic);
        profilePic.setOnClickListener(photoPickClickListener);
        // Logs the click, then moves on only when a picture exists; without one it shows the
        // instruction toast.
        nextAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.logEvent("Next_AddYourPhoto");
                if (hasProfilePicture) {
                    openNextStep();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.collect_profile_pic_instruction), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // With no stored picture, this leaves Next disabled; with one, Next was already enabled
        // above.
        updateNextButtonState();
    }

    @Override
    public void onClick(View v) {
        // Only the skip text is registered with this listener, so a match moves on without
        // requiring a picture.
        if (v.getId() == skipButton.getId()) {
            openNextStep();
        }
    }

    public void openPhotoPicker() {
        AppUtils.logEvent(getString(R.string.add_photo));
        AppUtils.openImageCaptureChooser(this);
    }

    /**
     * Copies hasProfilePicture into Next's enabled state. Call it after changing that flag.
     */
    public final void updateNextButtonState() {
        if (hasProfilePicture) {
            nextAction.setEnabled(true);
        } else {
            nextAction.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Kept before the result check, so a cancelled result also replaces the stored intent.
        lastResultIntent = data;
        // Cancelled results are ignored. A code 71 result goes to the cropper at a fixed 1:1 ratio.
        // The cropper returns under code 73, which must match the branch below.
        if (resultCode == RESULT_OK) {
            if (requestCode == 71) {
                Intent intent = new Intent(this, ImageCropperActivity.class);
                intent.setData(AppUtils.getImageUri(this, lastResultIntent));
                intent.putExtra("ar_fixed", true);
                intent.putExtra("ar_x", 1);
                intent.putExtra("ar_y", 1);
                startActivityForResult(intent, 73);
            } else if (requestCode == 73) {
                // The cropped image's Uri is resized and encoded as Base64. A null result shows an
                // error toast and returns before the loader appears, so the edit button stays
                // visible.
                String bytes = AppUtils.resizeImageToBase64(this, AppUtils.getImageUri(this, data));
                if (null == bytes) {
                    Toast.makeText(getApplicationContext(), R.string.photo_upload_error_msg, Toast.LENGTH_SHORT).show();
                    return;
                } else try {
                    // The upload runs asynchronously, and PhotoUploadCallback gets this activity
                    // to handle the response. OutOfMemoryError is an Error, not an Exception, so
                    // it needs its own catch. Both kinds are recorded to Crashlytics.
                    ServiceManager.fenrozaServices
                            .uploadProfilePic(bytes)
                            .enqueue(new PhotoUploadCallback(this));
                } catch (OutOfMemoryError ofm) {
                    FirebaseCrashlytics.getInstance().recordException(ofm);
                    ofm.printStackTrace();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                // This runs after both catches, so the loader shows and the edit button hides even
                // when enqueuing threw.
                loaderView.setVisibility(View.VISIBLE);
                editPicButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 11 is the camera request. The stored callback is granted only when every
            // permission is granted, and a refusal with no rationale shows the permission dialog.
            // In either outcome the callback is cleared, so an old one cannot fire on a later
            // request.
            case 11: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (CameraPermissionHolder.permissionCallback != null) {
                        CameraPermissionHolder.permissionCallback.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, CameraPermissionHolder.CAMERA_PERMISSIONS)) {
                    AppUtils.showPermissionDialog(this);
                }
                CameraPermissionHolder.permissionCallback = null;
                break;
            }
        }
    }
}
