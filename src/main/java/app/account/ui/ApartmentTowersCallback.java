/*
 * Loads the tower list into the tower popup of a GetApartmentDetails screen. A passing response
 * builds a TowerAdapter over the "towers" array and shows the popup. A failing status or a network
 * failure instead calls GetApartmentDetails.showTowerList with the same screen.
 */
package app.account.ui;

import com.fenroza.app.features.account.GetApartmentDetails;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.api.ResponseCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Response;

public class ApartmentTowersCallback extends ResponseCallback {
    public final GetApartmentDetails details;

    public ApartmentTowersCallback(GetApartmentDetails details) {
        this.details = details;
    }

    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement apiResponse = (JsonElement) body;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            JsonArray towers = apiResponse.getAsJsonObject().getAsJsonArray("towers");
            // With more than four towers the height is fixed to the popup_list_height dimension,
            // so five towers get that height. With four or fewer, the height is left as it was.
            if (towers.size() > 4) {
                details.towerPopup.setHeight((int) details.getResources().getDimension(R.dimen.popup_list_height));
            }
            // TowerAdapter is an inner class, so it is created through the screen instance.
            GetApartmentDetails.TowerAdapter towerAdapter = details.new TowerAdapter(towers);
            details.towerPopup.setAdapter(towerAdapter);
            // The guard keeps show() from being called on a popup that is already open.
            if (!details.towerPopup.isShowing()) {
                details.towerPopup.show();
            }
        }
        else {
            GetApartmentDetails.showTowerList(details);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The base failure handling runs before the fallback.
        super.onFailure(call, t);
        GetApartmentDetails.showTowerList(details);
    }
}
