/*
 * Binds the activity's PlayerView and delete ImageView from the given source view and clears both
 * on unbind. A missing or wrongly typed view throws IllegalStateException during binding, and
 * unbind throws if it is called a second time.
 */
package com.fenroza.app.features.toro;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class SinglePlayerActivity_ViewBinding implements Unbinder {
    private SinglePlayerActivity target;

  public SinglePlayerActivity_ViewBinding(SinglePlayerActivity target, View source) {
        this.target = target;
    // The view under this id must be ExoPlayer's PlayerView class to match the field type.
    target.playerView = Utils.castView(Utils.findRequiredView(source, R.id.player_view, "field 'playerView'"), R.id.player_view, "field 'playerView'", PlayerView.class);
    target.deletePost = Utils.castView(Utils.findRequiredView(source, R.id.delete_post, "field 'deletePost'"), R.id.delete_post, "field 'deletePost'", ImageView.class);
  }

    @Override
    public void unbind() {
        SinglePlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that a repeat unbind fails at the check above.
        this.target = null;
        target.playerView = null;
        target.deletePost = null;
    }
}
