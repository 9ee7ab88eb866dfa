/*
 * Holds process-wide state: a static reference to itself set in onCreate, the shared typeface, and
 * lazily created objects guarded by its monitor, namely the analytics tracker and two Socket.IO
 * clients. Each socket is keyed by a query string built from the session token and user id. When
 * that string changes, the old socket is disconnected and a fresh one is made, so a new session
 * gets its own connection. Every toast helper does nothing when its context is null.
 */
package com.fenroza.app.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.Toast;

import app.common.api.ApiClientFactory;
import app.resources.EventBusSubscriberIndex;
import app.support.EventPostingListener;
import app.ui.shake.ShakeDetector;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.fenroza.app.features.instameetuptrigger.ShakeDetectionService;
import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.app.network.ServiceManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.greenrobot.eventbus.EventBus;

import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * The Application of the manifest. onCreate opens the shared preferences, builds the Retrofit
 * services against the backend URL (ApiClientFactory.backendUrl()) and installs the EventBus index;
 * the chat sockets are opened on first use. Analytics is a service that is not rebuilt: the event
 * methods only log.
 */
public class FenrozaApp extends Application {
    private static final String TAG = "FenrozaApp";
    public static final String PREFS_NAME = "fenroza_prefs";

    /**
     * Starts as the platform default, so code that reads it before onCreate, or after the font
     * asset fails, still gets a usable face.
     */
    public static Typeface regularTypeface = Typeface.DEFAULT;
    /**
     * Set in onCreate; getInstance returns null before then.
     */
    private static FenrozaApp instance;

    private Tracker tracker;
    private Socket chatRealtimeClient;
    /**
     * The query this socket was created with. It is compared on each get to detect a changed
     * session.
     */
    private String chatRealtimeQuery;
    private Socket realtimeClient;
    private String realtimeQuery;
    /**
     * Non-null only once a detector has started, which keeps initShakeDetector from starting a
     * second one.
     */
    private ShakeDetector shakeDetector;

    public static FenrozaApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Every preference holder below shares this one private file. SessionPrefs.init must run
        // first because PreferenceStore takes its editor from SessionPrefs.
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SessionPrefs.init(preferences);
        PreferenceStore.preferences = preferences;
        PreferenceStore.editor = SessionPrefs.editor;
        ThemeManager.preferences = preferences;
        AppUtils.prefs = preferences;
        try {
            // A missing or unreadable font asset throws a RuntimeException, which falls back to
            // the default face instead of ending start-up.
            regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
        } catch (RuntimeException e) {
            regularTypeface = Typeface.DEFAULT;
        }
        initServices();
        try {
            EventBus.builder().addIndex(new EventBusSubscriberIndex()).installDefaultEventBus();
        } catch (RuntimeException e) {
            // Already installed by an earlier Application instance in this process.
            Log.w(TAG, "default EventBus already installed", e);
        }
    }

    /** Builds every Retrofit service on the one backend URL. */
    public void initServices() {
        String baseUrl = ApiClientFactory.backendUrl();
        // This may be null. The lambdas below then report the device as connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The lambda runs on each isConnected call, so it reflects connectivity at that moment
        // rather than at start-up.
        OkHttpClient client = ApiClientFactory.createClient(getCacheDir(),
                () -> connectivityManager == null || ApiClientFactory.isNetworkConnected(connectivityManager), 0, null);
        // Built by createDebugClient with the same cache directory and connectivity check; the
        // chat Retrofit differs from the main one only in this client.
        OkHttpClient chatClient = ApiClientFactory.createDebugClient(getCacheDir(),
                () -> connectivityManager == null || ApiClientFactory.isNetworkConnected(connectivityManager), 0, null);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(ApiClientFactory.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
        // newBuilder keeps the base URL, converter and call adapter, so the chat services share
        // the Gson and RxJava3 setup.
        Retrofit chatRetrofit = retrofit.newBuilder().client(chatClient).build();
        ServiceManager.fenrozaServices = retrofit.create(ServiceManager.FenrozaServices.class);
        ServiceManager.cacheServices = retrofit.create(ServiceManager.CacheServices.class);
        ServiceManager.thmS3Services = retrofit.create(ServiceManager.ThmS3Services.class);
        ServiceManager.tenorService = retrofit.create(ServiceManager.TenorService.class);
        ChatServiceManager.chatServices = chatRetrofit.create(ChatServiceManager.FenrozaChatServices.class);
        ChatServiceManager.cacheServices = chatRetrofit.create(ChatServiceManager.CacheServices.class);
    }

    /**
     * Starts the in-app shake detector once, when the user has shake on: each shake while a screen
     * of the app is resumed is posted on the EventBus as a ShakeEvent (EventPostingListener). It
     * starts ShakeDetectionService too, with the in-app thresholds, which hears the others.
     */
    public void initShakeDetector() {
        // Returns early if a detector is already running, no one is logged in or shake is off. A
        // call made later, after login or after shake is enabled, starts it then.
        if (shakeDetector != null || !SessionPrefs.isLoggedIn() || !SessionPrefs.isShakeEnabled()) return;
        // The service is started before the detector, and this is not undone if the detector fails
        // to start.
        startService(new Intent(this, ShakeDetectionService.class).putExtra("KEY_IS_STARTED_FROM_APPLAUCH", true));
        ShakeDetector detector = new ShakeDetector(new EventPostingListener(this));
        // If start reports failure, shakeDetector stays null, so a later call retries both steps.
        if (detector.start((SensorManager) getSystemService(Context.SENSOR_SERVICE))) {
            shakeDetector = detector;
        }
    }

    /**
     * Synchronized, so first calls arriving at the same time create a single tracker.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker("fenroza");
        }
        return tracker;
    }

    /** The chat socket, on the backend URL; callers connect it. */
    public synchronized Socket getChatRealtimeClient() {
        String query = socketQuery();
        // Worked case: a new login changes the user id, so the query differs from the stored one,
        // and the old socket is disconnected and replaced. With the same session, the existing
        // socket is returned.
        if (chatRealtimeClient == null || !query.equals(chatRealtimeQuery)) {
            // Disconnecting first keeps the superseded connection from staying open alongside the
            // new one.
            if (chatRealtimeClient != null) chatRealtimeClient.disconnect();
            chatRealtimeClient = createSocket();
            chatRealtimeQuery = query;
        }
        return chatRealtimeClient;
    }

    /** The presence socket (add_to_online / remove_from_online), a second connection. */
    public synchronized Socket getRealtimeClient() {
        String query = socketQuery();
        // Uses the same replacement rule as the chat socket but separate fields, so the two
        // connections are replaced independently.
        if (realtimeClient == null || !query.equals(realtimeQuery)) {
            if (realtimeClient != null) realtimeClient.disconnect();
            realtimeClient = createSocket();
            realtimeQuery = query;
        }
        return realtimeClient;
    }

    private Socket createSocket() {
        IO.Options options = new IO.Options();
        // forceNew gives each socket its own Socket.IO manager instead of a shared multiplexed
        // one, which keeps the chat and presence sockets as two connections.
        options.forceNew = true;
        options.query = socketQuery();
        try {
            // The socket is created but not connected.
            return IO.socket(ApiClientFactory.backendUrl(), options);
        } catch (URISyntaxException e) {
            Log.e(TAG, "bad backend url", e);
            return null;
        }
    }

    private static String socketQuery() {
        // Example: token abc and user 42 give "token=abc&user_id=42".
        return "token=" + SessionPrefs.getSocketToken() + "&user_id=" + SessionPrefs.getUserId();
    }

    public static void showToast(Context context, String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        if (context != null) Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * This alias and showToastRes both show a short toast through showToast(Context, int).
     */
    public static void showToastResId(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showLongToast(Context context, String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Both showMessage overloads are plain short toasts.
     */
    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, int resId) {
        showToast(context, resId);
    }

    // Analytics stand-in: events are logged only.
    public static void sendAnalyticsEvent(String category, String action) {
        // Logs under TAG as "event category/action", for example "event feed/open".
        Log.d(TAG, "event " + category + "/" + action);
    }

    public static void sendAnalyticsEventWithLabel(String category, String action, String label) {
        Log.d(TAG, "event " + category + "/" + action + " " + label);
    }

    /**
     * The context is not read; only the values are logged, for example "timing feed/load 250ms".
     */
    public static void sendTimingEvent(Context context, String category, String variable, long millis) {
        Log.d(TAG, "timing " + category + "/" + variable + " " + millis + "ms");
    }

    public static void logAppEvent(Context context, String name) {
        Log.d(TAG, "app event " + name);
    }

    /**
     * logEvent and trackEvent forward by signature: the category-and-action forms go to
     * sendAnalyticsEvent, and the context-and-name forms go to logAppEvent.
     */
    public static void logEvent(String category, String action) {
        sendAnalyticsEvent(category, action);
    }

    public static void logEvent(Context context, String name) {
        logAppEvent(context, name);
    }

    public static void trackEvent(String category, String action) {
        sendAnalyticsEvent(category, action);
    }

    public static void trackEvent(Context context, String name) {
        logAppEvent(context, name);
    }
}
