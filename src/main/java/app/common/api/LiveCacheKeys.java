package app.common.api;

/**
 * Returns r.e.a.b.g.c() for any Throwable; other arguments throw ClassCastException.
 */
public final class LiveCacheKeys implements r.e.a.d.c_2 {
    public static final LiveCacheKeys INSTANCE = new LiveCacheKeys();

    @Override
    public final Object a(Object obj) {
        Throwable e = (Throwable) obj;
        return r.e.a.b.g.c();
    }
}
