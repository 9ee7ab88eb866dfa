/*
 * Shows city predictions for the headquarter field once a search reply arrives. It builds on
 * SearchCallback, which keeps the term passed to its constructor, and acts only when that term
 * still matches the field.
 */
package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.CollectHeadQuarter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import retrofit2.Response;

/**
 * City search callback
 *
 */
public class HeadquarterSearchCallback extends SearchCallback {

	/**
	 * parent activity reference
	 */
	public final CollectHeadQuarter headquarterActivity;;

	public HeadquarterSearchCallback(final CollectHeadQuarter headquarterActivity,
									 final String term) {
		super(term);
		this.headquarterActivity = headquarterActivity;
	}

	@Override
	public void handleSuccess(final JsonElement serviceResponse, Response response) {
		String newTerm = headquarterActivity.headquarterEditText.getText().toString();
		// Replies for a term the user has since changed are dropped, so a slower, older reply
		// can't replace suggestions for the current text; for example, a reply for "Pun" is
		// ignored once the field reads "Pune".
		if (searchTerm.equals(newTerm)) {
			final JsonArray citiesList = serviceResponse.getAsJsonObject().getAsJsonArray("predictions");
			// An empty "predictions" array hides the whole suggestions container instead of
			// showing an empty list.
			if (citiesList.size() > 0) {
				headquarterActivity.suggestionAdapter.items = citiesList;
				headquarterActivity.suggestionAdapter.notifyDataSetChanged();
				headquarterActivity.setLoaderVisible(false);
				headquarterActivity.setSuggestionListVisible(true);
			} else {
				headquarterActivity.setSuggestionsContainerVisible(false);
			}
		}
	}
}
