package app.chat.ui;

import android.view.View;

import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.features.tabscreen.TabScreenHeaderBar;

/**
 * Forwards a tap on the header title to the current tab screen, as a tap on the header bar does.
 */
public final class TabHeaderProfileClick implements View.OnClickListener {
    public final TabScreenHeaderBar headerBar;

    public TabHeaderProfileClick(TabScreenHeaderBar headerBar) {
        this.headerBar = headerBar;
    }

    @Override
    public final void onClick(View view) {
        // The communicator is cast to TabScreenActivity, so any other host makes the click throw.
        TabScreenHeaderBar.ActivityCommunicator activityCommunicator = headerBar.activityCommunicator;
        headerBar.headerText.getText().toString();
        ((TabScreenActivity) activityCommunicator).currentScreen.onRecycle();
    }
}
