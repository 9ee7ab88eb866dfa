/*
 * On each repeat of the card's action animation, it sets the main action button back to its join
 * look: blue background, white join label and a clickable container.
 */
package app.meetups.card;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import androidx.core.content.res.ResourcesCompat;

import app.common.share.AnimationAdapter;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;
import com.fenroza.moschool.R;

public class JoinAnimationListener extends AnimationAdapter {
    public final MeetupDetailsCardView cardView;

    public JoinAnimationListener(MeetupDetailsCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Drawable button_drawable = cardView.getResources().getDrawable(R.drawable.rounded_blue_bg_themed, null);
        cardView.mainActionContainer.setBackground(button_drawable);

        int whiteColor = ResourcesCompat.getColor(cardView.getResources(), R.color.white, null);
        cardView.btnMainAction.setTextColor(whiteColor);

        cardView.btnMainAction.setText(R.string.join_caps);

        // The container is made clickable last, so it accepts taps only after the join styling is
        // in place.
        cardView.mainActionContainer.setClickable(true);
    }

}
