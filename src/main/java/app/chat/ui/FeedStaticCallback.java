package app.chat.ui;

public final class FeedStaticCallback implements r.f.c.a.a_2 {
    public static final FeedStaticCallback INSTANCE = new FeedStaticCallback();

    @Override
    public final void call(Object[] objArr) {
        int i = MessageSummaryTab.DEFAULT_VALUE;
    }
}
