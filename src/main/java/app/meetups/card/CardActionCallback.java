/*
 * On a successful card action reply, it reads the reply as a MessageResponse and calls
 * setLoading(true) on the meetup details card.
 */
package app.meetups.card;

import app.common.api.ResponseCallback;
import app.model.MessageResponse;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;

import retrofit2.Response;

public class CardActionCallback extends ResponseCallback {
    public final MeetupDetailsCardView cardView;

    public CardActionCallback(MeetupDetailsCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onSuccess(Object data, Response rawResponse) {
        MessageResponse response = (MessageResponse) data;
        // The parsed reply isn't read; success alone decides this call.
        cardView.setLoading(true);
    }
}
