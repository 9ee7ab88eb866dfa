package app.search.suggest;

import android.view.View;

import com.fenroza.app.datamodel.MCPResultItemData;
import com.fenroza.app.features.mcp.SelectedSearchResultView;

/**
 * Click handler that opens the image viewer of a SelectedSearchResultView for the thumbNail of the
 * stored MCPResultItemData. thumbNail and largeImage are read at click time, so changes made after
 * construction take effect.
 */
public final class ThumbnailClickListener implements View.OnClickListener {
	public final SelectedSearchResultView view;
	public final MCPResultItemData item;

	public ThumbnailClickListener(SelectedSearchResultView resultView, MCPResultItemData item) {
		this.view = resultView;
		this.item = item;
	}

	@Override
	public final void onClick(View clickedView) {
		SelectedSearchResultView _this = this.view;
		MCPResultItemData data = this.item;

		_this.openImageViewer(_this.getContext(), data.thumbNail, _this.largeImage);
	}
}
