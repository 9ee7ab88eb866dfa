package app.chat.ui;

public final class StaticTabTimeoutProvider implements q.a.a.b {
    public static final StaticTabTimeoutProvider INSTANCE = new StaticTabTimeoutProvider();

    @Override
    public final int a(q.a.a.d d) {
        // Always 300. The argument is ignored, so the single INSTANCE can be shared.
        return 300;
    }
}
