package app.common.api;

/**
 * Returns Observable.empty() for any Throwable; other arguments throw ClassCastException.
 */
public final class ErrorFallbackC implements io.reactivex.rxjava3.functions.Function {
    public static final ErrorFallbackC INSTANCE = new ErrorFallbackC();

    @Override
    public final Object apply(Object obj) {
        Throwable e = (Throwable) obj;
        return io.reactivex.rxjava3.core.Observable.empty();
    }
}
