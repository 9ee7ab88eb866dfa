/*
 * Shrinks the citizen news description field back to its collapsed size of 56 to 96 dp and swaps
 * the expand and collapse icons. ExpandDescriptionClickListener undoes this.
 */
package app.features.posts.create.listeners;

import android.view.Gravity;
import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public class CollapseDescriptionClickListener implements View.OnClickListener {
	public final CreateCitizenNewsActivity activity;

	public CollapseDescriptionClickListener(CreateCitizenNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// dpToPx converts to pixels for the current screen density, so the bounds stay the same
		// physical size on every device.
		activity.editTextDescription.setMinHeight(AppUtils.dpToPx(activity.getResources(), 56));
		activity.editTextDescription.setMaxHeight(AppUtils.dpToPx(activity.getResources(), 96));
		activity.editTextDescription.setGravity(Gravity.TOP);
		activity.ivExpandEditText.setVisibility(View.VISIBLE);
		// The two icons are toggled as a pair, so only one is visible at a time.
		activity.ivCollapseEditText.setVisibility(View.GONE);
	}
}
