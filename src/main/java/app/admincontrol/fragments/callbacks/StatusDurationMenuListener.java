/*
 * Handles a choice from the stats duration menu. Each known item sets the fragment's
 * selectedDuration key and a display label, writes the label into the duration text, and requests
 * the stats for that key. StatusResponseCallback then builds the cards.
 */
package app.admincontrol.fragments.callbacks;

import android.view.MenuItem;

import com.fenroza.app.features.admincontrol.fragments.AdminStatusFragment;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import androidx.appcompat.widget.PopupMenu;

public final class StatusDurationMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final AdminStatusFragment fragment;

    public StatusDurationMenuListener(AdminStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String label;
        AdminStatusFragment fragment2 = this.fragment;

        // For example, the last-7-days item sets the key "7_DAYS" and the label "LAST 7 DAYS"
        // before the request is sent.
        switch (menuItem.getItemId()) {
            case R.id.last_30_days:
                fragment2.selectedDuration = "30_DAYS";
                label = "LAST 30 DAYS";
                break;
            case R.id.last_7_days:
                fragment2.selectedDuration = "7_DAYS";
                label = "LAST 7 DAYS";
                break;
            case R.id.lifetime:
                fragment2.selectedDuration = "LIFETIME";
                label = "LIFETIME";
                break;
            case R.id.today:
                fragment2.selectedDuration = "TODAY";
                label = "TODAY";
                break;
            case R.id.yesterday:
                fragment2.selectedDuration = "YESTERDAY";
                label = "YESTERDAY";
                break;
            default:
                // An unknown item returns false before any field is changed or any request is
                // sent.
                return false;
        }
        fragment2.durationText.setText(label);

        ServiceManager.fenrozaServices.getStats(fragment2.selectedDuration).enqueue(new StatusResponseCallback(fragment2));
        return true;
    }
}
