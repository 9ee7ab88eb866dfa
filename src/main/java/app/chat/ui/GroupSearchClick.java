/*
 * Opens group search from the message summary tab, using the screen's showingExplore flag to drop
 * repeat taps until a runnable clears it 500 ms later.
 */
package app.chat.ui;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.search.GroupSearchActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

public final class GroupSearchClick implements View.OnClickListener {
    public final MessageSummaryTab screen;

    public GroupSearchClick(MessageSummaryTab messageSummaryTab) {
        this.screen = messageSummaryTab;
    }

    @Override
    public final void onClick(View view) {
        // The flag is set before launching, so a quick double tap opens one search screen; the
        // screen's context must be a TabScreenActivity or the casts throw.
        if (!screen.showingExplore) {
            screen.showingExplore = true;
            screen.postDelayed(new ResetClickFlagRunnable(screen), 500L);
            Intent intent = new Intent(screen.getContext(), GroupSearchActivity.class);
            ((TabScreenActivity) screen.getContext()).startActivityForResult(intent, 9713);
            ((TabScreenActivity) screen.getContext()).overridePendingTransition(0, 0);
        }
    }
}
