/*
 * Holds the permission list needed to write to external storage.
 */
package app.features.skills;

import android.Manifest;

public final class StoragePermissions {

    public static final String[] WRITE_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
