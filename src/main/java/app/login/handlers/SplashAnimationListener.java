/*
 * When the splash animation ends, it hides the launcher activity's bottom sheet and sets the theme
 * text to the splash button label in capitals.
 */
package app.login.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenroza.app.features.login.AppLauncherActivity;
import com.fenroza.moschool.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SplashAnimationListener extends AnimatorListenerAdapter {
    public final AppLauncherActivity activity;

    public SplashAnimationListener(AppLauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        super.onAnimationEnd(anim);
        // Hides the sheet only after the animation finishes, not when it starts.
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        activity.themeTextView.setText(
            activity.getBaseContext().getString(R.string.splash_button_text).toUpperCase());
    }
}
