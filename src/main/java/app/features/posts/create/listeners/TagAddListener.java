/*
 * When a tag suggestion is picked on the admin post screen, it records the search and runs a new
 * search for the picked text.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

import app.search.suggest.SuggestionAdapter;

public class TagAddListener implements SuggestionAdapter.SuggestionListener {

	public final AutoCompleteCallback parent;

	public TagAddListener(AutoCompleteCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onSuggestionClick(String query) {
		// The text typed so far goes into recentSearches before the chosen suggestion, so both
		// appear in that order.
		parent.activity.recentSearches.add(parent.activity.searchEditText.getText().toString());
		parent.activity.recentSearches.add(query);
		CreateAdminPostActivity.runSearch(parent.activity, query);
	}
}
