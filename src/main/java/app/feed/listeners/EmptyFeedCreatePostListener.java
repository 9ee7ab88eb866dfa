/*
 * Opens CreatePostActivity from the empty feed card and sets the intent's ARG_ENTRY_POINT extra to
 * EmptyCityFeedCardView.
 */
package app.feed.listeners;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.feed.cardview.EmptyPublicFeedCardView;
import com.fenroza.app.features.posts.create.CreatePostActivity;

public class EmptyFeedCreatePostListener implements View.OnClickListener {

    public final EmptyPublicFeedCardView view;

    public EmptyFeedCreatePostListener(EmptyPublicFeedCardView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.getContext(), CreatePostActivity.class);
        intent.putExtra("ARG_ENTRY_POINT", "EmptyCityFeedCardView");
        // The card's own context starts the activity with startActivity, so no result comes back
        // to the feed.
        view.getContext().startActivity(intent);
    }
}
