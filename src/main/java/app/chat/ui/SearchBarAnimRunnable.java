/*
 * Runnable that pulses the search bar background between white and a translucent light tint, once
 * the search header exists and explore is not showing.
 */
package app.chat.ui;

public final class SearchBarAnimRunnable implements java.lang.Runnable {
	public final MessageSummaryTab session;

	public SearchBarAnimRunnable (
			MessageSummaryTab session
	) {
		this.session = session;
	}

	@java.lang.Override public final void run () {

		// Does nothing when there is no search header or when explore is showing.
		if(session.searchHeaderView != null && !session.showingExplore){
			android.widget.LinearLayout linearlayout_search = (android.widget.LinearLayout) session.findViewById(com.fenroza.moschool.R.id.linearlayout_search);
			//modify background's color
			android.graphics.drawable.GradientDrawable background = (android.graphics.drawable.GradientDrawable) linearlayout_search.getBackground();
			int colorBefore = android.graphics.Color.parseColor("#FFFFFFFF");
			int colorAfter = android.graphics.Color.parseColor("#E6E5F8FB");

			// mutate gives the drawable its own state, so changing its tint does not affect other
			// views that share the same background.
			android.animation.ValueAnimator colorAnim = android.animation.ObjectAnimator.ofObject(background.mutate(), "tint",
					new android.animation.ArgbEvaluator(), colorBefore, colorAfter);

			colorAnim.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
			colorAnim.addUpdateListener(new GradientUpdateListener(background, linearlayout_search));

			// The listener is given the start color and the layout along with the drawable.
			colorAnim.addListener(new FeedSwitchAnimatorListener(session, background, colorBefore, linearlayout_search));
			colorAnim.setStartDelay(1000);
			colorAnim.setDuration(200);
			// After the 1000 ms delay, each pass lasts 200 ms; three repeats in reverse mode give
			// four passes, white to tint to white to tint to white, about 800 ms in all.
			colorAnim.setRepeatCount(3);
			colorAnim.setRepeatMode(android.animation.ValueAnimator.REVERSE);
			colorAnim.start();
		}
	}
}
