/*
 * Opens SettingActivity when clicked by passing 134, null and IntentConfigurer.INSTANCE to
 * AppUtils.launchActivity. That configurer leaves the intent unchanged, so no extras are added.
 */
package app.notifications.card;

import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.account.SettingActivity;
import com.fenroza.app.features.notifications.NotificationListActivity;

/** Clicking on settings-option dispatched to {@link com.fenroza.app.features.account.SettingActivity} */
public final class OpenSettingsClickListener implements View.OnClickListener {
    public final NotificationListActivity activity;

    public OpenSettingsClickListener(NotificationListActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.launchActivity(activity, SettingActivity.class, 134, null, IntentConfigurer.INSTANCE);
    }
}
