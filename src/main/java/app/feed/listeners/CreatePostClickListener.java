/*
 * Handles a click on the end-of-feed create-post card. Guests go through the guest-user action
 * flow, while signed-in users open the post composer only when the allow_user_create_post
 * preference is on, which it is by default; otherwise the click does nothing.
 */
package app.feed.listeners;

import app.navigation.AppRestarter;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import app.util.SessionPrefs;
import com.fenroza.app.features.posts.create.CreatePostActivity;

import java.util.Objects;


public final class CreatePostClickListener implements View.OnClickListener {
    public final EndOfFeedCreatePostCard profile;


    public CreatePostClickListener(EndOfFeedCreatePostCard profile) {
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        EndOfFeedCreatePostCard card = profile;
        Objects.requireNonNull(card);
        if (SessionPrefs.isGuestUser()) {
            AppRestarter.onGuestUserAction(card.getContext());
        } else if (AppUtils.getPref("allow_user_create_post", Boolean.TRUE).booleanValue()) {
            AppUtils.logEvent("Profile Create Post");
            Intent createPost = new Intent(card.getContext(), CreatePostActivity.class);
            // Forwards the card's entry point tag to the composer under ARG_ENTRY_POINT.
            createPost.putExtra("ARG_ENTRY_POINT", card.entryPointTag);
            card.getContext().startActivity(createPost);
        }
    }
}
