package app.features.polls;

import android.view.View;

/**
 * Calls b() on the stored actionMode when clicked and holds no other state.
 */
public final class CloseActionModeClickListener implements View.OnClickListener {
    public final m.b.p.x_2 actionMode;

    public CloseActionModeClickListener(m.b.p.x_2 actionMode) {
        this.actionMode = actionMode;
    }

    @Override
    public final void onClick(View view) {
        final m.b.p.x_2 actionMode = this.actionMode;
        actionMode.b();
    }
}
