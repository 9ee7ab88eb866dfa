package c.a.a.p.cache;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Rewrites network responses before OkHttp stores them. The base drops a Pragma header so the
 * response's own Cache-Control decides; subclasses set a max-age.
 */
public class ResponseInterceptorBase {

    public ResponseInterceptorBase(Object unused) {
    }

    public Response apply(Request request, Response response) {
        if (response.header("Pragma") == null) {
            return response;
        }
        return response.newBuilder().removeHeader("Pragma").build();
    }
}
