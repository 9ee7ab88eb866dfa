/*
 * Click handler on the account tab. It logs the verify click and dismisses any verify-email dialog
 * held by the screen. When showDialog is set, it creates a new VerifyEmailDialogFragment through
 * the activity's support fragment manager and stores it in the screen's dialog field.
 */
package app.chat.ui;

import android.view.View;

import com.fenroza.app.features.account.VerifyEmailDialogFragment;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;

import app.util.AppUtils;

public final class VerifyEmailClickListener implements View.OnClickListener {
    public final UserAccountTabScreen screen;
    public final boolean showDialog;

    public VerifyEmailClickListener(UserAccountTabScreen userAccountTabScreen, boolean showDialog) {
        this.screen = userAccountTabScreen;
        this.showDialog = showDialog;
    }

    @Override
    public final void onClick(View view) {
        UserAccountTabScreen userAccountTabScreen = this.screen;
        AppUtils.logEvent("Clicked on Verify");
        // The screen's context must be an AppCompatActivity.
        androidx.fragment.app.FragmentManager fragmentManager = ((androidx.appcompat.app.AppCompatActivity) userAccountTabScreen.getContext()).getSupportFragmentManager();
        if (userAccountTabScreen.dialog != null) {
            userAccountTabScreen.dialog.dismiss();
        }
        // With showDialog false, the old dialog is only dismissed. The field still refers to it,
        // so a later click dismisses it again.
        if (showDialog) {
            userAccountTabScreen.dialog = VerifyEmailDialogFragment.newInstance(fragmentManager, true, true);
        }
    }
}
