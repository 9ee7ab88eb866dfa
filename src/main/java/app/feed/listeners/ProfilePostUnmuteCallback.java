/*
 * Receives the response to its request without acting on it: handleSuccess leaves the card
 * untouched, and the constructor keeps no reference to the card.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;

import retrofit2.Response;

public class ProfilePostUnmuteCallback extends ResponseCallback {

    public ProfilePostUnmuteCallback(ProfileUserActivityCard profileUserActivityCard) {
    }

    @Override
    public void handleSuccess(Object o, Response response) {
    }
}
