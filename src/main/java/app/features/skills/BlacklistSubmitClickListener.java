/*
 * Submit handler for the blacklist screen. It reads the reason the activity holds, refuses blank
 * input with a toast, and otherwise sends the user id and reason to the server, handing the reply
 * to BlacklistUserCallback.
 */
package app.features.skills;

import android.text.TextUtils;
import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.userprofile.BlackListUserActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class BlacklistSubmitClickListener implements View.OnClickListener {

    public final BlackListUserActivity activity;

    public BlacklistSubmitClickListener(BlackListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Trimming first means a reason made only of spaces, such as "   ", counts as empty and
        // stops here.
        if (TextUtils.isEmpty(this.activity.reason.trim())) {
            FenrozaApp.showToastResId(this.activity, R.string.empty_reason_toast);
            return;
        }

        if (this.activity.reason.isEmpty()) {
            FenrozaApp.showToastResId(this.activity, R.string.empty_reason_toast);
        } else {
            ServiceManager.fenrozaServices.addToBlackList(this.activity.userId, this.activity.reason).enqueue(new BlacklistUserCallback(this.activity));
        }
    }
}
