package app.feed.listeners;

import android.view.MenuItem;
import android.view.View;

import app.util.AppUtils;
import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.moschool.R;

/**
 * Shows a smaller news card's popup menu after relabelling its notification item to match the
 * post's current state, then logs the menu click.
 */
public class NotificationMenuListener implements View.OnClickListener {

    public final SmallerNewsCard card;
    public final MenuItem notification_menu;

    public NotificationMenuListener(SmallerNewsCard card, MenuItem notification_menu) {
        this.card = card;
        this.notification_menu = notification_menu;
    }

    @Override
    public void onClick(View v) {
        // When notifications are on, the item offers to turn them off, and the other way round.
        // The title is set before show, so it is already right when the menu appears.
        if (card.post.isIsNotificationOn()) {
            notification_menu.setTitle(card.getContext().getString(R.string.turn_off_notifications));
        } else {
            notification_menu.setTitle(card.getContext().getString(R.string.turn_on_notificatoins));
        }
        card.popupMenu.show();
        AppUtils.logEvent("Clicked on Feed 3-dot menu ");
    }
}
