/*
 * Per-frame update listener that copies the animator's current value, an ARGB color integer, into
 * a gradient drawable and sets that drawable again as the layout's background.
 */
package app.chat.ui;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public final class GradientUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
	public final android.graphics.drawable.GradientDrawable background;
	public final android.widget.LinearLayout layout;

	public GradientUpdateListener (GradientDrawable background, LinearLayout layout) {
		this.background = background;
		this.layout = layout;
	}

	@java.lang.Override public final void onAnimationUpdate (android.animation.ValueAnimator animation) {
		// The animated value must be an Integer, as an ArgbEvaluator produces; any other type
		// throws ClassCastException.
		background.setColor(((java.lang.Integer) animation.getAnimatedValue()).intValue());
		// Setting the background again makes the layout redraw with the new color.
		layout.setBackground(background);
	}
}
