/*
 * Removes a video card's row from ModerationFeedAdapter when its moderation control fires. The
 * card itself is the RecyclerView holder, so the listener stores the adapter and card and asks the
 * card for its adapter position at action time.
 */
package app.admincontrol.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.admincontrol.moderation.ui.VideoModerationCard;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;

import java.util.Objects;

public final class VideoCardModerationListener implements ModerationControlCardView.ModerationActionListener {
    public final ModerationFeedAdapter adapter;
    public final VideoModerationCard holder;

    public VideoCardModerationListener(ModerationFeedAdapter adapter, VideoModerationCard holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onModerationAction() {
        ModerationFeedAdapter outerAdapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // A null adapter fails here with NullPointerException before any list change.
        Objects.requireNonNull(outerAdapter);
        outerAdapter.removeItemAt(holder.getAdapterPosition());
    }
}
