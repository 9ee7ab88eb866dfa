/*
 * Click handler that shares the meetup invite only while the meetup is open. An expired meetup, or
 * one whose going count has reached the participant limit, gets a toast instead. Expiry is checked
 * first.
 */
package app.meetups.card;

import android.view.View;
import android.widget.Toast;

import app.common.share.ShareUtils;
import app.ui.util.UiHelpers;

import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;
import com.fenroza.moschool.R;

public final class ShareClickListener implements View.OnClickListener {
   public final MeetupDetailsCardView card;

   public ShareClickListener(MeetupDetailsCardView card) {
      this.card = card;
   }

   @Override public final void onClick(View v) {
      if (card.meetup.isExpired()) {
         UiHelpers.showMeetupToast(card,
               card.getResources().getString(R.string.expired_meetup_toast),
               Toast.LENGTH_SHORT);
      } else if (card.meetup.getNumGoing() >= card.meetup.getMaxNumOfParticipants()) {
         // Full means going at or above the maximum, so 6 of 6 counts as full, and so does a count
         // above the limit.
         UiHelpers.showMeetupToast(card,
               card.getResources().getString(R.string.house_full_meetup_toast),
               Toast.LENGTH_SHORT);
      } else {
         // The meetup's own share text is passed to ShareUtils together with an empty third
         // argument.
         ShareUtils.shareInvite(card.getContext(), card.meetup.getShareText(), "");
      }
   }
}
