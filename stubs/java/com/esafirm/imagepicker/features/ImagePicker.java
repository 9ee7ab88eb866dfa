// Stand-in for the esafirm image picker, written for this project: opens the system's document
// chooser (ACTION_GET_CONTENT) on the device's images/videos, and turns its result into Images,
// copying each picked item into the app's cache folder so that callers get a file path.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Unlike the esafirm picker, which shows its own gallery screen, this stub opens the system
 * chooser and copies each content item into the cache folder under picked, so its path points at a
 * fresh copy rather than at the media store's file.
 */
public class ImagePicker {
    public static final int REQUEST_CODE = 553;

    private static Context appContext;
    private static int lastLimit = Integer.MAX_VALUE;

    private final Activity activity;
    private final Fragment fragment;
    private int limit = 1;
    private String title;
    private final EnumSet<PickerMediaType> types = EnumSet.noneOf(PickerMediaType.class);

    private ImagePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        Context context = activity != null ? activity : fragment.requireContext();
        appContext = context.getApplicationContext();
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity, null);
    }

    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(null, fragment);
    }

    public ImagePicker limit(int limit) {
        this.limit = Math.max(1, limit);
        return this;
    }

    /**
     * The title goes on the system chooser, not on a picker toolbar.
     */
    public ImagePicker toolbarImageTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker include(PickerMediaType... mediaTypes) {
        for (PickerMediaType type : mediaTypes) types.add(type);
        return this;
    }

    public void start() {
        if (types.isEmpty()) types.add(PickerMediaType.IMAGE);
        List<String> mimeTypes = new ArrayList<>();
        for (PickerMediaType type : types) {
            if (type == PickerMediaType.GIF && types.contains(PickerMediaType.IMAGE)) continue;
            mimeTypes.add(type.mimeType);
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(mimeTypes.size() == 1 ? mimeTypes.get(0) : "*/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        lastLimit = limit;
        Intent chooser = Intent.createChooser(pick, title);
        if (fragment != null) fragment.startActivityForResult(chooser, REQUEST_CODE);
        else activity.startActivityForResult(chooser, REQUEST_CODE);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null;
    }

    public static Image getFirstImageOrNull(Intent data) {
        List<Image> images = getImages(data);
        return images.isEmpty() ? null : images.get(0);
    }

    /** The picked items (at most the limit asked for), each copied to a file in the cache folder. */
    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        if (data == null) return images;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // The chooser cannot cap a multiple selection, so picks past the limit of the last
            // start() are dropped silently here; the esafirm picker stops the user at the limit on
            // its own screen.
            if (images.size() >= lastLimit) break;
            Image image = toImage(uri);
            if (image != null) images.add(image);
        }
        return images;
    }

    private static Image toImage(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return new Image(file.getAbsolutePath());
        }
        if (appContext == null) return null;
        String name = null;
        try (Cursor cursor = appContext.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (Exception ignored) {
        }
        if (name == null) name = uri.getLastPathSegment();
        File dir = new File(appContext.getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + new File(name).getName());
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            return null;
        }
        return new Image(file.getAbsolutePath());
    }
}
