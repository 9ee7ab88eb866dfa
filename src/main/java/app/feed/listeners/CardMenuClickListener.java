/*
 * Opens a video card's options menu on click. It first relabels a notification menu item to match
 * the post's current notification state, then logs the click as an analytics event.
 */
package app.feed.listeners;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import app.util.AppUtils;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.moschool.R;

/**
 * Click Listener for Card Menu
 */
public class CardMenuClickListener implements View.OnClickListener {
    public final FeedVideoCard card;
    public final MenuItem menuItem;
    public final Context context;

    /**
     * Constructor
     *
     * @param card     FeedVideoCard
     * @param menuItem MenuItem
     * @param context  Context
     */
    public CardMenuClickListener(FeedVideoCard card, MenuItem menuItem, Context context) {
        this.card = card;
        this.menuItem = menuItem;
        this.context = context;
    }

    /**
     * Click Menu
     *
     * @param view View
     */
    @Override
    public void onClick(View view) {
        // getAsJsonPrimitive returns null when the key is absent, so a post without
        // is_notification_on throws here before the menu is shown.
        final boolean isFollowed = card.post.getAsJsonPrimitive("is_notification_on").getAsBoolean();
        if (isFollowed)
            menuItem.setTitle(context.getString(R.string.turn_off_notifications));
        else
            menuItem.setTitle(context.getString(R.string.turn_on_notificatoins));

        // The title is set before show() so the menu opens with the matching label.
        card.optionsMenu.show();
        AppUtils.logEvent("Clicked on Feed 3-dot menu ");
    }
}
