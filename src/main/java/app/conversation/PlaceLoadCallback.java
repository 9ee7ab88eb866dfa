/*
 * Fills the place screen from a place lookup reply. The overlay is first made fully transparent.
 * Then, if the status passes and the places array is non-empty, the first entry becomes the
 * activity's Place and its image and name go into the header. Later entries are ignored, and an
 * empty array changes only the overlay.
 */
package app.conversation;

import app.common.api.ResponseCallback;
import app.conversation.view.PlaceDetailsView;
import app.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.datamodel.Place;
import com.fenroza.app.features.checkin.BusinessPlaceActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class PlaceLoadCallback extends ResponseCallback {

    public final BusinessPlaceActivity activity;

    public PlaceLoadCallback(BusinessPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        JsonElement res = (JsonElement) body;
        // Alpha is reset before the status check, so it applies whatever the outcome.
        this.activity.overlayView.setAlpha(0);
        JsonObject json = res.getAsJsonObject();
        if (ServiceManager.isStatusPass(res, response)) {
            JsonArray places = json.getAsJsonArray("places");
            if (places.size() > 0) {
                JsonObject eachExistingPlace = (JsonObject) places.get(0);
                this.activity.place = new Place(eachExistingPlace);

                PlaceDetailsView view = this.activity.placeHeaderView;
                Place place = this.activity.place;
                // An empty image string skips both the placeholder and the remote load, leaving
                // the header image as it was.
                if (place.getImage().length() > 0) {
                    // The local placeholder is set first, so the view has an image before
                    // loadImageSimple is called with the place's image.
                    view.image.setImageResource(R.drawable.bar_big);
                    AppUtils.loadImageSimple(view.image, place.getImage());
                }
                this.activity.placeNameView.setText(this.activity.place.getName());
            }
        }
    }
}
