package app.search.suggest;

import android.view.View;

import com.fenroza.app.features.mcp.SelectedSearchResultView;

/**
 * Click handler that calls openImageViewer on the stored SelectedSearchResultView. It passes the
 * view's context, the text fixed at construction and the view's largeImage value read at click
 * time.
 */
public final class TextClickListener implements View.OnClickListener {
	public final SelectedSearchResultView view;
	public final String text;

	public TextClickListener(SelectedSearchResultView sel, String text) {
        this.view = sel;
        this.text = text;
    }

	@Override
	public final void onClick(View v) {
		final SelectedSearchResultView _this = this.view;
		String _text = this.text;
		_this.openImageViewer(_this.getContext(), _text, _this.largeImage);
	}
}
