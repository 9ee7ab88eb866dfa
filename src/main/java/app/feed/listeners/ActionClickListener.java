package app.feed.listeners;

import android.view.View;
import androidx.appcompat.widget.PopupMenu;

/**
 * Opens the feed sort menu when its row is tapped.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PopupMenu menu;

    public ActionClickListener(PopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.show();
    }
}
