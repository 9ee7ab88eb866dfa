/*
 * Confirmation dialog for leaving a group chat: yes logs the event and asks the server to remove
 * the user, and once the response passes the status check it posts a chat refresh on the default
 * EventBus, shows a toast naming the meetup and closes the activity.
 */
package app.meetups.callbacks;

import android.content.Context;

import app.common.api.ResponseCallback;
import app.model2.ChatRefreshEvent;
import app.popup.YesNoDialog;
import app.util.AppUtils;

import com.google.gson.JsonElement;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class LeaveGroupChatDialog extends YesNoDialog {
  public final LiveMeetupActivity activity;

  public LeaveGroupChatDialog(LiveMeetupActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onYesClicked() {
    AppUtils.logEvent("Leave Group Chat");
    Call<JsonElement> call = ServiceManager.fenrozaServices.leaveGroupChat(activity.meetupId);
    call.enqueue(new ResponseCallback() {
      @Override
      public void handleSuccess(Object o, Response response) {
        // If the status check fails, nothing happens here, so the user stays on the chat screen
        // with no message.
        if (ServiceManager.isStatusPass((JsonElement) o, response)) {
          org.greenrobot.eventbus.EventBus.getDefault().post(new ChatRefreshEvent(true));
          FenrozaApp.showToast(activity, new StringBuilder("You are no longer part of ").append(activity.meetup.getTitle()).toString());
          activity.finish();
        }
      }
    });
  }

  @Override
  public void onNoClicked() {
    AppUtils.logEvent("Cancelled Leave Group Chat");
  }
}
