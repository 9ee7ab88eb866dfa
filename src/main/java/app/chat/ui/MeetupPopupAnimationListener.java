/*
 * Shrinks and fades the new-meetups popup as its animation runs. Each frame's animated value
 * drives the popup's scale and alpha.
 */
package app.chat.ui;

import android.animation.ValueAnimator;

import com.fenroza.app.features.tabscreen.MeetupTabScreen;

public final class MeetupPopupAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MeetupTabScreen meetupTabScreen;

    public MeetupPopupAnimationListener(MeetupTabScreen meetupTabScreen) {
        this.meetupTabScreen = meetupTabScreen;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float or the cast fails. For 0.3, scale is max(0.4, 0.7) =
        // 0.7 and alpha 0.7. For 0.8, scale stops at the 0.4 floor while alpha falls to 0.2.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        meetupTabScreen.lytNewMeetupsPopup.setScaleX(Math.max(0.4f, 1.0f - floatValue));
        meetupTabScreen.lytNewMeetupsPopup.setScaleY(Math.max(0.4f, 1.0f - floatValue));
        meetupTabScreen.lytNewMeetupsPopup.setAlpha(1.0f - floatValue);
    }
}
