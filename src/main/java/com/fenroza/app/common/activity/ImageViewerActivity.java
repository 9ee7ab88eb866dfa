/*
 * Shows images full screen. The source is the intent data uri, or a single image from a "video"
 * parcelable, an "image_url" string or an "image_uri" parcelable, or a swipeable set parsed from a
 * JSON array in "multiple_image_url". onCreate picks the source, and a single image goes to the
 * GIF view or the still view depending on how its path ends. As the user swipes the screen away,
 * onSwipeMoved fades the black background out or back in. isFadeRunning and isBackgroundVisible
 * decide when a new fade may start, and the animator's listener receives this activity and the
 * fade direction.
 */
package com.fenroza.app.common.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.common.listeners.ImageViewerAnimatorListener;
import app.common.listeners.SwipeBackActivity;
import app.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.moschool.R;

public class ImageViewerActivity extends SwipeBackActivity {

    public MultipleImageView multipleImageView;
    public ImageView imageView, gifView;

    //to hide the background when user is swiping this activity
    public View blackBackground;
    public ObjectAnimator fadeAnimator;
    public boolean isFadeRunning;
    public boolean isBackgroundVisible = true;

    /**
     * The uri is sent as a parcelable extra under image_uri and is read by the last branch of
     * onCreate's source choice.
     */
    public static void startWithUri(Context context, Uri uri, ImageView imageView) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("image_uri", uri);
        if (imageView != null) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * onCreate parses this string into a uri.
     */
    public static void startWithUrl(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("image_url", imageUrl);
        context.startActivity(intent);
    }

    @Override
    public void onSwipeMoved(float ratio, float translation) {
        // fade is true only when ratio is exactly 0; it then animates alpha from 0 to 1 to show
        // the background. Any other ratio animates alpha from 1 to 0, over 250 ms in both cases.
        boolean fade = ratio == 0;

        // start a fade only when none is running and the background visibility must change
        if (!isFadeRunning && fade != isBackgroundVisible) {
            final float initial = fade ? 0F : 1F;
            final float target = fade ? 1F : 0F;
            fadeAnimator = ObjectAnimator
                    .ofFloat(blackBackground, "alpha", initial, target)
                    .setDuration(250L);
            fadeAnimator.addListener(new ImageViewerAnimatorListener(this,fade));
            fadeAnimator.start();
        }
    }

    @Override
    public void onBackPressed() {
        // A running fade is cancelled before the screen finishes, and the exit uses only a
        // fade-out.
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AppUtils.tintProgressBar(this, ((ProgressBar) findViewById(R.id.progress_bar)));
        imageView = (ImageView) findViewById(R.id.image);
        blackBackground = findViewById(R.id.black_bg);
        gifView = (ImageView) findViewById(R.id.gif);

        // An intent data uri takes priority over every extra.
        if (getIntent().getData() != null) {
            AppUtils.loadUriImage(imageView, getIntent().getData());
        } else {
            Bundle extras = getIntent().getExtras();

            if (extras != null) {
                Uri imageUri = Uri.EMPTY;
                boolean fromExoPlayer = false;
                String multipleImageUrl = "";
                // Extras are checked in a fixed order, and only the first key present is used.
                if (extras.containsKey("video")) {
                    imageUri = extras.getParcelable("video");
                    fromExoPlayer = true;
                } else if (extras.containsKey("image_url")) {
                    imageUri = Uri.parse(extras.getString("image_url"));
                } else if (extras.containsKey("multiple_image_url")) {
                    multipleImageUrl = extras.getString("multiple_image_url", "");
                } else {
                    imageUri = extras.getParcelable("image_uri");
                }

                // A non-empty multiple_image_url switches to the pager. Malformed JSON is only
                // logged, and malformed JSON or an empty array leaves the pager hidden.
                if (!TextUtils.isEmpty(multipleImageUrl)) {
                    int initialPosition = getIntent().getIntExtra("multiple_image_position", 0);
                    JsonArray multipleImagesArray = null;
                    try {
                        multipleImagesArray = JsonParser.parseString(multipleImageUrl).getAsJsonArray();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (multipleImagesArray != null && multipleImagesArray.size() > 0) {
                        imageView.setVisibility(View.GONE);
                        multipleImageView = (MultipleImageView) findViewById(R.id.multipleImageView);
                        multipleImageView.setVisibility(View.VISIBLE);
                        multipleImageView.setUsedForFeed("KEY_IMAGE_VIEWER");
                        multipleImageView.setEnableTouchZoom(true);
                        multipleImageView.bindImages(multipleImagesArray);
                        // The pager opens at multiple_image_position, or at 0 when that extra is
                        // absent.
                        multipleImageView.viewPager.setCurrentItem(initialPosition);
                    }
                } else if (fromExoPlayer) {
                    // Video frames load straight into the still view, with no GIF check.
                    AppUtils.loadUriImage(imageView, imageUri);
                } else {
                    // A path ending in gif, such as /a/b.gif, goes to the GIF view. The check is
                    // case-sensitive, so a path ending in .GIF goes to the still view.
                    if (imageUri.getPath().endsWith("gif")) {
                        gifView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        AppUtils.loadUriWithDefaults(gifView, imageUri);
                    } else {
                        gifView.setVisibility(View.GONE);
                        // The enter transition waits for the picture, and onResourceReady resumes
                        // it once the picture is ready.
                        postponeEnterTransition();
                        AppUtils.loadImageWithListener(imageView, imageUri.toString(), new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                startPostponedEnterTransition();
                                // Returning false lets Glide still put the loaded image into the
                                // view.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {

                                return false;
                            }
                        });
                    }
                }

            }
        }

    }

}
