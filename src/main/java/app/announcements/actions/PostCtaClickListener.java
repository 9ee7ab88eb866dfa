/*
 * Runs a post's call-to-action. It reads the post's "post_cta" string, picks the matching screen
 * (meetup, post or group creation, or the in-app browser), and passes along every field of
 * "post_cta_arg" as a string extra. A CTA value outside the four known strings builds no intent,
 * so the tap has no effect.
 */
package app.announcements.actions;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.app.features.announcements.AnnouncementPostCardView;
import com.fenroza.app.features.groups.CreateGroupActivity;
import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.app.features.posts.create.CreatePostActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Post call-to-action click listener
 */
public final class PostCtaClickListener implements View.OnClickListener {

    public final AnnouncementPostCardView card;

    public PostCtaClickListener(final AnnouncementPostCardView card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // "post_cta" must be a JSON primitive in the card's post; it is compared case-sensitively
        // below.
        final String postCtaText = this.card.postJson.getAsJsonPrimitive("post_cta").getAsString();
        Intent intent = null;

        if (postCtaText.equals("CREATE_MEETUP")) {
            intent = new Intent(this.card.context, CreateMeetupActivity.class);
        } else if (postCtaText.equals("CREATE_POST")) {
            intent = new Intent(this.card.context, CreatePostActivity.class);
        } else if (postCtaText.equals("CREATE_GROUP")) {
            intent = new Intent(this.card.context, CreateGroupActivity.class);
        } else if (postCtaText.equals("OPEN_LINK")) {
            intent = new Intent(this.card.context, BrowserActivity.class);
        }

        // For example, post_cta "OPEN_LINK" with post_cta_arg {"k":"v"} starts BrowserActivity
        // with extra k = "v".
        if (intent != null) {
            // Every entry of the CTA argument object becomes a string extra
            final JsonObject postCtaArgJson = this.card.postJson.getAsJsonObject("post_cta_arg");
            for (Map.Entry<String, JsonElement> ctaEntry : postCtaArgJson.entrySet()) {
                String key = ctaEntry.getKey();
                // Each value must be readable through getAsString, such as a string or a number;
                // numbers arrive as their string form.
                String value = ctaEntry.getValue().getAsString();
                intent.putExtra(key, value);
            }
            this.card.context.startActivity(intent);
        }
    }
}
