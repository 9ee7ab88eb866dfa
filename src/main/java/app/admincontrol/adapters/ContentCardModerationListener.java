/*
 * Removes a moderated comment card's row from the moderation feed by passing the holder's adapter
 * position to removeItemAt.
 */
package app.admincontrol.adapters;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;

public final class ContentCardModerationListener implements ModerationControlCardView.ModerationActionListener {
    public final ModerationFeedAdapter.ModerationFeedHolder holder;

    public ContentCardModerationListener(ModerationFeedAdapter.ModerationFeedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onModerationAction() {
        // The position is read when the action fires, not at bind time, so rows removed earlier
        // are already counted.
        holder.getOuterAdapter().removeItemAt(holder.getAdapterPosition());
    }
}
