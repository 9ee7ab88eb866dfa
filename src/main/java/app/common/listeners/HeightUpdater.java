/*
 * Copies the view's current height into owner.headerHeight; run it after layout, since an
 * unmeasured view reports height 0.
 */
package app.common.listeners;

import android.view.View;

public class HeightUpdater implements Runnable {
	public final View view;
	public final BaseLocationActivity owner;

	@Override
	public void run() {
		owner.headerHeight = view.getHeight();
	}

	public HeightUpdater(BaseLocationActivity activity, View view) {
		this.owner = activity;
		this.view = view;
	}
}
