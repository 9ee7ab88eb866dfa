/*
 * Opens the post detail screen for a post shown on a moderation content card. It passes the post's
 * "id" from the card's JSON as the argPostId extra.
 */
package app.admincontrol.moderation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.util.UiHelpers;

import com.fenroza.app.features.admincontrol.cardview.ModerationContentCardView;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.google.gson.JsonObject;

public final class PostClickListener implements View.OnClickListener {
    public final ModerationContentCardView cardView;
    public final JsonObject data;

    public PostClickListener(ModerationContentCardView moderationContentCardView, JsonObject jsonObject) {
        this.cardView = moderationContentCardView;
        this.data = jsonObject;
    }

    @Override
    public final void onClick(View view) {
        Context context = cardView.getContext();
        Context intentContext = cardView.getContext();
        // The id is read at click time from the JSON given at construction. A missing "id" makes
        // get return null and the click throws.
        String postId = data.get("id").getAsString();
        // The detail screen is expected to read the post id under the "argPostId" key, so this key
        // must match what PostDetailActivity looks up.
        Bundle bundle = UiHelpers.createBundle("argPostId", postId);
        Intent intent = new Intent(intentContext, PostDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
