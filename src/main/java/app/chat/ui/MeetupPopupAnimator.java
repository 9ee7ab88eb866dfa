/*
 * Animation listener that sets the meetup tab's new-meetups popup X scale, Y scale and alpha all
 * to the animated value.
 */
package app.chat.ui;

import android.animation.ValueAnimator;

import com.fenroza.app.features.tabscreen.MeetupTabScreen;

import java.util.Objects;

public final class MeetupPopupAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final MeetupTabScreen popup;

    public MeetupPopupAnimator(MeetupTabScreen popup) {
        this.popup = popup;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Objects.requireNonNull(popup);
        // One value drives both size and fade, so an animation from 0 to 1 would grow the popup
        // from nothing while fading it in.
        float alphaValue = (float) valueAnimator.getAnimatedValue();
        popup.lytNewMeetupsPopup.setScaleX(alphaValue);
        popup.lytNewMeetupsPopup.setScaleY(alphaValue);
        popup.lytNewMeetupsPopup.setAlpha(alphaValue);
    }
}
