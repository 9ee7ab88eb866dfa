package app.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

/**
 * Plays a short, rate-limited vibration while the system haptic feedback setting is on.
 */
public class HapticFeedback {

  // Schedule another vibration at this duration. Otherwise, ignore the impulse.
  private static final int SCHEDULE_DURATION_MILLIS = 125;

  // Duration of feedback pulse.
  private static final long DEFAULT_VIBRATION_DURATION_MILLIS = 50;

  public final Context context;
  public Vibrator vibrator;
  public long lastVibrateTime;
  public boolean hapticEnabled;
  public final ContentObserver settingsObserver;

  public HapticFeedback(Context context) {
    this.context = context;

    // With no Handler, onChange runs on the thread that delivers the change, and hapticEnabled is
    // written there.
    settingsObserver = new ContentObserver(null) {
      @Override
      public void onChange(boolean selfChange) {
        hapticEnabled = Settings.System.getInt(HapticFeedback.this.context.getContentResolver(),
            Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
      }
    };
  }

  /**
   * Caches the vibrator and the current haptic setting, and listens to changes of the setting.
   */
  public void register() {
    // Without the VIBRATE permission, vibrator stays null and tick() never vibrates.
    boolean hasVibratePermission = context.getPackageManager()
        .checkPermission(android.Manifest.permission.VIBRATE, context.getPackageName())
        == PackageManager.PERMISSION_GRANTED;
    if (hasVibratePermission) vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    // A missing setting reads as 0, which counts as disabled.
    hapticEnabled =
        Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,
            0) == 1;
    Uri hapticSettingUri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
    context.getContentResolver().unregisterContentObserver(settingsObserver);
    context.getContentResolver()
        .registerContentObserver(hapticSettingUri, false, settingsObserver);
  }

  /**
   * Vibrates briefly, within the rate limit.
   */
  public void tick() {
    if (vibrator != null && hapticEnabled) {
      // uptimeMillis is monotonic, so wall-clock changes do not affect the rate limit.
      final long now = SystemClock.uptimeMillis();

      // Ticks closer than 125 ms are dropped, not queued. Ticks at 0, 100 and 130 ms vibrate at 0
      // and 130. The first tick after start fires because lastVibrateTime starts at 0.
      if (now - lastVibrateTime >= SCHEDULE_DURATION_MILLIS) {
        vibrator.vibrate(DEFAULT_VIBRATION_DURATION_MILLIS);

        lastVibrateTime = now;
      }
    }
  }
}
