package app.live.listeners;

import com.fenroza.app.features.live.streaming.LiveVideoFragment;

public class ErrorConsumer implements r.e.a.d.b {
    public ErrorConsumer(LiveVideoFragment fragment) {

    }

    @Override
    public void a(Object value) throws Throwable {
        // The value must be a Throwable, or the cast throws.
        final Throwable error = (Throwable) value;
    }
}
