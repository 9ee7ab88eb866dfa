/*
 * Popup menu handler for a saved post card. Share sends the stored share URL through ShareUtils
 * with the title "Share". Unsave calls the unsavePost service with the item id and hands the reply
 * to UnsaveCallback.
 */
package app.chat.ui;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.fenroza.app.features.tabscreen.SavedPostItemCard;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.share.ShareUtils;

public class SavedPostMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SavedPostItemCard card;
    public final String shareUrl;

    public SavedPostMenuListener(SavedPostItemCard card, String shareUrl) {
        this.card = card;
        this.shareUrl = shareUrl;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_program:
                // A null or empty URL makes share do nothing.
                if (!TextUtils.isEmpty(shareUrl)) {
                    ShareUtils.shareText(card.getContext(), "Share", shareUrl);
                }
                break;
            case R.id.unsave_post:
                ServiceManager.fenrozaServices.unsavePost(String.valueOf(card.item.getId()))
                        .enqueue(new UnsaveCallback(card));
                break;
        }
        // Returns false for every item, including the two handled above. Other item ids get no
        // action.
        return false;
    }
}
