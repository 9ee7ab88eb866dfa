/*
 * Binds the document row's four views to a DocViewHolder. Each field is found by id in the given
 * row view and cast to the field's declared widget type, so construction fails with an error
 * naming the field if the row lacks a view or holds one of another type. unbind is empty, so the
 * holder keeps its references.
 */
package com.fenroza.app.features.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class GalleryAdapter$DocViewHolder_ViewBinding
implements Unbinder {
    /**
     * Reached through ButterKnife.bind in DocViewHolder's constructor, so these fields are set
     * before onBindItem first uses the holder.
     */
    public GalleryAdapter$DocViewHolder_ViewBinding(GalleryAdapter.DocViewHolder docViewHolder, View view) {
        // The same user_gallery_photo and fenroza_loader ids are used by the gallery holder binding.
        docViewHolder.userPostPhoto = Utils.castView(Utils.findRequiredView(view, R.id.user_gallery_photo, (String) "field 'userPostPhoto'"), R.id.user_gallery_photo, (String) "field 'userPostPhoto'", ImageView.class);
        docViewHolder.loaderView = Utils.castView(Utils.findRequiredView(view, R.id.fenroza_loader, (String) "field 'loaderView'"), R.id.fenroza_loader, (String) "field 'loaderView'", FenrozaLoaderView.class);
        docViewHolder.docsName = Utils.castView(Utils.findRequiredView(view, R.id.docs_name, (String) "field 'docsName'"), R.id.docs_name, (String) "field 'docsName'", TextView.class);
        docViewHolder.headerMenuIcon = Utils.castView(Utils.findRequiredView(view, R.id.three_dot_menu, (String) "field 'headerMenuIcon'"), R.id.three_dot_menu, (String) "field 'headerMenuIcon'", ThemeImageView.class);
    }

    @Override
    public void unbind() {
    }
}
