package app.common.api;

/**
 * Returns Observable.empty() for any Throwable; other arguments throw ClassCastException.
 */
public final class ErrorFallbackA implements io.reactivex.rxjava3.functions.Function {
    public static final ErrorFallbackA INSTANCE = new ErrorFallbackA();

    /**
     * INSTANCE typed for the source it falls back for, for callers that need the type (Kotlin).
     */
    @SuppressWarnings("unchecked")
    public static <T> io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.ObservableSource<T>> instance() {
        return (io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.ObservableSource<T>>) (Object) INSTANCE;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable e = (Throwable) obj;
        return io.reactivex.rxjava3.core.Observable.empty();
    }
}
