package app.onboarding.listeners;

import retrofit2.Call;

import app.common.api.ResponseCallback;
import c.q.d.q_2;

/**
 * Base for term-tagged searches; WorkplaceSearchCallback compares searchTerm with the current
 * input to drop stale results.
 */
public abstract class SearchCallback extends ResponseCallback<q_2> {
    public String searchTerm;

    public SearchCallback(String term) {
        this.searchTerm = term;
    }

    // Failed searches are ignored
    @Override
    public void onFailure(Call<q_2> call, Throwable t) {
    }
}
