/*
 * Adapts a JSON array of string suggestions to SuggestionItemView rows, reusing convertView when
 * given. Each row shows the suggestion with quotes stripped and its first letter capitalised. Row
 * clicks are forwarded to the SuggestionListener passed in.
 */
package app.search.suggest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

public class SuggestionAdapter extends BaseAdapter {
	public Context context;
	public String query = "";
	public JsonArray items;
	public SuggestionListener listener;

	public SuggestionAdapter(Context context, String query, JsonArray items, SuggestionListener listener) {
		this.context = context;
		this.query = query;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return (long) position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SuggestionItemView view;
		String explicitText;

		// A recycled view is assumed to be a SuggestionItemView made by this adapter. Any other
		// view type makes the cast throw.
		if (convertView != null) {
			view = (SuggestionItemView) convertView;
		} else {
			view = new SuggestionItemView(this.context) {
				@Override
				public void onSuggestionClick(String search) {
					listener.onSuggestionClick(search);
				}
			};
		}
		explicitText = this.query;
		// toString on a JsonPrimitive string gives its JSON form with quotes, and replaceAll
		// removes every double quote, including any inside the text.
		view.searchText = ((JsonPrimitive) this.items.get(position)).toString().replaceAll("\"", "");
		// substring(0, 1) needs a non-empty suggestion. An empty string throws
		// StringIndexOutOfBoundsException.
		view.searchText = new StringBuilder().append(view.searchText.substring(0, 1).toUpperCase())
				.append(view.searchText.substring(1, view.searchText.length())).toString();
		// The typed query is drawn in grey, followed in bold by the part of the suggestion past
		// the query's length. For query "ap" and suggestion "apple", the row reads grey "ap" then
		// bold "ple". The query's own casing is shown, not the suggestion's.
		if (view.searchText.length() > explicitText.length()) {
			String remainder = view.searchText.substring(explicitText.length());
			if (remainder.length() > 0)
				view.nameView.setText(
						AppUtils.htmlToSpanned(
								"<font size=14 color='#888888'>" + explicitText + "</font><font size=14 color='#4a434e'><b>" + remainder + "</b></font>"
						)
				);
			else
				view.nameView.setText(
						AppUtils.htmlToSpanned("<font size=14 color='#888888'>" + view.searchText + "</font>"
						)
				);
		} else
			view.nameView
					.setText(AppUtils.htmlToSpanned("<font size=14 color='#888888'>" + view.searchText + "</font>"
							)
					);
		return view;
	}

	public static abstract interface SuggestionListener {
		void onSuggestionClick(String searchText);

	}
}
