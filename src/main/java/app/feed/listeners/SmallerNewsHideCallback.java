/*
 * After a hide request for a smaller news card returns, it acts only when
 * ServiceManager.isStatusPass accepts the body and the response. In that case it shows a "Post
 * hidden" toast and has the card class post a refresh event.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class SmallerNewsHideCallback extends ResponseCallback {
	public final SmallerNewsCard card;

	public SmallerNewsHideCallback(SmallerNewsCard card) {
		this.card = card;
	}

	@Override
	public void handleSuccess(Object response, Response r) {
		JsonElement apiResponse = (JsonElement) response;
		if (ServiceManager.isStatusPass(apiResponse, r)) {
			FenrozaApp.showToast(card.getContext(), "Post hidden");
			SmallerNewsCard.postRefreshEvent(card);
		}
	}
}
