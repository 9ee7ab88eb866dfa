/*
 * Checks that the cropper, given a fixed 1:1 ratio, crops a wide image on OK and returns the
 * result file. The test writes an 80 by 40 PNG to the cache, launches the cropper on its file Uri,
 * and clicks OK. It then decodes the file named by the "path" Uri in the result intent. Native
 * graphics mode gives real pixel data, so the bitmap can actually be encoded and decoded.
 */
package com.fenroza.app.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.fenroza.moschool.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import start.AppRunner;
import start.StartApp;

/** The cropper screen: OK crops the picked image to the asked ratio and hands the file back. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropperActivityTest {

    @Test
    public void okCropsToTheFixedRatioAndReturnsTheFile() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "h8b-wide.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // 80 wide and 40 tall, so the image does not already have the square ratio being asked
            // for.
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity cropper = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), ImageCropperActivity.class)
                .setData(Uri.fromFile(picked)).putExtra("ar_x", 1).putExtra("ar_y", 1).putExtra("ar_fixed", true));
        cropper.findViewById(R.id.action_ok).performClick();
        StartApp.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The result carries the cropped file as a Uri parcelable under "path", and its file path
        // is opened directly.
        Uri cropped = shadowOf(cropper).getResultIntent().getParcelableExtra("path");
        Bitmap result = BitmapFactory.decodeStream(new java.io.FileInputStream(cropped.getPath()));
        // The largest 1:1 area within 80 by 40 is bounded by the shorter side, so both edges come
        // out as 40.
        assertEquals(40, result.getWidth());
        assertEquals(40, result.getHeight());
    }
}
