package app.popup;

import app.util.SessionPrefs;
import app.common.api.ResponseCallback;

import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * Logs out with the dialog's context once deletion succeeds; no other outcome is handled here.
 */
public class DeleteAccountCallback extends ResponseCallback<JsonObject> {
    public final DeleteAccountDialog deleteDialog;

    public DeleteAccountCallback(DeleteAccountDialog deleteAccountDialog) {
        this.deleteDialog = deleteAccountDialog;
    }

    @Override
    public void handleSuccess(JsonObject jsonObject, Response<?> response) {
        SessionPrefs.logout(this.deleteDialog.context, null);
    }
}
