/*
 * Builds one page of the emoji keyboard: inflates a grid, attaches a full-width footer, and fills
 * the grid with an EmojiAdapter over a copy of the given emojis. A tapped emoji goes first to the
 * owning popup's emojiListener, which inserts it into the attached text field, and then to the
 * click callback, which the popup uses to record recent emojis. The footer has to be registered
 * before setAdapter is called.
 */
package app.common.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.fenroza.app.custom.emoji.Emojicon;
import com.fenroza.app.custom.widgets.GridViewWithHeaderAndFooter;
import com.fenroza.moschool.R;

import java.util.Arrays;
import java.util.List;

public class EmojiGridView {
	public View rootView;
	public EmojiClickListener clickCallback;
	public GridViewWithHeaderAndFooter gridView;
	public Emojicon[] emojis = null;
	public EmojiPopup owner;
	public View footerView;

	public EmojiGridView(Context context, Emojicon[] data, EmojiClickListener onEmojiconClickedListener, EmojiPopup owner) {
		LayoutInflater inflater =
				(LayoutInflater) context.getSystemService
						(Context.LAYOUT_INFLATER_SERVICE);
		this.owner = owner;
		rootView = inflater.inflate(R.layout.emoji_grid, null);
		clickCallback = onEmojiconClickedListener;
		gridView = rootView.findViewById(R.id.emoji_gridView);
		footerView = LayoutInflater.from(context).inflate(R.layout.emoji_keboard_footer_view, null);

		// add the footer to the grid, wrapped in a full-width container
		GridViewWithHeaderAndFooter grid = this.gridView;
		ListAdapter currentAdapter = grid.getAdapter();
		// The grid was just inflated, so normally it has no adapter yet; an adapter of any type
		// other than the header-footer wrapper means the footer can no longer be added.
		if (currentAdapter != null && !(currentAdapter instanceof GridViewWithHeaderAndFooter.HeaderFooterAdapter)) {
			throw new IllegalStateException("Cannot add header view to grid -- setAdapter has already been called.");
		}
		ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
		GridViewWithHeaderAndFooter.ViewInfo info = new GridViewWithHeaderAndFooter.ViewInfo(null);
		FrameLayout container = grid.new FullWidthLayout(grid.getContext());
		if (layoutParams != null) {
			// Copies the footer's own width and height onto both the footer and its full-width
			// wrapper so the wrapper sizes like the footer.
			footerView.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));
			container.setLayoutParams(new AbsListView.LayoutParams(layoutParams.width, layoutParams.height));
		}
		container.addView(footerView);
		info.view = footerView;
		info.container = container;
		info.data = null;
		info.selectable = true;
		grid.footerInfos.add(info);
		// If the wrapper adapter already exists, notifying it makes the grid pick up the new
		// footer.
		if (currentAdapter != null) {
			((GridViewWithHeaderAndFooter.HeaderFooterAdapter) currentAdapter).dataSetObservable.notifyChanged();
		}

		// A null array falls back to the people category.
		if (data == null) {
			emojis = EmojiCategories.people;
		} else {
			List<Emojicon> list = Arrays.asList(data);
			emojis = list.toArray(new Emojicon[list.size()]);
		}

		EmojiAdapter adapter = new EmojiAdapter(rootView.getContext(), emojis);
		adapter.listener = new EmojiGridView.OnEmojiSelectedListener() {
			@Override
			public void onEmojiSelected(Emojicon emojicon) {

				EmojiGridView.OnEmojiSelectedListener outerListener = EmojiGridView.this.owner.emojiListener;

				if (outerListener != null) {
					outerListener.onEmojiSelected(emojicon);
				}

				// With a null callback the recent-emoji step is skipped.
				if (clickCallback != null) {
					clickCallback.onEmojiClicked(rootView.getContext(), emojicon);
				}
			}
		};
		gridView.setAdapter(adapter);
	}

	/**
	 * Callback for the emoji icon selected events.
	 */
	public interface OnEmojiSelectedListener {
		/**
		 * It will be called when the emoji icon is selected by clicking
		 * on the emoji keyboard.
		 *
		 * @param emojicon Emojicon which is selected.
		 */
		void onEmojiSelected(Emojicon emojicon);
	}
}
