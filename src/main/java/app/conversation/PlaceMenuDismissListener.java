/*
 * Puts the header menu icon back to its normal drawable whenever the popup menu closes, whether an
 * item was chosen or not. The activity argument is not kept.
 */
package app.conversation;

import android.widget.ImageView;
import android.widget.PopupMenu;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;
import com.fenroza.moschool.R;

public class PlaceMenuDismissListener implements PopupMenu.OnDismissListener {

    public final ImageView iconView;

    public PlaceMenuDismissListener(BusinessPlaceActivity activity, ImageView iconView) {
        this.iconView = iconView;
    }

   @Override
    public void onDismiss(PopupMenu menu) {
       this.iconView.setImageResource(R.drawable.header_menu_normal);
        
    }
}
