/*
 * Handles a tap on the verification-pending control of the account screen. It logs the tap and
 * dismisses any dialog the screen holds, then picks one of two messages. When showDialog is set,
 * it builds a cancelable message dialog with a close icon, title, message and button text,
 * attaches a callback, shows it and records it as the screen's dialog.
 */
package app.chat.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.fenroza.app.features.account.MessageDialogFragment;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.moschool.R;

import app.util.AppUtils;

public final class VerifyPendingClickListener implements View.OnClickListener {
    public final UserAccountTabScreen userAccountTabScreen;
    public final boolean useDefaultText;
    public final boolean showDialog;

    public VerifyPendingClickListener(UserAccountTabScreen userAccountTabScreen, boolean useDefaultText, boolean showDialog) {
        this.userAccountTabScreen = userAccountTabScreen;
        this.useDefaultText = useDefaultText;
        this.showDialog = showDialog;
    }

    @Override
    public final void onClick(View view) {
        boolean useDefaultText = this.useDefaultText;
        boolean showDialog = this.showDialog;
        AppUtils.logEvent("Clicked on Verify");
        // The screen's context must be an AppCompatActivity for this cast, and its fragment
        // manager is the one the dialog is shown in.
        androidx.fragment.app.FragmentManager fragmentManager = ((androidx.appcompat.app.AppCompatActivity) userAccountTabScreen.getContext()).getSupportFragmentManager();
        androidx.fragment.app.DialogFragment currentDialog = userAccountTabScreen.dialog;
        // Dismissing first keeps only the newly shown dialog on screen. This runs even when no new
        // dialog follows.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        // useDefaultText true picks college_verification_text. False picks
        // college_verification_text_2.
        String message = useDefaultText
                ? userAccountTabScreen.getContext().getString(R.string.college_verification_text)
                : userAccountTabScreen.getContext().getString(R.string.college_verification_text_2);
        String title = userAccountTabScreen.getContext().getString(R.string.college_verification_pending);
        String ctaText = userAccountTabScreen.getContext().getString(R.string.okay_got_it);
        // When showDialog is false, the strings are still built but nothing is shown, and the
        // dialog field is not updated.
        if (showDialog) {
            UserAccountMessageCallback userAccountMessageCallback = new UserAccountMessageCallback(userAccountTabScreen);
            MessageDialogFragment dialogFragment = new MessageDialogFragment();
            // The dialog reads its content from these argument keys. They must match the names
            // MessageDialogFragment looks up.
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_SHOW_CLOSE_ICON", true);
            bundle.putString("ARG_TITLE", title);
            bundle.putString("ARG_MESSAGE", message);
            bundle.putString("ARG_CTA_TEXT", ctaText);
            dialogFragment.setArguments(bundle);
            dialogFragment.setCancelable(true);
            Dialog dialog = dialogFragment.getDialog();
            // getDialog() can be null at this point, so setCancelable runs only when it exists.
            if (dialog != null) {
                dialog.setCancelable(true);
            }
            // The listener is set before show so it is in place once the dialog is on screen.
            dialogFragment.listener = userAccountMessageCallback;
            dialogFragment.show(fragmentManager, MessageDialogFragment.TAG);
            // The new dialog is stored so a later tap can dismiss it.
            userAccountTabScreen.dialog = dialogFragment;
        }
    }
}
