/*
 * Handles a tap on a post card's image. When text is empty, it parses the card's postData into a
 * Post and opens the photo preview on that single post at position 0, passing the creator's id and
 * the card's class name. Otherwise it treats text as a deep link.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.features.userprofile.PhotoPreviewActivity;

import java.util.ArrayList;

import app.model.Post;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

public final class PostImageClickListener implements View.OnClickListener {
    public final FeedPostCardNew card;
    public final String text;

    @Override
    public final void onClick(View view) {
        // text must not be null, since isEmpty would throw; an empty string selects the preview
        // and anything else is used as the link.
        if (text.isEmpty()) {
            Post post = UiHelpers.createGson().fromJson(this.card.postData, Post.class);
            ArrayList<Post> posts = new ArrayList<>(1);
            posts.add(post);
            PhotoPreviewActivity.open(this.card.getContext(), posts, 0, post.getCreatedBy().id, "IS_USER_PHOTOS", 1, card.getClass().getSimpleName(), false);
        } else {
            AppUtils.handleDeepLink(this.card.getContext(), this.text);
        }

    }

    public PostImageClickListener(FeedPostCardNew card, String text) {
        this.card = card;
        this.text = text;
    }
}
