// Stand-in for toro's Container, written for this project: a RecyclerView that plays the videos of
// its items. When scrolling stops or the list is laid out, the attached items that implement
// ToroPlayer and want to play are initialized (resuming from their saved PlaybackInfo), the
// PlayerSelector picks which of them play (after the PlayerDispatcher's delay), and the others
// pause. An item leaving the screen has its position saved and its player released.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import im.ene.toro.CacheManager;
import im.ene.toro.PlayerDispatcher;
import im.ene.toro.PlayerSelector;
import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

public class Container extends RecyclerView {
    private PlayerSelector playerSelector = PlayerSelector.DEFAULT;
    private PlayerDispatcher playerDispatcher = PlayerDispatcher.DEFAULT;
    private CacheManager cacheManager;
    private final Map<Object, PlaybackInfo> savedInfos = new HashMap<>();
    private final Set<ToroPlayer> attached = new LinkedHashSet<>();
    private final Set<ToroPlayer> initialized = new LinkedHashSet<>();
    private final Runnable dispatch = this::dispatchPlayback;

    public Container(Context context) {
        this(context, null);
    }

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerSelector(PlayerSelector selector) {
        if (playerSelector == selector) return;
        playerSelector = selector != null ? selector : PlayerSelector.NONE;
        schedule();
    }

    public void setPlayerDispatcher(PlayerDispatcher dispatcher) {
        playerDispatcher = dispatcher != null ? dispatcher : PlayerDispatcher.DEFAULT;
    }

    public void setCacheManager(CacheManager manager) {
        cacheManager = manager;
    }

    private Object keyFor(int order) {
        Object key = cacheManager != null ? cacheManager.getKeyForOrder(order) : null;
        return key != null ? key : order;
    }

    /** Keeps the playback position of the item at this adapter position; a player there resumes from it. */
    public void savePlaybackInfo(int order, PlaybackInfo playbackInfo) {
        if (order < 0 || playbackInfo == null) return;
        savedInfos.put(keyFor(order), playbackInfo);
        for (ToroPlayer player : attached) {
            if (player.getPlayerOrder() == order && initialized.contains(player)) {
                player.initialize(this, playbackInfo);
            }
        }
    }

    public PlaybackInfo getPlaybackInfo(int order) {
        PlaybackInfo info = savedInfos.get(keyFor(order));
        return info != null ? info : new PlaybackInfo();
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer) {
            attached.add((ToroPlayer) holder);
            schedule();
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer) {
            ToroPlayer player = (ToroPlayer) holder;
            attached.remove(player);
            if (initialized.remove(player)) {
                if (player.getPlayerOrder() >= 0) savedInfos.put(keyFor(player.getPlayerOrder()), player.getCurrentPlaybackInfo());
                player.pause();
                player.release();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) schedule();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        schedule();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) schedule();
        else for (ToroPlayer player : initialized) player.pause();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(dispatch);
        for (ToroPlayer player : new ArrayList<>(initialized)) {
            if (player.getPlayerOrder() >= 0) savedInfos.put(keyFor(player.getPlayerOrder()), player.getCurrentPlaybackInfo());
            player.release();
        }
        initialized.clear();
        super.onDetachedFromWindow();
    }

    private void schedule() {
        removeCallbacks(dispatch);
        post(dispatch);
    }

    /** Plays what the selector picks among the players that want to play, and pauses the rest. */
    private void dispatchPlayback() {
        if (getScrollState() != SCROLL_STATE_IDLE) return;
        List<ToroPlayer> candidates = new ArrayList<>();
        for (ToroPlayer player : attached) {
            if (player.wantsToPlay()) candidates.add(player);
        }
        Collections.sort(candidates, (a, b) -> Integer.compare(a.getPlayerOrder(), b.getPlayerOrder()));
        for (ToroPlayer player : candidates) {
            if (initialized.add(player)) player.initialize(this, getPlaybackInfo(player.getPlayerOrder()));
        }
        Collection<ToroPlayer> selected = playerSelector.select(this, candidates);
        for (ToroPlayer player : initialized) {
            if (!selected.contains(player) && player.isPlaying()) player.pause();
        }
        for (final ToroPlayer player : selected) {
            if (player.isPlaying()) continue;
            int delay = playerDispatcher.getDelayToPlay(player);
            if (delay <= 0) player.play();
            else postDelayed(() -> {
                if (attached.contains(player) && player.wantsToPlay()) player.play();
            }, delay);
        }
    }
}
