/*
 * Holds a saved stories section as a saved-items callback and declares no methods beyond its
 * constructor.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.SavedStoriesSection;

public class SavedStoriesSectionListener implements SavedItemsAdapter.SavedItemsCallback {
    public final SavedStoriesSection section;

    public SavedStoriesSectionListener(SavedStoriesSection section) {
        this.section = section;
    }
}
