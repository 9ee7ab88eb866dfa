/*
 * Click handler whose only action is to scroll the place activity's content back to the top.
 */
package app.conversation;

import android.view.View;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;

public class PlaceBackClickListener implements View.OnClickListener {

    public final BusinessPlaceActivity activity;

    public PlaceBackClickListener(BusinessPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.scrollToTop();
    }
}
