/*
 * Click handler that opens or closes the topic list of a TopicSubSelectionLayout. Clicks do
 * nothing while the layout is selectable. While the drop-down is expanded they show a "can't edit"
 * toast instead of toggling.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.create.TopicSubSelectionLayout;
import com.fenroza.moschool.R;

public class TopicExpandClickListener implements View.OnClickListener {

    public final TopicSubSelectionLayout layout;

    public TopicExpandClickListener(TopicSubSelectionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The selectable check comes first, so it applies even when the drop-down is expanded.
        if (layout.selectable) {
            return;
        }

        if (layout.dropDownExpanded) {
            FenrozaApp.showToastResId(layout.getContext(), R.string.cant_edit);
        } else {
            // Passes the inverse of showTopics; for example, a closed list (false) calls
            // setExpanded(true).
            layout.setExpanded(!layout.showTopics);
        }
    }
}
