/*
 * Handles the popup menu of a program search card: save, share or unsave the card's program. Save
 * and unsave run as queued service calls whose callbacks update the card's saved state and menu on
 * success.
 */
package app.search;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.common.share.ShareUtils;
import app.navigation.AppRestarter;
import app.util.SessionPrefs;

import com.fenroza.app.features.search.SearchResultProgramCardView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class ProgramResultMenuListener implements PopupMenu.OnMenuItemClickListener {
        public final SearchResultProgramCardView card;
        public ProgramResultMenuListener(SearchResultProgramCardView card) {
            this.card = card;
        }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
                case R.id.save_post:
                    // Guests get the login prompt instead of a save request.
                    if (SessionPrefs.isGuestUser()) {
                        AppRestarter.promptLogin(card.getContext());
                    } else {
                        // The program id is sent as a string; the callback, not this method, marks
                        // the program saved.
                        ServiceManager.fenrozaServices.saveProgram(String.valueOf(card.program.getId())).enqueue(new SaveProgramResultCallback(card));
                    }
                    break;
                case R.id.share_program:
                    String shareText = card.program.getProgramShareText();
                    // With empty or null share text the program is opened instead of shared.
                    if (TextUtils.isEmpty(shareText)) AppRestarter.openProgram(card.getContext(), card.program);
                    else ShareUtils.shareToWhatsApp(card.getContext(), shareText);
                    break;
                case R.id.unsave_post:
                    ServiceManager.fenrozaServices.unSaveProgram(String.valueOf(card.program.getId())).enqueue(new UnsaveProgramResultCallback(card));
                    break;
            }
        return false;
    }
}
