/*
 * Receives the result of a complaint status update; the card passed in is not kept, and a success
 * is cast to JsonElement with no further effect.
 */
package app.features.postdetails.cards;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import com.fenroza.app.features.posts.details.detailscard.ComplaintsDetailsCardView;

import retrofit2.Response;

public class ComplaintUpdateCallback extends ResponseCallback {

  public ComplaintUpdateCallback(ComplaintsDetailsCardView complaintsDetailsCardView) {
  }

  @Override public void handleSuccess(Object objectResponse, Response response) {
    JsonElement apiResponse = (JsonElement) objectResponse;
  }
}
