/*
 * On click, opens the admin post fragment's image picker and does nothing else.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateAdminPostFragment;

public final class SubmitClickListener implements View.OnClickListener {
  public final CreateAdminPostFragment fragment;

  public SubmitClickListener(CreateAdminPostFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    fragment.openImagePicker();
  }
}
