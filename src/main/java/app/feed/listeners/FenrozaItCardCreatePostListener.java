/*
 * Opens CreatePostActivity from a prompt card, tags the intent with the card as its entry point,
 * and logs which view was clicked.
 */
package app.feed.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.fenroza.app.features.posts.create.CreatePostActivity;

import java.util.Objects;

import app.util.AppUtils;

public final class FenrozaItCardCreatePostListener implements View.OnClickListener {
    public final View view;
    /**
     * Supplies the context used to start the activity.
     */
    public final FenrozaItPromptCard container;

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        LinearLayout linearLayout = this.container;
        View storedView = this.view;
        Objects.requireNonNull(linearLayout);
        Intent intent = new Intent(linearLayout.getContext(), CreatePostActivity.class);
        intent.putExtra("ARG_ENTRY_POINT", "FeedFenrozaItCardView");
        linearLayout.getContext().startActivity(intent);
        // The view given at construction logs "Clicked on Post to Community". Any other view
        // sharing this listener logs the second name.
        AppUtils.logEvent(clickedView == storedView ? "Clicked on Post to Community" : "Creat Post Feed Card");
    }

    public FenrozaItCardCreatePostListener(FenrozaItPromptCard card, View view) {
        this.container = card;
        this.view = view;
    }
}
