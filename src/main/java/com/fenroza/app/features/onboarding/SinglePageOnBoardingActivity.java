/*
 * Collects a new user's profile on one screen: name, gender, an optional photo from the gallery, a
 * location fix and interest chips loaded from the server. onCreate binds the views, requests the
 * people-to-meet options and restores the saved name, picture and gender. Clicks go through
 * onClick. The photo and location paths ask for runtime permissions first and resume in
 * onRequestPermissionsResult under codes 14 and 15. The picked image comes back in
 * onActivityResult under code 100. The gender and profileImageUri fields hold the choices between
 * these callbacks until the done button sends them.
 */
package com.fenroza.app.features.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.ChipClickListener;
import app.onboarding.listeners.ChipSelectionListener;
import app.onboarding.listeners.LocationCallback;
import app.onboarding.listeners.OnboardingPagesCallback;
import app.onboarding.listeners.Permissions;
import app.onboarding.listeners.ProfilePictureUploadCallback;
import app.onboarding.listeners.SinglePageRegistrationCallback;
import app.model.Community;
import app.model2.LatLngHolder;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.ChipView;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.HorizontalFlowLayout;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionUtils;

public class SinglePageOnBoardingActivity extends BaseOnboardingActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    public String firstName;
    public String gender;
    public ArrayList<String> interests;
    @BindView(R.id.fenroza_loader)
    public FenrozaLoaderView fenrozaLoaderView;
    @BindView(R.id.location_loader)
    public FenrozaLoaderView locationLoader;
    public JsonArray eventHelper = new JsonArray();
    /**
     * Holds the text form of the latitude from the last location event received in
     * readLatLngEvent; longitude3 is its pair, and both are sent to updateCityFromLocation.
     */
    public String latitude3;
    public String longitude3;
    /**
     * Stays null until a picture is picked in onActivityResult; the done button passes it to
     * resizeImageToBase64 and skips the upload when that returns null.
     */
    public Uri profileImageUri;
    @BindView(R.id.profile_pic)
    public ImageView profilePicture;
    @BindView(R.id.gender_male)
    public LinearLayout genderMale;
    @BindView(R.id.gender_female)
    public LinearLayout genderFemale;
    @BindView(R.id.location_section)
    public RelativeLayout locationSection;
    @BindView(R.id.flow_layout_user_activity_suggestion)
    public HorizontalFlowLayout activitySuggestions;
    @BindView(R.id.done_button)
    public TextView doneButton;
    @BindView(R.id.edit_text_first_name)
    public EditText userFirstName;
    @BindView(R.id.edit_text_last_name)
    public EditText userLastName;
    @BindView(R.id.iv_gender_male_dot)
    public ImageView dotMale;
    @BindView(R.id.iv_gender_female_dot)
    public ImageView dotFemale;
    @BindView(R.id.city_name)
    public TextView cityNameTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_page_onboarding_activity);
        // Fills every @BindView field from the window's view tree, so it must run before the
        // setOnClickListener calls below, which would otherwise hit null fields.
        ButterKnife.bind(this, getWindow().getDecorView());

        LayoutInflater inflater = LayoutInflater.from(SinglePageOnBoardingActivity.this);

        // The request runs asynchronously, and its response goes to OnboardingPagesCallback, which
        // receives this activity and the inflater.
        ServiceManager.fenrozaServices.getPeopleToMeetOptions().enqueue(new OnboardingPagesCallback(this, inflater));

        // All six views share this activity as their click listener, and onClick tells them apart
        // by id; activitySuggestions has no case there, so a click on the container itself does
        // nothing.
        profilePicture.setOnClickListener(this);
        genderMale.setOnClickListener(this);
        genderFemale.setOnClickListener(this);
        activitySuggestions.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        locationSection.setOnClickListener(this);

        // Starts empty on each creation; whatever it holds when done is pressed is what
        // updateProfileDetails receives.
        interests = new ArrayList<>();

        // This local shadows the firstName field; the saved names are trimmed and default to
        // empty, so the fields show blank for a first-time user.
        String firstName = SessionPrefs.preferences.getString("first_name", "").trim();
        String lastName = SessionPrefs.preferences.getString("last_name", "").trim();

        userFirstName.setText(firstName);
        userLastName.setText(lastName);

        boolean isPicAvailable = SessionPrefs.preferences.getBoolean("KEY_IS_PROFILE_PIC_AVAILABLE", false);
        String profilePictureUrl = SessionPrefs.preferences.getString("profile_picture", "");

        // Looks up the same view as the bound profilePicture field, since both use
        // R.id.profile_pic.
        ImageView profilePic = findViewById(R.id.profile_pic);

        if (isPicAvailable) {
            AppUtils.loadImageSimple(profilePic, profilePictureUrl);
        }

        String userGender = SessionPrefs.getGender();

        // Any value other than "male" or "female" leaves both options unselected and gender null,
        // so done will ask for a gender.
        if (!TextUtils.isEmpty(userGender)) {
            switch (userGender) {
                case "male":
                    selectMaleGender();
                    break;

                case "female":
                    selectFemaleGender();
                    break;
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.profile_pic:
                // When storage permission is already held, the picker opens at once with code 100;
                // otherwise code 14 resumes the same step in onRequestPermissionsResult.
                if (PermissionUtils.hasSelfPermissions(this, Permissions.STORAGE_PERMISSIONS)) {
                    Intent profilePicIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(profilePicIntent, 100);
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, Permissions.STORAGE_PERMISSIONS)) {
                    // get() on a reference created the line before still returns this, because the
                    // activity is strongly held here, so the request matches the else branch.
                    WeakReference<SinglePageOnBoardingActivity> weakReference = new WeakReference<>(this);
                    SinglePageOnBoardingActivity mContext = weakReference.get();
                    if (mContext != null) {
                        ActivityCompat.requestPermissions(mContext, Permissions.STORAGE_PERMISSIONS, 14);
                    }
                } else {
                    ActivityCompat.requestPermissions(this, Permissions.STORAGE_PERMISSIONS, 14);
                }
                break;

            case R.id.gender_male:
                selectMaleGender();
                break;

            case R.id.gender_female:
                selectFemaleGender();
                break;

            case R.id.location_section:
                // The loader is shown before the permission check and is hidden in
                // readLatLngEvent, or when location permission is denied.
                locationLoader.setVisibility(View.VISIBLE);
                if (PermissionUtils.hasSelfPermissions(this, Permissions.LOCATION_PERMISSIONS)) {
                    checkLocationEnabled(true);
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, Permissions.LOCATION_PERMISSIONS)) {
                    WeakReference<SinglePageOnBoardingActivity> weakReference = new WeakReference<>(this);
                    SinglePageOnBoardingActivity mContext = weakReference.get();
                    if (mContext != null) {
                        ActivityCompat.requestPermissions(mContext, Permissions.LOCATION_PERMISSIONS, 15);
                    }
                } else {
                    // Code 15 is matched in onRequestPermissionsResult, which calls
                    // checkLocationEnabled(true) once permission is granted.
                    ActivityCompat.requestPermissions(this, Permissions.LOCATION_PERMISSIONS, 15);
                }
                break;

            case R.id.done_button:

                boolean isNamePresent;
                boolean isGenderSelected;
                boolean isReadyToSend = false;

                // The text is not trimmed here, so a name of only spaces, such as "  ", counts as
                // present.
                firstName = userFirstName.getText().toString();
                isNamePresent = !TextUtils.isEmpty(firstName);

                isGenderSelected = !TextUtils.isEmpty(gender);


                // Only one message is shown per press, and the name is checked first: with both
                // empty, the user sees only "Please enter First Name".
                if (isNamePresent && isGenderSelected) {
                    isReadyToSend = true;
                } else {
                    if (TextUtils.isEmpty(firstName)) {
                        FenrozaApp.showToast(getApplicationContext(), "Please enter First Name");
                    } else if (TextUtils.isEmpty(gender)) {
                        FenrozaApp.showToast(getApplicationContext(), "Please select gender");
                    }
                }

                if (isReadyToSend) {
                    fenrozaLoaderView.setVisibility(View.VISIBLE);
                    // The photo upload and the details update are enqueued separately and do not
                    // wait for each other; the details update is sent even when no picture was
                    // picked or resizing returned null.
                    String pictureBase64 = AppUtils.resizeImageToBase64(this, profileImageUri);
                    if (pictureBase64 != null) {
                        try {
                            ServiceManager.fenrozaServices.uploadProfilePic(pictureBase64).enqueue(new ProfilePictureUploadCallback(this));
                        } catch (OutOfMemoryError e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }

                    String lastName = userLastName.getText().toString();
                    ServiceManager.fenrozaServices.updateProfileDetails(firstName, lastName, gender, interests).enqueue(new SinglePageRegistrationCallback(this));
                }
                break;
        }
    }

    /**
     * Highlights the female option and resets the male one; selectMaleGender mirrors it, so at
     * most one option looks selected and gender always matches it.
     */
    public final void selectFemaleGender() {
        genderFemale.setBackgroundResource(R.drawable.rounded_corner_30dp_f5f5f5);
        dotFemale.setBackgroundResource(R.drawable.selected_circle_red);

        genderMale.setBackgroundResource(R.drawable.rounded_corner_30dp_white);
        dotMale.setBackgroundResource(R.drawable.opinion_card_unselected_radio_button);

        gender = "female";
    }

    public final void selectMaleGender() {
        genderMale.setBackgroundResource(R.drawable.rounded_corner_30dp_f5f5f5);
        dotMale.setBackgroundResource(R.drawable.selected_circle_red);

        genderFemale.setBackgroundResource(R.drawable.rounded_corner_30dp_white);
        dotFemale.setBackgroundResource(R.drawable.opinion_card_unselected_radio_button);

        gender = "male";
    }

    /**
     * Rebuilds the chips from scratch on each call; every item must be a Community or the cast
     * throws, and all chips share one ChipSelectionListener while each gets its own
     * ChipClickListener.
     */
    public final void showActivitySuggestions(List suggestionsList) {
        activitySuggestions.removeAllViews();
        ChipSelectionListener listener = new ChipSelectionListener(this);
        for (int i = 0; i < suggestionsList.size(); i++) {
            Community community = (Community) suggestionsList.get(i);
            ChipView chipView = new ChipView(SinglePageOnBoardingActivity.this);
            chipView.setPeopleToMeet(community);
            chipView.setChipViewActionListener(listener);
            activitySuggestions.addView(chipView);
            chipView.setOnClickListener(new ChipClickListener(chipView));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the previous image and URI unchanged.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                profilePicture.setImageURI(uri);
                profileImageUri = uri;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 14:
                // A grant opens the same picker as the direct path. A denial shows the settings
                // dialog only when no rationale is due, as after "don't ask again".
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    Intent profilePicIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(profilePicIntent, 100);
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, Permissions.STORAGE_PERMISSIONS)) {
                    AppUtils.showPermissionDialog(this);
                }
                break;

            case 15:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    checkLocationEnabled(true);
                } else {
                    locationLoader.setVisibility(View.GONE);
                    // The settings dialog is shown only when the system will no longer show the
                    // permission prompt; a plain denial just hides the loader.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, Permissions.LOCATION_PERMISSIONS)) {
                        AppUtils.showPermissionDialog(this);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * EventBus delivers this on the main thread, so it can hide the loader directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readLatLngEvent(LatLngHolder latLngH) {
        locationLoader.setVisibility(View.GONE);
        // String.valueOf on a double is never empty (12.5 becomes "12.5"), so the check below
        // passes whenever an event arrives with coordinates.
        latitude3 = String.valueOf(latLngH.latLng.latitude);
        longitude3 = String.valueOf(latLngH.latLng.longitude);
        if (!TextUtils.isEmpty(latitude3) && !TextUtils.isEmpty(longitude3)) {
            try {
                ServiceManager.fenrozaServices.updateCityFromLocation(latitude3, longitude3).enqueue(new LocationCallback(this));
            } catch (OutOfMemoryError e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

}
