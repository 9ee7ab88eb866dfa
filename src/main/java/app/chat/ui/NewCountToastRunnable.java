/*
 * Shows the feed badge with a count text when run. It uses the item's position value, a space and
 * a localized lowercase word.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.moschool.R;

import app.model2.ItemData;

public final class NewCountToastRunnable implements Runnable {
    public final TabScreenActivity tabScreenActivity;
    public final ItemData itemData;

    public NewCountToastRunnable(TabScreenActivity tabScreenActivity, ItemData itemData) {
        this.tabScreenActivity = tabScreenActivity;
        this.itemData = itemData;
    }

    @Override
    public final void run() {
        // For example, a position of 5 gives "5 " followed by the localized string.
        tabScreenActivity.feedBadge.showBadge(itemData.position + " " + tabScreenActivity.getString(R.string.text_new_small_case));
    }
}
