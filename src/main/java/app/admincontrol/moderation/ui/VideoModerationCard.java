/*
 * A feed video card with moderation controls. A control card is added at the head of the post
 * layout, and bind draws the video, then hands the post JSON, unwrapped when needed, to the
 * control card. Video items use the TYPE_POST content type, so delete and ignore go through the
 * post service calls.
 */
package app.admincontrol.moderation.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.feed.adapter.PlaybackListener;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;

import im.ene.toro.widget.Container;
import com.google.gson.JsonObject;

public class VideoModerationCard extends FeedVideoCard {
    public ModerationControlCardView moderationCard;
    public JsonObject videoData;

    @Override
    public boolean shouldHidePinnedPost() {
        return true;
    }

    public VideoModerationCard(View view, Context context, Container container, PlaybackListener playbackListener) {
        super(view, context, container, playbackListener);
        // Built with the context field set by FeedVideoCard, so that field must already be set
        // when super returns. postLayout is cast to LinearLayout, and index 0 puts the controls
        // first.
        moderationCard = new ModerationControlCardView(this.context, "TYPE_POST");
        ((LinearLayout) postLayout).addView(this.moderationCard, 0);
    }

    @Override
    public void bind(JsonObject jsonObject, boolean isPost) {
        super.bind(jsonObject, isPost);
        // When isPost is false, the post sits under "post". The superclass still gets the outer
        // object, but the control card gets the inner one. A missing "post" binds null.
        if (!isPost) {
            jsonObject = jsonObject.getAsJsonObject("post");
        }
        this.videoData = jsonObject;
        this.moderationCard.bind(this.videoData);
    }
}
