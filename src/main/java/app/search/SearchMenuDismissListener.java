/*
 * Puts the header menu icon back to its normal drawable whenever the popup menu closes, whether an
 * item was chosen or the menu was dismissed.
 */
package app.search;

import android.widget.ImageView;
import android.widget.PopupMenu;

import com.fenroza.app.features.search.SearchActivity;
import com.fenroza.moschool.R;

public class SearchMenuDismissListener implements PopupMenu.OnDismissListener {

    public final ImageView menuIcon;

    public SearchMenuDismissListener(SearchActivity activity, ImageView menuIcon) {
        this.menuIcon = menuIcon;
    }

    @Override
    public void onDismiss(PopupMenu popupMenu) {
        menuIcon.setImageResource(R.drawable.header_menu_normal);
    }
}
