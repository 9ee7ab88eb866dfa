/*
 * Connects a LivePlayerView to the views of its layout by finding each required id under a source
 * view and storing the result in a field of the target. The constructor does all the work in one
 * pass, so the target's fields are usable only after it returns. Some fields take the found View
 * as it is. Others are checked against a concrete widget class, such as the player surface, the
 * themed audio backgrounds, the wave animation and the stream switch container.
 */
package com.fenroza.app.custom.widgets.realtime.stream;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.custom.widgets.theme.ThemeRelativeLayout;
import com.fenroza.moschool.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class LivePlayerView_ViewBinding implements Unbinder {
  /**
   * Each lookup searches the source hierarchy by id. If an id is absent, findRequiredView throws
   * IllegalStateException with the quoted field name in its message, so a layout missing any of
   * these ids fails here instead of leaving a null field.
   */
  public LivePlayerView_ViewBinding(LivePlayerView target, View source) {
    // castView adds a type check on top of the lookup, so a view with the right id but a different
    // class also throws IllegalStateException; here that happens when exo_live_button_container is
    // not a FrameLayout.
    target.exoLiveButtonContainer = Utils.castView(Utils.findRequiredView(source, R.id.exo_live_button_container, "field 'exoLiveButtonContainer'"), R.id.exo_live_button_container, "field 'exoLiveButtonContainer'", FrameLayout.class);
    target.exoFullscreenEnterButton = Utils.findRequiredView(source, R.id.exo_fullscreen_enter_button, "field 'exoFullscreenEnterButton'");
    target.exoProgressPlaceholder = Utils.castView(Utils.findRequiredView(source, R.id.exo_progress_placeholder, "field 'exoProgressPlaceholder'"), R.id.exo_progress_placeholder, "field 'exoProgressPlaceholder'", ImageView.class);
    target.exoFullscreenExitButton = Utils.findRequiredView(source, R.id.exo_fullscreen_exit_button, "field 'exoFullscreenExitButton'");
    target.exoVolumeUpButton = Utils.findRequiredView(source, R.id.exo_volume_up_button, "field 'exoVolumeUpButton'");
    target.exoSettingsButton = Utils.findRequiredView(source, R.id.exo_settings_button, "field 'exoSettingsButton'");
    target.exoLiveIndicator = Utils.findRequiredView(source, R.id.exo_live_indicator, "field 'exoLiveIndicator'");
    target.exoGoLiveButton = Utils.findRequiredView(source, R.id.exo_go_live_button, "field 'exoGoLiveButton'");
    target.exoMediaTitle = Utils.castView(Utils.findRequiredView(source, R.id.exo_media_title, "field 'exoMediaTitle'"), R.id.exo_media_title, "field 'exoMediaTitle'", TextView.class);
    target.exoCloseButton = Utils.findRequiredView(source, R.id.exo_close_button, "field 'exoCloseButton'");
    target.exoWhatsAppButton = Utils.findRequiredView(source, R.id.exo_whatsApp, "field 'exoWhatsAppButton'");
    target.exoMuteButton = Utils.findRequiredView(source, R.id.exo_mute_button, "field 'exoMuteButton'");
    target.exoAudioBgView = Utils.castView(Utils.findRequiredView(source, R.id.exo_audio_bg, "field 'exoAudioBgView'"), R.id.exo_audio_bg, "field 'exoAudioBgView'", ThemeRelativeLayout.class);
    target.playerView = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'playerView'"), R.id.video_view, "field 'playerView'", PlayerView.class);
    target.playerCountainer = Utils.castView(Utils.findRequiredView(source, R.id.player_countainer, "field 'playerCountainer'"), R.id.player_countainer, "field 'playerCountainer'", ConstraintLayout.class);
    target.audioBgView = Utils.castView(Utils.findRequiredView(source, R.id.audio_bg_view, "field 'audioBgView'"), R.id.audio_bg_view, "field 'audioBgView'", ThemeRelativeLayout.class);
    target.exoAudioMsg = Utils.castView(Utils.findRequiredView(source, R.id.audio_text, "field 'exoAudioMsg'"), R.id.audio_text, "field 'exoAudioMsg'", TextView.class);
    target.exoWaveAnim = Utils.castView(Utils.findRequiredView(source, R.id.audio_wave_anim, "field 'exoWaveAnim'"), R.id.audio_wave_anim, "field 'exoWaveAnim'", LottieAnimationView.class);
    // Field names need not follow ids: sg_audio_switch fills llStreamSwitchContainer and
    // audio_text fills exoAudioMsg, so renaming either side means editing this mapping.
    target.llStreamSwitchContainer = Utils.castView(Utils.findRequiredView(source, R.id.sg_audio_switch, "field 'llStreamSwitchContainer'"), R.id.sg_audio_switch, "field 'llStreamSwitchContainer'", LinearLayout.class);
  }

  /**
   * Empty, so the target keeps every view reference after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
