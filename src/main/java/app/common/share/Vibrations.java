/*
 * Plays one 25 ms vibration, using a one-shot VibrationEffect at default strength from Android O
 * on and the plain duration call before it, and does nothing without a vibrator service.
 */
package app.common.share;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class Vibrations {

  public static void vibrate(Context context) {
    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    if (vibrator == null) {
      return;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      vibrator.vibrate(VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE));
    } else {
      vibrator.vibrate(25);
    }
  }
}
