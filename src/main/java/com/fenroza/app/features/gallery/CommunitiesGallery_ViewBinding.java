/*
 * Binds the six @BindView fields of CommunitiesGallery by looking up each id in the given root
 * view and assigning the result to the activity. findRequiredView fails when an id is missing, and
 * its message names the quoted field.
 */
package com.fenroza.app.features.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class CommunitiesGallery_ViewBinding implements Unbinder {
  /**
   * Each lookup is cast to the field's declared type; castView reports the id and field name when
   * the found view has another class.
   */
  public CommunitiesGallery_ViewBinding(CommunitiesGallery target, View source) {
    target.loaderView = Utils.castView(Utils.findRequiredView(source, R.id.loading_page, "field 'loaderView'"), R.id.loading_page, "field 'loaderView'", LoadingPage.class);
    target.newPostCount = Utils.castView(Utils.findRequiredView(source, R.id.new_post_count, "field 'newPostCount'"), R.id.new_post_count, "field 'newPostCount'", TextView.class);
    target.backButton = Utils.castView(Utils.findRequiredView(source, R.id.header_back_button, "field 'backButton'"), R.id.header_back_button, "field 'backButton'", ImageView.class);
    target.headerTitle = Utils.castView(Utils.findRequiredView(source, R.id.header_back_title, "field 'headerTitle'"), R.id.header_back_title, "field 'headerTitle'", TextView.class);
    target.galleryRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.gallery_recycler_view, "field 'galleryRecyclerView'"), R.id.gallery_recycler_view, "field 'galleryRecyclerView'", RecyclerView.class);
    target.fabAddGallaryPic = Utils.castView(Utils.findRequiredView(source, R.id.fab_AddGallaryPic, "field 'fabAddGallaryPic'"), R.id.fab_AddGallaryPic, "field 'fabAddGallaryPic'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    // Bindings are never released for this screen
  }
}
