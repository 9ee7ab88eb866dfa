/*
 * A ResponseCallback whose success handler does nothing, for requests whose reply is not read.
 */
package app.live.listeners;

import app.common.api.ResponseCallback;

import retrofit2.Response;

public final class IgnoreResponseCallback extends ResponseCallback {
    @Override
    public void handleSuccess(Object body, Response response) {}
}
