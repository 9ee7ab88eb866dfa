/*
 * Opens the invite screen from the tab header when the enable_invite pref is on, with true as its
 * default. It then has the tab activity hide the second callout container. When the pref is off,
 * the tap does nothing.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtils;
import com.fenroza.app.features.rewards.InviteActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.features.tabscreen.TabScreenHeaderBar;
import com.fenroza.moschool.R;

public final class InviteClick implements View.OnClickListener {
    public final TabScreenHeaderBar headerBar;

    public InviteClick(TabScreenHeaderBar headerBar) {
        this.headerBar = headerBar;
    }

    @Override
    public final void onClick(View view) {
        if (AppUtils.getPref("enable_invite", Boolean.TRUE).booleanValue()) {
            Context context = headerBar.getContext();
            // The header's activityCommunicator must be the TabScreenActivity, or the casts on the
            // next line throw.
            context.startActivity(new Intent(context, InviteActivity.class));
            ((TabScreenActivity) headerBar.activityCommunicator).hideGroup((ViewGroup) ((TabScreenActivity) headerBar.activityCommunicator).findViewById(R.id.relativeLayout_callout_container_2));
        }
    }
}
