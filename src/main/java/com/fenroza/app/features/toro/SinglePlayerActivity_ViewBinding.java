package com.fenroza.app.features.toro;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class SinglePlayerActivity_ViewBinding implements Unbinder {
  public SinglePlayerActivity_ViewBinding(SinglePlayerActivity target, View source) {
    target.playerView = Utils.castView(Utils.findRequiredView(source, R.id.player_view, "field 'playerView'"), R.id.player_view, "field 'playerView'", PlayerView.class);
    target.deletePost = Utils.castView(Utils.findRequiredView(source, R.id.delete_post, "field 'deletePost'"), R.id.delete_post, "field 'deletePost'", ImageView.class);
  }
}
