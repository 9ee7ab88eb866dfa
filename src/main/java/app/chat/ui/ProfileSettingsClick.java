package app.chat.ui;

import android.app.Activity;
import android.view.View;

import app.util.AppUtils;
import com.fenroza.app.features.account.SettingActivity;
import com.fenroza.app.features.tabscreen.TabScreenHeaderBar;

import java.util.Objects;

public final class ProfileSettingsClick implements View.OnClickListener {
    public final TabScreenHeaderBar headerBar;

    public ProfileSettingsClick(TabScreenHeaderBar headerBar) {
        this.headerBar = headerBar;
    }

    @Override
    public final void onClick(View view) {
        // The header's context must be an Activity or the cast throws. Settings open with code 134
        // and HeaderIntentMapper.INSTANCE.
        Objects.requireNonNull(headerBar);
        AppUtils.logEvent("Profile Settings");
        AppUtils.launchActivity((Activity) headerBar.getContext(), SettingActivity.class, 134, null, HeaderIntentMapper.INSTANCE);
    }
}
