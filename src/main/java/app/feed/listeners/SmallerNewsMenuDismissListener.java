/*
 * Popup dismiss listener for a smaller news card. It takes the card but keeps nothing and does
 * nothing on dismiss.
 */
package app.feed.listeners;

import android.widget.PopupMenu;

import com.fenroza.app.features.feed.cardview.SmallerNewsCard;

public class SmallerNewsMenuDismissListener implements PopupMenu.OnDismissListener {
    public SmallerNewsMenuDismissListener(SmallerNewsCard smallerNewsCard) {
    }

    @Override // android.widget.PopupMenu.OnDismissListener
    public void onDismiss(PopupMenu popupMenu) {
    }
}
