/*
 * Detects the soft keyboard on each global layout by comparing the display height with the visible
 * window frame, and reports only changes to the BooleanCallback. The owner's isInitialized flag
 * holds the last reported state, and scrollOffset holds the keyboard height while it shows.
 */
package app.common.listeners;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.Objects;

public class KeyboardVisibilityListener   implements ViewTreeObserver.OnGlobalLayoutListener {
	public final BaseLocationActivity.BooleanCallback listener;
	public final View rootView;
	public final BaseLocationActivity owner;

	@Override
	public void onGlobalLayout() {
		Rect visibleFrame = new Rect();
		rootView.getWindowVisibleDisplayFrame(visibleFrame);


		Activity activity = this.owner;
		Objects.requireNonNull(activity);
		DisplayMetrics realDisplayMetrics = new DisplayMetrics();
		((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(realDisplayMetrics);
		// Example: a display of 2000 px and a frame from 0 to 1100 give 900; minus a 60 px status
		// bar that is 840, above 100, so the keyboard counts as shown.
		int keyboardHeight = realDisplayMetrics.heightPixels - (visibleFrame.bottom - visibleFrame.top);
		int identifier = this.owner.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (identifier > 0) {
			keyboardHeight -= this.owner.getResources().getDimensionPixelSize(identifier);
		}

		if (keyboardHeight > 100) {
			BaseLocationActivity shownOwner = this.owner;
			// The flag keeps repeated layouts with the keyboard still up from reporting anything
			// new.
			if (!shownOwner.isInitialized) {
				shownOwner.isInitialized = true;
				shownOwner.scrollOffset = keyboardHeight;
				this.listener.onResult(true);
			}
		} else {
			BaseLocationActivity hiddenOwner = this.owner;
			if (hiddenOwner.isInitialized) {
				hiddenOwner.isInitialized = false;
				hiddenOwner.scrollOffset = 0;
				this.listener.onResult(false);
			}
		}

	}

	public KeyboardVisibilityListener(BaseLocationActivity owner,View rootView,BaseLocationActivity.BooleanCallback listener) {
		this.listener = listener;
		this.rootView = rootView;
		this.owner = owner;
	}
}
