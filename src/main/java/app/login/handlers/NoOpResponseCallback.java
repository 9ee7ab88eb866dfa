package app.login.handlers;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for JsonElement calls that ignores both the response and any failure, for
 * calls that must be enqueued but whose result is not used.
 */
public final class NoOpResponseCallback
    implements Callback<JsonElement> {

  @Override
  public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
  }

  @Override
  public void onFailure(Call<JsonElement> call, Throwable t) {

  }
}
