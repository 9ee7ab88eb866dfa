package c.a.a.p.cache;

import java.util.concurrent.TimeUnit;

/**
 * How long a network response may be served from the HTTP cache. The third constructor argument
 * is unused (callers pass null).
 */
public final class MaxAgeDuration {
    public final long amount;
    public final TimeUnit unit;

    public MaxAgeDuration(long amount, TimeUnit unit, Object unused) {
        this.amount = amount;
        this.unit = unit;
    }

    public long seconds() {
        return unit.toSeconds(amount);
    }
}
