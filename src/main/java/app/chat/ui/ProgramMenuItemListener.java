/*
 * Popup menu handler for a saved program card. The share item shares the program's share text, or
 * opens the program when there is none. The unsave item sends an unsave request whose reply
 * RemoveSavedCallback handles.
 */
package app.chat.ui;

import app.navigation.AppRestarter;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.fenroza.app.features.tabscreen.SavedProgramItemCard;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.share.ShareUtils;

public class ProgramMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final SavedProgramItemCard card;
    public ProgramMenuItemListener(SavedProgramItemCard context) {
        this.card = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_program:

                // TextUtils.isEmpty treats both null and empty text as missing, so either case
                // falls through to opening the program.
                if (!TextUtils.isEmpty(card.item.getProgramShareText())) {
                    ShareUtils.shareText(card.getContext(), "Share", card.item.getProgramShareText());
                } else {
                    AppRestarter.openProgram(card.getContext(), card.item);
                }
                break;
            case R.id.unsave_post:
                // The card is not touched here; RemoveSavedCallback reports the action only after
                // the reply passes the status check.
                ServiceManager.fenrozaServices.unSaveProgram(String.valueOf(card.item.getId())).enqueue(new RemoveSavedCallback(card));
                break;
        }

        // Returns false for every item, including the two it handles, so the click is never
        // reported as consumed.
        return false;
    }
}
