/*
 * Downloads a bitmap off the main thread through AppUtils.downloadBitmap and shows it in the given
 * ImageView once done.
 */
package app.common.share;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import app.util.AppUtils;

import java.io.IOException;

public class BitmapLoadTask extends AsyncTask<String, Integer, Bitmap> {

    public ImageView imageView;

    public BitmapLoadTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public Bitmap doInBackground(String... strings) {
        Bitmap bitmap = null;
        try {
            // Only the first argument passed to execute is used; an IOException leaves the result
            // null.
            bitmap = AppUtils.downloadBitmap(strings[0]);
        } catch (IOException e) {
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // A failed download leaves whatever the view already shows.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
