package app.common.api;

/**
 * Returns r.e.a.b.g.c() for any Throwable; other arguments throw ClassCastException.
 */
public final class ErrorFallbackL implements r.e.a.d.c_2 {
    public static final ErrorFallbackL INSTANCE = new ErrorFallbackL();

    @Override
    public final Object a(Object obj) {
        Throwable e = (Throwable) obj;
        return r.e.a.b.g.c();
    }
}
