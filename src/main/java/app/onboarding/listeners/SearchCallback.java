/*
 * Base for search callbacks that remember the term each request was sent for.
 */
package app.onboarding.listeners;

import retrofit2.Call;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

public abstract class SearchCallback extends ResponseCallback<JsonElement> {
    /**
     * Kept so subclasses can compare it with the current input when results arrive.
     */
    public String searchTerm;

    public SearchCallback(String term) {
        this.searchTerm = term;
    }

    // Failed searches are ignored
    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
    }
}
