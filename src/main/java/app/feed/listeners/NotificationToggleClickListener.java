/*
 * Prepares and shows a news card's post menu. Before showing it, the notification item's title is
 * set from the post's current notification state. The click is then logged.
 */
package app.feed.listeners;

import android.view.MenuItem;
import android.view.View;

import com.fenroza.app.features.feed.cardview.BiggerNewsCard;
import com.fenroza.moschool.R;

import app.util.AppUtils;

public class NotificationToggleClickListener implements View.OnClickListener {

    public final BiggerNewsCard card;

    public final MenuItem menuItem;

    public NotificationToggleClickListener(BiggerNewsCard newsCard, MenuItem menuItem) {
        this.card = newsCard;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        // When notifications are on, the item offers to turn them off, and the reverse. A missing
        // is_notification_on key makes this line throw.
        if (card.post.getAsJsonPrimitive("is_notification_on").getAsBoolean()) {
            // for ON->OFF action
            this.menuItem.setTitle(card.getContext().getString(R.string.turn_off_notifications));
        } else {
            // for OFF->ON action
            this.menuItem.setTitle(card.getContext().getString(R.string.turn_on_notificatoins));
        }
        card.postMenu.show();
        AppUtils.logEvent("Clicked on Feed 3-dot menu ");
    }
}
