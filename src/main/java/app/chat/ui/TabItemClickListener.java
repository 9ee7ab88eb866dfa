/*
 * Forwards a click on any view to the stored tab item view. This makes that view's own click
 * handling run.
 */
package app.chat.ui;

import android.view.View;

import com.fenroza.app.features.tabscreen.TabItemView;

public final class TabItemClickListener implements View.OnClickListener {
    public final TabItemView tabItemView;

    public TabItemClickListener(TabItemView tabItemView) {
        this.tabItemView = tabItemView;
    }

    @Override
    public final void onClick(View view) {
        this.tabItemView.performClick();
    }
}
