/*
 * Runs when the join animation on a feed meetup card ends; MeetupCardJoinCallback attaches it. It
 * gives the main action the rejected-card background, white text and the invite label. Only after
 * that does it open the detail screen for the card's meetup.
 */
package app.feed.listeners;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import app.common.share.AnimationAdapter;
import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.moschool.R;

public class MeetupInviteAnimationEnd extends AnimationAdapter {
	public final FeedMeetupCardView view;

	public MeetupInviteAnimationEnd(FeedMeetupCardView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Resources r = view.getResources();
		Drawable redBackgrond = r.getDrawable(R.drawable.invited_card_rejected_bg, null);
		// The white colour and the drawable are resolved from the card's own resources with a null
		// theme.
		int whiteColor = androidx.core.content.res.ResourcesCompat.getColor(r, R.color.white, null);
		view.mainActionContainer.setBackground(redBackgrond);
		view.btnMainAction.setTextColor(whiteColor);
		view.btnMainAction.setText(R.string.invite_caps);
		MeetupDetailsActivity.openMeetup(view.getContext(), view.meetup.getId(), null, (byte) 100);
	}
}
