/*
 * Click listener that passes a tap to the reactivation activity's onBackPressed, so tapping the
 * view takes the same path as pressing the system back button.
 */
package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.ReactivateAccountActivity;

public final class BackPressClickListener implements View.OnClickListener {

    public final ReactivateAccountActivity activity;

    public BackPressClickListener(ReactivateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

}
