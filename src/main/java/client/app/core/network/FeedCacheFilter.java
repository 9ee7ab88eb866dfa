package client.app.core.network;

import io.reactivex.rxjava3.functions.Predicate;

import retrofit2.Response;

/**
 * Lets a cached feed page through only when the cache held it: an only-if-cached request that
 * misses comes back unsuccessful, or without a body.
 */
public final class FeedCacheFilter implements Predicate<Response<?>> {
    public static final FeedCacheFilter INSTANCE = new FeedCacheFilter();

    @Override
    public boolean test(Response<?> response) {
        return response.isSuccessful() && response.body() != null;
    }
}
