/*
 * Dims the given theme image view to half opacity when a popup menu is dismissed.
 * MoreMenuClickListener raises it back to full opacity when it shows the menu.
 */
package app.features.postdetails;

import android.widget.PopupMenu;

import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.features.posts.details.PostDetailActivity;

public class ImageDimDismissListener implements PopupMenu.OnDismissListener {
	public ImageDimDismissListener(PostDetailActivity activity, ThemeImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onDismiss(PopupMenu popupMenu) {
		imageView.setAlpha(0.5f);
	}

	private final ThemeImageView imageView;
}
