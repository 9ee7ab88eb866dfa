/*
 * Handles the "no" answer on the rate-us card. It logs an analytics event and shows the feedback
 * panel in place of the rating panel with a circular reveal. It then tells the backend the user
 * does not like the app, and the reply body is not used.
 */
package app.feed.listeners;

import android.animation.Animator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.FeedRateUsCardView;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;
import android.view.ViewAnimationUtils;

import retrofit2.Response;

public class EnjoyingNoClick implements View.OnClickListener {
	public final FeedRateUsCardView card;

	public EnjoyingNoClick(FeedRateUsCardView card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		FenrozaApp.sendAnalyticsEvent("RATE_US_CARD", "ENJOYING_NO");

		// start animation
		card.enjoyingLayout.setVisibility(View.VISIBLE);
		card.ratingLayout.setVisibility(View.GONE);
		card.feedbackLayout.setVisibility(View.VISIBLE);
		Rect r = AppUtils.getViewRectInWindow(v);
		// The reveal centre is the tapped view's horizontal middle, and half its height below its
		// bottom edge, taken from AppUtils.getViewRectInWindow; the radius grows from 10 to
		// rateUsState. For example, left 100, width 200, bottom 500 and height 80 give the centre
		// (200, 540).
		Animator a = ViewAnimationUtils.createCircularReveal(card.feedbackLayout, r.left + (v.getWidth() / 2), r.bottom + (v.getHeight() / 2), 10.0F, card.rateUsState);
		a.setInterpolator(new DecelerateInterpolator());
		a.start();

		// mark done in backend
		ServiceManager.fenrozaServices.setDontLikeApp().enqueue(new ResponseCallback() {
			@Override
			public void handleSuccess(Object response, Response r) {
				JsonElement apiResponse = (JsonElement) response;
			}
		});
	}
}
