/*
 * Click handler whose only action is to show the place activity's checkout dialog.
 */
package app.conversation;

import android.view.View;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;

public class PlaceRefreshClickListener implements View.OnClickListener {

    public final BusinessPlaceActivity activity;

    public PlaceRefreshClickListener(BusinessPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showCheckoutDialog();
    }
}
