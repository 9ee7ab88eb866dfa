/*
 * Static helpers. Their only shared state is the application's prefs, set from outside, and an
 * ImageRequestManager built on first use. Many methods are aliases that forward to one
 * implementation: the time labels go to timeAgo, and the image loaders to Glide calls guarded by
 * canLoad. Configuration getters read prefs through getPref, so each returns its default until
 * prefs is set and the key has been stored. All date helpers parse through parseDateTime, so an
 * unreadable value gives each caller its empty or zero result.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.login.AppLauncherActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.api.ApiClientFactory;
import app.common.share.ImageRequestManager;
import app.image.save.ImageSaveCallback;
import kotlin.jvm.functions.Function1;
import prefs.core.ModulePreferences;

/**
 * Shared helpers: image loading through Glide, dp conversion, dates, HTML text, links, the
 * remote configuration kept in preferences, media files and pickers. Analytics helpers only log:
 * analytics is a service that is not rebuilt.
 */
public class AppUtils {
    private static final String TAG = "AppUtils";
    /** Request code of the media picker that openImagePicker starts. */
    public static final int IMAGE_PICKER_REQUEST_CODE = 553;
    /** Request code of the capture chooser: 71, the code whose result its callers crop. */
    public static final int IMAGE_CAPTURE_REQUEST_CODE = 71;
    /**
     * Media type codes that getPreferredImageSize returns.
     */
    public static final int MEDIA_VIDEO = 200;
    public static final int MEDIA_IMAGE = 300;
    public static final int MEDIA_GIF = 400;

    /** The app's SharedPreferences; FenrozaApp.onCreate assigns it. */
    public static SharedPreferences prefs;

    private static final Pattern URL_PATTERN = Pattern.compile(
            "((https?://|www\\.)[\\w\\-]+(\\.[\\w\\-]+)+([\\w.,@?^=%&:/~+#\\-]*[\\w@?^=%&/~+#\\-])?)",
            Pattern.CASE_INSENSITIVE);
    /**
     * parseDateTime tries these in this order. SimpleDateFormat.parse(String) accepts a match of
     * the leading text and ignores the rest, so the most detailed patterns must come first.
     * Otherwise "yyyy-MM-dd" would take "2024-05-01 10:00:00" and drop the time.
     */
    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd"};
    /**
     * Built once by getGlideRequests and then kept for the life of the process.
     */
    private static ImageRequestManager glideRequests;

    /* ---------------- analytics (logged only) ---------------- */

    public static void logEvent(String name) {
        Log.d(TAG, "event " + name);
    }

    public static void trackEvent(String name, Map<String, ?> params) {
        Log.d(TAG, "event " + name + " " + params);
    }

    public static void logEventWithParams(String name, Map<String, ?> params) {
        trackEvent(name, params);
    }

    public static void logCreateType(String type) {
        logEvent("Create " + type);
    }

    public static void onNewUserDrop(Context context, String flow, String screen) {
        // Logged only while nobody is signed in, so users who are logged in produce no drop event.
        if (!SessionPrefs.isLoggedIn()) logEvent("New user left " + flow + " at " + screen);
    }

    public static void trackUserIdentity() {
        Log.d(TAG, "identify user " + SessionPrefs.getUserId());
    }

    /** Hands the user of a login reply to analytics (logged only). */
    public static void identifyUser(JsonElement response) {
        // Reads response.user.id only when both levels are JSON objects and logs "?" otherwise, so
        // a malformed reply does not throw.
        JsonElement user = response != null && response.isJsonObject() ? response.getAsJsonObject().get("user") : null;
        Log.d(TAG, "identify " + (user != null && user.isJsonObject() && user.getAsJsonObject().has("id") ? user.getAsJsonObject().get("id") : "?"));
    }

    public static void onUserLoggedIn() {
        trackUserIdentity();
        logEvent("Logged in");
    }

    public static void onAppResume() {
        logEvent("App resumed");
    }

    public static void initAmplitude(Context context) {
        Log.d(TAG, "analytics not rebuilt: nothing to start");
    }

    /** The app's preferences module in the preferences provider (prefs.provider), named by the package. */
    public static ModulePreferences getPreferences(Context context) {
        // Makes a new wrapper on every call, keyed by the package name.
        return new ModulePreferences(context, context.getPackageName());
    }

    public static void showToast(Context context, String message) {
        FenrozaApp.showToast(context, message);
    }

    /* ---------------- dimensions and views ---------------- */

    public static int dpToPx(Resources resources, int dp) {
        // The result is rounded to the nearest pixel. Example: 1 dp at density 2.625 is 2.625 px,
        // which rounds to 3.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    public static int dpToPxInt(Context context, int dp) {
        return dpToPx(context.getResources(), dp);
    }

    public static int dpToPixels(Context context, int dp) {
        return dpToPx(context.getResources(), dp);
    }

    public static int getActualIntMeasurement(Resources resources, int dp) {
        return dpToPx(resources, dp);
    }

    public static int getScreenWidth() {
        // Taken from the system resources, so no context is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static Pair<Integer, Integer> getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looked up by name among the framework's resources; it is 0 when the device defines no
        // such dimension.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int measureViewHeight(View view) {
        // The width is bounded by the screen width and the height is unconstrained, so the result
        // is the height the view needs with its content wrapped at screen width. The view's layout
        // params are not consulted.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public static Rect getViewRectInWindow(View view) {
        int[] location = new int[2];
        // In window coordinates, so rects from this method can be compared with each other within
        // one window.
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /** value limited to the range from min to max. */
    public static float clamp(float value, float min, float max) {
        // Expects min to be at most max; if min is larger, the result is always min.
        return Math.max(min, Math.min(max, value));
    }

    /** The color with its alpha replaced by the given fraction (0 to 1). */
    public static int withAlpha(int color, float alpha) {
        // Example: an alpha of 0.5 gives round(127.5) = 128 in the alpha channel, with red, green
        // and blue unchanged.
        return Color.argb(Math.round(255 * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static String getRandomColor() {
        String[] colors = {"#F8BBD0", "#E1BEE7", "#C5CAE9", "#B3E5FC", "#C8E6C9", "#FFF9C4", "#FFE0B2", "#D7CCC8"};
        // Creates a new Random on each call and picks one of the eight light colors, each equally
        // likely.
        return colors[new Random().nextInt(colors.length)];
    }

    public static void tintProgressBar(Context context, View progressBar) {
        // Only a ProgressBar that has an indeterminate drawable is tinted; any other view is left
        // unchanged.
        if (progressBar instanceof ProgressBar && ((ProgressBar) progressBar).getIndeterminateDrawable() != null) {
            ((ProgressBar) progressBar).getIndeterminateDrawable().setColorFilter(ThemeManager.getMainThemeColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    /** Gives the view the primary call-to-action colors of the theme. */
    public static void tintView(View view) {
        if (view.getBackground() != null) {
            // mutate gives this view its own copy of the drawable state, so the filter does not
            // tint other views that share the same background resource.
            view.getBackground().mutate().setColorFilter(ThemeManager.getPriCtaBgrColor(), PorterDuff.Mode.SRC_IN);
        } else {
            view.setBackgroundColor(ThemeManager.getPriCtaBgrColor());
        }
        if (view instanceof TextView) ((TextView) view).setTextColor(ThemeManager.getPriCtaLabelColor());
    }

    /** A footer with a themed spinner for paged lists. */
    public static View createLoaderFooter(Context context) {
        FrameLayout footer = new FrameLayout(context);
        // A list view's own kind of params: list views take it as a footer, recycler views convert it.
        footer.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12 dp of padding above and below a 32 dp spinner centered in the footer.
        int padding = dpToPxInt(context, 12);
        footer.setPadding(0, padding, 0, padding);
        ProgressBar progressBar = new ProgressBar(context);
        tintProgressBar(context, progressBar);
        int size = dpToPxInt(context, 32);
        footer.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return footer;
    }

    public static View createFooterView(Context context) {
        return createLoaderFooter(context);
    }

    /**
     * Fades the view to toAlpha (0 or 1) over the duration; with reverse it fades back, and the
     * listener's onAnimationRepeat runs at the turn.
     */
    public static void fadeView(View view, int toAlpha, long duration, boolean reverse, Animation.AnimationListener listener) {
        // A toAlpha of 1 runs from 0 to 1, and 0 runs from 1 to 0. Fill-after is not set, so when
        // the animation ends the view draws at its own alpha again; hiding a view needs a separate
        // change of visibility.
        AlphaAnimation animation = new AlphaAnimation(1f - toAlpha, toAlpha);
        animation.setDuration(duration);
        if (reverse) {
            // REVERSE with one repeat plays forward and then back, so the whole effect lasts twice
            // the duration.
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(1);
        }
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    public static void animateView(View view, int toAlpha, long duration, boolean reverse, Animation.AnimationListener listener) {
        fadeView(view, toAlpha, duration, reverse, listener);
    }

    public static void animateBounce(View view) {
        // Grows to 120% about the view's center for 150 ms, then shrinks back over another 150 ms.
        ScaleAnimation bounce = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bounce.setDuration(150);
        bounce.setRepeatMode(Animation.REVERSE);
        bounce.setRepeatCount(1);
        view.startAnimation(bounce);
    }

    /* ---------------- images ---------------- */

    /** True when the context is an activity that is finishing or destroyed. */
    public static boolean isContextInvalid(Context context) {
        // Unwraps context wrappers until it reaches an Activity or a base that is not a wrapper,
        // so a themed wrapper around an activity still reports that activity's state. An
        // application context is not an activity and counts as valid.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == null || context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    /** The app's request manager, living as long as the application. */
    public static synchronized ImageRequestManager getGlideRequests(Context context) {
        // synchronized, so concurrent first calls still build a single manager. The lifecycle
        // starts each listener at once and never stops it, and the tree node has no children.
        // Requests made through this manager therefore follow the application, not any screen.
        if (glideRequests == null) {
            Context app = context.getApplicationContext();
            Lifecycle lifecycle = new Lifecycle() {
                @Override
                public void addListener(LifecycleListener listener) {
                    listener.onStart();
                }

                @Override
                public void removeListener(LifecycleListener listener) {
                }
            };
            RequestManagerTreeNode treeNode = Collections::emptySet;
            glideRequests = new ImageRequestManager(Glide.get(app), lifecycle, treeNode, app);
        }
        return glideRequests;
    }

    /**
     * Every loader below checks this first, so a null view or a finishing or destroyed activity is
     * skipped without a load or an error.
     */
    private static boolean canLoad(ImageView view) {
        return view != null && !isContextInvalid(view.getContext());
    }

    public static void loadImageSimple(ImageView view, String url) {
        if (canLoad(view)) Glide.with(view).load(url).into(view);
    }

    public static void loadImage(ImageView view, String url) {
        loadImageSimple(view, url);
    }

    public static void loadImage(ImageView view, String url, RequestOptions options) {
        if (canLoad(view)) Glide.with(view).load(url).apply(options).into(view);
    }

    public static void loadImageUrl(ImageView view, String url) {
        loadImageSimple(view, url);
    }

    /** Loads the URL through the transformations, applied in order. */
    @SafeVarargs
    public static void loadImageTransformed(ImageView view, String url, Transformation<Bitmap>... transformations) {
        if (!canLoad(view)) return;
        // A single transformation is used as it is. Several are wrapped so Glide applies them in
        // order. At least one must be passed, because MultiTransformation requires at least one.
        Transformation<Bitmap> transformation = transformations.length == 1 ? transformations[0]
                : new MultiTransformation<>(transformations);
        Glide.with(view).load(url).apply(RequestOptions.bitmapTransform(transformation)).into(view);
    }

    public static void loadTransformedImage(ImageView view, String url, Transformation<Bitmap> transformation) {
        loadImageTransformed(view, url, transformation);
    }

    /** Loads the URL, showing the default picture while loading and on failure. */
    public static void loadImageOrDefault(ImageView view, String url) {
        if (canLoad(view)) {
            Glide.with(view).load(url).apply(new RequestOptions()
                    .placeholder(com.fenroza.moschool.R.drawable.default_image)
                    .error(com.fenroza.moschool.R.drawable.default_image)).into(view);
        }
    }

    public static void loadImageWithListener(ImageView view, String url, RequestListener listener) {
        // The request is asBitmap, so the listener receives a Bitmap and is cast to a listener of
        // that type.
        if (canLoad(view)) Glide.with(view).asBitmap().load(url).listener((RequestListener<Bitmap>) listener).into(view);
    }

    public static void loadThumbnailSimple(ImageView view, String url) {
        if (canLoad(view)) Glide.with(view).asBitmap().load(url).into(view);
    }

    public static void loadThumbnail(ImageView view, String url) {
        loadThumbnailSimple(view, url);
    }

    public static void loadGif(ImageView view, String url) {
        if (canLoad(view)) Glide.with(view).asGif().load(url).into(view);
    }

    public static void loadGif(ImageView view, Uri uri) {
        if (canLoad(view)) Glide.with(view).asGif().load(uri).into(view);
    }

    public static void loadUriImage(ImageView view, Uri uri) {
        if (canLoad(view)) Glide.with(view).load(uri).into(view);
    }

    public static void loadImageUri(ImageView view, Uri uri) {
        loadUriImage(view, uri);
    }

    public static void loadUriWithDefaults(ImageView view, Uri uri) {
        if (canLoad(view)) {
            Glide.with(view).load(uri).apply(new RequestOptions().centerCrop()
                    .placeholder(com.fenroza.moschool.R.drawable.default_image)).into(view);
        }
    }

    public static void loadResourceImage(ImageView view, int resId) {
        if (canLoad(view)) Glide.with(view).load(resId).into(view);
    }

    public static void loadResourceIntoView(ImageView view, int resId) {
        loadResourceImage(view, resId);
    }

    public static void clearImageView(ImageView view) {
        if (view != null && !isContextInvalid(view.getContext())) Glide.with(view).clear(view);
    }

    /** Loads a local image (a file path or a file/content URI string) as a bitmap into the target, optionally with options. */
    public static void loadBitmapInto(Context context, String filePath, CustomTarget target, RequestOptions options) {
        // A null options becomes empty defaults. The raw target is cast to a bitmap target to
        // match asBitmap. There is no canLoad check: the context goes straight to Glide.with.
        RequestOptions applied = options != null ? options : new RequestOptions();
        Glide.with(context).asBitmap().load(filePath).apply(applied).into((CustomTarget<Bitmap>) target);
    }

    /** The static map image of the point, served at the backend's maps path. */
    public static String staticMapUrl(double lat, double lng) {
        // Center and marker use the same coordinates, written with Java's default double
        // formatting; zoom 15 and size 600x300 are fixed.
        return ApiClientFactory.backendUrl() + "maps/api/staticmap?zoom=15&size=600x300&center=" + lat + "," + lng
                + "&markers=" + lat + "," + lng + "&key=" + SessionPrefs.getGoogleKey();
    }

    public static void loadMapImage(double lat, double lng, ImageView view) {
        loadImageSimple(view, staticMapUrl(lat, lng));
    }

    public static void loadMapPreview(double lat, double lng, ImageView view) {
        loadMapImage(lat, lng, view);
    }

    public static Bitmap downloadBitmap(String url) throws IOException {
        // Blocking network I/O that must run off the main thread, as downloadImageToFile arranges.
        // Returns null when the body cannot be decoded as an image.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } finally {
            connection.disconnect();
        }
    }

    /** Downloads the image into dir/fileName on a worker thread and reports on the main thread. */
    public static void downloadImageToFile(Context context, String url, String fileName, File dir, ImageSaveCallback callback) {
        // The Handler is bound to the main looper, so both the success and the failure callback
        // run on the main thread.
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        new Thread(() -> {
            try {
                Bitmap bitmap = downloadBitmap(url);
                // A body that is not an image goes down the same failure path as a network error.
                if (bitmap == null) throw new IOException("not an image: " + url);
                if (!dir.exists()) dir.mkdirs();
                File file = new File(dir, fileName);
                try (OutputStream out = new FileOutputStream(file)) {
                    // Always written as JPEG at quality 90, whatever extension fileName has.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                main.post(() -> callback.onImageSaved(Uri.fromFile(file)));
            } catch (IOException e) {
                Log.w(TAG, "image download failed", e);
                main.post(callback::onImageSaveFailed);
            }
        }).start();
    }

    /* ---------------- media files ---------------- */

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Finds the largest power of two that keeps both halved dimensions at or above the
        // requested size. Example: a 4000x3000 image with a 1024x1024 request has halves of
        // 2000x1500. A sample size of 1 passes the test and doubles to 2. At 2, 1000 is below 1024
        // and the loop stops, so the image is decoded at 2000x1500.
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /** Reads the image, scales it to at most 1024 px a side and returns it as base64 JPEG, or null. */
    public static String resizeImageToBase64(Context context, Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null) uri = Uri.fromFile(new File(uri.getPath())); // a picked file's bare path
        try {
            ContentResolver resolver = context.getContentResolver();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // The first pass reads only the bounds, with no pixels. The stream is then opened
            // again for the real decode, because the first one has been consumed.
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calculateInSampleSize(bounds, 1024, 1024);
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            // The sample size only divides by powers of two, so this final scale brings the longer
            // side down to 1024. Example: 2000x1500 becomes 1024x768. Images already within 1024
            // keep their size.
            float scale = Math.min(1f, 1024f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG at quality 85, encoded as base64 without line breaks so the text fits on one
            // line of a request.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "image not readable: " + uri, e);
            return null;
        }
    }

    /** The picked media URI of a picker or camera result: the intent's data, or the last capture. */
    public static Uri getImageUri(Context context, Intent data) {
        if (data != null && data.getData() != null) return data.getData();
        // The camera writes to this fixed cache file (see openImageCaptureChooser), so a result
        // without data falls back to it when the file exists.
        File capture = new File(context.getCacheDir(), "capture.jpg");
        return capture.exists() ? Uri.fromFile(capture) : null;
    }

    /** True when the URI cannot be opened (typically a missing storage permission). */
    public static boolean isBrokenUri(Context context, Uri uri) {
        if (uri == null) return true;
        // A null stream, an I/O error or a SecurityException all count as broken.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null;
        } catch (IOException | SecurityException e) {
            return true;
        }
    }

    public static String getFileName(ContentResolver resolver, Uri uri, boolean withExtension) {
        String name = null;
        // Only content URIs are queried for a display name. A failed query falls back to the last
        // path segment, then to "file".
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
            } catch (RuntimeException e) {
                name = null;
            }
        }
        if (name == null) name = uri.getLastPathSegment();
        if (name == null) name = "file";
        // Cuts at the last dot only when that dot is not the first character. Example: ".nomedia"
        // keeps its name and "a.b.jpg" becomes "a.b".
        if (!withExtension && name.lastIndexOf('.') > 0) name = name.substring(0, name.lastIndexOf('.'));
        return name;
    }

    /** Copies the content into dir under its own name and returns the file's URI. */
    public static Uri copyUriToFile(Context context, Uri uri, File dir) {
        // Wrapping the name in File and taking getName drops any directory part, so the copy lands
        // directly in dir. An existing file of the same name is overwritten.
        File file = new File(dir, new File(getFileName(context.getContentResolver(), uri, true)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (IOException e) {
            Log.w(TAG, "copy failed: " + uri, e);
            // On failure the original URI is returned instead of the copy's.
            return uri;
        }
        return Uri.fromFile(file);
    }

    /** The media type code of the file: 400 for a GIF, 200 for a video, else 300 (image). */
    public static int getPreferredImageSize(Uri uri) {
        // Decided only by the lowercased path's extension. A content URI whose path has no
        // extension counts as an image.
        String path = uri == null ? "" : String.valueOf(uri.getPath()).toLowerCase(Locale.ROOT);
        if (path.endsWith(".gif")) return MEDIA_GIF;
        if (path.endsWith(".mp4") || path.endsWith(".3gp") || path.endsWith(".mkv") || path.endsWith(".webm")) return MEDIA_VIDEO;
        return MEDIA_IMAGE;
    }

    public static Uri getUriForResource(Context context, int resId) {
        Resources resources = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(resId)
                + "/" + resources.getResourceTypeName(resId) + "/" + resources.getResourceEntryName(resId));
    }

    /* ---------------- pickers and permissions ---------------- */

    static Intent pickerIntent(int limit, String title, Object... modes) {
        StringBuilder mimes = new StringBuilder();
        for (Object mode : modes) {
            String name = String.valueOf(mode).toUpperCase(Locale.ROOT);
            String mime = name.contains("VIDEO") ? "video/*" : name.contains("GIF") ? "image/gif" : "image/*";
            if (mimes.indexOf(mime) < 0) mimes.append(mimes.length() == 0 ? "" : ",").append(mime);
        }
        String[] types = mimes.length() == 0 ? new String[]{"image/*"} : mimes.toString().split(",");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(types.length == 1 ? types[0] : "*/*");
        if (types.length > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        // Multiple selection is allowed only when limit is above 1. The number itself is not
        // passed to the picker.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        return Intent.createChooser(intent, title);
    }

    /** Opens the system media picker for up to limit items of the given modes (IMAGE, VIDEO, GIF). */
    public static void openImagePicker(Activity activity, int limit, String title, List<String> selected, Object... modes) {
        // The result returns through onActivityResult with IMAGE_PICKER_REQUEST_CODE.
        activity.startActivityForResult(pickerIntent(limit, title, modes), IMAGE_PICKER_REQUEST_CODE);
    }

    /** Picks one image. */
    public static void openImagePicker(Activity activity) {
        openImagePicker(activity, 1, null, Collections.<String>emptyList(), "IMAGE");
    }

    public static void openImagePickerFromFragment(Fragment fragment, int limit, String title, List<String> selected, Object... modes) {
        fragment.startActivityForResult(pickerIntent(limit, title, modes), IMAGE_PICKER_REQUEST_CODE);
    }

    /** Offers the camera (writing to the cache's capture.jpg) and the gallery in one chooser. */
    public static void openImageCaptureChooser(Activity activity) {
        // The chooser is built around the gallery intent, and the camera is added as an extra
        // first choice.
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File capture = new File(activity.getCacheDir(), "capture.jpg");
        // The camera app cannot open a file URI in this app's cache: it writes through the app's
        // FileProvider, with a write grant.
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName(), capture);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The ClipData carries the output URI, so the grant flags apply to it even when the intent
        // is launched from inside the chooser.
        camera.setClipData(ClipData.newRawUri("", output));
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(gallery, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        activity.startActivityForResult(chooser, IMAGE_CAPTURE_REQUEST_CODE);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void showPermissionDialog(Context context) {
        showPermissionSettingsDialog(context);
    }

    public static void showPermissionDeniedDialog(Context context) {
        showPermissionSettingsDialog(context);
    }

    /** Explains that a permission is off and offers the app's settings page. */
    public static void showPermissionSettingsDialog(Context context) {
        // The dialog and the settings intent both use this context, which must be an activity for
        // the dialog to show.
        new AlertDialog.Builder(context)
                .setMessage("This needs a permission that is turned off. You can allow it in the app settings.")
                .setPositiveButton("Settings", (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))))
                .setNegativeButton("Cancel", null)
                .show();
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // false when the location service is missing. Only the GPS provider is checked, not
        // network location.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Builds the intent, lets init add extras, and starts it for a result. */
    public static void launchActivity(Activity activity, Class<?> target, int requestCode, Bundle extras, Function1<? super Intent, ?> init) {
        Intent intent = new Intent(activity, target);
        if (extras != null) intent.putExtras(extras);
        // init runs after the extras are copied, so it can override them. Its return value is
        // ignored.
        if (init != null) init.invoke(intent);
        activity.startActivityForResult(intent, requestCode);
    }

    /* ---------------- auto start and launcher shortcut ---------------- */

    private static final String[][] AUTO_START_ACTIVITIES = {
            {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"}};

    private static Intent autoStartIntent(Context context) {
        // Tries each listed settings screen in order and returns the first that the package
        // manager can resolve, or null when none is found.
        for (String[] component : AUTO_START_ACTIVITIES) {
            Intent intent = new Intent().setClassName(component[0], component[1]);
            if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) return intent;
        }
        return null;
    }

    public static boolean isAutoStartSettingAvailable(Context context) {
        return autoStartIntent(context) != null;
    }

    public static boolean needsAutoStartPermission(Context context) {
        return isAutoStartSettingAvailable(context);
    }

    public static void openAutoStartSettings(Context context) {
        Intent intent = autoStartIntent(context);
        // NEW_TASK lets the screen start from a context that is not an activity. Nothing happens
        // when no screen resolves.
        if (intent != null) context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Pins a home screen shortcut that opens the app at its launcher screen. */
    public static void createShortcut(Context context) {
        // Pinned shortcuts exist only from API 26, and nothing is done when the launcher does not
        // support pinning.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null || !manager.isRequestPinShortcutSupported()) return;
        Intent launch = new Intent(context, AppLauncherActivity.class).setAction(Intent.ACTION_MAIN);
        String label = SessionPrefs.getCommunityName().isEmpty() ? context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()
                : SessionPrefs.getCommunityName();
        // The icon file is named after the community. With an empty name the label falls back to
        // the app's label, and the file looked up is "_launcher_icon.png".
        File icon = new File(context.getFilesDir(), SessionPrefs.getCommunityName() + "_launcher_icon.png");
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, "community_launcher").setShortLabel(label).setIntent(launch);
        // The app's own icon is used when the file is missing.
        if (icon.exists()) builder.setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(icon.getAbsolutePath())));
        else builder.setIcon(Icon.createWithResource(context, context.getApplicationInfo().icon));
        manager.requestPinShortcut(builder.build(), null);
    }

    public static void maybeCreateShortcut(Context context, boolean show) {
        if (show) createShortcut(context);
    }

    /** Asks whether to add the community's shortcut to the home screen. */
    public static void showLauncherShortcutDialog(Context context, boolean fromSettings) {
        new AlertDialog.Builder(context)
                .setMessage("Add " + SessionPrefs.getCommunityName() + " to your home screen?")
                .setPositiveButton("Add", (dialog, which) -> {
                    createShortcut(context);
                    // Both buttons record that the question was asked; dismissing the dialog with
                    // back records nothing.
                    SessionPrefs.editor.putBoolean("KEY_IS_COMMUNITY_LAUNCHER_ASKED", true).commit();
                })
                .setNegativeButton("Not now", (dialog, which) -> SessionPrefs.editor.putBoolean("KEY_IS_COMMUNITY_LAUNCHER_ASKED", true).commit())
                .show();
    }

    /* ---------------- remote configuration ---------------- */

    /** Stores the "configurations" object of the reply in preferences, each field under its name. */
    public static void applyRemoteConfig(JsonElement response, Context context) {
        // Replies without a "configurations" object change nothing.
        if (response == null || !response.isJsonObject()) return;
        JsonObject body = response.getAsJsonObject();
        if (!body.has("configurations") || !body.get("configurations").isJsonObject()) return;
        JsonObject configurations = body.getAsJsonObject("configurations");
        // SessionPrefs.putAll stores the fields first. Arrays and objects are then also written as
        // their JSON text under the same key, which is how getLoginOptions reads login_options.
        SessionPrefs.putAll(configurations);
        for (Map.Entry<String, JsonElement> entry : configurations.entrySet()) {
            if (entry.getValue().isJsonArray() || entry.getValue().isJsonObject()) {
                SessionPrefs.editor.putString(entry.getKey(), entry.getValue().toString());
            }
        }
        // A single synchronous commit covers every edit above.
        SessionPrefs.editor.commit();
    }

    public static SharedPreferences getPrefs(Context context) {
        // Before FenrozaApp has set prefs, the named preferences file is opened directly.
        return prefs != null ? prefs : context.getSharedPreferences(FenrozaApp.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value of key, of the type of defValue (Boolean, String, Integer, Long or Float). */
    @SuppressWarnings("unchecked")
    public static <T> T getPref(String key, T defValue) {
        // Returns the default when prefs is not set yet or the key is missing. The default's class
        // chooses the getter. A key stored under a different type makes SharedPreferences throw
        // ClassCastException, and a null default reads the value as a String.
        if (prefs == null || !prefs.contains(key)) return defValue;
        Object value;
        if (defValue instanceof Boolean) value = prefs.getBoolean(key, (Boolean) defValue);
        else if (defValue instanceof Integer) value = prefs.getInt(key, (Integer) defValue);
        else if (defValue instanceof Long) value = prefs.getLong(key, (Long) defValue);
        else if (defValue instanceof Float) value = prefs.getFloat(key, (Float) defValue);
        else value = prefs.getString(key, (String) defValue);
        return (T) value;
    }

    public static <T> T getBooleanConfig(String key, T defValue) {
        return getPref(key, defValue);
    }

    public static <T> T getConfigValue(String key, T defValue) {
        return getPref(key, defValue);
    }

    public static void saveUserPrefs(JsonElement response) {
        SessionPrefs.saveUserData(response);
        applyRemoteConfig(response, null);
    }

    public static boolean showGdprInfo() {
        // This flag and the ones below are false until the configuration sets them.
        return getPref("show_gdpr_info", false);
    }

    public static boolean isLiveTabEnabled() {
        return getPref("enable_live_tab", false);
    }

    public static boolean isNewsTabEnabled() {
        return getPref("enable_news_tab", false);
    }

    public static boolean isNewsFeed() {
        return isNewsTabEnabled();
    }

    public static boolean isLiveMeetupType() {
        // Compared without regard to case, so "live" also counts.
        return "LIVE".equalsIgnoreCase(getPref("meetup_type", ""));
    }

    /** The login options of the configuration, e.g. ["PHONE","EMAIL","GOOGLE","FACEBOOK"]. */
    public static JSONArray getLoginOptions() {
        try {
            // The default is phone login only. A stored value that is not a JSON array gives an
            // empty array, so each login check below returns false.
            return new JSONArray(getPref("login_options", "[\"PHONE\"]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static boolean hasLoginOption(String option) {
        JSONArray options = getLoginOptions();
        for (int i = 0; i < options.length(); i++) {
            // optString gives "" for an entry that is missing or null, so such an entry never
            // matches.
            if (option.equalsIgnoreCase(options.optString(i))) return true;
        }
        return false;
    }

    public static boolean hasPhoneNumberLogin() {
        return hasLoginOption("PHONE");
    }

    public static boolean hasEmailLogin() {
        return hasLoginOption("EMAIL");
    }

    public static boolean hasGoogleLogin() {
        return hasLoginOption("GOOGLE");
    }

    public static boolean hasFacebookLogin() {
        return hasLoginOption("FACEBOOK");
    }

    public static String getPhoneAuthType() {
        // FIREBASE_SMS unless the configuration names another phone auth type.
        return getPref("phone_auth_type", "FIREBASE_SMS");
    }

    /* ---------------- device and app info ---------------- */

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** A random id made once per install and kept in preferences. */
    public static String getDeviceUuid() {
        // Without prefs, a new random id is made on every call and never stored.
        String id = prefs == null ? null : prefs.getString("KEY_DEVICE_UUID", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit is synchronous, so the id is saved before it is returned.
            if (prefs != null) prefs.edit().putString("KEY_DEVICE_UUID", id).commit();
        }
        return id;
    }

    public static String getMacAddress() {
        // Returns the install id from getDeviceUuid, not a hardware address.
        return getDeviceUuid();
    }

    public static String getAppVersion() {
        FenrozaApp app = FenrozaApp.getInstance();
        // Empty before the application instance exists.
        if (app == null) return "";
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return String.valueOf(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersionInfo() {
        return "App version: " + getAppVersion() + ", Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
    }

    public static String getAppInfo() {
        return getAppVersionInfo() + ", Device: " + getDeviceName();
    }

    public static String getDebugInfo() {
        return getAppInfo() + ", User: " + SessionPrefs.getUserId() + ", Community: " + SessionPrefs.getCommunityName();
    }

    /* ---------------- chat rooms ---------------- */

    /** The one-to-one chat room of the current user and the other user: both ids, sorted, joined by "_". */
    public static String roomKey(String otherUserId) {
        String me = SessionPrefs.getUserId();
        // Sorting makes both users compute the same key: ids "b7" and "a3" give "a3_b7" from
        // either side. compareTo is lexicographic, so "10" sorts before "9".
        return me.compareTo(otherUserId) <= 0 ? me + "_" + otherUserId : otherUserId + "_" + me;
    }

    /** Forgets what is kept on the device for the room (its draft). */
    public static void removeRoom(String roomId) {
        // Removes the room's saved draft, kept under "KEY_CHAT_DRAFT_" plus the room id.
        SessionPrefs.editor.remove("KEY_CHAT_DRAFT_" + roomId).commit();
    }

    public static void clearRoom(String roomId) {
        removeRoom(roomId);
    }

    /* ---------------- text, HTML and links ---------------- */

    public static Spanned htmlToSpanned(String html) {
        if (html == null) html = "";
        // FROM_HTML_MODE_LEGACY on N and later matches what the single-argument call does on older
        // systems.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
    }

    public static Spanned fromHtml(String html) {
        return htmlToSpanned(html);
    }

    public static Spanned toDisplayText(String html) {
        return htmlToSpanned(html);
    }

    public static Spanned formatMessage(String html) {
        // Newlines become <br> first, because HTML collapses raw line breaks into spaces.
        return htmlToSpanned(convertNewlinesToBr(html));
    }

    public static String toPlainText(String html) {
        return htmlToSpanned(html).toString().trim();
    }

    /** Trims the text and collapses runs of blank lines into one. */
    public static String cleanText(String text) {
        // Three or more line breaks in a row become exactly two. Example: "a\n\n\n\nb" becomes
        // "a\n\nb".
        return text == null ? "" : text.trim().replaceAll("(\\r?\\n){3,}", "\n\n");
    }

    public static String convertNewlinesToBr(String text) {
        // \r\n is reduced to \n first, so each line break yields a single <br> and no stray \r.
        return text == null ? "" : text.replace("\r\n", "\n").replace("\n", "<br>");
    }

    public static boolean containsUrl(String text) {
        return text != null && URL_PATTERN.matcher(text).find();
    }

    /** The first URL in the text, or "". */
    public static String extractUrl(String text) {
        if (text == null) return "";
        Matcher matcher = URL_PATTERN.matcher(text);
        // Uses the same pattern as containsUrl, so a URL that ends a sentence comes back without
        // the final period.
        return matcher.find() ? matcher.group(1) : "";
    }

    public static boolean isHttpUri(Uri uri) {
        return uri != null && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()));
    }

    public static boolean isHttpUri(String uri) {
        return uri != null && isHttpUri(Uri.parse(uri));
    }

    public static boolean isValidUri(Uri uri) {
        // A scheme is required, so a bare file path is not valid.
        return uri != null && !TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.toString());
    }

    /** Shows the text with web links made clickable on top of its own spans. */
    public static void setLinkifiedText(Context context, TextView view, CharSequence text) {
        // A text that is already Spannable is linkified in place. Linkify replaces the URLSpans
        // already on it but keeps other spans, such as mention spans. Plain text is wrapped first.
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        view.setText(spannable);
        // The movement method is what lets clickable spans respond to taps in a TextView.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setLinkTextColor(ThemeManager.getLinkTextColor());
    }

    public static void setMessageText(Context context, TextView view, CharSequence text) {
        setLinkifiedText(context, view, text);
    }

    /** Opens the link: inside the app when one of its screens handles it, else in another app. */
    public static void handleDeepLink(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        if (url.startsWith("www.")) url = "http://" + url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Intent inApp = new Intent(intent).setPackage(context.getPackageName());
        // The same intent limited to this package is used when one of the app's activities handles
        // it. Otherwise the unrestricted intent may open another app.
        if (context.getPackageManager().resolveActivity(inApp, 0) != null) intent = inApp;
        // NEW_TASK is needed to start an activity from a service or application context.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openUrl(Context context, String url) {
        handleDeepLink(context, url);
    }

    /* ---------------- dates ---------------- */

    /**
     * Parses a server timestamp: epoch seconds or milliseconds, or an ISO-like date ("2024-05-01T10:00:00Z",
     * "2024-05-01 10:00:00", "2024-05-01"); times without a zone are UTC. Null when unreadable.
     */
    public static Date parseDateTime(String text) {
        if (TextUtils.isEmpty(text)) return null;
        String value = text.trim();
        // Nine or more digits are read as an epoch number: a value below 100000000000 is seconds
        // and is multiplied by 1000, a larger one is milliseconds. So a 10-digit value is seconds
        // and a 13-digit one milliseconds. Eight digits or fewer go on to the patterns.
        if (value.matches("\\d{9,}")) {
            long number = Long.parseLong(value);
            return new Date(number < 100000000000L ? number * 1000L : number);
        }
        for (String pattern : DATE_PATTERNS) {
            // A new formatter for each try, because SimpleDateFormat is not thread-safe. Strict
            // parsing rejects values such as month 13 instead of rolling them over.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException | IllegalArgumentException e) {
                // try the next pattern
            }
        }
        return null;
    }

    public static Date parseDate(String text) {
        return parseDateTime(text);
    }

    public static Calendar parseCalendar(String text) {
        // Unreadable text gives a calendar at the current time rather than null.
        Calendar calendar = Calendar.getInstance();
        Date date = parseDateTime(text);
        if (date != null) calendar.setTime(date);
        return calendar;
    }

    /** Epoch milliseconds of the timestamp, or 0 when unreadable. */
    public static long parseTimestamp(String text) {
        Date date = parseDateTime(text);
        return date == null ? 0L : date.getTime();
    }

    public static boolean isValidDate(String text) {
        return parseDateTime(text) != null;
    }

    /** Now, as the server writes timestamps. */
    public static String getUtcTimestamp() {
        // A literal Z after the UTC time, with no milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** The calendar as the server expects it: "yyyy-MM-dd HH:mm:ss" in UTC. */
    public static String formatCalendar(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(calendar.getTime());
    }

    public static String formatDayMonthYear(String text) {
        Date date = parseDateTime(text);
        // Formatted in the device's locale and time zone for display.
        return date == null ? "" : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    public static String formatClockTime(String text) {
        Date date = parseDateTime(text);
        return date == null ? "" : new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
    }

    /** "hh:mm a" for today, else "dd MMM, hh:mm a" (or "dd MMM" when short). */
    public static String formatDate(Date date, boolean shortForm) {
        if (date == null) return "";
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        // Same calendar day in the device's time zone. shortForm only affects dates on other days.
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        String pattern = today ? "hh:mm a" : shortForm ? "dd MMM" : "dd MMM, hh:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatTime(long millis, boolean shortForm) {
        return millis <= 0 ? "" : formatDate(new Date(millis), shortForm);
    }

    public static String formatTime(String text) {
        return formatDate(parseDateTime(text), false);
    }

    public static String formatCreatedAt(String text) {
        return timeAgo(text, false);
    }

    /** "just now", "5m ago" / "5 mins ago", ... up to weeks, then the date. "" when unreadable. */
    public static String timeAgo(String text, boolean shortForm) {
        Date date = parseDateTime(text);
        if (date == null) return "";
        // A time in the future clamps to 0 seconds and reads "just now".
        long seconds = Math.max(0, (System.currentTimeMillis() - date.getTime()) / 1000L);
        if (seconds < 60) return "just now";
        long minutes = seconds / 60, hours = minutes / 60, days = hours / 24;
        if (minutes < 60) return shortForm ? minutes + "m" : minutes + (minutes == 1 ? " min ago" : " mins ago");
        if (hours < 24) return shortForm ? hours + "h" : hours + (hours == 1 ? " hour ago" : " hours ago");
        if (days < 7) return shortForm ? days + "d" : days + (days == 1 ? " day ago" : " days ago");
        // Weeks are whole days divided by 7: 10 days gives "1 week ago" and 20 days "2 weeks ago".
        // From 30 days on, the date is shown instead.
        if (days < 30) return shortForm ? days / 7 + "w" : days / 7 + (days < 14 ? " week ago" : " weeks ago");
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    public static String timeAgoShort(String text) {
        return timeAgo(text, true);
    }

    public static String formatTimeAgo(String text, boolean shortForm) {
        return timeAgo(text, shortForm);
    }

    public static String formatTimestamp(String text, boolean shortForm) {
        return timeAgo(text, shortForm);
    }

    public static String formatTimestamp(String text) {
        return timeAgo(text, false);
    }

    public static String getFeedTimestamp(String text) {
        return timeAgo(text, false);
    }

    public static String getRelativeTime(String text, boolean shortForm) {
        return timeAgo(text, shortForm);
    }

    /**
     * The time left until the moment, rounded up to roundMinutes (when above 0): "2 hrs 15 mins",
     * "45 mins"; "" once it has passed.
     */
    public static String getRelativeTime(String text, int roundMinutes) {
        int seconds = getSecondsUntil(text);
        if (seconds <= 0) return "";
        // Seconds round up to whole minutes, then up to a multiple of roundMinutes. Example: 7261
        // s gives 122 minutes; with a roundMinutes of 15 that becomes 135, shown as "2 hrs 15
        // mins".
        long minutes = (seconds + 59) / 60;
        if (roundMinutes > 0) minutes = (minutes + roundMinutes - 1) / roundMinutes * roundMinutes;
        long hours = minutes / 60;
        minutes %= 60;
        if (hours == 0) return minutes + (minutes == 1 ? " min" : " mins");
        return hours + (hours == 1 ? " hr" : " hrs") + (minutes > 0 ? " " + minutes + " mins" : "");
    }

    /** Published within the last hour. */
    public static boolean isRecent(String text) {
        Date date = parseDateTime(text);
        // A time in the future also counts, because the difference is then negative.
        return date != null && System.currentTimeMillis() - date.getTime() < TimeUnit.HOURS.toMillis(1);
    }

    public static boolean isTimestampHighlighted(String text) {
        return isRecent(text);
    }

    /** Published within the last day. */
    public static boolean isEventOngoing(String text) {
        Date date = parseDateTime(text);
        return date != null && System.currentTimeMillis() - date.getTime() < TimeUnit.DAYS.toMillis(1);
    }

    public static int getSecondsUntil(String text) {
        Date date = parseDateTime(text);
        // Negative once the moment has passed, and 0 when the text is unreadable.
        return date == null ? 0 : (int) ((date.getTime() - System.currentTimeMillis()) / 1000L);
    }

    public static int secondsUntil(String text) {
        return getSecondsUntil(text);
    }

    public static int secondsBetween(String start, String end) {
        // end minus start, truncated to whole seconds.
        return (int) (diffMillis(end, start) / 1000L);
    }

    /** first minus second, in milliseconds (0 when either is unreadable). */
    public static long diffMillis(String first, String second) {
        Date a = parseDateTime(first);
        Date b = parseDateTime(second);
        return a == null || b == null ? 0L : a.getTime() - b.getTime();
    }

    public static long diffDates(String first, String second) {
        return diffMillis(first, second);
    }

    public static long getTimeDifference(String first, String second) {
        return diffMillis(first, second);
    }

    /** "Ongoing" between start and end, "Today" or "Tomorrow" for a start on those days, else "dd MMM". */
    public static String getEventDateLabel(String start, String end) {
        Date startDate = parseDateTime(start);
        Date endDate = parseDateTime(end);
        long now = System.currentTimeMillis();
        if (startDate == null) return "";
        // With no readable end, any start that has already passed reads "Ongoing".
        if (startDate.getTime() <= now && (endDate == null || now < endDate.getTime())) return "Ongoing";
        Calendar then = Calendar.getInstance();
        then.setTime(startDate);
        Calendar day = Calendar.getInstance();
        if (then.get(Calendar.YEAR) == day.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) return "Today";
        // Tomorrow is computed by adding one day to today's calendar, which rolls over into the
        // next year at year end.
        day.add(Calendar.DAY_OF_YEAR, 1);
        if (then.get(Calendar.YEAR) == day.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) return "Tomorrow";
        return new SimpleDateFormat("dd MMM", Locale.getDefault()).format(startDate);
    }

    /** "UPCOMING" before start, "LIVE" until end, then "ENDED". */
    public static String getLiveStatus(String start, String end) {
        Date startDate = parseDateTime(start);
        Date endDate = parseDateTime(end);
        long now = System.currentTimeMillis();
        // An unreadable start skips UPCOMING and an unreadable end skips ENDED, so two unreadable
        // values give LIVE.
        if (startDate != null && now < startDate.getTime()) return "UPCOMING";
        if (endDate != null && now >= endDate.getTime()) return "ENDED";
        return "LIVE";
    }
}
