/*
 * One-element arrays of Android runtime permissions: one for reading external storage and one for
 * fine location.
 */
package app.onboarding.listeners;

public final class Permissions {
  public static final String[] STORAGE_PERMISSIONS = { android.Manifest.permission.READ_EXTERNAL_STORAGE };
  public static final String[] LOCATION_PERMISSIONS = { android.Manifest.permission.ACCESS_FINE_LOCATION };
}
