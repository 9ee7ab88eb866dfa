/*
 * A feed post card with moderation controls. A TYPE_POST control card sits at the head of the post
 * layout. bindPost draws the post first, then works out which JSON object is the post itself and
 * binds that object to the control card, which takes its ids and content type from it.
 */
package app.admincontrol.moderation.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;

import com.google.gson.JsonObject;

public class PostModerationCard extends FeedPostCardNew {
    /**
     * Field initializers run after the superclass constructor returns, so getContext() is already
     * valid here. The constructor body then adds this view.
     */
    public ModerationControlCardView moderationCard = new ModerationControlCardView(getContext(), "TYPE_POST");
    public JsonObject postData2;

    /**
     * This card always reports itself as restricted, whatever post it is bound to.
     */
    @Override
    public boolean isRestricted() {
        return true;
    }

    public PostModerationCard(Context context, int viewType) {
        super(context, viewType);
        ((LinearLayout) getRootLayout()).addView(this.moderationCard, 0);
    }

    @Override
    public void bindPost(JsonObject jsonObject, boolean rootObject, int position) {
        // The superclass gets the JSON as passed in, before any unwrapping. For example, with
        // rootObject false and {"post":{"id":"7"}}, the feed card sees the wrapper while the
        // control card binds {"id":"7"}. If "post" is missing, the control card is bound to null.
        super.bindPost(jsonObject, rootObject, position);
        // without the flag the post is nested under "post"
        if (!rootObject) {
            jsonObject = jsonObject.getAsJsonObject("post");
        }
        this.postData2 = jsonObject;
        this.moderationCard.bind(this.postData2);
    }

    /**
     * Forwards the listener to the control card so delete and ignore replies can report back to
     * the host. Without it, the callbacks skip notification.
     */
    public void setModerationActionListener(ModerationControlCardView.ModerationActionListener moderationActionListener) {
        ModerationControlCardView moderationControlCardView = moderationCard;
        if (moderationControlCardView != null) {
            moderationControlCardView.setModerationActionListener(moderationActionListener);
        }
    }
}
