/*
 * Handles the answer to a work email verification request from VerifyEmailDialogFragment. Every
 * outcome ends the verifying state. A pass turns the call-to-action into a resend button and shows
 * a footer naming the address. A failed status or a network failure shows the same company-domain
 * message.
 */
package app.account.ui;

import android.graphics.Color;
import android.widget.Toast;

import com.fenroza.app.features.account.VerifyEmailDialogFragment;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Response;

public class VerifyEmailCallback extends ResponseCallback {
    public final VerifyEmailDialogFragment fragment;
    public final String email;

    public VerifyEmailCallback(VerifyEmailDialogFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement apiResponse = (JsonElement) body;
        fragment.setVerifying(false);
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            // These steps leave the dialog ready to send again: the one-time hint flag is set, the
            // label changed and the button enabled.
            fragment.showOneTimeHint = true;
            fragment.verifyMessage.setText("RESEND EMAIL");
            fragment.verifyCta.setEnabled(true);
            // The email given to the constructor is inserted into the footer, followed by the
            // spam-folder line, in a color distinct from the failure message.
            fragment.showFooterMessage("Verification link sent to " + email + ".\nCheck your spam folder in case you don’t find it in your inbox.", Color.parseColor("#83C10B"));
            fragment.setEmailSent(true);
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            Toast.makeText(fragment.requireActivity(), "Email Sent", Toast.LENGTH_SHORT).show();
        } else {
            fragment.setVerifying(false);
            fragment.showFooterMessage("This email is not matching with company domain.\nPlease enter a valid work email.", Color.parseColor("#FF2D55"));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A transport failure shows the same footer as a failed status.
        fragment.setVerifying(false);
        fragment.showFooterMessage("This email is not matching with company domain.\nPlease enter a valid work email.", Color.parseColor("#FF2D55"));
    }
}
