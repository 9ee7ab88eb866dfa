// Stand-in for the android-image-cropper library's CropImageView, written for this project: shows
// an image with a crop frame that is dragged to move and dragged at a corner to resize (kept to
// the aspect ratio when fixed), and crops the framed part (Bitmap.createBitmap) into the file it is given.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows an image and a crop frame kept in bitmap pixels. setImageUriAsync decodes on a worker
 * thread, then on the main thread stores the bitmap and resets the frame. Touches are mapped back
 * through the inverted image matrix to move or resize that frame. saveCroppedImageAsync snapshots
 * the bitmap, frame and shape on the calling thread, then crops and writes on a worker thread and
 * reports on the main thread.
 */
public class CropImageView extends ImageView {

    public enum CropShape {RECTANGLE, OVAL}

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        /** The cropped image's file, or null when cropping failed. */
        public Uri getUri() {
            return uri;
        }
    }

    private static final int MAX_SIDE = 2048;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private Bitmap bitmap;
    /** The crop frame, in bitmap pixels. */
    private final RectF crop = new RectF();
    private int aspectX = 1, aspectY = 1;
    private boolean fixedAspectRatio;
    private CropShape cropShape = CropShape.RECTANGLE;
    private OnSetImageUriCompleteListener uriListener;
    private OnCropImageCompleteListener cropListener;
    private int dragCorner = -1; // 0..3 = corner being resized, 4 = moving, -1 = none
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    /**
     * A ratio of zero or less is silently ignored, and fixing the ratio is left to
     * setFixedAspectRatio; the library's setAspectRatio throws on such values and turns the fixed
     * ratio on itself.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) return;
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        if (fixedAspectRatio) resetCrop();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        if (fixed) resetCrop();
    }

    public void setCropShape(CropShape shape) {
        cropShape = shape;
        invalidate();
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        uriListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    /** Decodes the image off the main thread (scaled down to at most 2048 px a side) and shows it. */
    public void setImageUriAsync(final Uri uri) {
        new Thread(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                // The image is decoded as stored: EXIF orientation is not applied here, while the
                // library rotates the bitmap to match it.
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    decoded = BitmapFactory.decodeStream(in, null, options);
                }
                if (decoded == null) error = new IllegalArgumentException("Not an image: " + uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            main.post(() -> {
                if (result != null) {
                    bitmap = result;
                    setImageBitmap(result);
                    resetCrop();
                }
                if (uriListener != null) uriListener.onSetImageUriComplete(this, uri, failure);
            });
        }).start();
    }

    /** Crops the framed part off the main thread, saves it to the given file uri and reports that uri. */
    public void saveCroppedImageAsync(final Uri saveUri) {
        final Bitmap source = bitmap;
        final Rect rect = new Rect();
        crop.round(rect);
        final CropShape shape = cropShape;
        new Thread(() -> {
            CropResult result;
            try {
                if (source == null) throw new IllegalStateException("No image to crop");
                rect.intersect(0, 0, source.getWidth(), source.getHeight());
                Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
                // With OVAL the saved file is a PNG with clear corners; the library keeps the
                // saved crop rectangular and JPEG whatever the shape.
                if (shape == CropShape.OVAL) cropped = toOval(cropped);
                // The uri's path is opened as a plain file, so only file uris work; the library
                // writes through the content resolver.
                File file = new File(saveUri.getPath());
                try (OutputStream out = new FileOutputStream(file)) {
                    cropped.compress(shape == CropShape.OVAL ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                }
                result = new CropResult(saveUri);
            } catch (Exception e) {
                // The exception is dropped and only a null uri is reported, whereas the library's
                // CropResult also carries the error.
                result = new CropResult(null);
            }
            final CropResult done = result;
            main.post(() -> {
                if (cropListener != null) cropListener.onCropImageComplete(this, done);
            });
        }).start();
    }

    private static Bitmap toOval(Bitmap square) {
        Bitmap out = Bitmap.createBitmap(square.getWidth(), square.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, square.getWidth(), square.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(square, 0, 0, paint);
        return out;
    }

    /** The largest centred frame on the image, at the aspect ratio when it is fixed. */
    private void resetCrop() {
        if (bitmap == null) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (fixedAspectRatio) {
            float ratio = aspectX / (float) aspectY;
            if (w / h > ratio) w = h * ratio;
            else h = w / ratio;
        }
        crop.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
                (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
        invalidate();
    }

    private RectF frameOnScreen() {
        RectF onScreen = new RectF(crop);
        getImageMatrix().mapRect(onScreen);
        onScreen.offset(getPaddingLeft(), getPaddingTop());
        return onScreen;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF frame = frameOnScreen();
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropShape == CropShape.OVAL) outside.addOval(frame, Path.Direction.CW);
        else outside.addRect(frame, Path.Direction.CW);
        canvas.drawPath(outside, shadePaint);
        if (cropShape == CropShape.OVAL) canvas.drawOval(frame, framePaint);
        else canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF frame = frameOnScreen();
                float touch = 24 * getResources().getDisplayMetrics().density;
                float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                        {frame.right, frame.bottom}, {frame.left, frame.bottom}};
                dragCorner = -1;
                // Only the four corners and the frame's inside respond to a drag; the library also
                // lets the sides be dragged.
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(event.getX() - corners[i][0], event.getY() - corners[i][1]) < touch) dragCorner = i;
                }
                if (dragCorner < 0 && frame.contains(event.getX(), event.getY())) dragCorner = 4;
                lastX = event.getX();
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(dragCorner >= 0);
                return dragCorner >= 0;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragCorner < 0) return false;
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                float[] delta = {event.getX() - lastX, event.getY() - lastY};
                inverse.mapVectors(delta);
                lastX = event.getX();
                lastY = event.getY();
                moveFrame(delta[0], delta[1]);
                invalidate();
                return true;
            }
            default:
                dragCorner = -1;
                return true;
        }
    }

    private void moveFrame(float dx, float dy) {
        float minSide = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
        if (dragCorner == 4) {
            dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, dx));
            dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, dy));
            crop.offset(dx, dy);
            return;
        }
        RectF next = new RectF(crop);
        if (dragCorner == 0 || dragCorner == 3) next.left += dx;
        else next.right += dx;
        if (dragCorner == 0 || dragCorner == 1) next.top += dy;
        else next.bottom += dy;
        if (fixedAspectRatio) {
            float height = next.width() * aspectY / aspectX;
            if (dragCorner == 0 || dragCorner == 1) next.top = next.bottom - height;
            else next.bottom = next.top + height;
        }
        if (next.width() < minSide || next.height() < minSide || next.left < 0 || next.top < 0
                || next.right > bitmap.getWidth() || next.bottom > bitmap.getHeight()) return;
        crop.set(next);
    }
}
