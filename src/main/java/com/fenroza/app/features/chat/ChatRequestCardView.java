/*
 * Shows one pending chat request with accept and decline actions. The owner sets userId, user,
 * position and the callback, and onClick reads them when a click arrives. Accepting calls the
 * approve endpoint; on a passing status it opens ChatActivity, posts a ChatRefreshEvent and
 * removes the card through the list fragment's adapter while lowering the activity's request
 * counter. Declining removes the card and lowers the counter at once, then sends the decline call
 * without handling its result. Clicks on the picture, the container or the message text open the
 * user's profile.
 */
package com.fenroza.app.features.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.chat.listeners.ChatRequestListFragment;
import app.model2.ChatRefreshEvent;
import app.common.api.ResponseCallback;
import app.util.AppUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class ChatRequestCardView extends FrameLayout implements View.OnClickListener {

    public JsonObject chatThread;

    public String userId;
    /**
     * Adapter index passed to removeRequestAt. It must match the card's current row when an action
     * fires.
     */
    public int position;

    public CircularImageView profileImage;
    public TextView userName;
    public TextView timeStamp;
    public TextView customMessage;
    /**
     * Declared as the empty ChatRequestCallback, but cast to
     * ChatRequestListFragment.RequestCardCallback whenever a request is handled, so any other
     * implementation throws ClassCastException.
     */
    public ChatRequestCallback chatRequestCallback;
    public User user;


    public ChatRequestCardView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.chat_request_card, this);
        profileImage = (CircularImageView) findViewById(R.id.profile_picture);
        profileImage.setBorderWidth(4);
        profileImage.setBorderShadow(1f, 0, 0, Color.WHITE);
        profileImage.setOnClickListener(this);
        userName = (TextView) findViewById(R.id.user_name);
        timeStamp = (TextView) findViewById(R.id.time_stamp);


        // The picture, the container and the message text all fall to the default case of onClick
        // and open the profile.
        View acceptView = findViewById(R.id.accept_chat_request_action);
        acceptView.setOnClickListener(this);

        View declineView = findViewById(R.id.decline_chat_request_action);
        declineView.setOnClickListener(this);

        View containerView = findViewById(R.id.container);
        containerView.setOnClickListener(this);

        customMessage = (TextView) findViewById(R.id.custom_message);
        customMessage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accept_chat_request_action: {
                AppUtils.logEvent("Accept Friend Request");
                FenrozaApp.logAppEvent(getContext().getApplicationContext(), "Accept Friend Request");


                final FenrozaLoaderView loader = (FenrozaLoaderView) findViewById(R.id.progress_bar_approve_loader);
                loader.setVisibility(View.VISIBLE);
                // The loader stays visible after a successful approval, since the card is removed;
                // it is hidden again only on failure.
                Call<JsonElement> call = ServiceManager.fenrozaServices.approveChatRequst(userId);
                call.enqueue(new ResponseCallback<JsonElement>() {

                    @Override
                    public void handleSuccess(JsonElement data, Response response) {
                        // A reply that arrives but fails isStatusPass gets the same toast and
                        // loader reset as a network failure.
                        if (ServiceManager.isStatusPass(data, response)) {
                            //update UI and remove item from the list
                            FenrozaApp.showToast(getContext().getApplicationContext(), "Connection request approved...");
                            Intent intent = new Intent(getContext(), ChatActivity.class);
                            intent.putExtra("argUserID", userId);
                            // user is put as a Parcelable, so it must be set and be one before
                            // accepting.
                            intent.putExtra("user_obj", (Parcelable) user);
                            intent.putExtra("SHOW_ACCEPT_MESSAGE", true);
                            getContext().startActivity(intent);
                            EventBus.getDefault().post(new ChatRefreshEvent(true));

                            if (chatRequestCallback != null) {
                                // drop the card from the list and lower the screen's pending request count
                                int removedPosition = position;
                                ChatRequestListFragment.RequestCardCallback cardCallback = (ChatRequestListFragment.RequestCardCallback) chatRequestCallback;
                                cardCallback.fragment.adapter.removeRequestAt(removedPosition);
                                // The fragment's callBack is cast to the activity's listener type
                                // to reach its counter and counter view.
                                ChatRequestListFragment.ChatRequestFragmentListener fragmentListener = cardCallback.fragment.callBack;
                                if (fragmentListener != null) {
                                    ChatRequestListActivty activity = ((ChatRequestListActivty.ChatRequestListListener) fragmentListener).activity;
                                    // The counter never drops below zero. With requestCount 1 it
                                    // becomes 0 and the view shows "0"; at 0 nothing changes.
                                    int count = activity.requestCount;
                                    if (count > 0) {
                                        TextView countView = activity.requestCountView;
                                        count--;
                                        activity.requestCount = count;
                                        countView.setText(String.valueOf(count));
                                    }
                                }
                            }
                        } else {
                            FenrozaApp.showToast(getContext().getApplicationContext(), "Something went wrong. Try again!");
                            loader.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        FenrozaApp.showToast(getContext().getApplicationContext(), "Something went wrong. Try again!");
                        loader.setVisibility(View.GONE);
                    }
                });
            }
            break;

            case R.id.decline_chat_request_action: {
                AppUtils.logEvent("Reject Friend Request");
                FenrozaApp.showToast(getContext().getApplicationContext(), "Connection request declined...");

                // Removal happens before the network call, so the card disappears even if the
                // decline request later fails.
                if (chatRequestCallback != null) {
                    // drop the card from the list and lower the screen's pending request count
                    int removedPosition = position;
                    ChatRequestListFragment.RequestCardCallback cardCallback = (ChatRequestListFragment.RequestCardCallback) chatRequestCallback;
                    cardCallback.fragment.adapter.removeRequestAt(removedPosition);
                    ChatRequestListFragment.ChatRequestFragmentListener fragmentListener = cardCallback.fragment.callBack;
                    if (fragmentListener != null) {
                        ChatRequestListActivty activity = ((ChatRequestListActivty.ChatRequestListListener) fragmentListener).activity;
                        int count = activity.requestCount;
                        if (count > 0) {
                            TextView countView = activity.requestCountView;
                            count--;
                            activity.requestCount = count;
                            countView.setText(String.valueOf(count));
                        }
                    }
                }

                // The decline response is ignored, since handleSuccess is empty.
                Call<JsonElement> call = ServiceManager.fenrozaServices.declineChatRequst(userId);
                call.enqueue(new ResponseCallback<JsonElement>() {
                    @Override
                    public void handleSuccess(JsonElement data, Response response) {

                    }
                });
            }
            break;

            default:
                // The default case opens the profile for the request's userId.
                getContext().startActivity(new Intent(getContext(), UserProfileActivity.class).putExtra("argUserID", userId));
        }
    }

    public void setChatRequestCallBack(ChatRequestCallback chatRequestCallback) {
        this.chatRequestCallback = chatRequestCallback;
    }

    /**
     * Marker type with no methods; the card uses it only by casting it to the fragment's
     * RequestCardCallback.
     */
    public interface ChatRequestCallback {
    }
}
