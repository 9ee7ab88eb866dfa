/*
 * Records which item of a single-choice dialog was tapped by writing its index into slot 0 of an
 * array shared with the code that built the dialog.
 */
package app.features.postdetails;

import android.content.DialogInterface;

import com.fenroza.app.features.posts.details.PostDetailActivity;

public class DurationChoiceListener implements DialogInterface.OnClickListener {
	public DurationChoiceListener(PostDetailActivity activity, int[] selection) {
		this.selection = selection;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		selection[0] = which;
	}

	private final int[] selection;
}
