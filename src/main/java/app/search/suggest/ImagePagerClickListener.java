/*
 * Click handler for the image pager of a SelectedSearchResultView. It starts ImageViewerActivity
 * with the adapter's imageUrl as a string and the page shown at click time as extras. It then
 * replaces the transition with the platform fade animations.
 */
package app.search.suggest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.features.mcp.SelectedSearchResultView;

public final class ImagePagerClickListener implements View.OnClickListener {
    public final SelectedSearchResultView.ImagePagerAdapter owner;

    public ImagePagerClickListener(SelectedSearchResultView.ImagePagerAdapter sel) {
        this.owner = sel;
    }

    @Override
    public final void onClick(View v) {
        SelectedSearchResultView.ImagePagerAdapter _this = this.owner;
        Intent this_intent = new Intent(_this.resultView.getContext(),
                ImageViewerActivity.class);
        this_intent.putExtra("multiple_image_url", _this.imageUrl.toString());
        this_intent.putExtra("multiple_image_position", _this.resultView.imagePager.getCurrentItem());
        _this.resultView.getContext().startActivity(this_intent);
        ((Activity)_this.resultView.getContext()).overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }
}
