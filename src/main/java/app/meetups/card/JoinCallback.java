/*
 * Retrofit result handler for the join request that updates the card it was built for. A
 * successful message passes the card to handleJoin. A HOUSE_FULL message replaces the card's
 * meetup with the returned data, clears the stored user key, refreshes the main action and shows
 * the house-full toast. Any other unsuccessful message is ignored. A transport failure marks the
 * meetup as not going and refreshes the main action.
 */
package app.meetups.card;

import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.model.MeetupItem;
import app.model.MessageResponse;
import app.ui.util.UiHelpers;
import app.util.SessionPrefs;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the result of the join request
 */
public class JoinCallback extends ResponseCallback {

   /**
    * Meetup card view for which the join callback was made
    **/
   public final MeetupDetailsCardView card;

   public JoinCallback(MeetupDetailsCardView cardView) {
      this.card = cardView;
   }

   @Override
   public void onSuccess(Object data, Response response) {
      MessageResponse messageResponse = (MessageResponse) data;
      if (messageResponse.isSuccess()) {
         MeetupDetailsCardView.handleJoin(card, false);
      } else if (messageResponse.getMessage().equals("HOUSE_FULL")) {
         // Setting hasPendingAction makes the fade listener's end callback re-run updateMainAction
         // instead of showing the joining state.
         card.hasPendingAction = true;
         card.meetup = (MeetupItem) messageResponse.getData();
         // With the stored key cleared, the next join click sends the request directly instead of
         // opening the swap popup.
         SessionPrefs.saveUserKey("");
         card.updateMainAction();
         UiHelpers.showMeetupToast(card,
               card.getResources().getString(R.string.house_full_meetup_toast),
               Toast.LENGTH_SHORT);
      }
   }

   @Override
   public void onFailure(Call call, Throwable throwable) {
      card.hasPendingAction = true;
      // On failure the card keeps its old meetup object, but it is flagged as not going.
      card.meetup.setIsGoing(false);
      SessionPrefs.saveUserKey("");
      card.updateMainAction();
   }
}
