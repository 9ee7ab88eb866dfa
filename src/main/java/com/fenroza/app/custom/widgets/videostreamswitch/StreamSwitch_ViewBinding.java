/*
 * Fills StreamSwitch's two TextView fields from the video_button and audio_button ids under
 * source. A missing id, or a view that is not a TextView, throws IllegalStateException, and unbind
 * keeps both references.
 */
package com.fenroza.app.custom.widgets.videostreamswitch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class StreamSwitch_ViewBinding implements Unbinder {
  public StreamSwitch_ViewBinding(StreamSwitch target, View source) {
    target.videoButton = Utils.castView(Utils.findRequiredView(source, R.id.video_button, "field 'videoButton'"), R.id.video_button, "field 'videoButton'", TextView.class);
    target.audioButton = Utils.castView(Utils.findRequiredView(source, R.id.audio_button, "field 'audioButton'"), R.id.audio_button, "field 'audioButton'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
