/*
 * Moves a custom scrollbar indicator for the citizen news media list as the list scrolls
 * horizontally.
 */
package app.features.posts.create.listeners;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public class MediaScrollListener extends RecyclerView.OnScrollListener {
	public final CreateCitizenNewsActivity activity;

	public MediaScrollListener(CreateCitizenNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		RecyclerView mediaRecyclerView = activity.mediaRecyclerView;
		final int offset = mediaRecyclerView.computeHorizontalScrollOffset();
		final int extent = mediaRecyclerView.computeHorizontalScrollExtent();
		final int range = mediaRecyclerView.computeHorizontalScrollRange();
		// The scroll fraction runs from 0 at the start to 1 at the end, because the largest offset
		// is range minus extent.
		final float progressF = (float) (offset) / (float) (range - extent);
		// The fraction is scaled to a travel of 16 dp. For example, offset 300, range 1000 and
		// extent 400 give 0.5; at a density where 16 dp is 32 px, that is a 16 px margin.
		final int progress = (int) (progressF * AppUtils.dpToPxInt(activity, 16));
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.mediaScrollbar.getLayoutParams();
		layoutParams.setMarginStart(progress);
		// The params are set back on the view so that it lays out again with the new start margin.
		activity.mediaScrollbar.setLayoutParams(layoutParams);
	}
}
