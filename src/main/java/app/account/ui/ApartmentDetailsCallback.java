/*
 * Fills the apartment form of a GetApartmentDetails screen from a server response and caches the
 * same values in session preferences. When the response passes the status check, the first entry
 * of the "users" array supplies a tower name, a flat number and a hide flag. These are written to
 * preferences first, then copied into the screen's two edit texts and checkbox.
 */
package app.account.ui;

import com.fenroza.app.features.account.GetApartmentDetails;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Response;

public class ApartmentDetailsCallback extends ResponseCallback {
    public final GetApartmentDetails details;

    public ApartmentDetailsCallback(GetApartmentDetails details) {
        this.details = details;
    }

    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement apiResponse = (JsonElement) body;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            JsonArray userArray = apiResponse.getAsJsonObject().getAsJsonArray("users");
            // An empty users array leaves both the preferences and the form untouched. With
            // several users, only index 0 is read, and each of the three keys is expected to be
            // present.
            if (userArray.size() != 0) {
                JsonObject user = userArray.get(0).getAsJsonObject();
                String towerName = user.getAsJsonPrimitive("apartment_tower").getAsString();
                String flatNumber = user.getAsJsonPrimitive("apartment_flat_number").getAsString();
                Boolean hideFlatNumber = user.getAsJsonPrimitive("hide_apartment_flat_details").getAsBoolean();
                SessionPrefs.editor.putString("apartment_tower", towerName);
                SessionPrefs.editor.putString("apartment_flat_number", flatNumber);
                SessionPrefs.editor.putBoolean("hide_apartment_flat_details", hideFlatNumber);
                // apply() saves asynchronously, so the form is filled without waiting for the disk
                // write.
                SessionPrefs.editor.apply();
                details.towerEditText.setText(towerName);
                details.flatNumberEdit.setText(flatNumber);
                // A false flag leaves the checkbox as it was; only a true flag changes it.
                if (hideFlatNumber)
                    details.hideFlatCheckBox.setChecked(true);
            }
        }
    }
}
