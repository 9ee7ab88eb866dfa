/*
 * Shows a popup menu when the view it is attached to is clicked. The menu, with its anchor and
 * items, must already be built by its creator.
 */
package app.feed.listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public final class PendingActionClickListener implements View.OnClickListener {
    public final PopupMenu pendingAction;

    public PendingActionClickListener(PopupMenu pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    public final void onClick(View view) {
        this.pendingAction.show();
    }
}
