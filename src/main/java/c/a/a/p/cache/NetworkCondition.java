package c.a.a.p.cache;

/**
 * Tells the cache interceptors whether the device is online; ApiClientFactory's clients take one.
 */
public interface NetworkCondition {
    boolean isConnected();
}
