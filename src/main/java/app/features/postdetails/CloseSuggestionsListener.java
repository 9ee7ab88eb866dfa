/*
 * Click handler that asks a comment suggestions layout to close its suggestions, by passing the
 * tap on to whatever listener that layout holds.
 */
package app.features.postdetails;

import android.view.View;

import com.fenroza.app.features.posts.details.CommentSuggestionsLayout;

public class CloseSuggestionsListener implements View.OnClickListener {
    public final CommentSuggestionsLayout layout;

    public CloseSuggestionsListener(CommentSuggestionsLayout commentSuggestionsLayout) {
        this.layout = commentSuggestionsLayout;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The listener is read at click time, not in the constructor, so one set or cleared later
        // is honoured; when it is null the click does nothing.
        CommentSuggestionsLayout.SuggestionListener suggestionListener = this.layout.suggestionListener;
        if (suggestionListener != null) {
            suggestionListener.close();
        }
    }
}
