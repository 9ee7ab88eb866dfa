/*
 * Handles the server's answer to leaving a meetup from its details screen. On a pass it marks the
 * user as not going, lowers the going count and removes the logged-in user from the attendee list.
 * It then updates the details card, posts a LeaveEventEvent, shows a toast and closes the screen.
 * On a non-passing response or a failed call, it sets the meetup back to going. It also posts a
 * UserJoinMeetupEvent with false and rebuilds the header menu, so the menu matches the restored
 * state.
 */
package app.meetups.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import app.meetups.card.JoinAnimationListener;
import app.meetups.card.MeetupCardController;
import app.model2.LeaveEventEvent;
import app.model2.UserJoinMeetupEvent;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonElement;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class MeetupLeaveCallback extends ResponseCallback {

    public final MeetupDetailsActivity activity;

    public MeetupLeaveCallback(MeetupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        JsonElement responseObj = (JsonElement) result;
        if (!ServiceManager.isStatusPass(responseObj, response)) {
            activity.meetup.setIsGoing(true);
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserJoinMeetupEvent(activity.meetup.getId(), false));
            activity.setupHeaderMenu();
            return;
        }
        activity.meetup.setIsGoing(false);
        // The count is lowered locally rather than reloaded, so the card below shows the new
        // number straight away.
        activity.meetup.setNumGoing(activity.meetup.getNumGoing() - 1);
        // Removal depends on the logged-in user object being equal to the entry held in the list.
        activity.meetup.getUsersGoing().remove(UserSession.getLoggedUser());
        SessionPrefs.saveUserKey("");

        MeetupDetailsCardView cardView = activity.cardController.cardView;
        if (cardView != null) {
            // When only one person is left going, the card shows the creator-only text instead of
            // the participant text.
            if (cardView.meetup.getNumGoing() == 1) {
                cardView.updateCreatorOnlyText();
            } else {
                cardView.updateParticipantsText();
            }
            cardView.updateParticipantsCount();
            ViewGroup overlappingQueueLayout = cardView.overlappingQueueLayout;
            int numChildren = overlappingQueueLayout.getChildCount();
            // Each avatar in the overlapping queue is tagged with a user id. The one matching the
            // logged-in user is removed and the top attendee count is refreshed. Tags are cast to
            // String, so a non-String tag would throw.
            for (int i = 0; i < numChildren; i++) {
                View view = overlappingQueueLayout.getChildAt(i);
                if (view != null && view.getTag() != null) {
                    if (((String) view.getTag()).equals(UserSession.getLoggedUser().id)) {
                        overlappingQueueLayout.removeView(view);
                        if (cardView.joineeCountView != null) {
                            TextView topAttendeeCountView = (TextView) cardView.joineeCountView.findViewById(R.id.textview_feed_meetup_attendee_count);
                            topAttendeeCountView.setText(String.format("%d", cardView.meetup.getNumGoing()));
                        }
                    }
                }
            }
            AppUtils.fadeView(cardView.btnMainAction, 0, 200, true, new JoinAnimationListener(cardView));
            MeetupCardController.Listener listener = cardView.listener;
            if (listener != null) {
                // The card's listener is cast to MeetupDetailsActivity. The composer is disabled
                // based on whether the meetup was created by an admin, and the header menu is
                // rebuilt.
                MeetupDetailsActivity detailsActivity = (MeetupDetailsActivity) listener;
                detailsActivity.disableComposer(detailsActivity.meetup.isAdminCreated());
                detailsActivity.setupHeaderMenu();
            }
            if (cardView.showPreviousComment != null) {
                cardView.showPreviousComment.setVisibility(View.GONE);
            }
            cardView.chatStatusTv.setVisibility(View.VISIBLE);
            cardView.updateMainAction();
        }
        // The event is posted after the card updates, so other subscribers learn of the leave
        // before the screen finishes.
        org.greenrobot.eventbus.EventBus.getDefault().post(new LeaveEventEvent(activity.meetup.getId()));
        FenrozaApp.showToastResId(activity, R.string.toast_leave_meetup);
        activity.finish();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        activity.meetup.setIsGoing(true);
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserJoinMeetupEvent(activity.meetup.getId(), false));
        activity.setupHeaderMenu();
    }
}
