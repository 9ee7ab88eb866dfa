package app.common.api;

/**
 * Returns Observable.empty() for any Throwable; other arguments throw ClassCastException.
 */
public final class ErrorFallbackF implements io.reactivex.rxjava3.functions.Function {
    public static final ErrorFallbackF INSTANCE = new ErrorFallbackF();

    @Override
    public final Object apply(Object obj) {
        Throwable e = (Throwable) obj;
        return io.reactivex.rxjava3.core.Observable.empty();
    }
}
