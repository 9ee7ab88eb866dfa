package app.common.api.cache;

import java.io.IOException;

import c.a.a.p.cache.ForceCacheRequestInterceptor;
import c.a.a.p.cache.ResponseInterceptorBase;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Joins the request and response cache rules into one OkHttp interceptor; ApiClientFactory adds it
 * both as a network and as an application interceptor.
 */
public class CacheInterceptor implements Interceptor {
    private final ForceCacheRequestInterceptor requestInterceptor;
    private final ResponseInterceptorBase responseInterceptor;

    public CacheInterceptor(ForceCacheRequestInterceptor requestInterceptor, ResponseInterceptorBase responseInterceptor) {
        this.requestInterceptor = requestInterceptor;
        this.responseInterceptor = responseInterceptor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = requestInterceptor.apply(chain.request());
        Response response = chain.proceed(request);
        // Responses from the cache are returned as stored.
        if (response.networkResponse() == null && response.cacheResponse() != null) {
            return response;
        }
        return responseInterceptor.apply(request, response);
    }
}
