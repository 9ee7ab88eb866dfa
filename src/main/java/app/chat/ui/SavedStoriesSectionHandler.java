/*
 * Holds the user account tab as a saved-stories section listener and declares no methods beyond
 * its constructor.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.SavedStoriesSection;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;

public class SavedStoriesSectionHandler implements SavedStoriesSection.SectionListener {
    public final UserAccountTabScreen screen;

    public SavedStoriesSectionHandler(UserAccountTabScreen screen) {
        this.screen = screen;
    }
}
