/*
 * Handles the submit tap on the citizen news form. When the activity's isSubmitEnabled flag is
 * off, it shows a toast for each empty requirement (media, description, place, time) and stops.
 * Otherwise it builds a terms and conditions dialog, stores it in the activity's imageUploadDialog
 * field, wires its accept and decline buttons to further listeners and shows it.
 */
package app.features.posts.create.listeners;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.fenroza.moschool.R;

public final class CitizenNewsSubmitClickListener implements View.OnClickListener {
    public final CreateCitizenNewsActivity activity;


    @Override
    public final void onClick(View view) {
        CreateCitizenNewsActivity currentActivity = activity;

        // Each check is independent, so one tap can queue several toasts. If the flag is off but
        // all four inputs are filled, no toast appears and nothing else happens.
        if (!currentActivity.isSubmitEnabled) {
            if ((currentActivity.mediaAdapter.getInnerItemCount() == 0)) {
                FenrozaApp.showToast(currentActivity, "Add at least 1 photo or video");
            }
            if (TextUtils.isEmpty(currentActivity.editTextDescription.getText())) {
                FenrozaApp.showToast(currentActivity, "Add description of the incident");
            }
            if (TextUtils.isEmpty(currentActivity.editTextIncidentPlace.getText())) {
                FenrozaApp.showToast(currentActivity, "Mention place of incident");
            }
            if (TextUtils.isEmpty(currentActivity.editTextTimeOfOccurrence.getText())) {
                FenrozaApp.showToast(currentActivity, "Mention time of occurrence");
            }
            return;
        }
        CreateCitizenNewsActivity createCitizenNewsActivity = currentActivity;
        createCitizenNewsActivity.imageUploadDialog = new Dialog(createCitizenNewsActivity);
        createCitizenNewsActivity.imageUploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        createCitizenNewsActivity.imageUploadDialog.setContentView(R.layout.popup_terms_and_conditions);
        TextView textView = createCitizenNewsActivity.imageUploadDialog.findViewById(R.id.tv_terms_conditions);
        SpannableString spannableString = new SpannableString("To Submit, you must agree and consent to our terms and conditions");
        // Offsets 45 to 65 cover exactly "terms and conditions", the last 20 characters of the
        // 65-character sentence. Any change to the sentence means recounting them.
        spannableString.setSpan(new TermsLinkSpan(createCitizenNewsActivity), 45, 65, 33);
        textView.setText(spannableString);
        // Without LinkMovementMethod, clicks on the span are not delivered to the TextView.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        createCitizenNewsActivity.imageUploadDialog.findViewById(R.id.tv_accept).setOnClickListener(new PhoneVerificationClickListener(createCitizenNewsActivity));
        createCitizenNewsActivity.imageUploadDialog.findViewById(R.id.tv_decline).setOnClickListener(new TermsSubmitClickListener(createCitizenNewsActivity));
        createCitizenNewsActivity.imageUploadDialog.show();

    }

    public CitizenNewsSubmitClickListener(CreateCitizenNewsActivity createCitizenNewsActivity) {
        activity = createCitizenNewsActivity;
    }
}
