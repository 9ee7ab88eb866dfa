/*
 * Runnable that finds the pulsar layout inside the given view and stops it; if the view has no
 * such id, the lookup gives null and the call throws.
 */
package app.chat.ui;

import com.fenroza.app.custom.widgets.PulsarLayout;
import com.fenroza.moschool.R;

public final class PulsarStopRunnable implements java.lang.Runnable {
	public final android.view.View view;

	public PulsarStopRunnable (android.view.View view) {
		this.view = view;
	}

	@java.lang.Override public final void run () {
		((PulsarLayout) view.findViewById(R.id.pulsar_layout)).stop();
	}
}
