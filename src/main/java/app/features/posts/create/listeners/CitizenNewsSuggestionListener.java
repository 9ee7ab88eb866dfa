/*
 * Holds a reference to the citizen-news activity for the auto-suggest card; this class overrides
 * no listener method of its own.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.features.posts.create.AutoSuggestItemCard.AutoSuggestListener;
import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public class CitizenNewsSuggestionListener implements AutoSuggestListener {
    public final CreateCitizenNewsActivity activity;

    public CitizenNewsSuggestionListener(CreateCitizenNewsActivity activity) {
        this.activity = activity;
    }
}
