/*
 * Dispatches popup menu choices on a TV program card. Save and unsave send requests whose
 * callbacks update the card. Share sends the post's share text through a share chooser, or opens
 * the program when there is no share text.
 */
package app.feed.listeners;

import app.navigation.AppRestarter;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.common.share.ShareUtils;
import app.util.SessionPrefs;

import com.fenroza.app.features.feed.cardview.TVProgramCard;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;


public class TVProgramMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final TVProgramCard card;

    public TVProgramMenuListener(TVProgramCard card) {
        this.card = card;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // The checks are negated and nested. The final else-if branch below is the save path,
        // where guest users get the guest prompt instead of a request.
        if (id != R.id.save_post) {
            if (id != R.id.share_program) {
                if (id == R.id.unsave_post) {
                    ServiceManager.fenrozaServices.unSaveProgram(String.valueOf(this.card.post.getId())).enqueue(new UnsaveProgramCallback(this.card));
                }
            } else if (!TextUtils.isEmpty(this.card.post.getProgramShareText())) {
                ShareUtils.shareText(this.card.getContext(), "Share", this.card.post.getProgramShareText());
            } else {
                AppRestarter.openProgram(this.card.getContext(), this.card.post);
            }
        } else if (SessionPrefs.isGuestUser()) {
            AppRestarter.onGuestUserAction(this.card.getContext());
        } else {
            ServiceManager.fenrozaServices.saveProgram(String.valueOf(this.card.post.getId())).enqueue(new SaveProgramCallback(this.card));
        }
        // Returns false for every item, including ids that match none of the three; those do
        // nothing.
        return false;
    }
}
