/*
 * Binds the GIF screen's header back button, header title, GIF list and loading page to
 * GifSelectionActivity's fields. Each view is looked up by id in the given root and cast to the
 * field's type, and a missing view or wrong type fails with the field's name. unbind is empty.
 */
package com.fenroza.app.features.zennonia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class GifSelectionActivity_ViewBinding
implements Unbinder {
    /**
     * Reached through ButterKnife.bind in onCreate with the window's decor view as the root, after
     * setContentView has inflated activity_gifs_selection.
     */
    public GifSelectionActivity_ViewBinding(GifSelectionActivity gifSelectionActivity, View view) {
        gifSelectionActivity.ivBackButton = Utils.castView(Utils.findRequiredView(view, R.id.header_back_button, (String) "field 'ivBackButton'"), R.id.header_back_button, (String) "field 'ivBackButton'", ThemeImageView.class);
        gifSelectionActivity.tvHeaderTitle = Utils.castView(Utils.findRequiredView(view, R.id.header_text, (String) "field 'tvHeaderTitle'"), R.id.header_text, (String) "field 'tvHeaderTitle'", ThemeTextView.class);
        gifSelectionActivity.rvGifsList = Utils.castView(Utils.findRequiredView(view, R.id.rv_gifs, (String) "field 'rvGifsList'"), R.id.rv_gifs, (String) "field 'rvGifsList'", RecyclerView.class);
        gifSelectionActivity.loadingPage = Utils.castView(Utils.findRequiredView(view, R.id.loading_page, (String) "field 'loadingPage'"), R.id.loading_page, (String) "field 'loadingPage'", LoadingPage.class);
    }

    @Override
    public void unbind() {
    }
}
