package c.a.a.p.cache;

import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Request;

/**
 * Rewrites requests for the cache: a request marked only-if-cached, or any request while the
 * network is down, is answered from the cache whatever the age of the stored response.
 */
public class ForceCacheRequestInterceptor {
    private final NetworkCondition networkCondition;

    public ForceCacheRequestInterceptor(NetworkCondition networkCondition, Object unused) {
        this.networkCondition = networkCondition;
    }

    public Request apply(Request request) {
        boolean offline = networkCondition != null && !networkCondition.isConnected();
        if (request.cacheControl().onlyIfCached() || offline) {
            CacheControl forceCache = new CacheControl.Builder().onlyIfCached()
                    .maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS).build();
            return request.newBuilder().cacheControl(forceCache).build();
        }
        return request;
    }
}
