/*
 * Connects a LiveVideoFragment to its inflated view: the constructor looks up the player, the feed
 * list and the swipe layout by id and stores them in the fragment's fields, and unbind clears them
 * again. A lookup fails if the view is missing or has another type.
 */
package com.fenroza.app.features.live.streaming;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CustomSwipeRefreshLayout;
import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class LiveVideoFragment_ViewBinding implements Unbinder {
    private LiveVideoFragment target;

    public LiveVideoFragment_ViewBinding(LiveVideoFragment target, View source) {
        this.target = target;
        // The string argument names the field in the error message when the lookup or the cast
        // fails.
        target.lhcLiveView = Utils.castView(Utils.findRequiredView(source, R.id.lhc_live_view, "field 'lhcLiveView'"), R.id.lhc_live_view, "field 'lhcLiveView'", LivePlayerView.class);
        target.liveProgramFeedList = Utils.castView(Utils.findRequiredView(source, R.id.rv_tv_program_feed_list, "field 'liveProgramFeedList'"), R.id.rv_tv_program_feed_list, "field 'liveProgramFeedList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LiveVideoFragment target = this.target;
        // A second unbind throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lhcLiveView = null;
        target.liveProgramFeedList = null;
        target.swipeRefreshLayout = null;
    }
}
