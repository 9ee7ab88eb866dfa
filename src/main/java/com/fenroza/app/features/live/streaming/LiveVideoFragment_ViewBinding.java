package com.fenroza.app.features.live.streaming;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CustomSwipeRefreshLayout;
import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.moschool.R;

import n.b.a;

public class LiveVideoFragment_ViewBinding implements Unbinder {
    public LiveVideoFragment_ViewBinding(LiveVideoFragment target, View source) {
        target.lhcLiveView = a.a(a.b(source, R.id.lhc_live_view, "field 'lhcLiveView'"), R.id.lhc_live_view, "field 'lhcLiveView'", LivePlayerView.class);
        target.liveProgramFeedList = a.a(a.b(source, R.id.rv_tv_program_feed_list, "field 'liveProgramFeedList'"), R.id.rv_tv_program_feed_list, "field 'liveProgramFeedList'", RecyclerView.class);
        target.swipeRefreshLayout = a.a(a.b(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
    }
}
