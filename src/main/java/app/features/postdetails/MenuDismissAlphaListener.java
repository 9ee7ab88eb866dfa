/*
 * On popup menu dismissal, fades the given icon to half opacity, the counterpart of the full
 * opacity NewsMenuClickListener applies before showing the options menu.
 */
package app.features.postdetails;

import android.widget.PopupMenu;

import com.fenroza.app.custom.widgets.theme.ThemeImageView;

public final class MenuDismissAlphaListener implements PopupMenu.OnDismissListener {
    public final ThemeImageView imageView;

    public MenuDismissAlphaListener(ThemeImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        imageView.setAlpha(0.5f);
    }
}
