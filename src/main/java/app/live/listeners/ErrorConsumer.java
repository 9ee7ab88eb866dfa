/*
 * An RxJava Consumer for a stream's errors: accept casts each incoming value to Throwable, and the
 * fragment passed in is not stored.
 */
package app.live.listeners;

import com.fenroza.app.features.live.streaming.LiveVideoFragment;

public class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public ErrorConsumer(LiveVideoFragment fragment) {

    }

    @Override
    public void accept(Object value) throws Throwable {
        final Throwable error = (Throwable) value;
    }
}
