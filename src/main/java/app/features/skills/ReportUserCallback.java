/*
 * Confirms a user report. On a passing reply it shows a toast built from the report screen's
 * firstName; for example, "Ann" gives "You've reported Ann!". A failed check shows nothing and
 * changes nothing.
 */
package app.features.skills;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.userprofile.ReportUserActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class ReportUserCallback extends ResponseCallback {

    public final ReportUserActivity activity;

    public ReportUserCallback(ReportUserActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement objectApiResponse = (JsonElement) body;
        if (ServiceManager.isStatusPass(objectApiResponse, response)) {
            FenrozaApp.showToast(activity, UiHelpers.createBuilder("You've reported ").append(activity.firstName).append("!").toString());
        }
    }
}
