/*
 * Lets the user crop one image chosen by the caller and returns the uri of the cropped file.
 * onCreate reads the source uri through AppUtils and the overlay shape and aspect options from
 * intent extras, and the crop view then loads the image in the background. Listeners are attached
 * in onStart and detached in onStop, so load and crop results arrive only while the screen is
 * started. Tapping OK saves the crop to a new JPEG in the cache directory, and onCropImageComplete
 * returns its uri under "path" with RESULT_OK. Any other click finishes with no result.
 */
package com.fenroza.app.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.File;

import app.util.AppUtils;

import com.fenroza.moschool.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity for croping image.
 */
public class ImageCropperActivity extends AppCompatActivity implements View.OnClickListener, CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    /**
     * the crop image view library widget used in the layout
     */
    public CropImageView cropImageView;

    /**
     * the uri of original image to crop
     */
    public Uri imageUri;

    public Bitmap bitmap;

    /**
     * the aspect ratio of the crop overlay
     */
    public int aspectRatioX = 20;
    public int aspectRatioY = 20;

    /**
     * Whether the crop overlay keeps a fixed aspect ratio
     */
    public boolean fixedAspectRatio = false;

    //region: Lifecycle events methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_cropper);
        findViewById(R.id.hamburger_main).setVisibility(View.GONE);
        cropImageView = findViewById(R.id.crop_image_view);
        imageUri = AppUtils.getImageUri(this, getIntent());
        if (imageUri == null) {
            finish();
        }

        // Set initial attributes
        Bundle bundle = getIntent().getExtras();
        // The defaults give a square 20:20 overlay when the extras leave these options out.
        aspectRatioX = bundle.getInt("ar_x", 20);
        aspectRatioY = bundle.getInt("ar_y", 20);
        fixedAspectRatio = bundle.getBoolean("ar_fixed", false);
        boolean isOval = bundle.getBoolean("is_oval", false);
        cropImageView.setAspectRatio(aspectRatioX, aspectRatioY);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setFixedAspectRatio(fixedAspectRatio);
        // The image loads in the background. A load error reaches onSetImageUriComplete, which
        // closes the screen.
        cropImageView.setImageUriAsync(imageUri);
        cropImageView.setCropShape(isOval ? CropImageView.CropShape.OVAL : CropImageView.CropShape.RECTANGLE);
        findViewById(R.id.action_ok).setOnClickListener(this);
        findViewById(R.id.action_cancel).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        cropImageView.setOnSetImageUriCompleteListener(null);
        cropImageView.setOnCropImageCompleteListener(null);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        aspectRatioX = savedInstanceState.getInt("ar_x");
        aspectRatioY = savedInstanceState.getInt("ar_y");
        fixedAspectRatio = savedInstanceState.getBoolean("ar_fixed", fixedAspectRatio);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved keys match the intent extra names, so the same names carry the options across
        // a restart.
        outState.putInt("ar_x", aspectRatioX);
        outState.putInt("ar_y", aspectRatioY);
        outState.putBoolean("ar_fixed", fixedAspectRatio);
    }
    //endregion

    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
    }

    /**
     * Callback when Image loading is completed in the image crop view.
     */
    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // An error closes the screen without setting a result, so the caller sees a cancelled
        // result.
        if (error != null) {
            finish();
        }
    }

    /**
     * Callback when cropping is completed; returns the cropped image uri.
     */
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        Intent intent = new Intent();

        Bundle args = new Bundle();
        // result.getUri() is the file that was handed to saveCroppedImageAsync.
        args.putParcelable("path", result.getUri());
        intent.putExtras(args);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_ok) {
            // A millisecond timestamp in the name, as in cropped_<millis>.jpg, gives each crop its
            // own file.
            cropImageView.saveCroppedImageAsync(Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg")));
        } else {
            finish();
            // Passing zero for both animations closes the screen with no transition.
            overridePendingTransition(0, 0);
        }
    }


}
