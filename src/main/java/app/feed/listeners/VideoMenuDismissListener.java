/*
 * Popup-menu dismiss listener for a video card; the constructor discards the card, and dismissal
 * does nothing.
 */
package app.feed.listeners;

import android.widget.PopupMenu;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;

public class VideoMenuDismissListener implements PopupMenu.OnDismissListener {
    public VideoMenuDismissListener(FeedVideoCard card) {}

    @Override
    public void onDismiss(PopupMenu popupMenu) {

    }
}
