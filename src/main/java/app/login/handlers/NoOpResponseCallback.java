package app.login.handlers;

import c.q.d.q_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both the response and any failure are ignored.
 */
public final class NoOpResponseCallback
    implements Callback<q_2> {

  @Override
  public void onResponse(Call<q_2> call, Response<q_2> response) {
  }

  @Override
  public void onFailure(Call<q_2> call, Throwable t) {

  }
}
