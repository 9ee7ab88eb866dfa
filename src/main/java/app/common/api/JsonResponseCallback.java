package app.common.api;

import retrofit2.Response;

public final class JsonResponseCallback extends ResponseCallback {
    @Override
    public void handleSuccess(Object obj, Response response) {
        // Success bodies must be q_2 instances, or this cast throws.
        c.q.d.q_2 jsonElement = (c.q.d.q_2) obj;
    }
}
