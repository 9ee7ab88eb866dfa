/*
 * Animator update listener that writes each animated colour into one shared GradientDrawable and
 * sets that drawable again as the profile card's bio container background. The animator must
 * produce Integer values, or the cast in the update throws ClassCastException.
 */
package app.account.ui;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

import com.fenroza.app.features.account.ProfileCard;

public final class BioBackgroundAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ProfileCard profile;
    public final GradientDrawable backgground;

    public BioBackgroundAnimatorListener(ProfileCard profile, GradientDrawable backgground) {
        this.profile = profile;
        this.backgground = backgground;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        backgground.setColor((Integer) animation.getAnimatedValue());
        profile.bioContainer.setBackground(backgground);
    }

}
