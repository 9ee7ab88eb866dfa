/*
 * A feed poll card with moderation controls added on top. The constructor puts a TYPE_POLL control
 * card at the head of the poll layout. Each bindPoll first draws the poll, then turns the Poll
 * into a Gson tree and binds that object to the control card, so the control card reads the same
 * JSON shape it gets for posts.
 */
package app.admincontrol.moderation.ui;

import android.content.Context;
import android.widget.LinearLayout;

import app.model.Poll;
import app.ui.util.UiHelpers;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;
import com.fenroza.app.features.feed.cardview.PollsCard;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class PollModerationCard extends PollsCard {
    public ModerationControlCardView moderationCard;
    /**
     * The Gson from UiHelpers is kept per card and used only to turn the bound Poll into JSON for
     * the control card.
     */
    public Gson parser = UiHelpers.createGson();
    public JsonElement pollData;

    public PollModerationCard(Context context) {
        super(context);
        // Index 0 makes the moderation controls the first child of the root layout, above the poll
        // content. The cast assumes that root layout is a LinearLayout.
        moderationCard = new ModerationControlCardView(getContext(), "TYPE_POLL");
        ((LinearLayout) getRootLayout()).addView(this.moderationCard, 0);
    }

    @Override
    public void bindPoll(Poll poll, PollChangeListener pollChangeListener) {
        super.bindPoll(poll, pollChangeListener);
        // getAsJsonObject needs the Poll to serialize to a JSON object. A null poll gives
        // JsonNull, and the call then throws.
        pollData = parser.toJsonTree(poll);
        moderationCard.bind(this.pollData.getAsJsonObject());
    }

    /**
     * Forwards the listener to the control card, which passes it on to the delete and ignore
     * callbacks. The null check guards against a control card that was never created.
     */
    public void setModerationActionListener(ModerationControlCardView.ModerationActionListener moderationActionListener) {
        ModerationControlCardView moderationControlCardView = moderationCard;
        if (moderationControlCardView != null) {
            moderationControlCardView.setModerationActionListener(moderationActionListener);
        }
    }
}
