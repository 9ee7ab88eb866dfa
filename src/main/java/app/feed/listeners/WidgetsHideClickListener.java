/*
 * Hides the widgets card and saves enable_widgets as false, so the preference records the choice.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.WidgetsCardView;

import app.util.AppUtils;

public final class WidgetsHideClickListener implements View.OnClickListener {
    public final WidgetsCardView card;

    public WidgetsHideClickListener(WidgetsCardView card) {
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        card.parentLayout.setVisibility(View.GONE);
        // apply saves asynchronously, so the flag is in memory at once but may reach disk later.
        AppUtils.prefs.edit().putBoolean("enable_widgets", false).apply();
    }
}
