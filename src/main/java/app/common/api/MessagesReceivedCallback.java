package app.common.api;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the "messages received" acknowledgement: the server's answer carries nothing the
 * app needs, so both outcomes are ignored.
 */
public final class MessagesReceivedCallback implements Callback<JsonElement> {

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
    }
}
