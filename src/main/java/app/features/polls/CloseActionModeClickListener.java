/*
 * On click, calls show() on the PopupMenu passed in at construction. The same menu instance is
 * shown again on every click.
 */
package app.features.polls;

import android.view.View;

public final class CloseActionModeClickListener implements View.OnClickListener {
    public final androidx.appcompat.widget.PopupMenu actionMode;

    public CloseActionModeClickListener(androidx.appcompat.widget.PopupMenu actionMode) {
        this.actionMode = actionMode;
    }

    @Override
    public final void onClick(View view) {
        final androidx.appcompat.widget.PopupMenu actionMode = this.actionMode;
        actionMode.show();
    }
}
