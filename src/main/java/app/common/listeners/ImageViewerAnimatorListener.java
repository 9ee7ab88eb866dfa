/*
 * Keeps the image viewer's fade flags in step with an animator: isFadeRunning is true only while
 * it runs, and on end or cancel isBackgroundVisible takes the wasVisible value given at
 * construction.
 */
package app.common.listeners;

import android.animation.Animator;

import com.fenroza.app.common.activity.ImageViewerActivity;

public class ImageViewerAnimatorListener implements Animator.AnimatorListener{
	public final boolean restoring;
	public final ImageViewerActivity activity;

	@Override
	public void onAnimationStart(Animator animation) {
		activity.isFadeRunning = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.isFadeRunning = false;
		activity.isBackgroundVisible = restoring;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// A cancel leaves the same flags as a normal end.
		activity.isFadeRunning = false;
		activity.isBackgroundVisible = restoring;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	public ImageViewerAnimatorListener(ImageViewerActivity activity, boolean wasVisible) {
		this.activity = activity;
		this.restoring = wasVisible;
	}
}
