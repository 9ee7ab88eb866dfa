/*
 * A two-button toggle between video and audio streams that inflates its own layout, binds both
 * buttons, then highlights the button for streamMode. A click on the other button updates
 * streamMode and the highlight. When a listener is set, the click also marks the live player's
 * stream type and posts a mode switcher for it to the activity's UI thread. setStreamMode changes
 * the highlight only and never notifies the listener.
 */
package com.fenroza.app.custom.widgets.videostreamswitch;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.live.listeners2.AudioModeSwitcher;
import app.live.listeners2.LivePlayerCallback;
import app.live.listeners2.VideoModeSwitcher;
import app.media.kind.MediaKind;
import app.media.kind.MediaTagged;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.moschool.R;

public class StreamSwitch extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.video_button)
    public TextView videoButton;
    @BindView(R.id.audio_button)
    public TextView audioButton;
    public MediaKind streamMode = MediaKind.VIDEO;
    public MediaTagged streamSwitchListener;

    public StreamSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // The layout is attached to this view. Binding must come before updateButtons and the
        // click listeners, because both buttons stay null until ButterKnife.bind fills them.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_switch, this, true);
        ButterKnife.bind(this, this);
        updateButtons();

        videoButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
    }

    public final void updateButtons() {
        // The selected button gets the checked background and black text, and the other gets no
        // background and white text.
        audioButton.setBackground(streamMode == MediaKind.AUDIO ? getResources().getDrawable(R.drawable.bg_audio_switch_checked) : null);
        videoButton.setBackground(streamMode == MediaKind.VIDEO ? getResources().getDrawable(R.drawable.bg_audio_switch_checked) : null);

        audioButton.setTextColor(streamMode == MediaKind.AUDIO ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        videoButton.setTextColor(streamMode == MediaKind.VIDEO ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
    }

    @Override
    public void onClick(View view) {
        // Any view other than audioButton counts as video. Clicking the already selected button
        // returns here without redrawing or switching the player.
        MediaKind mediaKind = (view == audioButton ? MediaKind.AUDIO : MediaKind.VIDEO);
        if (streamMode == mediaKind) return;

        streamMode = mediaKind;
        updateButtons();

        if (streamSwitchListener != null) {
            // Switch the player to the selected stream on the UI thread
            LivePlayerView livePlayerView = ((LivePlayerCallback) streamSwitchListener).playerView;
            if (streamMode == MediaKind.AUDIO) {
                livePlayerView.streamType = "Audio";
                ((Activity) livePlayerView.getContext()).runOnUiThread(new AudioModeSwitcher(livePlayerView, false));
            } else {
                livePlayerView.streamType = "Video";
                ((Activity) livePlayerView.getContext()).runOnUiThread(new VideoModeSwitcher(livePlayerView, false));
            }
        }
    }

    public void setStreamMode(MediaKind streamMode) {
        this.streamMode = streamMode;
        updateButtons();
    }

    public void setStreamSwitchListener(MediaTagged streamSwitchListener) {
        this.streamSwitchListener = streamSwitchListener;
    }
}
