package app.account.ui;

import com.fenroza.app.features.account.GetApartmentDetails;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;
import c.q.d.n_2;
import c.q.d.q_2;
import c.q.d.s_2;
import retrofit2.Response;

/**
 * Copies saved apartment details into session prefs and the form. Only the first user in the array
 * is read.
 */
public class ApartmentDetailsCallback extends ResponseCallback {
    public final GetApartmentDetails details;

    public ApartmentDetailsCallback(GetApartmentDetails details) {
        this.details = details;
    }

    @Override
    public void onResult(Object body, Response response) {
        q_2 apiResponse = (q_2) body;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            n_2 userArray = apiResponse.g().q("users");
            // An empty array leaves both the form and the prefs untouched.
            if (userArray.size() != 0) {
                s_2 user = userArray.m(0).g();
                String towerName = user.z("apartment_tower").i();
                String flatNumber = user.z("apartment_flat_number").i();
                Boolean hideFlatNumber = user.z("hide_apartment_flat_details").a();
                SessionPrefs.editor.putString("apartment_tower", towerName);
                SessionPrefs.editor.putString("apartment_flat_number", flatNumber);
                SessionPrefs.editor.putBoolean("hide_apartment_flat_details", hideFlatNumber);
                details.towerEditText.setText(towerName);
                details.flatNumberEdit.setText(flatNumber);
                // Only ever checks the box. A false value leaves its current state.
                if (hideFlatNumber)
                    details.hideFlatCheckBox.setChecked(true);
            }
        }
    }
}
