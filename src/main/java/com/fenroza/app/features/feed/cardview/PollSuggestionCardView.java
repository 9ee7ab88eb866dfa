/*
 * Shows a poll suggestion card whose message and action label can be set either from a string or
 * from a string resource id. Taps on the action container are handled by
 * ImproveNetworkClickListener. All views are looked up once in the constructor, so the setters
 * work at any time after construction.
 */
package com.fenroza.app.features.feed.cardview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.feed.listeners.ImproveNetworkClickListener;

import com.fenroza.moschool.R;

public class PollSuggestionCardView extends FrameLayout {

    public View cardLayout;
    public TextView messageView;
    public TextView actionTextView;
    public View actionContainer;

    public PollSuggestionCardView(Context context) {
        super(context, null);
        View view = LayoutInflater.from(context).inflate(R.layout.poll_suggestion_cardview, this);

        cardLayout = findViewById(R.id.card_layout);
        messageView = (TextView) view.findViewById(R.id.poll_suggestion_card_message);
        actionTextView = (TextView) view.findViewById(R.id.poll_suggestion_card_action_text);
        actionContainer = findViewById(R.id.poll_suggestion_card_action_container);

        actionContainer.setOnClickListener(new ImproveNetworkClickListener(this));
    }

    public void setActionText(String actionText) {
        actionTextView.setText(actionText);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * res must be a string resource id; a plain number is looked up as a resource and fails if no
     * such resource exists.
     */
    public void setActionText(int res) {
        actionTextView.setText(res);
    }

    public void setMessage(int res) {
        messageView.setText(res);
    }
}
