/*
 * Keeps a reference to the place activity and acts as a CheckInPeopleView.CheckInListener,
 * declaring no methods of its own.
 */
package app.conversation;

import app.conversation.view.CheckInPeopleView;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;

public class PlaceActivityHolder implements CheckInPeopleView.CheckInListener {

    public final BusinessPlaceActivity activity;

    public PlaceActivityHolder(BusinessPlaceActivity a) {
        this.activity = a;
    }
}
