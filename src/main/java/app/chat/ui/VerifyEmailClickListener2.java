/*
 * Handles a tap on the verify-email control of the account screen. It logs the tap and dismisses
 * any dialog the screen holds. When showDialog is set, it opens a new verify-email dialog and
 * stores it as the screen's current dialog.
 */
package app.chat.ui;

import android.view.View;

import com.fenroza.app.features.account.VerifyEmailDialogFragment;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.moschool.R;

import app.util.AppUtils;

public final class VerifyEmailClickListener2 implements View.OnClickListener {
    public final UserAccountTabScreen userAccountTabScreen;
    public final boolean showDialog;

    public VerifyEmailClickListener2(UserAccountTabScreen userAccountTabScreen, boolean showDialog) {
        this.userAccountTabScreen = userAccountTabScreen;
        this.showDialog = showDialog;
    }

    @Override
    public final void onClick(View view) {
        boolean showDialog = this.showDialog;
        AppUtils.logEvent(userAccountTabScreen.getContext().getString(R.string.clicked_on_verify));
        // The screen's context must be an AppCompatActivity, or this cast throws before anything
        // is dismissed.
        androidx.fragment.app.FragmentManager supportFragmentManager = ((androidx.appcompat.app.AppCompatActivity) userAccountTabScreen.getContext()).getSupportFragmentManager();
        androidx.fragment.app.DialogFragment currentDialog = userAccountTabScreen.dialog;
        // An open dialog is dismissed first, so at most one dialog started from here stays in
        // front.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        // When showDialog is false, only the dismiss happens and the screen's dialog field is left
        // as it was.
        if (showDialog) {
            userAccountTabScreen.dialog = VerifyEmailDialogFragment.newInstance(supportFragmentManager, true, true);
        }
    }
}
