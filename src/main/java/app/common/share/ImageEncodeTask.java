/*
 * Turns an image URI into a Base64 string of a JPEG that fits within 1280x768 for landscape, or
 * 768x1280 otherwise, rotated by its EXIF orientation. doInBackground copies content URIs to the
 * external cache, reads the image bounds to pick a sample size, and decodes. It then scales the
 * result into a bitmap of the target size, rotates and compresses it, and deletes the copy. The
 * copy's path is used to read EXIF only below Android N. onPostExecute hands the string, or null
 * when no bitmap could be made, to the EncodedCallback.
 */
package app.common.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import app.util.AppUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageEncodeTask extends AsyncTask<Void, Void, String> {

    public EncodedCallback callback;
    public Context context;
    public Uri uri;

    public ImageEncodeTask(final Context context, final Uri uri, final EncodedCallback callback) {
        this.context = context;
        this.uri = uri;
        this.callback = callback;
    }

    /**
     * Accepts null and only prints a failed close, so cleanup never turns into an exception.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String doInBackground(Void... params) {
        String filePath = null;
        androidx.exifinterface.media.ExifInterface orientation_ob = null;
        Bitmap decodedBitmap;

        // For a broken URI filePath stays null, so no EXIF is read by path, but decoding below
        // still tries the URI.
        if (AppUtils.isBrokenUri(context, uri)) {
            filePath = null;
        } else {
            if (uri.getScheme().equals("content")) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                // A null extension skips the copy and leaves filePath null.
                if (extension != null) {
                    try {
                        File file = new File(context.getExternalCacheDir(), Long.toString(System.currentTimeMillis()) + "." + extension);
                        String absolutePath = file.getAbsolutePath();
                        InputStream is = context.getContentResolver().openInputStream(uri);
                        FileOutputStream os = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = is.read(buffer)) > 0) {
                                os.write(buffer, 0, length);
                            }

                            os.close();
                            is.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        filePath = Uri.fromFile(new File(absolutePath)).toString();
                    } catch (FileNotFoundException fnfe) {
                        fnfe.printStackTrace();
                        filePath = null;
                    }
                }
            } else {
                filePath = uri.toString();
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size: outWidth and outHeight are filled, no pixels are
        // allocated, and decodeStream returns null.
        options.inJustDecodeBounds = true;
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            decodedBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            closeQuietly(inputStream);
        }catch (FileNotFoundException e){
            e.printStackTrace();
            decodedBitmap = null;
        }
        // If reading the bounds failed, these are not positive, so no sample size or destination
        // bitmap is made and the result is null.
        int height = options.outHeight;
        int width = options.outWidth;
        float maxWidth = 1280.0f;

        if (height > 0 && width > 0) {
            float maxHeight;
            float scaleHeight;
            // When width is greater than height, the 1280x768 box is used; square and portrait
            // images get 768x1280.
            boolean byHeight = width > height;
            if (byHeight) {
                maxWidth = 1280.0f;
                maxHeight = 768.0f;
            } else {
                maxWidth = 768.0f;
                maxHeight = 1280.0f;
            }
            // Compares the image's width/height ratio with the box's ratio. A relatively taller
            // image is limited by height, a wider one by width, and an equal one takes the box
            // exactly.
            scaleHeight = (float) width / height;
            float scaleMaxValue = maxWidth / maxHeight;

            // Only images larger than the box shrink. Example: 4000x3000 uses 1280x768, and 1.33 <
            // 1.67 gives width (int)(768/3000*4000) = 1024 and height 768. A 3000x4000 image uses
            // 768x1280, and 0.75 > 0.6 gives 768x1024.
            if (height > maxHeight || width > maxWidth) {
                if (scaleHeight < scaleMaxValue) {
                    width = (int) (maxHeight / height * width);
                    height = (int) maxHeight;
                } else if (scaleHeight > scaleMaxValue) {
                    height = (int) (maxWidth / width * height);
                    width = (int) maxWidth;
                } else {
                    width = (int) maxWidth;
                    height = (int) maxHeight;
                }
            }
            // The sample size only cuts decode memory; the exact target size comes from the canvas
            // scaling below.
            options.inSampleSize = AppUtils.calculateInSampleSize(options, width, height);
        }

        // The second pass decodes the pixels. An OutOfMemoryError is reported and leaves
        // decodedBitmap null from the bounds pass, so the result is null.
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            decodedBitmap  = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (OutOfMemoryError e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        } catch (FileNotFoundException e){
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }

        Bitmap destinationBitmap = null;
        try {
            // Running out of memory while making this target-sized bitmap also ends in a null
            // result.
            if (height > 0 && width > 0) {
                destinationBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
        } catch (OutOfMemoryError e) {
            destinationBitmap = null;
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        if (destinationBitmap != null && decodedBitmap != null) {
            // outWidth and outHeight now hold the decoded, sampled size. Example: decoded at
            // 2000x1500 into 1024x768 gives 0.512 on both axes.
            float scaleX = (float) width / options.outWidth;
            float scaleY = (float) height / options.outHeight;
            float pivotPointX = width / 2.0f;
            float pivotPointY = height / 2.0f;
            Matrix matrix = new Matrix();
            matrix.setScale(scaleX, scaleY, pivotPointX, pivotPointY);
            Canvas canvas = new Canvas(destinationBitmap);
            canvas.setMatrix(matrix);
            // The bitmap is drawn centred on the pivot, and scaling about that pivot stretches its
            // edges onto the destination's edges.
            canvas.drawBitmap(decodedBitmap,
                    pivotPointX - decodedBitmap.getWidth() / 2,
                    pivotPointY - decodedBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            try {
                // Before Android N, EXIF is read from the cache copy or the non-content URI's
                // path; with no filePath, the image stays unrotated.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    InputStream exifStream = context.getContentResolver().openInputStream(uri);
                    try {
                        orientation_ob = new androidx.exifinterface.media.ExifInterface(exifStream);
                    } finally {
                        closeQuietly(exifStream);
                    }
                }else if (filePath != null && !filePath.isEmpty()) {
                    orientation_ob = new androidx.exifinterface.media.ExifInterface(Uri.parse(filePath).getPath());
                }
                if (orientation_ob != null) {
                    // Orientation values 6, 3 and 8 become 90, 180 and 270 degrees. A missing tag
                    // reads as 0, and any other value leaves an identity matrix.
                    int orientation = orientation_ob.getAttributeInt("Orientation", 0);

                    Matrix newMatrix = new Matrix();
                    if (orientation == 6) {
                        newMatrix.postRotate(90);
                    }else if (orientation == 3) {
                        newMatrix.postRotate(180);
                    }else if (orientation == 8) {
                        newMatrix.postRotate(270);
                    }
                    // A 90 or 270 degree turn swaps the sides, e.g. 1024x768 becomes 768x1024.
                    destinationBitmap = Bitmap.createBitmap(destinationBitmap, 0, 0, destinationBitmap.getWidth(), destinationBitmap.getHeight(), newMatrix, true);
                }
            }catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } catch (OutOfMemoryError outOfMemoryError) {
                FirebaseCrashlytics.getInstance().recordException(outOfMemoryError);
                outOfMemoryError.printStackTrace();
            }


            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            if (destinationBitmap != null)
                destinationBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);

            // Only content URIs had a copy made, so for other schemes the file the original URI
            // points to is never deleted.
            if (filePath != null && !filePath.isEmpty() && "content".equals(uri.getScheme())) {
                File file = new File(Uri.parse(filePath).getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
            String encoded = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
            return encoded;
        } else {
            return null;
        }
    }



    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the main thread; the callback must accept null.
        callback.onEncoded(result);
    }
}
