/*
 * Click listener that opens the activity's activities bottom sheet on any click, whichever view
 * was clicked.
 */
package app.chat.ui;

public final class BottomSheetClickListener implements android.view.View.OnClickListener {
	public final com.fenroza.app.features.tabscreen.TabScreenActivity activity;

	public BottomSheetClickListener (
			com.fenroza.app.features.tabscreen.TabScreenActivity activity
	) {
		this.activity = activity;
	}

	@java.lang.Override public final void onClick (android.view.View view) {
		activity.activitiesBottomSheet.open();
	}
}
