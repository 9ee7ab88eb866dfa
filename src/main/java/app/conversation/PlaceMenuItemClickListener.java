/*
 * Handles the place screen's popup menu items: sharing an app invite, opening the feedback screen
 * and opening the store page. The feedback and rate choices both mark the app as rated in the
 * session preferences before launching their screen.
 */
package app.conversation;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.util.SessionPrefs;

import com.fenroza.app.common.activity.UserFeedbackActivity;
import com.fenroza.app.features.checkin.BusinessPlaceActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class PlaceMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final BusinessPlaceActivity activity;

    public PlaceMenuItemClickListener(BusinessPlaceActivity activity) {
        this.activity = activity;
    }

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.app_invite:
            ServiceManager.shareFenrozaInvite(this.activity);
            break;
		case R.id.feedback:
            SessionPrefs.markAppRated();
			Intent userFeedbackIntent = new Intent(this.activity, UserFeedbackActivity.class);
            this.activity.startActivity(userFeedbackIntent);
			break;
		case R.id.rate_us:
            SessionPrefs.markAppRated();
			Intent playStoreIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse((((ServiceManager.PlayStoreConstants) null).playStoreUrl)));
            this.activity.startActivity(playStoreIntent);
			break;
		}
		// Returns false for every item, including the three handled above. Item ids not matched by
		// the switch do nothing.
		return false;
	}
}
