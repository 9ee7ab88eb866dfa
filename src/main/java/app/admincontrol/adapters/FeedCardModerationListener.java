/*
 * Handles a moderation action on a ModerationContentAdapter row: it reads the holder's live
 * adapter position, maps it to an index into the adapter's JSON items, removes and notifies, then
 * checks whether the list is empty.
 */
package app.admincontrol.adapters;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;

import app.ui.welcome.callback.WelcomeDismissCallback;

// Removes the moderated row and reports when the list has become empty.
public final class FeedCardModerationListener implements ModerationControlCardView.ModerationActionListener {
    public final ModerationContentAdapter.ModerationContentHolder holder;

    public FeedCardModerationListener(ModerationContentAdapter.ModerationContentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onModerationAction() {
        ModerationContentAdapter adapter = holder.getOuterAdapter();
        int pos = holder.getAdapterPosition();
        // Adapter positions count header rows but items does not, so the header count is
        // subtracted; with one header, position 3 removes items[2].
        adapter.items.remove(pos - adapter.getHeaderCount());
        // The notify call takes the unadjusted adapter position, because RecyclerView counts the
        // headers too.
        adapter.notifyItemRemoved(pos);
        // This check runs after the removal, so removing the last item fires the callback; a null
        // listener is skipped.
        if (adapter.items.size() <= 0) {
            WelcomeDismissCallback dismiss = adapter.listener;
            if (dismiss != null) {
                dismiss.onDismissed();
            }
        }
    }
}
