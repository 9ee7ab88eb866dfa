/*
 * Shows a horizontal row of tappable comment suggestions with a close icon, inflated into this
 * layout. The owner assigns the public suggestions list, calls populateSuggestions to rebuild the
 * row and registers a SuggestionListener that receives the picked text. The close icon is handled
 * by a CloseSuggestionsListener given this view.
 */
package com.fenroza.app.features.posts.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.features.postdetails.CloseSuggestionsListener;

import com.fenroza.moschool.R;

import java.util.List;

public class CommentSuggestionsLayout extends LinearLayout {
    public View inflatedView;
    public LinearLayout suggestionsContainer;

    public SuggestionListener suggestionListener;
    public List<String> suggestions;

    public interface SuggestionListener {
        void close();
        void onSuggestionSelected(String suggestion);
    }

    public CommentSuggestionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflatedView = LayoutInflater.from(getContext()).inflate(R.layout.view_comment_suggestions, this);

        suggestionsContainer = (LinearLayout) inflatedView.findViewById(R.id.ll_comment_suggestions);

        ImageView closeImageView = (ImageView)findViewById(R.id.close_icon);
        closeImageView.setOnClickListener(new CloseSuggestionsListener(this));

        // At construction suggestions is still null, so this call returns at once and nothing is
        // drawn until the list is assigned and populateSuggestions is called again.
        populateSuggestions();
    }

    public void setCommentSuggestionListener(SuggestionListener listener) {
        this.suggestionListener = listener;
    }

    /**
     * Rebuilds the row from scratch: a 10dp spacer, one card per string in list order, then an 8dp
     * spacer. A null list leaves the existing children untouched, while an empty list leaves just
     * the two spacers.
     */
    public void populateSuggestions() {
        if (suggestions == null) return;

        // Clearing first stops repeated calls from stacking duplicate cards.
        suggestionsContainer.removeAllViews();

        // add a fake header
        View fakeHeader = LayoutInflater.from(getContext()).inflate(R.layout.view_fake_header, null);
        // Converts 10dp to pixels, for example density 2.0 gives 20px; the cast truncates any
        // fraction.
        fakeHeader.setMinimumWidth((int)(10 * getResources().getDisplayMetrics().density));
        suggestionsContainer.addView(fakeHeader);

        for (String suggestion : suggestions) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.cardview_comment_suggestion, null);

            TextView tv = (TextView) view.findViewById(R.id.tv_comment_suggestion);
            tv.setText(suggestion);
            // The text rides on the view's tag so the shared click handler can read it back
            // without holding the loop variable.
            view.setTag(suggestion);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String suggestedText = v.getTag().toString();
                    // Taps before a listener is registered are silently ignored.
                    if (suggestionListener != null) {
                        suggestionListener.onSuggestionSelected(suggestedText);
                    }
                }
            });

            suggestionsContainer.addView(view);
        }

        // add a fake footer
        fakeHeader = LayoutInflater.from(getContext()).inflate(R.layout.view_fake_header, null);
        // 8dp trailing spacer, for example 16px at density 2.0.
        fakeHeader.setMinimumWidth((int)(8 * getResources().getDisplayMetrics().density));
        suggestionsContainer.addView(fakeHeader);
    }
}
