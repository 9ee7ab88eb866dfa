/*
 * Grows the citizen news description field to 235 to 282 dp and swaps the icons so that only the
 * collapse icon shows. CollapseDescriptionClickListener restores the smaller size.
 */
package app.features.posts.create.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AppUtils;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public class ExpandDescriptionClickListener implements View.OnClickListener {
	@NonNull
	public final CreateCitizenNewsActivity activity;

	public ExpandDescriptionClickListener(@NonNull CreateCitizenNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.editTextDescription.setMinHeight(AppUtils.dpToPx(activity.getResources(), 235));
		activity.editTextDescription.setMaxHeight(AppUtils.dpToPx(activity.getResources(), 282));
		// Top gravity keeps the text starting at the top edge of the taller box instead of centred
		// in it.
		activity.editTextDescription.setGravity(Gravity.TOP);
		activity.ivExpandEditText.setVisibility(View.GONE);
		// Only the collapse icon stays visible, so the field can be shrunk again.
		activity.ivCollapseEditText.setVisibility(View.VISIBLE);
	}
}
