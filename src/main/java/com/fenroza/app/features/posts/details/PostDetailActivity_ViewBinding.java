/*
 * Fills the image and GIF upload button fields of PostDetailActivity from a source view, throwing
 * if either id is missing or is not an ImageView; unbind clears nothing.
 */
package com.fenroza.app.features.posts.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class PostDetailActivity_ViewBinding implements Unbinder {
  public PostDetailActivity_ViewBinding(PostDetailActivity target, View source) {
    target.imageUpload = Utils.castView(Utils.findRequiredView(source, R.id.image_upload_button, "field 'imageUpload'"), R.id.image_upload_button, "field 'imageUpload'", ImageView.class);
    target.gifUpload = Utils.castView(Utils.findRequiredView(source, R.id.gif_upload_button, "field 'gifUpload'"), R.id.gif_upload_button, "field 'gifUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
