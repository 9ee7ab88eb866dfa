/*
 * Full-screen activity that plays one media item through a Toro ExoPlayable. Callers build the
 * launching Intent with either factory method; both store order, URI and playback info, and the
 * second also stores a delete flag and a post id. onCreate reads these back, binds the views,
 * creates and prepares the player and applies any passed or saved playback info. onStart attaches
 * the view and plays, onStop pauses, onSaveInstanceState stores the playback info, and onDestroy
 * detaches and releases the player.
 */
package com.fenroza.app.features.toro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.toro.delete.DeletePostDialogListener;

import com.fenroza.moschool.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.media.PlaybackInfo;

import androidx.appcompat.app.AppCompatActivity;

import im.ene.toro.exoplayer.ExoPlayable;
import im.ene.toro.exoplayer.Playable;
import im.ene.toro.exoplayer.PlayableImpl;
import im.ene.toro.exoplayer.ToroExo;

public class SinglePlayerActivity extends AppCompatActivity {

  public static final int DEFAULT_POSITION = 0;
  @BindView(R.id.player_view) public PlayerView playerView;
  public Uri mediaUri;
  public int playerOrder;
  public int postId;
  public boolean deleteAllowed;
  public PlaybackInfo playbackInfo;
  public Playable player;
  @BindView(R.id.delete_post) public ImageView deletePost;

  /**
   * Intents built here carry no delete flag or post id, so onCreate reads false and 0 for them.
   */
  public static Intent createIntent(Context context, int order, Uri mediaUri, PlaybackInfo playbackInfo) {
    final Intent intent = new Intent(context, SinglePlayerActivity.class);
    final Bundle bundle = new Bundle();
    bundle.putInt("toro:demo:custom:player:order", order);
    bundle.putParcelable("toro:demo:custom:player:uri", mediaUri);
    bundle.putParcelable("toro:demo:custom:player:info", playbackInfo);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * The given playback info sets the start position unless saved state supplies one.
   */
  public static Intent createIntentWithDelete(Context context, int order, Uri mediaUri, PlaybackInfo playbackInfo, boolean deleteAllowed, int postId) {
    final Intent intent = new Intent(context, SinglePlayerActivity.class);
    final Bundle bundle = new Bundle();
    bundle.putInt("toro:demo:custom:player:order", order);
    bundle.putParcelable("toro:demo:custom:player:uri", mediaUri);
    bundle.putParcelable("toro:demo:custom:player:info", playbackInfo);
    // These keys must match the getBoolean and getInt calls in onCreate exactly; otherwise those
    // calls return their defaults, false and 0.
    bundle.putBoolean("EXTRA_MEDIA_DELETE", deleteAllowed);
    bundle.putInt("POST_ID", postId);
    intent.putExtras(bundle);
    return intent;
  }

  @Override public void finish() {
    super.finish();
  }

  @Override public void onBackPressed() {
    getOnBackPressedDispatcher().onBackPressed();
    ((ExoPlayable) player).setPlayerView(null);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Activity transitions are requested only on first creation, and requestFeature has to run
    // before setContentView, which comes further down.
    if (savedInstanceState == null) getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    Bundle extras = getIntent().getExtras();
    // Without extras, every field keeps its default: null URI and playback info, order and post id
    // 0, and deletion off.
    if (extras != null) {
      playerOrder = extras.getInt("toro:demo:custom:player:order");
      mediaUri = extras.getParcelable("toro:demo:custom:player:uri");
      playbackInfo = extras.getParcelable("toro:demo:custom:player:info");
      postId = extras.getInt("POST_ID");
      deleteAllowed = extras.getBoolean("EXTRA_MEDIA_DELETE");
    }
    final Point size = new Point();
    getWindow().getWindowManager()
        .getDefaultDisplay()
        .getSize(size);
    setContentView(R.layout.activity_single_player);
    // Binds against the decor view, so both the player view and the delete button must be in the
    // content layout set just above.
    ButterKnife.bind(this, getWindow().getDecorView());
    // Shared-element transitions pair views by this name.
    playerView.setTransitionName(getString(R.string.app_name));
    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

    // The key here must match the one written in onSaveInstanceState.
    if (savedInstanceState != null
        && savedInstanceState.containsKey("todo:demo:player:state:playback")) {
      playbackInfo = savedInstanceState.getParcelable("todo:demo:player:state:playback");
    }
    player = new ExoPlayable(ToroExo.with(this).getDefaultCreator(),mediaUri,null);

    // The enter transition waits until the player view has been laid out. The listener removes
    // itself before starting the transition, so it fires only once.
    postponeEnterTransition();
    playerView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            playerView.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
            startPostponedEnterTransition();
          }
        });

    ((ExoPlayable) player).prepare(true);

    if (playbackInfo != null) {
      ((PlayableImpl) player).setPlaybackInfo(playbackInfo);
    }

    // The delete button keeps the layout's default visibility unless the intent allowed deletion.
    if(deleteAllowed) {
      deletePost.setVisibility(View.VISIBLE);
      deletePost.setOnClickListener(new DeletePostDialogListener(SinglePlayerActivity.this));
    }

    // This button calls finish directly rather than going through onBackPressed, so the player
    // view is only detached later, in onDestroy.
    findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  /**
   * Detaches the view, releases the player and drops the reference; the player must not be used
   * after this.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    ((ExoPlayable) player).setPlayerView(null);

    ((ExoPlayable) player).release();
    player = null;
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Skips saving if the player has already been released and set to null in onDestroy.
    if (player != null) {
      outState.putParcelable("todo:demo:player:state:playback", ((PlayableImpl) player).getPlaybackInfo());
    }
  }

  @Override public void onStart() {
    super.onStart();
    ((ExoPlayable) player).setPlayerView(playerView);
    // Checks isPlaying so that a restart does not call play on a player that is already running.
    if (!((PlayableImpl) player).isPlaying()) {
      ((PlayableImpl) player).play();
    }
  }

  /**
   * Pausing keeps the player and its position, and playback resumes in onStart.
   */
  @Override public void onStop() {
    super.onStop();
    ((PlayableImpl) player).pause();
  }

}
