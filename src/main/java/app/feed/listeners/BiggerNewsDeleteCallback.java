/*
 * Handles the reply to a delete request sent for a bigger news card: the body is read as JSON and
 * judged together with the raw Response by ServiceManager.isStatusPass.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.BiggerNewsCard;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class BiggerNewsDeleteCallback extends ResponseCallback {
	/**
	 * Kept only to supply the Context for the toast.
	 */
	public final BiggerNewsCard card;

	public BiggerNewsDeleteCallback(BiggerNewsCard card) {
		this.card = card;
	}

	@Override
	public void handleSuccess(Object response, Response r) {
		// The cast expects the call to deliver a JsonElement body; any other type throws
		// ClassCastException here.
		JsonElement apiResponse = (JsonElement) response;
		// Only a toast on a passing status; no refresh event is posted from here.
		if (ServiceManager.isStatusPass(apiResponse, r)) {
			FenrozaApp.showToast(card.getContext(), "Post deleted");
		}
	}
}
