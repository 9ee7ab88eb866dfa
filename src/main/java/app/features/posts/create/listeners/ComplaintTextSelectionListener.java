/*
 * Handles a tap on an autocomplete suggestion. It records the typed text and then the chosen word
 * in the activity's search history, and runs a search for the chosen word. It reaches the activity
 * through the callback that created it.
 */
package app.features.posts.create.listeners;

import app.search.suggest.SuggestionAdapter;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;

public class ComplaintTextSelectionListener implements SuggestionAdapter.SuggestionListener {

    public final AutoCompleteResponseCallback owner;

    public ComplaintTextSelectionListener(AutoCompleteResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuggestionClick(String word) {
        // The typed text is added before the word, so the history keeps the order "typed, then
        // chosen".
        owner.activity.searchHistory.add(owner.activity.searchEditText.getText().toString());
        owner.activity.searchHistory.add(word);
        CreateComplaintsActivity.runSearch(owner.activity, word);
    }

}
