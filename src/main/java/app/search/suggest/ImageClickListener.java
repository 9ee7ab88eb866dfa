/*
 * Click handler that opens ImageViewerActivity through startWithUri. It passes the Uri fixed at
 * construction, the result view's context and the view's largeImage value read at click time.
 */
package app.search.suggest;

import android.net.Uri;
import android.view.View;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.features.mcp.SelectedSearchResultView;

public final class ImageClickListener implements View.OnClickListener {
	public final SelectedSearchResultView view;
	public final Uri uri;

	public ImageClickListener(SelectedSearchResultView resultView, Uri uri) {
		this.view = resultView;
		this.uri = uri;
	}

	@Override
	public final void onClick(View clickedView) {
		SelectedSearchResultView _this = this.view;
		Uri _uri = this.uri;
		ImageViewerActivity.startWithUri(_this.getContext(), _uri, _this.largeImage);
	}
}
