/*
 * Click handler for the announcement topic selector. It ignores clicks until a topic has been
 * chosen. After that it either shows the cant_edit toast when selection is locked or toggles the
 * topic list.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.create.AnouncementTopicSelectionLayout;
import com.fenroza.moschool.R;

public class AnnouncementTopicClickListener implements View.OnClickListener
{

    public final AnouncementTopicSelectionLayout layout;

    public AnnouncementTopicClickListener(AnouncementTopicSelectionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // This return comes before the lock check, so a locked layout with no topic gives no
        // toast.
        if (!this.layout.hasSelectedTopic) {
            return;
        }
        if (this.layout.selectionLocked) {
            FenrozaApp.showToastResId(this.layout.getContext(), R.string.cant_edit);
        } else {
            this.layout.setTopicListVisible(!this.layout.listVisible);
        }
    }
}
