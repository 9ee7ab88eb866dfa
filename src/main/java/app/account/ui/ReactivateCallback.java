/*
 * When a reactivation request succeeds, this callback clears the pending-deletion flag and syncs
 * the push token. It then restarts the app and closes the reactivation screen.
 */
package app.account.ui;

import app.navigation.AppRestarter;

import com.fenroza.app.features.account.ReactivateAccountActivity;
import com.fenroza.app.service.MyFirebaseInstanceIDService;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;
import retrofit2.Response;

public class ReactivateCallback extends ResponseCallback {
    public final ReactivateAccountActivity activity;

    public ReactivateCallback(ReactivateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body, Response response) {
        // Any response delivered to onSuccess takes this path, and the body is not read. commit()
        // is synchronous, so the flag is stored before the restart.
        SessionPrefs.editor.putBoolean("is_delete_requested", false).commit();
        MyFirebaseInstanceIDService.syncToken(activity, true);
        AppRestarter.restart(activity);
        activity.finish();
    }
}
