/*
 * A popup menu dismiss listener that ignores both its constructor argument and the dismissed menu,
 * and does nothing.
 */
package app.feed.listeners;

import android.widget.PopupMenu;

import com.fenroza.app.features.feed.cardview.BiggerNewsCard;

public class PopupDismissListener implements PopupMenu.OnDismissListener {
    public PopupDismissListener(BiggerNewsCard biggerNewsCard) {
    }

    @Override
    public void onDismiss(PopupMenu menu) {
    }
}
