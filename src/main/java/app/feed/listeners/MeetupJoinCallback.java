/*
 * Handles the server reply to a meetup join for an event card. On success it saves the new meetup
 * id as the user key, posts a leave event for the old meetup when swapping, posts a join event and
 * fades the button into the invite state. A HOUSE_FULL reply takes the server's meetup data and
 * resets the key and button. Any other reply leaves everything as it is.
 */
package app.feed.listeners;

import android.widget.Toast;

import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.moschool.R;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

import app.common.api.ResponseCallback;
import app.model2.LeaveEventEvent;
import app.model2.UserJoinMeetupEvent;
import app.model.MeetupItem;
import app.model.MessageResponse;
import app.util.AppUtils;
import app.util.SessionPrefs;
import org.greenrobot.eventbus.EventBus;

public class MeetupJoinCallback extends ResponseCallback {
    public final FeedEventCardView card;
    /**
     * When true, the previously saved meetup is announced as left before the join is announced.
     */
    public final boolean swapping;

    public MeetupJoinCallback(FeedEventCardView card,boolean swapping) {
        this.card = card;
        this.swapping = swapping;
    }

    @Override
    public void handleSuccess(Object responseMessage, Response resp) {
        MessageResponse msgResp = (MessageResponse) responseMessage;

        if (msgResp.isSuccess()) {
            boolean swapping = this.swapping;
            Objects.requireNonNull(card);

            // The old key must be read before saveUserKey overwrites it, or the leave event would
            // name the new meetup.
            String swappedMeetupId = SessionPrefs.getUserKey();
            SessionPrefs.saveUserKey(card.meetup.getId());

            if (swapping) EventBus.getDefault().post(new LeaveEventEvent(swappedMeetupId));
            EventBus.getDefault().post(new UserJoinMeetupEvent(this.card.meetup.getId(), false));

            // MeetupInviteAnimationListener restyles the button and opens the meetup once the fade
            // ends.
            AppUtils.fadeView(card.btnMainAction, 0, 200, true, new MeetupInviteAnimationListener(card));

        } else if (msgResp.getMessage().equals("HOUSE_FULL")) {
            this.card.isLoaded = true;
            // The server's data replaces the card's meetup, so the redrawn button reflects the
            // full meetup.
            this.card.meetup = (MeetupItem) msgResp.getData();

            SessionPrefs.saveUserKey("");
            this.card.updateActionButton();

            String message = this.card.getResources().getString(R.string.house_full_meetup_toast);
            Toast.makeText(this.card.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On a network failure the card is marked loaded, the meetup is marked not going and the saved
     * key is cleared, so updateActionButton shows the join option again.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        this.card.isLoaded = true;
        this.card.meetup.setIsGoing(false);

        SessionPrefs.saveUserKey("");
        this.card.updateActionButton();
    }
}
