/*
 * Resets menuIcon to the three_dots_gray drawable whenever the popup closes, whether by a menu
 * click or any other dismissal.
 */
package app.common.listeners;

import android.widget.ImageView;
import android.widget.PopupWindow;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.moschool.R;

public class MenuDismissListener  implements PopupWindow.OnDismissListener {
	public final ImageView menuIcon;

	@Override
	public void onDismiss() {
		menuIcon.setImageResource(R.drawable.three_dots_gray);
	}

	public MenuDismissListener(BrowserActivity browserActivity, ImageView menuIcon) {
		this.menuIcon = menuIcon;
	}
}
