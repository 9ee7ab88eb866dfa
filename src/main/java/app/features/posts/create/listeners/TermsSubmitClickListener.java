/*
 * Click handler for the terms step of citizen news submission. When isNewPost is set, it asks the
 * user to accept the terms and clears the flag. Otherwise it closes the upload dialog.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public class TermsSubmitClickListener implements View.OnClickListener {
    public final CreateCitizenNewsActivity activity;

    public TermsSubmitClickListener(CreateCitizenNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNewPost) {
            FenrozaApp.showToast(activity, "Please accept terms and conditions to submit");
            // Because the flag is cleared, the warning shows once, and the next click closes the
            // dialog.
            activity.isNewPost = false;
        } else
            activity.imageUploadDialog.dismiss();
    }
}
