/*
 * Click handler on the things-in-common view that opens SettingActivity, using the view's own
 * context to start it. The null bundle passes no launch options.
 */
package app.features.skills;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.account.SettingActivity;
import com.fenroza.app.features.userprofile.ThingsInCommonView;

public final class ThingsInCommonSettingsClickListener implements View.OnClickListener {

    public final ThingsInCommonView view;

    public ThingsInCommonSettingsClickListener(ThingsInCommonView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        final Context context = view.getContext();
        context.startActivity(new Intent(context, SettingActivity.class), null);
    }
}
