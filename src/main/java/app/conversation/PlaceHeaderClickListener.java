/*
 * Click handler that opens the people list through the activity's static openPeopleList helper.
 */
package app.conversation;

import android.view.View;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;

public class PlaceHeaderClickListener implements View.OnClickListener {

    public final BusinessPlaceActivity activity;

    public PlaceHeaderClickListener(BusinessPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        BusinessPlaceActivity.openPeopleList(this.activity);
    }
}
