package c.a.a.p.cache;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Marks each successful network response as fresh for the given duration, so later reads within
 * it are served from the cache.
 */
public class MaxAgeResponseInterceptor extends ResponseInterceptorBase {
    private final MaxAgeDuration maxAge;

    public MaxAgeResponseInterceptor(MaxAgeDuration maxAge, Object unused) {
        super(unused);
        this.maxAge = maxAge;
    }

    @Override
    public Response apply(Request request, Response response) {
        Response base = super.apply(request, response);
        if (!base.isSuccessful() || request.cacheControl().noStore()) {
            return base;
        }
        return base.newBuilder().header("Cache-Control", "public, max-age=" + maxAge.seconds()).build();
    }
}
