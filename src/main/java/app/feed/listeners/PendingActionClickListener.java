package app.feed.listeners;

import android.view.View;

import m.b.p.x_2;

/**
 * Forwards every click to the wrapped action; the clicked view is not used.
 */
public final class PendingActionClickListener implements View.OnClickListener {
    public final x_2 pendingAction;

    public PendingActionClickListener(x_2 pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    public final void onClick(View view) {
        this.pendingAction.b();
    }
}
