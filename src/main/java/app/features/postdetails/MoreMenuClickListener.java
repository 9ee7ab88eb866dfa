/*
 * Prepares and shows the post options popup. Before showing it, this retitles the notification and
 * comments items from the current post data so each offers the opposite of the present state, and
 * raises the anchor image to full opacity.
 */
package app.features.postdetails;

import android.view.MenuItem;
import android.view.View;

import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.moschool.R;

public class MoreMenuClickListener implements View.OnClickListener {
	public MoreMenuClickListener(PostDetailActivity activity, MenuItem notifi, MenuItem comments, ThemeImageView imageView) {
		this.activity = activity;
		this.notifyItem = notifi;
		this.commentsItem = comments;
        this.imageView = imageView;
	}

	@Override
	public void onClick(View view) {

		// postData must hold is_notification_on as a boolean primitive. A missing key makes
		// getAsJsonPrimitive return null, and this line then throws. The same holds for
		// comments_enabled below.
		if (activity.postData.getAsJsonPrimitive("is_notification_on").getAsBoolean()) {
			notifyItem.setTitle(activity.getString(R.string.turn_off_notifications));
		} else {
			notifyItem.setTitle(activity.getString(R.string.turn_on_notificatoins));
		}
		if (activity.postData.getAsJsonPrimitive("comments_enabled").getAsBoolean()) {
			commentsItem.setTitle(activity.getString(R.string.turn_off_comments));
		} else {
			commentsItem.setTitle(activity.getString(R.string.turn_on_comments));
		}
		// The image stays at full opacity while the menu is open. ImageDimDismissListener drops it
		// to 0.5 when the menu closes.
		imageView.setAlpha(1.0f);
		activity.optionsMenu.show();
	}

	private final PostDetailActivity activity;
	private final MenuItem notifyItem;
	private final MenuItem commentsItem;
	private final ThemeImageView imageView;

}
