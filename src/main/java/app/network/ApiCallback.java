package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Callback that hands every response, successful or not, to onResult with its body (null when
 * the server sent none). Transport failures are ignored unless a subclass overrides onFailure.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onResult(T body, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResult(response.body(), response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }
}
