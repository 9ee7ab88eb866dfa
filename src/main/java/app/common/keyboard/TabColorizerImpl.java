/*
 * Supplies the emoji tab strip's colors: a fixed light grey indicator for every tab, and the
 * divider color read from resources through the popup's context.
 */
package app.common.keyboard;

import android.graphics.Color;

import com.fenroza.app.custom.widgets.SlidingTabLayout;
import com.fenroza.moschool.R;

public class TabColorizerImpl implements SlidingTabLayout.TabColorizer {
	public final EmojiPopup popup;

	public TabColorizerImpl(EmojiPopup popup) {
		this.popup = popup;
	}

	@Override
	public int getIndicatorColor(int position) {
		return Color.parseColor("#ededed");
	}

	@Override
	public int getDividerColor(int position) {
		return popup.context.getResources().getColor(R.color.tabs_divider);
	}
}
