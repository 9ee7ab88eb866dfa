package app.login.handlers;

import android.view.View;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import com.fenroza.app.features.login.ReportIssueActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class FeedbackCallback extends ResponseCallback {
    public final ReportIssueActivity activity;

    public FeedbackCallback(ReportIssueActivity reportIssueActivity) {
        this.activity = reportIssueActivity;
    }

    @Override // app.common.api.ResponseCallback
    public void handleSuccess(Object responseBody, Response response) {
        // Only a passing status hides the form and shows the confirmation view. A failing
        // status leaves the form in place.
        if (ServiceManager.isStatusPass((JsonElement) responseBody, response)) {
            this.activity.mainView.setVisibility(View.GONE);
            this.activity.confirmView.setVisibility(View.VISIBLE);
        }
    }
}
