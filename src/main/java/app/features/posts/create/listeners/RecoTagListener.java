/*
 * When a recommendation-post suggestion is picked, it records the search and starts a new search
 * for the picked text.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.features.posts.create.CreatePostRecoActivity;

import app.search.suggest.SuggestionAdapter;

public class RecoTagListener implements SuggestionAdapter.SuggestionListener {

	public final RecoPostSubmitCallback parent;

	public RecoTagListener(RecoPostSubmitCallback parent) {
		this.parent = parent;
	}


	@Override
	public void onSuggestionClick(String query) {
		// The text typed so far goes into history first, followed by the chosen suggestion.
		parent.activity.searchHistory.add(parent.activity.searchEditText.getText().toString());
		parent.activity.searchHistory.add(query);
		CreatePostRecoActivity.startMcpSearch(parent.activity, query);
	}
}
