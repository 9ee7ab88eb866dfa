package app.common.api;

import retrofit2.Response;

public final class JsonResponseCallback extends ResponseCallback {
    @Override
    public void handleSuccess(Object obj, Response response) {
        // Success bodies must be JsonElement instances, or this cast throws.
        com.google.gson.JsonElement jsonElement = (com.google.gson.JsonElement) obj;
    }
}
