package app.popup;

import android.widget.Toast;

import app.util.SessionPrefs;
import app.common.api.ResponseCallback;

import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Logs out with the dialog's context once deletion succeeds. Any other outcome (no connection, an
 * error reply or a failing status) enables the dialog's buttons again, so it can be closed.
 */
public class DeleteAccountCallback extends ResponseCallback<JsonObject> {
    public final DeleteAccountDialog deleteDialog;

    public DeleteAccountCallback(DeleteAccountDialog deleteAccountDialog) {
        this.deleteDialog = deleteAccountDialog;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (ServiceManager.isStatusPass(response.body(), response)) {
            super.onResponse(call, response);
        } else {
            onFailure(call, null);
        }
    }

    @Override
    public void handleSuccess(JsonObject jsonObject, Response<?> response) {
        Toast.makeText(this.deleteDialog.getContext(), "Your account will be deactivated in 48 hours", Toast.LENGTH_LONG).show();
        SessionPrefs.logout(this.deleteDialog.context, null);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        this.deleteDialog.confirmButton.setEnabled(true);
        this.deleteDialog.cancelButton.setEnabled(true);
    }
}
