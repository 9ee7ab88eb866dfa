package app.live.listeners;

import com.fenroza.app.features.live.streaming.LiveVideoFragment;

/**
 * b and f pass true to swipeRefreshLayout.n. d passes false.
 */
public class ScrubRefreshListener implements c.q.b.c.p0.l.a {
    public final LiveVideoFragment fragment;

    public ScrubRefreshListener(LiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(c.q.b.c.p0.l timeBar, long position) {
        fragment.swipeRefreshLayout.n(true);
    }

    @Override
    public void d(c.q.b.c.p0.l timeBar, long position, boolean canceled) {
        // This runs regardless of canceled, so each true set in b or f is followed by false.
        fragment.swipeRefreshLayout.n(false);
    }

    @Override
    public void f(c.q.b.c.p0.l timeBar, long position) {
        fragment.swipeRefreshLayout.n(true);
    }
}
