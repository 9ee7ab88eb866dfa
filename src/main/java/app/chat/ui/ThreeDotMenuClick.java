package app.chat.ui;

import android.view.View;

import com.fenroza.app.features.tabscreen.TabScreenHeaderBar;

public final class ThreeDotMenuClick implements View.OnClickListener {
    public final TabScreenHeaderBar headerBar;

    public ThreeDotMenuClick(TabScreenHeaderBar headerBar) {
        this.headerBar = headerBar;
    }

    @Override
    public final void onClick(View view) {
        // Hides the indicator dot when the menu opens, before the menu is shown.
        headerBar.flThreeDotMenuDot.setVisibility(View.GONE);
        headerBar.contextMenu.show();
    }
}
