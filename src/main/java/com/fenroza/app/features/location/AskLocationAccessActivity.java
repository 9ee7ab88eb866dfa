/*
 * Onboarding screen that obtains fine-location permission and working GPS, then starts the next
 * onboarding step. onCreate either shows the permission-required texts and asks for the
 * permission, or goes straight to handlePermissionGranted. Each state method rewrites the title,
 * message and button text and sets ctaMode, which onClick reads to choose between asking again,
 * opening this app's settings page, or checking GPS. Permission results with request code 0,
 * returns from the settings page, and main-thread EventBus events for granted or denied access all
 * lead back into these same paths.
 */
package com.fenroza.app.features.location;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.location.permission.LocationPermission;
import app.location.permission.LocationResetRunnable;
import app.model2.LocationAccessDeniedEvent;
import app.model2.LocationAccessGrantedEvent;
import app.util.SessionPrefs;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import app.navigation.AppRestarter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionUtils;

public final class AskLocationAccessActivity extends BaseOnboardingActivity implements View.OnClickListener {

    @BindView(R.id.tv_continue_bg)
    public LinearLayoutCompat lytCtaContainer;
    @BindView(R.id.tv_gps_message)
    public TextView tvMessage;
    @BindView(R.id.tv_gps_title)
    public TextView tvTitle;
    @BindView(R.id.tv_cta_message)
    public TextView tvCtaActionMessage;
    @BindView(R.id.fenroza_loader)
    public FenrozaLoaderView fenrozaLoader;
    @BindView(R.id.location_icon)
    public ImageView gpsIcon;
    /**
     * Set by the first back press; a second press while it is still true sends the task back and
     * finishes the activity.
     */
    public boolean backPressedOnce = false;

    /**
     * Request code for the app-details settings screen, matched in onActivityResult to ask for the
     * permission again on return.
     */
    private static final int REQUEST_SETTINGS_PACKAGE_PATH = 100;

    // What the call-to-action button does when tapped
    private static final int CTA_LOCATION_PERMSISSION = 101;
    private static final int CTA_PERMISSION_SETTINGS = 102;
    private static final int CTA_GPS_SETTINGS = 103;

    /**
     * Holds one of the three CTA constants; both branches in onCreate set it before the click
     * listener is attached, so the default case in onClick is reached only while it is still 0.
     */
    public int ctaMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grant_location_access);


        // Views must be bound before the state methods below write into tvTitle, tvMessage and
        // tvCtaActionMessage.
        ButterKnife.bind(this, getWindow().getDecorView());
        setupHelpButton("screen_location", R.id.ll_OnboardingScreenHelp);
        if (!AppUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionRequiredState();
            LocationPermission.requestLocationPermission(this);
        }else{
            handlePermissionGranted();
        }
        lytCtaContainer.setOnClickListener(this);
        // Calling equals on the literal gives false rather than failing when no community id is
        // stored.
        if("1".equals(SessionPrefs.getCommunityId())) {
            gpsIcon.setImageResource(R.drawable.nestaway_location_icon);
        }else{
            gpsIcon.setImageResource(R.drawable.location_icon);

        }
    }

    /**
     * Both branches show the GPS-off texts, set ctaMode to CTA_GPS_SETTINGS and call
     * checkLocationEnabled(true); only when GPS is already on does it continue at once to
     * openNextStep, otherwise it hides the loader and waits for a tap or an event.
     */
    public void handlePermissionGranted() {
        AppUtils.logEvent("Grant_Permission on Set Location");

        if (AppUtils.isGpsEnabled(this)) {
            showGpsOffState();
            checkLocationEnabled(true);
            openNextStep();
        } else {
            showGpsOffState();
            setLoaderVisible(false);
            checkLocationEnabled(true);
        }
    }

    public final void showPermissionRequiredState() {
        // Falls back to "members" when no name is stored; the name fills the placeholder in the
        // description string.
        String peopleName = SessionPrefs.prefs.getString("KEY_COMMUNITY_PEOPLE_NAME", "members");
        tvTitle.setText(getString(R.string.location_permission_required));
        String text = getResources().getString(R.string.onboard_description_location_text_one, peopleName);

        tvMessage.setText(text);
        tvCtaActionMessage.setText(getString(R.string.grant_premission));
        ctaMode = CTA_LOCATION_PERMSISSION;
    }

    public final void showGpsOffState() {
        String peopleName = SessionPrefs.prefs.getString("KEY_COMMUNITY_PEOPLE_NAME", "members");
        tvTitle.setText(getString(R.string.gps_turned_off));
        String text = getResources().getString(R.string.onboard_description_location_text_two, peopleName);
        tvMessage.setText(text);
        tvCtaActionMessage.setText(getString(R.string.gps_turned_on));
        ctaMode = CTA_GPS_SETTINGS;
    }

    /**
     * Delivered on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationAccessDenied(LocationAccessDeniedEvent locationAccessDeniedEvent) {
        setLoaderVisible(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationAccessGranted(LocationAccessGrantedEvent locationAccessGrantedEvent) {
        openNextStep();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled; other codes go no further than the superclass.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                handlePermissionGranted();
            } else {
                // After a denial, Android reports no rationale when the user has chosen not to be
                // asked again, so the button switches to opening the app settings instead of
                // re-requesting; the loader is left as it is here.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, LocationPermission.LOCATION_PERMISSIONS)) {
                    String peopleName = SessionPrefs.prefs.getString("KEY_COMMUNITY_PEOPLE_NAME", "members");
                    tvTitle.setText(getString(R.string.location_permission_required));
                    String text = getResources().getString(R.string.onboard_description_location_text_one, peopleName);
                    tvMessage.setText(text);
                    tvCtaActionMessage.setText(getString(R.string.go_to_settings));
                    ctaMode = CTA_PERMISSION_SETTINGS;
                } else {
                    showPermissionRequiredState();
                    setLoaderVisible(false);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers a fresh request, whose outcome then arrives in
        // onRequestPermissionsResult.
        if (requestCode == REQUEST_SETTINGS_PACKAGE_PATH) {
            LocationPermission.requestLocationPermission(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The toast is built on every press but shown only on the first; on the second it is
        // cancelled.
        Toast toast = Toast.makeText(this, R.string.doubleback_exit_message, Toast.LENGTH_SHORT);
        if (backPressedOnce) {
            toast.cancel();
            moveTaskToBack(true);
            finish();
            return;
        }
        backPressedOnce = true;
        toast.show();
        // LocationResetRunnable is given this activity and posted to run after 3000 ms.
        new Handler().postDelayed(new LocationResetRunnable(this), 3000);
    }



    @Override
    public void onClick(View v) {
        switch (ctaMode) {
            case CTA_LOCATION_PERMSISSION:
                LocationPermission.requestLocationPermission(this);
                break;
            case CTA_PERMISSION_SETTINGS:
                Intent appSettingsIntent = new Intent();
                appSettingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a package URI for this app's own package so the settings screen opens on
                // its details page.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                appSettingsIntent.setData(uri);
                startActivityForResult(appSettingsIntent, REQUEST_SETTINGS_PACKAGE_PATH);
                break;
            case CTA_GPS_SETTINGS:
                // GPS is checked again at tap time, so a user who turned it on elsewhere goes
                // straight to the next step.
                if (!AppUtils.isGpsEnabled(this)) {
                    setLoaderVisible(true);
                    checkLocationEnabled(true);
                } else {
                    openNextStep();
                }
                break;
            default:
                checkLocationEnabled(true);
                setLoaderVisible(true);
                openNextStep();
                break;
        }
    }

    /**
     * Only the final branch decides the result: true gives VISIBLE, false gives GONE.
     */
    public final void setLoaderVisible(boolean visible) {
        fenrozaLoader.setVisibility(View.VISIBLE);
        if (visible) {
            fenrozaLoader.setVisibility(View.VISIBLE);
        } else {
            fenrozaLoader.setVisibility(View.GONE);
        }
    }

    /**
     * The next screen comes from AppRestarter; this activity is not finished here and stays on the
     * back stack under it.
     */
    @Override
    public void openNextStep() {
        startActivity(AppRestarter.nextStepIntent(this));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
