package app.chat.ui;

/**
 * Single shared instance; the callback keeps no state, so one is enough.
 */
public final class TabStaticCallback implements r.f.c.a.a_2 {
    public static final TabStaticCallback INSTANCE = new TabStaticCallback();

    @Override
    public final void call(Object[] objArr) {
        int i = MessageSummaryTab.DEFAULT_VALUE;
    }
}
