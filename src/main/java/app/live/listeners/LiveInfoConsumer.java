/*
 * Consumes a Retrofit response with live-stream info and sets up the live header card and the
 * player of a LiveVideoFragment. When a program is present, the header card is created once,
 * rebound on every response and added to the feed adapter only while it has no parent. The player
 * is then sized and, if the program has a video URL, loaded. Playback resumes only if the fragment
 * allows it, autoplay is on, the fragment is added and the live tab is selected. If the tab is not
 * selected, pausedByFragment is set instead.
 */
package app.live.listeners;

import android.view.View;
import android.view.ViewGroup;

import app.model.TvProgram;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.internal.Primitives;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.datamodel.StreamingResolutionModel;
import com.fenroza.app.features.feed.cardview.LiveHeaderCard;
import com.fenroza.app.features.live.streaming.LiveVideoFragment;

import retrofit2.Response;

/**
 * fragment.currentProgram is set from the "live_stream" object, or to null when that key is absent.
 */
public class LiveInfoConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final LiveVideoFragment fragment;

    public LiveInfoConsumer(LiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) throws Throwable {
        // The stream must emit Retrofit Response objects; any other type throws ClassCastException
        // here.
        final Response response = (Response) value;

        // A failed response or an empty body leaves currentProgram and every view unchanged.
        if (response.isSuccessful() && response.body() != null) {
            final com.google.gson.JsonObject responseObj = ((com.google.gson.JsonElement) response.body()).getAsJsonObject();
            final TvProgram liveProgram;
            if (responseObj.has("live_stream")) {
                final com.google.gson.JsonObject liveStreamObj = responseObj.get("live_stream").getAsJsonObject();
                final Object parsed = new com.google.gson.Gson().fromJson(liveStreamObj, TvProgram.class);
                // For a non-primitive class, Primitives.wrap returns the class itself, so this is
                // a plain checked cast of the Gson result.
                liveProgram = (TvProgram) Primitives.wrap(TvProgram.class).cast(parsed);
            } else {
                liveProgram = null;
            }
            fragment.currentProgram = liveProgram;

            // Only show the live header and player when a live stream is present
            if (fragment.currentProgram != null) {
                // The card is built once and reused. The getParent() check keeps repeated
                // responses from adding it as a header twice.
                if (fragment.liveHeaderCard == null) {
                    fragment.liveHeaderCard = new LiveHeaderCard(fragment.requireActivity());
                }
                fragment.liveHeaderCard.bindProgram(fragment.currentProgram);
                if (fragment.liveHeaderCard.getParent() == null) {
                    fragment.feedAdapter.addHeaderView(fragment.liveHeaderCard);
                }
                // The player is shown before the URL check and is hidden again below when the
                // program has no video URL.
                fragment.lhcLiveView.setVisibility(View.VISIBLE);

                final LivePlayerView liveView = fragment.lhcLiveView;
                final ViewGroup.LayoutParams layoutParams = liveView.playerView.getLayoutParams();
                // The player height is recomputed from preferredHeight on every response.
                layoutParams.height = AppUtils.dpToPxInt(liveView.getContext(), liveView.preferredHeight);
                liveView.playerView.setLayoutParams(layoutParams);

                if (fragment.currentProgram.hasVideoUrl()) {
                    fragment.lhcLiveView.setLiveStream(true);
                    final LivePlayerView playerView = fragment.lhcLiveView;
                    final StreamingResolutionModel resolutionModel = fragment.currentProgram.getStreamingResolutionModel();
                    final String videoUrl = fragment.currentProgram.getVideoUrl();
                    playerView.resolutionModel = resolutionModel;
                    playerView.loadStream(videoUrl);
                    fragment.lhcLiveView.setMediaTitleForFullScreen(fragment.currentProgram.getTitle());
                    // If any of these three checks fails, nothing happens. If they pass but the
                    // live tab is not selected, pausedByFragment marks that playback was held
                    // back.
                    if (fragment.canStartPlaying && SessionPrefs.isAutoPlayEnabled() && fragment.isAdded()) {
                        if (fragment.isLiveTabSelected()) {
                            fragment.lhcLiveView.resume();
                        } else {
                            fragment.pausedByFragment = true;
                        }
                    }
                } else {
                    fragment.lhcLiveView.setVisibility(View.GONE);
                }
            }
        }
    }
}
