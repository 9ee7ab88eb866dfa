/*
 * Forwards a popup menu click on a profile activity card to the card's handler. It passes both the
 * item captured at construction and the item actually clicked, which may differ.
 */
package app.feed.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;

public final class ProfileMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ProfileUserActivityCard card;
    public final MenuItem menuItem;

    public ProfileMenuItemListener(ProfileUserActivityCard profileUserActivityCard, MenuItem menuItem) {
        this.card = profileUserActivityCard;
        this.menuItem = menuItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.card.handleMenuItemClick(this.menuItem, menuItem);
        // Returning false tells the popup menu the click was not consumed.
        return false;
    }
}
