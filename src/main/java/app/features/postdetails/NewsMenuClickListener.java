/*
 * Opens the news options menu after relabeling its notification and comments items from the
 * current post JSON, so each label offers the opposite of the present setting.
 */
package app.features.postdetails;

import android.view.MenuItem;
import android.view.View;

import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.moschool.R;

public final class NewsMenuClickListener implements View.OnClickListener {
    public final NewsDetailsActivity activity;
    public final MenuItem notificationItem;
    public final MenuItem commentsItem;
    public final ThemeImageView imageView;

    public NewsMenuClickListener(NewsDetailsActivity activity, MenuItem notificationItem, MenuItem commentsItem, ThemeImageView imageView) {
        this.activity = activity;
        this.notificationItem = notificationItem;
        this.commentsItem = commentsItem;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        // The flags are re-read on every click, so the labels follow any change to activity.post
        // since the menu was last shown; for example, is_notification_on true gives the turn-off
        // label.
        if (activity.post.getAsJsonPrimitive("is_notification_on").getAsBoolean()) {
            notificationItem.setTitle(activity.getString(R.string.turn_off_notifications));
        } else {
            notificationItem.setTitle(activity.getString(R.string.turn_on_notificatoins));
        }

        if (activity.post.getAsJsonPrimitive("comments_enabled").getAsBoolean()) {
            commentsItem.setTitle(activity.getString(R.string.turn_off_comments));
        } else {
            commentsItem.setTitle(activity.getString(R.string.turn_on_comments));
        }
        // Full opacity marks the icon while the menu is open; MenuDismissAlphaListener sets it
        // back to 0.5 when the menu closes.
        imageView.setAlpha(1f);
        activity.optionsMenu.show();
    }
}
