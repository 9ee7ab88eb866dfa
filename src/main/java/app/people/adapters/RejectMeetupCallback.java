/*
 * Callback for reject-meetup requests that defines no success handling and keeps no reference to
 * the card.
 */
package app.people.adapters;

import app.common.api.ResponseCallback;

import retrofit2.Response;

public class RejectMeetupCallback extends ResponseCallback{

    @Override
    public void onSuccess(Object apiResponse, Response response) {

    }

    public RejectMeetupCallback(MeetupRequestCardView cardView) {
    }
}
