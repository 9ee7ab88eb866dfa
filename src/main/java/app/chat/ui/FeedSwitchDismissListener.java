/*
 * Click handler that closes the feed-switch popup on the given InteractTabScreen and shows the
 * host activity's smart top bar again, without changing the selected feed filter.
 */
package app.chat.ui;

import android.view.View;

import com.fenroza.app.features.tabscreen.InteractTabScreen;

public final class FeedSwitchDismissListener implements View.OnClickListener {
    public final InteractTabScreen screen;

    public FeedSwitchDismissListener(InteractTabScreen interactTabScreen) {
        this.screen = interactTabScreen;
    }

    @Override
    public final void onClick(View view) {
        // Unlike picking a feed entry, no refresh is triggered here.
        InteractTabScreen interactTabScreen = this.screen;
        // The popup hides and the top bar returns.
        interactTabScreen.feedSwitchPopup.setVisibility(View.GONE);
        interactTabScreen.hostActivity.smartTopBar.setVisibility(View.VISIBLE);
    }
}
