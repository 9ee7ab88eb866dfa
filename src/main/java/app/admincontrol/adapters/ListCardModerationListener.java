/*
 * Attached to each PostModerationCard in the moderation feed; a moderation action removes that
 * card's row via removeItemAt, using the holder's position at the moment of the action.
 */
package app.admincontrol.adapters;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;

public final class ListCardModerationListener implements ModerationControlCardView.ModerationActionListener {
    public final ModerationFeedAdapter.ModerationFeedHolder holder;

    public ListCardModerationListener(ModerationFeedAdapter.ModerationFeedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onModerationAction() {
        holder.getOuterAdapter().removeItemAt(holder.getAdapterPosition());
    }
}
