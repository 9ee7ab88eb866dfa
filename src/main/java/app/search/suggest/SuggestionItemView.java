/*
 * Row view for one suggestion. It inflates cardview_autosuggest_people into itself and sets a
 * fixed search icon as the picture. Clicks on the root, picture and name all go to the abstract
 * onSuggestionClick with the current searchText. searchText must be set before a click, or null is
 * passed on.
 */
package app.search.suggest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

public abstract class SuggestionItemView extends LinearLayout implements View.OnClickListener {
	public String searchText;
	public TextView nameView;
	public CircularImageView pictureView;

	public SuggestionItemView(Context context) {
		super(context);
		View rootView = LayoutInflater.from(context).inflate(R.layout.cardview_autosuggest_people, this);
		this.nameView = ((TextView) rootView.findViewById(R.id.user_name));
		this.pictureView = ((CircularImageView) rootView.findViewById(R.id.user_picture));
		this.pictureView.setImageResource(R.drawable.header_search_grey);

		rootView.setOnClickListener(this);
		this.pictureView.setOnClickListener(this);
		this.nameView.setOnClickListener(this);
	}

	public String getSearchText()
	{
		return this.searchText;
	}

	@Override
	public void onClick(View v) {
		onSuggestionClick(this.searchText);
	}

	public abstract void onSuggestionClick(String searchText);
}
