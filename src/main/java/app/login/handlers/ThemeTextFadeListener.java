/*
 * Finishes the Get Started fade. When the label has faded out, it restores the label at full
 * opacity and switches its text to the agree-and-sign-up string. It also shows the next icon and
 * expands the bottom sheet.
 */
package app.login.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenroza.app.features.login.AppLauncherActivity;
import com.fenroza.moschool.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ThemeTextFadeListener extends AnimatorListenerAdapter {
    public final AppLauncherActivity activity;

    public ThemeTextFadeListener(AppLauncherActivity appLauncherActivity) {
        this.activity = appLauncherActivity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The fade left alpha at 0, so it must be reset, or the new text would stay invisible.
        this.activity.themeTextView.setAlpha(1.0f);
        this.activity.themeTextView.setText(this.activity.getBaseContext().getString(R.string.agree_sign_up));
        this.activity.imgNextIcon.setVisibility(View.VISIBLE);
        // Expanding here is what makes the next Get Started tap take the sign-up path.
        this.activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
