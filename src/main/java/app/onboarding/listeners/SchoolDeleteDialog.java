/*
 * Confirms deletion of the school being edited. A yes answer sends a delete request for the
 * activity's schoolObjectId. When the reply reaches handleSuccess, a toast confirms the deletion,
 * and the activity returns RESULT_OK to its caller and closes. A no answer does nothing.
 */
package app.onboarding.listeners;

import android.app.Activity;
import android.content.Context;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.onboarding.CollectSchoolActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.api.ResponseCallback;
import app.popup.YesNoDialog;
import com.google.gson.JsonElement;
import retrofit2.Response;

/**
 * School delete confirmation dialog
 *
 */
public class SchoolDeleteDialog extends YesNoDialog {

    /**
     * parent activity reference
     */
    public final CollectSchoolActivity schoolActivity;

    /**
     * The context is used to build the dialog, while the activity supplies the school id and
     * receives the result; both may be the same object.
     */
    public SchoolDeleteDialog(final CollectSchoolActivity activity, final Context context) {
        super(context);
        this.schoolActivity = activity;
    }

    @Override
    public void onYesClicked() {
        // The request is queued when the user answers yes, and the dialog keeps no handle on it
        // after that.
        ServiceManager.fenrozaServices
                .deleteSchool(schoolActivity.schoolObjectId)
                .enqueue(new ResponseCallback<JsonElement>() {
                    @Override
                    public void handleSuccess(JsonElement serviceResponse, Response response) {
                        FenrozaApp.showToast(schoolActivity, schoolActivity.getResources().getString(R.string.school_deleted));
                        // The result is set before finish, so the caller receives RESULT_OK when
                        // this screen closes.
                        schoolActivity.setResult(Activity.RESULT_OK);
                        schoolActivity.finish();
                    }
                });
    }

    @Override
    public void onNoClicked() {

    }
}
