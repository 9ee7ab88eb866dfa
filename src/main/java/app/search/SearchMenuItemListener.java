/*
 * Handles the search screen's overflow menu: sharing an app invite, opening the feedback screen,
 * and opening the store listing for rating. Both feedback and rate call SessionPrefs.markAppRated
 * before starting their activity. Any other item does nothing.
 */
package app.search;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.util.SessionPrefs;

import com.fenroza.app.common.activity.UserFeedbackActivity;
import com.fenroza.app.features.search.SearchActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class SearchMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final SearchActivity activity;

    public SearchMenuItemListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.app_invite:
                ServiceManager.shareFenrozaInvite(activity);
                break;
            case R.id.feedback: {
                // Opening feedback is recorded as rating too, so this flag is also set on this
                // path.
                SessionPrefs.markAppRated();

                Intent intent = new Intent(activity, UserFeedbackActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.rate_us:
                SessionPrefs.markAppRated();

                // Opens a view intent for the URI in PlayStoreConstants.playStoreUrl.
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServiceManager.PlayStoreConstants.playStoreUrl));;
                activity.startActivity(rateIntent);
                break;

            default:
                break;
        }

        // Returning false for every item reports the click as not consumed.
        return false;
    }
}
