/*
 * Click listener that saves the typed status. It swaps the update button for the progress bar,
 * stores the status in SessionPrefs, returns RESULT_OK and finishes the activity, and only then
 * enqueues the server request. The stored value and the result are set before the request is sent,
 * so the caller sees the new status whatever the reply.
 */
package app.account.ui;

import android.app.Activity;
import android.view.View;

import com.fenroza.app.features.account.UpdateUserStatusActivity;
import com.fenroza.app.network.ServiceManager;
import app.util.SessionPrefs;

public final class UpdateStatusClickListener implements View.OnClickListener {

    public final UpdateUserStatusActivity activity;

    public UpdateStatusClickListener(UpdateUserStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity context = (Activity) view.getContext();
        String status = activity.statusEditText.getText().toString();
        activity.updateButton.animate().alpha(0.0F);
        activity.updateButton.setVisibility(View.GONE);
        activity.progressBar.animate().alpha(1.0F);
        activity.progressBar.setVisibility(View.VISIBLE);
        SessionPrefs.editor.putString("status", status).commit();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        ServiceManager.fenrozaServices.updateUserStatus(status).enqueue(new StatusUpdateCallback(activity));
    }

}
