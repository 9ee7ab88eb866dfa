/*
 * Base activity that handles device location, a header that hides on scroll, app-version and
 * in-app-update checks, shake gestures and theming for the screens that extend it. Location runs
 * in this order: checkLocationEnabled calls startLocationUpdates or fetchLastKnownLocation, the
 * fix ends in sendLocationToServer, and that stores the coordinates in SessionPrefs, posts
 * EventBus events and reports them to the server. startLocationUpdates asks the Play services
 * fused provider for one fix, delivered on locationThread; the callback clears isLocating and then
 * calls stopLocationUpdates, which disconnects the client. Scroll callbacks move headerView
 * between 0 and -headerHeight, and showHeader, hideHeader, onHeaderOffsetChanged and
 * setHeaderEnabled act as hooks for subclasses. onCreate registers with EventBus and onDestroy
 * unregisters, so subscriber methods such as shakeEvent only receive events in between.
 */
package app.common.listeners;

import app.navigation.AppRestarter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.common.api.ResponseCallback;
import app.language.AppLanguageManager;
import app.model.MeetupItem;
import app.model2.CityChangedEvent;
import app.model2.LatLngHolder;
import app.model2.LeaveEventEvent;
import app.model2.LocationAccessDeniedEvent;
import app.model2.LocationAccessGrantedEvent;
import app.model2.LocationUpdateEvent;
import app.model2.MatchMeetupEvent;
import app.model2.OnboardingEvent;
import app.model2.device.ShakeEvent;
import app.support.LocaleContextWrapper;
import app.ui.scroll2.ScrollState;
import app.ui.scroll2.ScrollViewCallbacks;
import app.ui.scroll2.Scrollable;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.app.common.fragment.HeaderFragment;
import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.features.location.AskLocationAccessActivity;
import com.fenroza.app.features.login.ForceUpdateActivity;
import com.fenroza.app.features.login.NoConnectionActivity;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.features.offers.OffersDetailsActivity;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.tabscreen.TabItemView;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.features.tabscreen.TabScreenView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseLocationActivity extends androidx.appcompat.app.AppCompatActivity implements ScrollViewCallbacks, com.google.android.play.core.install.InstallStateUpdatedListener {
    /**
     * Static, so it is shared by every subclass instance: onResume sets it and onPause clears it,
     * and it tracks whichever of these activities last changed lifecycle state.
     */
    public static boolean isResumed;
    /**
     * True while a fused location request is registered. startLocationUpdates returns early while
     * it is set, and stopLocationUpdates only disconnects once it is false.
     */
    public boolean isLocating;
    public Scrollable scrollableView;
    public View headerView;
    /**
     * Header height in pixels; the header's translationY ranges from -headerHeight (hidden) to 0
     * (shown).
     */
    public int headerHeight;
    public Double latitude;
    public Double longitude;
    public float accuracy;
    public int scrollOffset;
    public boolean isInitialized;
    /**
     * Read from the "launched_from_notification" extra in onCreate.
     */
    public boolean launchedFromNotification;
    /**
     * Starts as the stored referral code and is replaced by a non-empty "invite" query parameter
     * from the launch URI.
     */
    public String referralCode;
    public com.google.android.gms.common.api.GoogleApiClient apiClient;
    public LocationRequest locationRequest;
    public com.google.android.play.core.appupdate.AppUpdateManager updateManager;
    private com.google.android.play.core.install.InstallStateUpdatedListener installStateListener;
    public com.google.android.play.core.tasks.Task<com.google.android.play.core.appupdate.AppUpdateInfo> updateTask;
    /**
     * Only the BrowserActivity branch of shakeEvent reads it; when true, a shake closes that
     * screen and returns the flag as the result.
     */
    public boolean isShakeEnabled = false;
    /**
     * scrollY at which the current drag began to move the header; onScrollChanged2 measures the
     * header offset from here, and onScrollStateChanged resets it to 0.
     */
    public int scrollStartOffset = 0;
    /**
     * Set in onCreate for deep links, share intents and notification launches; after normal back
     * handling, onBackPressed then also opens the home screen.
     */
    public boolean shouldNavigateHome = false;
    /**
     * Sent with each location update. sendLocationToServer sets it when locationPriority is
     * "HIGH", and nothing here sets it back to false; while it is true, failures post
     * LocationUpdateEvent and show a toast.
     */
    public boolean forceUpdateLocation = false;
    /**
     * Compared against "LOW_POWER_ACCURACY" in startLocationUpdates and "HIGH" in
     * sendLocationToServer; the default "MEDIUM" matches neither.
     */
    public String locationPriority = "MEDIUM";
    /**
     * Background thread whose looper receives fused location callbacks, so results never arrive on
     * the main thread. It is started lazily and quit in onDestroy.
     */
    public final HandlerThread locationThread = new HandlerThread("RequestLocation");
    /**
     * Handles the single update a request asks for: it stores the fix and reports it, or reports
     * that no location is available. isLocating must be cleared before stopLocationUpdates,
     * because that method only releases the client when no request is pending.
     */
    public com.google.android.gms.location.LocationCallback locationCallback = new com.google.android.gms.location.LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult.getLastLocation() != null) {
                latitude = locationResult.getLastLocation().getLatitude();
                longitude = locationResult.getLastLocation().getLongitude();
                accuracy = locationResult.getLastLocation().getAccuracy();
                sendLocationToServer();
            } else {
                onLocationUnavailable();
            }
            isLocating = false;
            stopLocationUpdates();
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
        }
    };

    /**
     * Static helper shared by callers that hold a BaseLocationActivity. It posts a leave event
     * when leaveMeetupId is non-empty, and for "NEW_MEETUP_CREATED" or "JOINED_IN_MEETUP" with a
     * non-null item it saves the meetup id as the current key. It always shows the meetup
     * notification and posts MatchMeetupEvent, even when meetupItem or message is null.
     */
    public static void dispatchMeetupEvent(BaseLocationActivity baseLocationActivity, MeetupItem meetupItem, String message, boolean isShakeToLoader, String leaveMeetupId) {
        if (!TextUtils.isEmpty(leaveMeetupId)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new LeaveEventEvent(leaveMeetupId));
        }
        if (message != null && meetupItem != null && (message.equals("NEW_MEETUP_CREATED") || message.equals("JOINED_IN_MEETUP"))) {
            if (message.equals("NEW_MEETUP_CREATED")) {
                AppUtils.logEvent("Meetup Created Succesfully");
            }
            SessionPrefs.saveUserKey(meetupItem.getId());
        }
        MeetupDetailsActivity.showMeetupNotification(baseLocationActivity, meetupItem, message, TabScreenActivity.infinityLoaderActive);
        org.greenrobot.eventbus.EventBus.getDefault().post(new MatchMeetupEvent(meetupItem, message, isShakeToLoader));
    }

    @Override
    public void onScrollChanged2(int scrollY, boolean firstScroll, boolean dragging) {
        if (dragging) {
            // At the start of a drag, the origin is reset only if the header is not already fully
            // hidden. A hidden header keeps the old origin, so scrolling further down leaves it
            // clamped at -headerHeight.
            if (firstScroll) {
                float currentHeaderTranslationY = this.headerView.getTranslationY();
                if (((float) (-this.headerHeight)) < currentHeaderTranslationY) {
                    this.scrollStartOffset = scrollY;
                }
            }
            // Keep the header between fully hidden and fully shown
            float newHeaderTranslationY = AppUtils.clamp((float) (-(scrollY - this.scrollStartOffset)), (float) (-this.headerHeight), 0.0f);
            // Cancels any running show or hide animation, which would otherwise overwrite the
            // translation set by the drag.
            this.headerView.animate().cancel();
            this.headerView.setTranslationY(newHeaderTranslationY);
            onHeaderOffsetChanged(newHeaderTranslationY);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(LocaleContextWrapper.wrapWithLocale(newBase, AppLanguageManager.getAppLanguage())));
    }

    /**
     * Sends the fixed value 394 to initApp and compares server version numbers against that same
     * value. On status pass it stores user data, remote config and onboarding steps, then posts
     * OnboardingEvent. If min_app_version is above 394, the force-update screen replaces this
     * activity. Otherwise a failed status logs the user out, and a latest_app_version newer than
     * the stored one starts the in-app update flow.
     */
    public void checkAppVersion() {
        ServiceManager.fenrozaServices.initApp(394).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object body, Response response) {
                com.google.gson.JsonElement jsonResponse = (com.google.gson.JsonElement) body;
                if (ServiceManager.isStatusPass(jsonResponse, response)) {
                    AppUtils.identifyUser(jsonResponse);
                    SessionPrefs.saveUserData(jsonResponse);
                    AppUtils.applyRemoteConfig(jsonResponse, BaseLocationActivity.this);
                    com.google.gson.JsonArray onboardingSteps = jsonResponse.getAsJsonObject().getAsJsonObject("configurations").getAsJsonArray("onboarding_steps");
                    AppRestarter.saveOnboardingSteps(BaseLocationActivity.this, onboardingSteps);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new OnboardingEvent());
                }
                JsonObject infoData = jsonResponse.getAsJsonObject();
                int mMinimumSupportedVersion = infoData.getAsJsonPrimitive("min_app_version").getAsInt();
                int mLatestVersion = infoData.getAsJsonPrimitive("latest_app_version").getAsInt();
                // The stored value defaults to 394. Example: a server latest of 400 on first run
                // is above 394, so 400 is saved, the update flag is set and setupInAppUpdates
                // runs; a later response of 400 is not above 400 and does nothing.
                int savedLatestVersion = SessionPrefs.prefs.getInt("KEY_LATEST_APP_VERSION", 394);
                if (394 < mMinimumSupportedVersion) {
                    startActivity(new Intent(BaseLocationActivity.this, ForceUpdateActivity.class));
                    finish();
                } else {
                    if (!ServiceManager.isStatusPass(jsonResponse, response)) {
                        SessionPrefs.logout(BaseLocationActivity.this, null);
                    }
                    // Only a newer latest version sets KEY_HAS_NEW_UPDATE and starts the in-app
                    // update flow.
                    if (savedLatestVersion < mLatestVersion) {
                        SessionPrefs.editor.putInt("KEY_LATEST_APP_VERSION", mLatestVersion);
                        SessionPrefs.editor.putBoolean("KEY_HAS_NEW_UPDATE", true);
                        SessionPrefs.editor.commit();
                        setupInAppUpdates();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                super.onFailure(call, t);
                if (!ServiceManager.isNetworkConnected(BaseLocationActivity.this.getApplicationContext())) {
                    Intent noConnectionIntent = new Intent(BaseLocationActivity.this, NoConnectionActivity.class);
                    startActivity(noConnectionIntent);
                }
            }
        });
    }

    /**
     * Creates the update manager, registers an InstallStateListener for download progress and asks
     * for the update info. UpdateResultListener handles that answer on the main thread. onDestroy
     * unregisters both this activity and installStateListener from the manager.
     */
    public void setupInAppUpdates() {
        this.updateTask = (this.updateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this)).getAppUpdateInfo();
        this.installStateListener = new InstallStateListener(this);
        this.updateManager.registerListener(this.installStateListener);
        com.google.android.play.core.tasks.Task<com.google.android.play.core.appupdate.AppUpdateInfo> appUpdateInfoTask = this.updateTask;
        UpdateResultListener updateResultListener = new UpdateResultListener(this, false);
        appUpdateInfoTask.addOnSuccessListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, updateResultListener);
    }

    /**
     * Called on each location result, in onStop and in onDestroy. It removes locationCallback
     * through a fresh fused client and disconnects apiClient, but only when the client is
     * connected and isLocating is false.
     */
    public final void stopLocationUpdates() {
        com.google.android.gms.common.api.GoogleApiClient client = this.apiClient;
        // Only release the client when no location request is pending
        if (client != null && client.isConnected() && !this.isLocating) {
            new com.google.android.gms.location.FusedLocationProviderClient(this).removeLocationUpdates(this.locationCallback);
            this.apiClient.disconnect();
        }
    }

    /**
     * Uses the platform fragment manager to find the fragment in R.id.header and, if present,
     * shows its back arrow.
     */
    public void refreshHeader() {
        if (getFragmentManager().findFragmentById(R.id.header) != null) {
            ((HeaderFragment) getFragmentManager().findFragmentById(R.id.header)).showBackArrow();
        }
    }

    /**
     * Synchronized and guarded by isLocating, so overlapping calls do not queue a second request
     * while one is pending. It builds a single-update request, connects a new GoogleApiClient
     * whose onConnected registers the request, and also runs a location settings check. The
     * request uses high accuracy, or balanced power when locationPriority is "LOW_POWER_ACCURACY".
     */
    public final synchronized void startLocationUpdates() {
        if (this.isLocating) {
            return;
        }
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setNumUpdates(1);
        this.locationRequest = request;
        if (this.locationPriority.equals("LOW_POWER_ACCURACY")) {
            this.locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        }
        // Thread.start may only be called once on a thread, so the thread is started on the first
        // request and reused afterwards.
        if (!this.locationThread.isAlive()) {
            this.locationThread.start();
        }
        com.google.android.gms.common.api.GoogleApiClient.Builder clientBuilder = new com.google.android.gms.common.api.GoogleApiClient.Builder(getApplicationContext());
        clientBuilder.addApi(com.google.android.gms.location.LocationServices.API);
        com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks = new com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnectionSuspended(int cause) {
                // A suspended connection clears the flag so a later call can start a new request.
                BaseLocationActivity.this.isLocating = false;
            }

            @Override
            public void onConnected(Bundle bundle) {
                // isLocating is set only after the client connects, so the early return at the top
                // of this method does not block a retry while the connection is still pending.
                if (BaseLocationActivity.this.apiClient.isConnected()) {
                    BaseLocationActivity activity = BaseLocationActivity.this;
                    activity.isLocating = true;
                    com.google.android.gms.location.FusedLocationProviderClient locationClient = new com.google.android.gms.location.FusedLocationProviderClient(activity);
                    // Updates are requested only when fine-location permission is granted; without
                    // it, isLocating stays true and no result arrives.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(BaseLocationActivity.this.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        // Register for updates delivered on the location thread's looper
                        BaseLocationActivity owner = BaseLocationActivity.this;
                        LocationRequest currentRequest = request;
                        com.google.android.gms.location.LocationCallback callback = owner.locationCallback;
                        Looper looper = owner.locationThread.getLooper();
                        // A null looper falls back to the calling thread's looper, which must have called
                        // Looper.prepare.
                        locationClient.requestLocationUpdates(currentRequest, callback, looper);
                    }
                }
            }
        };
        clientBuilder.addConnectionCallbacks(connectionCallbacks);
        // An earlier client is disconnected before it is replaced, so only the newest client can
        // deliver onConnected.
        if (this.apiClient != null) {
            this.apiClient.disconnect();
        }
        (this.apiClient = clientBuilder.build()).connect();
        ArrayList<LocationRequest> requests = new ArrayList<>();
        LocationRequest pendingRequest = this.locationRequest;
        if (pendingRequest != null) {
            requests.add(pendingRequest);
        }
        // setAlwaysShow asks Play services to always show the dialog for enabling location.
        // ResolutionFailureListener receives the failure when the settings do not satisfy the
        // request.
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build();
        com.google.android.gms.location.SettingsClient settingsClient = new com.google.android.gms.location.SettingsClient(this);
        com.google.android.gms.tasks.Task settingsTask = settingsClient.checkLocationSettings(settingsRequest);
        ResolutionFailureListener failureListener = new ResolutionFailureListener(this);
        settingsTask.addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, failureListener);
        (this.locationRequest = new LocationRequest()).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        this.locationRequest.setNumUpdates(1);
    }

    /**
     * Returns true only when fine-location permission is granted and GPS is on; in that case it
     * uses fused updates if Play services is available and the last known fix otherwise. With GPS
     * off it returns false. When isDeniedContinues is true it still starts fused updates, whose
     * settings check can prompt the user, or opens the system location settings with request code
     * 1234, which onActivityResult handles.
     */
    public boolean checkLocationEnabled(boolean isDeniedContinues) {
        if (!AppUtils.hasPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
            return false;
        }
        if (AppUtils.isGpsEnabled(this)) {
            if (com.google.android.gms.common.GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(this, 12451000) == com.google.android.gms.common.ConnectionResult.SUCCESS) {
                startLocationUpdates();
            } else {
                fetchLastKnownLocation();
            }
            return true;
        } else if (!isDeniedContinues) {
            return false;
        } else {
            if (com.google.android.gms.common.GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(this, 12451000) == com.google.android.gms.common.ConnectionResult.SUCCESS) {
                startLocationUpdates();
            } else {
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1234);
            }
            return false;
        }
    }

    /**
     * Fallback when Play services is unavailable. It asks LocationManager for the best provider
     * meeting fine accuracy without cost, including disabled providers, and reports that
     * provider's last fix. accuracy is not updated here, so sendLocationToServer sends its
     * previous value. No fix posts LocationAccessDeniedEvent; without permission nothing happens.
     */
    public final void fetchLastKnownLocation() {
        Location lastLocation;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(1);
        criteria.setCostAllowed(false);
        String provider = locationManager.getBestProvider(criteria, false);
        if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            lastLocation = locationManager.getLastKnownLocation(provider);
            if (lastLocation != null) {
                this.latitude = lastLocation.getLatitude();
                this.longitude = lastLocation.getLongitude();
                sendLocationToServer();
                return;
            }
            onLocationUnavailable();
        }
    }

    /**
     * Calls setHeaderEnabled(false) first, then animates the header up to -headerHeight over 200
     * ms unless it is already there.
     */
    public void hideHeader() {
        setHeaderEnabled(false);
        if (headerView.getTranslationY() != ((float) (-headerHeight))) {
            headerView.animate().cancel();
            headerView.animate().translationY((float) (-headerHeight)).setDuration(200).start();
        }
    }

    /**
     * Hides the soft keyboard for whichever view has focus; if none has focus it does nothing.
     */
    public void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // 11: the update has been downloaded, so complete it
        if (((InstallState) state).installStatus() == 11) {
            this.updateManager.completeUpdate();
        }
    }

    /**
     * Clears isLocating so a new request can start, then tells subscribers that no location could
     * be obtained.
     */
    public final void onLocationUnavailable() {
        this.isLocating = false;
        org.greenrobot.eventbus.EventBus.getDefault().post(new LocationAccessDeniedEvent());
    }

    @Override
    public void onScrollStateChanged(ScrollState scrollState) {
        scrollStartOffset = 0;
        if (scrollState == ScrollState.DOWN) {
            showHeader();
        } else if (scrollState == ScrollState.UP) {
            if (headerHeight <= scrollableView.getCurrentScrollY()) {
                hideHeader();
            } else {
                showHeader();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 2) {
            if (requestCode != 1234) {
                return;
            }
            if (AppUtils.isGpsEnabled(this)) {
                fetchLastKnownLocation();
            } else {
                onLocationUnavailable();
            }
        } else if (resultCode == RESULT_OK) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new LocationAccessGrantedEvent());
            startLocationUpdates();
        } else if (resultCode == RESULT_CANCELED) {
            onLocationUnavailable();
        }
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        if (shouldNavigateHome) {
            startActivity(AppRestarter.getHomeIntent(this));
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(1);

        AppUtils.initAmplitude(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        Bundle bundle = intent.getExtras();
        Uri data = getIntent().getData();
        String eventName;
        String eventCategory;
        // The check is on the key's presence, not its value: a notification extra set to false
        // still sets shouldNavigateHome, but skips the analytics event and the version check.
        if (bundle == null || bundle.get("launched_from_notification") == null) {
            if (data != null) {
                checkAppVersion();
                shouldNavigateHome = true;
            } else if (Intent.ACTION_SEND.equals(action) && type != null) {
                checkAppVersion();
                shouldNavigateHome = true;
            }
        } else {
            launchedFromNotification = bundle.getBoolean("launched_from_notification");
            eventName = getClass().getName();
            // The event name defaults to this activity's class name. A non-empty
            // KEY_NOTIF_EVENT_NAME replaces it, combined with "_CLICK" through
            // UiHelpers.concatStrings; an empty one is used unchanged.
            if (bundle.get("KEY_NOTIF_EVENT_NAME") != null) {
                eventName = bundle.getString("KEY_NOTIF_EVENT_NAME");
                if (eventName.length() > 0) {
                    eventName = UiHelpers.concatStrings(eventName, "_CLICK");
                }
            }
            eventCategory = "";
            if (bundle.get("KEY_NOTIF_EVENT_LABEL") != null) {
                eventCategory = bundle.getString("KEY_NOTIF_EVENT_LABEL");
            }
            if (launchedFromNotification) {
                FenrozaApp.sendAnalyticsEventWithLabel("PUSH_NOTIF", eventName, eventCategory);
                // Clears the pending push notification flag once the notification has been opened.
                SessionPrefs.editor.putBoolean("KEY_HAS_ACTIVE_PUSH_NOTIF", false);
                SessionPrefs.editor.commit();
                checkAppVersion();
            }
            shouldNavigateHome = true;
        }
        if (shouldNavigateHome) {
            ServiceManager.fenrozaServices.getUsersCurrentLiveMeetup().enqueue(new ShareLinkResponseHandler(this));
        }
        referralCode = PreferenceStore.getReferralCode();
        // Example: a URI with "?invite=ABC" sets referralCode to "ABC" and records a tracking
        // event with it. A missing or empty parameter keeps the stored code.
        if (data != null) {
            eventName = data.getQueryParameter("invite");
            if (eventName != null && !eventName.equals("")) {
                referralCode = eventName;
                HashMap<String, String> params = new HashMap<>();
                params.put("KEY_REFERRAL_CODE", referralCode);
                AppUtils.trackEvent("Referral_Code_Base_Activity", params);
            }
        }
        // FLAG_TRANSLUCENT_STATUS must be cleared for the status bar colour set in applyTheme to
        // show.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
        this.locationThread.quit();
        com.google.android.play.core.appupdate.AppUpdateManager manager = this.updateManager;
        if (manager != null) {
            manager.unregisterListener(this);
            if (this.installStateListener != null) {
                manager.unregisterListener(this.installStateListener);
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        // Clears the shared static flag; onResume sets it again.
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onStart() {
        // Reports this screen's start to analytics; onStop reports the matching stop.
        super.onStart();
        com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this);
        analytics.reportActivityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopLocationUpdates();
        com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this);
        analytics.reportActivityStop(this);
    }

    /**
     * Tries the package named in setPackage first. If no activity in that package handles the URL,
     * it clears the package and lets the system pick any handler for the same VIEW intent.
     */
    public void openInChrome(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage(null);
            startActivity(intent);
        }
    }

    /**
     * Shows the header, then scrolls the list or RecyclerView back to the top. A list more than
     * five rows down is first jumped to row 5, so the smooth scroll covers at most five rows. For
     * example, at row 40 it jumps to row 5 and then animates to 0.
     */
    public void scrollToTop() {
        showHeader();
        if (this.scrollableView != null && (this.scrollableView instanceof AbsListView) && ((AbsListView) this.scrollableView).getFirstVisiblePosition() > 5) {
            ((AbsListView) this.scrollableView).setSelection(5);
        }
        if (this.scrollableView != null && (this.scrollableView instanceof AbsListView)) {
            ((AbsListView) this.scrollableView).smoothScrollToPosition(0);
        }
        if (this.scrollableView instanceof RecyclerView) {
            ((RecyclerView) this.scrollableView).smoothScrollToPosition(0);
        }
    }

    /**
     * Connects an optional R.id.back_button view to onBackPressed, so it follows the same
     * home-navigation rule; layouts without the button are skipped.
     */
    public void setupBackButton() {
        View backButton = findViewById(R.id.back_button);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseLocationActivity.this.onBackPressed();
                }
            });
        }
    }

    /**
     * Calls setHeaderEnabled(true), then animates a non-null header back to 0 over 200 ms unless
     * it is already there.
     */
    public void showHeader() {
        setHeaderEnabled(true);
        if (this.headerView != null && this.headerView.getTranslationY() != 0.0f) {
            this.headerView.animate().cancel();
            this.headerView.animate().translationY(0.0f).setDuration(200).start();
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        applyTheme();
        getDelegate().setContentView(layoutResId);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void shakeEvent(ShakeEvent event) {
        if (this instanceof TabScreenActivity) {
            int screenIndex = -1;
            AppUtils.logEvent("User Shook Phone");
            TabScreenActivity tabScreenActivity = (TabScreenActivity) this;
            int i = 0;
            // Finds the index of the current tab by identity; it stays -1 when currentScreen is
            // not in tabScreens.
            while (i < tabScreenActivity.tabScreens.length) {
                if (tabScreenActivity.currentScreen == tabScreenActivity.tabScreens[i]) {
                    screenIndex = i;
                    break;
                } else {
                    i++;
                }
            }
            if (screenIndex == 0 && !AppUtils.isLiveMeetupType()) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    // The VibrationEffect overload is used only above API 26; API 26 and below use
                    // the duration-only call.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(500);
                    }
                }
                if (SessionPrefs.isShakeEnabled() && !TabScreenActivity.infinityLoaderActive) {
                    String currentMeetupKey = SessionPrefs.getCurrentMeetupKey();
                    // A non-empty current meetup key means the user is already in a meetup: that
                    // meetup opens with a toast and no new match is made.
                    if (!currentMeetupKey.equals("")) {
                        MeetupDetailsActivity.openMeetup(this, currentMeetupKey, null, (byte) 100);
                        FenrozaApp.showToast(this, "You are already part of an activity");
                        return;
                    } else {
                        // Without fine-location permission the user is sent to the location access
                        // screen instead of matching.
                        if (!AppUtils.hasPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
                            startActivity(new Intent(this, AskLocationAccessActivity.class));
                            return;
                        }
                        Intent intent = new Intent(this, TabScreenActivity.class);
                        intent.putExtra("KEY_HANDLE_MATCH_MEETUP", true);
                        intent.putExtra("KEY_STARTED_FROM_SHAKE", true);
                        intent.putExtra("KEY_ACTIVITY_ID", -1);
                        // The existing tab screen is reused and gets the extras in onNewIntent.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                    // Coordinates come from the values sendLocationToServer last stored, narrowed
                    // to float. With nothing stored, both default to 0.0 and are sent as "0.0".
                    // The match request is sent after the tab screen has been started.
                    String lat = String.valueOf(SessionPrefs.prefs.getFloat("latitude", 0.0F));
                    String lng = String.valueOf(SessionPrefs.prefs.getFloat("longitude", 0.0F));
                    ActivityFetchCallback callback = new ActivityFetchCallback(this, true, null);
                    ServiceManager.fenrozaServices.matchMeetup("SHAKE_FROM_INSIDE_APP", lat, lng).enqueue(callback);
                    return;
                }
            }
            return;
        }
        if (this instanceof BrowserActivity && this.isShakeEnabled) {
            AppUtils.logEvent("User Shook Phone");
            Intent starterIntent = new Intent();
            starterIntent.putExtra("result", this.isShakeEnabled);
            // The caller receives the shake flag and this screen closes.
            setResult(RESULT_OK, starterIntent);
            finish();
        }
    }

    /**
     * Focuses the field and allows touch focus before asking the input method to show the keyboard
     * for it.
     */
    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    /**
     * Requires latitude and longitude to be non-null, because they are unboxed here. It stores the
     * fix as floats in SessionPrefs, posts a LatLngHolder, then sends the coordinates as strings
     * with forceUpdateLocation to the server.
     */
    public final void sendLocationToServer() {
        SessionPrefs.editor.putFloat("latitude", (float) this.latitude.doubleValue());
        SessionPrefs.editor.putFloat("longitude", (float) this.longitude.doubleValue());
        SessionPrefs.editor.putFloat("KEY_LOCATION_ACCURACY", this.accuracy);
        SessionPrefs.editor.commit();
        org.greenrobot.eventbus.EventBus.getDefault().post(new LatLngHolder(new LatLng(this.latitude.doubleValue(), this.longitude.doubleValue()), this.accuracy));

        if (this.locationPriority.equals("HIGH")) {
            this.forceUpdateLocation = true;
        }

        // On status pass the response updates the feed and verification flags, optionally the
        // city, then posts LocationUpdateEvent. On a failed status or a network error, feedback
        // appears only while forceUpdateLocation is true.
        ServiceManager.fenrozaServices.updateLastLocation(this.latitude.toString(), this.longitude.toString(), this.forceUpdateLocation).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object body, Response response) {
                com.google.gson.JsonElement jsonResponse = (com.google.gson.JsonElement) body;
                JsonObject locationData = jsonResponse.getAsJsonObject();

                if (ServiceManager.isStatusPass(jsonResponse, response)) {
                    SharedPreferences prefs = SessionPrefs.prefs;
                    // The verification flag is read before the new value is written, so a change
                    // can be detected. In TabScreenActivity a change refreshes the profile and
                    // shows the not-verified icon on the profile tab for the listed app variants
                    // while the user is unverified.
                    boolean isVerified = prefs.getBoolean("KEY_IS_VERIFIED", false);
                    boolean isVerified2 = locationData.getAsJsonPrimitive("is_verified").getAsBoolean();

                    SessionPrefs.editor
                            .putBoolean("KEY_SHOW_MY_FEED", locationData.getAsJsonPrimitive("show_my_feed").getAsBoolean())
                            .putBoolean("KEY_IS_VERIFIED", isVerified2)
                            .commit();
                    if (isVerified != isVerified2 && (BaseLocationActivity.this instanceof TabScreenActivity)) {
                        TabScreenActivity tabScreenActivity = (TabScreenActivity) BaseLocationActivity.this;

                        tabScreenActivity.userAccountScreen.refreshProfile();
                        boolean showVerificationBadge =
                                (AppRestarter.isWorkApp() || AppRestarter.isCollegeApp() || AppRestarter.isColleagueApp() || AppRestarter.isApartmentApp())
                                        && !SessionPrefs.isUserVerified();
                        ((TabItemView) tabScreenActivity.findViewById(R.id.tab_profile)).setNotVerifiedIconVisible(showVerificationBadge);
                    }
                    // Example: the stored place id is "A" and the response place has id "B". The
                    // city name and id are saved, LocationUpdateEvent is posted, and then
                    // CityChangedEvent follows because "A" differs from "B". A JSON null place
                    // keeps the stored city, and no city event is posted.
                    String lastPlaceId = SessionPrefs.prefs.getString("KEY_CITY_PLACE_ID", "");
                    com.google.gson.JsonElement placeObject = locationData.get("place");
                    if (!(placeObject instanceof com.google.gson.JsonNull)) {
                        JsonObject place = locationData.getAsJsonObject("place");
                        String longName = place.getAsJsonPrimitive("name").getAsString();
                        String placeId = place.getAsJsonPrimitive("id").getAsString();
                        SessionPrefs.editor.putString("KEY_CITY_NAME", longName);
                        SessionPrefs.editor.putString("KEY_CITY_PLACE_ID", placeId);
                        SessionPrefs.editor.commit();
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LocationUpdateEvent());
                    if (!lastPlaceId.equals(SessionPrefs.prefs.getString("KEY_CITY_PLACE_ID", ""))) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CityChangedEvent());
                    }
                } else if (forceUpdateLocation) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LocationUpdateEvent());
                    FenrozaApp.showToast(getApplicationContext(), "Failed to updated location.");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (forceUpdateLocation) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LocationUpdateEvent());
                    FenrozaApp.showToast(getApplicationContext(), "Failed to updated location. Check network connection.");
                }
            }
        });
    }

    /**
     * Walks the view tree depth first. It detaches each background drawable's callback so the
     * drawable stops referring to its view, then empties each ViewGroup after its children have
     * been processed.
     */
    public void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * Picks the theme from the KEY_STATUS_ICON_THEME value cached in ThemeManager.cachedInviteUrl,
     * loading it from preferences when the cache is empty. "Light" in any case selects
     * AppThemeDark; any other value selects AppThemeLight. ProgramDetailActivity and
     * NewsDetailsActivity then go full screen with no title, the four listed detail screens get a
     * dark status bar, and all other screens use the themed status bar colour.
     */
    public void applyTheme() {
        if (TextUtils.isEmpty(ThemeManager.cachedInviteUrl)) {
            ThemeManager.cachedInviteUrl = ThemeManager.preferences.getString("KEY_STATUS_ICON_THEME", ThemeManager.statusIconTheme);
        }
        if (ThemeManager.cachedInviteUrl.equalsIgnoreCase("Light")) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        if (this instanceof ProgramDetailActivity) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (this instanceof NewsDetailsActivity) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if ((this instanceof MeetupDetailsActivity) || (this instanceof PostDetailActivity) || (this instanceof ComplaintDetailActivity) || (this instanceof OffersDetailsActivity)) {
            // These detail screens override the theme picked above with the dark theme.
            // setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            setTheme(R.style.AppThemeDark);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.backdrop_background));
        } else {
            Window window = getWindow();
            // Uses the themed "status_bar_bgr" colour, falling back to
            // ThemeManager.statusBarBgrColor.
            int statusBgrColor = ThemeManager.getColor("status_bar_bgr", ThemeManager.statusBarBgrColor);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBgrColor);
        }
    }

    @Override
    public void setContentView(View view) {
        applyTheme();
        super.setContentView(view);
    }

    @Override
    public void onScrollStopped() {
    }

    /**
     * Empty hook called on every drag-driven header move with the new translationY, from
     * -headerHeight to 0.
     */
    public void onHeaderOffsetChanged(float offsetY) {
    }

    /**
     * Empty hook; showHeader passes true and hideHeader passes false before they animate.
     */
    public void setHeaderEnabled(boolean enabled) {
    }

    /**
     * Single-method callback that reports a boolean result.
     */
    public interface BooleanCallback {
        void onResult(boolean visible);
    }
}
