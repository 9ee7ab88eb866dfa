package app.feed.listeners;

import android.content.Intent;
import android.view.View;

import app.navigation.AppRestarter;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.features.posts.create.CreatePostActivity;

/**
 * Opens post creation from the feed's prompt bar, with an entry-point extra naming this card.
 * Guests are sent to sign in instead.
 */
public final class FenrozaItPromptClickListener implements View.OnClickListener {
    public final FenrozaItPromptCard card;
    public final View postToCommunityView;

    public FenrozaItPromptClickListener(FenrozaItPromptCard card, View postToCommunityView) {
        this.card = card;
        this.postToCommunityView = postToCommunityView;
    }

    @Override
    public void onClick(View view) {
        if (SessionPrefs.isGuestUser()) {
            AppRestarter.onGuestUserAction(card.getContext());
            return;
        }
        AppUtils.logEvent("Clicked on Create Post Prompt");
        Intent intent = new Intent(card.getContext(), CreatePostActivity.class);
        intent.putExtra("ARG_ENTRY_POINT", "FenrozaItPromptCard");
        card.getContext().startActivity(intent);
    }
}
