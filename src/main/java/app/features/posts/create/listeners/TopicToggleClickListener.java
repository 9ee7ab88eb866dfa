/*
 * Opens or closes the topic list each time the toggle is clicked, flipping the layout's expanded
 * flag.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.TopicSelectionLayout;

public class TopicToggleClickListener implements View.OnClickListener {
    public final TopicSelectionLayout layout;

    public TopicToggleClickListener(TopicSelectionLayout topicSelectionLayout) {
        this.layout = topicSelectionLayout;
    }

    @Override
    public void onClick(View v) {
        boolean isExpanded = !layout.expanded;
        // The listener hears the new state before expanded is stored, so layout.expanded still
        // reads the old value during the callback.
        if (layout.listener != null) {
            layout.listener.onSelectionChanged(isExpanded);
        }
        layout.expanded = isExpanded;
        layout.topicListContainer.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
    }
}
