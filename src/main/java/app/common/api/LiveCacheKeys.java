package app.common.api;

/**
 * Returns Observable.empty() for any Throwable; other arguments throw ClassCastException.
 */
public final class LiveCacheKeys implements io.reactivex.rxjava3.functions.Function {
    public static final LiveCacheKeys INSTANCE = new LiveCacheKeys();

    @Override
    public final Object apply(Object obj) {
        Throwable e = (Throwable) obj;
        return io.reactivex.rxjava3.core.Observable.empty();
    }
}
