/*
 * Reacts to the live player's play state and fullscreen requests for a LiveVideoFragment. Entering
 * or leaving fullscreen tells the hosting TabScreenActivity and then relayouts the fragment.
 */
package app.live.listeners;

import app.model2.settings.locale.events.LanguageChangedEvent;
import app.navigation.AppRestarter;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.features.live.streaming.LiveVideoFragment;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

public class LivePlayerCallback implements LivePlayerView.LivePlayerViewListener {
    public final LiveVideoFragment fragment;

    public LivePlayerCallback(LiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        // While AppRestarter.restarting is set, each report that playback started posts a
        // LanguageChangedEvent on the default EventBus.
        if (isPlaying && AppRestarter.restarting) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new LanguageChangedEvent());
        }
    }

    @Override
    public void onFullscreenRequested() {
        ((TabScreenActivity) fragment.requireActivity()).setLiveFullScreen(true);
        // requireActivity throws if the fragment is detached, and the cast needs a
        // TabScreenActivity host. The layout update runs after the activity is told, with true
        // meaning fullscreen.
        LiveVideoFragment.updateLayoutForOrientation(fragment, true);
    }

    @Override
    public void onFullscreenExited() {
        ((TabScreenActivity) fragment.requireActivity()).setLiveFullScreen(false);
        LiveVideoFragment.updateLayoutForOrientation(fragment, false);
    }
}
