/*
 * Drives a feed meetup card's main button while a join animation runs. On each repeat it shows the
 * joining label on the rejected background with white text, and at the end it calls
 * updateMainAction only if pendingRefresh is set.
 */
package app.feed.listeners;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import app.common.share.AnimationAdapter;
import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.moschool.R;

public class MeetupJoiningAnimationListener extends AnimationAdapter {
	public final FeedMeetupCardView view;

	public MeetupJoiningAnimationListener(FeedMeetupCardView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (view.pendingRefresh) {
			view.updateMainAction();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// Once pendingRefresh is set, as MeetupCardJoinCallback does on a full house or a failure,
		// later repeats stop applying the joining style.
		if (view.pendingRefresh) {
			return;
		}
		Resources r = view.getResources();
		int whiteColor = androidx.core.content.res.ResourcesCompat.getColor(r, R.color.white, null);
		Drawable d = r.getDrawable(R.drawable.invited_card_rejected_bg, null);
		view.mainActionContainer.setBackground(d);
		view.btnMainAction.setTextColor(whiteColor);
		view.btnMainAction.setText(R.string.joining_caps);
	}
}
