/*
 * Yes/no dialog that flips the viewed user's admin flag on the server. Yes computes the opposite
 * of the cached flag, shows a toast at once, sends the request and closes the dialog without
 * waiting. When the reply passes, the callback writes the server's reported admin value back into
 * the activity's user object. No only closes the dialog.
 */
package app.features.skills;

import android.content.Context;

import app.common.api.ResponseCallback;
import app.popup.YesNoDialog;
import com.google.gson.JsonElement;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class AdminToggleDialog extends YesNoDialog {
  public final UserProfileActivity profileActivity;

  public AdminToggleDialog(UserProfileActivity activity, Context context) {
    super(context);

    profileActivity = activity;
  }

  @Override
  public void onNoClicked() {
    dismiss();
  }

  @Override
  public void onYesClicked() {
    // Computed from the cached flag before the call, so a cached true gives false and the request
    // asks to dismiss.
    final boolean newStatus = !profileActivity.user.isAdmin;

    FenrozaApp.showToast(
        profileActivity,
        newStatus ? "Marked as admin" : "Dismissed as admin");

    ServiceManager.fenrozaServices.makeAdmin(profileActivity.userId, newStatus).enqueue(new ResponseCallback() {
      @Override
      public void handleSuccess(Object response, Response rawResponse) {
        JsonElement apiResponse = (JsonElement) response;
        // On a non-passing status the cached flag keeps its old value.
        if (!ServiceManager.isStatusPass(apiResponse, rawResponse)) {
          FenrozaApp.showToast(profileActivity, "Something went wrong. Try again.");
          return;
        }

        // The server reports the resulting admin state
        boolean isAdmin = apiResponse.getAsJsonObject().getAsJsonPrimitive("is_admin").getAsBoolean();
        profileActivity.user.isAdmin = isAdmin;
      }

      @Override
      public void onFailure(Call call, Throwable t) {
        FenrozaApp.showToast(profileActivity, "Something went wrong. Try again.");
      }
    });

    // Runs right after enqueue, before any reply; the callback only touches the activity, so
    // closing here does not cut it off.
    dismiss();
  }
}
