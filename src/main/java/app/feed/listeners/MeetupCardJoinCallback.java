/*
 * Handles the reply to a join request from a feed meetup card. On success it saves the meetup id
 * as the user key, can post a leave event for the previous key, posts a join event and animates
 * the main button into MeetupInviteAnimationEnd. A HOUSE_FULL reply takes the meetup returned by
 * the server, clears the key, refreshes the button and shows a toast. On a failure the card is
 * marked as not going.
 */
package app.feed.listeners;

import app.ui.util.UiHelpers;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.model.MeetupItem;
import app.model.MessageResponse;
import app.model2.LeaveEventEvent;
import app.model2.UserJoinMeetupEvent;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class MeetupCardJoinCallback extends ResponseCallback {
	public final FeedMeetupCardView view;
	public final boolean sendLeaveEvent;

	public MeetupCardJoinCallback(FeedMeetupCardView feedMeetupCardView, boolean sendLeaveEvent) {
		this.view = feedMeetupCardView;
		this.sendLeaveEvent = sendLeaveEvent;
	}

	@Override
	public void handleSuccess(Object response, Response r) {
		MessageResponse messageResponse = (MessageResponse) response;
		if (messageResponse.isSuccess()) {
			String tag = FeedMeetupCardView.TAG;
			// The old key is read before it is overwritten, so the leave event carries the
			// previous value and not the new meetup id.
			String previousKey = SessionPrefs.getUserKey();
			SessionPrefs.saveUserKey(view.meetup.getId());
			if (this.sendLeaveEvent) {
				org.greenrobot.eventbus.EventBus.getDefault().post(new LeaveEventEvent(previousKey));
			}
			org.greenrobot.eventbus.EventBus.getDefault().post(new UserJoinMeetupEvent(view.meetup.getId(), false));
			AppUtils.animateView(view.btnMainAction, 0, 200, true, new MeetupInviteAnimationEnd(view));
		} else if (messageResponse.getMessage().equals("HOUSE_FULL")) {
			// pendingRefresh is the flag that MeetupJoiningAnimationListener checks to refresh the
			// button instead of restyling it.
			view.pendingRefresh = true;
			view.meetup = (MeetupItem) messageResponse.getData();
			SessionPrefs.saveUserKey("");
			view.updateMainAction();
			String msg = view.getResources().getString(R.string.house_full_meetup_toast);
			UiHelpers.showFeedToast(view, msg, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onFailure(Call call, Throwable t) {
		// update UI
		view.pendingRefresh = true;
		view.meetup.setIsGoing(false);
		SessionPrefs.saveUserKey("");
		view.updateMainAction();
	}
}
