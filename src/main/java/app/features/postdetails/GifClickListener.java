/*
 * Opens the GIF selection screen from the post detail activity it was built with whenever the
 * attached view is clicked.
 */
package app.features.postdetails;

import android.view.View;

import com.fenroza.app.features.zennonia.GifSelectionActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;

public final class GifClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        GifSelectionActivity.launch(activity);
    }

	public GifClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	private final PostDetailActivity activity;
}
