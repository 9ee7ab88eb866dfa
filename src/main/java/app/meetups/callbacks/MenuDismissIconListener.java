package app.meetups.callbacks;

import android.widget.ImageView;
import android.widget.PopupMenu;

import com.fenroza.moschool.R;

/**
 * Restores the menu icon when the popup menu is dismissed.
 */

public final class MenuDismissIconListener implements PopupMenu.OnDismissListener {
    public final ImageView icon;

    public MenuDismissIconListener(ImageView icon) {
        this.icon = icon;
    }

    @Override
    public final void onDismiss(PopupMenu menu) {
        // The normal header icon is restored on any dismissal, whether or not an item was picked.
        this.icon.setImageResource(R.drawable.header_menu_normal);
    }
}
