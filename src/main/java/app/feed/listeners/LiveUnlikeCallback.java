/*
 * Completes an unlike request for a live header card's program. On a successful reply it marks the
 * program unliked, applies the unliked tint and shows an "Unliked" toast; on a network failure it
 * goes back to the liked tint.
 */
package app.feed.listeners;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.LiveHeaderCard;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveUnlikeCallback implements Callback<JsonElement> {
	public final LiveHeaderCard card;

	public LiveUnlikeCallback(LiveHeaderCard card) {
		this.card = card;
	}

	@Override
	public void onFailure(Call<JsonElement> call, Throwable t) {
		// reload like icon state on failure
		card.setLikedTint();
	}

	@Override
	public void onResponse(Call<JsonElement> call, Response<JsonElement> r) {
		// A reply outside the 2xx range returns here, leaving the tint and the program state
		// unchanged.
		if (!r.isSuccessful()) {
			return;
		}
		card.program.setIsLiked(false);
		card.setUnlikedTint();
		FenrozaApp.showToast(card.getContext(), "Unliked");
	}
}
