/*
 * Click listener on the reactivation screen that enqueues an account reactivation request with no
 * arguments; each tap enqueues a separate request.
 */
package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.ReactivateAccountActivity;
import com.fenroza.app.network.ServiceManager;

public final class ReactivateAccountClickListener
        implements View.OnClickListener {

    public final ReactivateAccountActivity activity;

    public ReactivateAccountClickListener(ReactivateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The reply is handled by ReactivateCallback, which gets this activity.
        ServiceManager.fenrozaServices.reactivateAccount().enqueue(new ReactivateCallback(activity));
    }

}
