/*
 * Consumes one page of live meetup chat history from an RxJava stream. A successful response
 * records the loaded page and rebuilds or extends the message adapter. It also updates the empty
 * state, the loading page and the header loader. It flags a matching push message, reports a
 * summary mismatch on the first page, restores the scroll position, and sends analytics with the
 * load time measured from startTime.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.app.network.ServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import app.model.MeetupChatMessage;
import app.ui.util.UiHelpers;
import app.util.SessionPrefs;

public class MessagesLoadListener implements io.reactivex.rxjava3.functions.Consumer {

    public final LiveMeetupActivity activity;
    public final long startTime;

    public MessagesLoadListener(LiveMeetupActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void accept(Object result) throws Throwable {
        Response response = (Response) result;
        // Set for every response, including unsuccessful ones, before the status is checked.
        activity.isEntryPending = true;

        if (ChatServiceManager.isSuccessful(response)) {
            com.google.gson.JsonObject data = ((com.google.gson.JsonElement) response.body()).getAsJsonObject();
            com.google.gson.JsonArray messages = data.getAsJsonArray("messages");
            ChatMessageAdapter adapter = activity.getMessagesAdapter();
            int page = data.getAsJsonPrimitive("page").getAsInt();
            activity.pageLoaded = page;
            if (messages.size() > 0) {
                activity.loadingPage.hide();
            }
            // Page 1 replaces the list, so old messages are cleared before the new ones are added.
            if (page == 1) {
                if (messages.size() <= 0) {
                    activity.updateEmptyState(true);
                }
                activity.getMessagesAdapter().messages.clear();
            }
            // An empty page leaves the scroll listener's loading flag as it was.
            if (messages.size() != 0) {
                activity.scrollListener.isLoading = false;
            }
            // Cached responses leave the header loader alone; for network responses, 50 or more
            // messages keep it visible, so 50 shows it and 49 hides it.
            if (activity.loaderHeaderView != null && response.raw().cacheResponse() == null) {
                if (messages.size() < 50) {
                    activity.loaderHeaderView.setVisibility(View.GONE);
                }
                else {
                    activity.loaderHeaderView.setVisibility(View.VISIBLE);
                }
            }
            for (int i = 0; i < messages.size(); i++) {
                try {
                    JSONObject message = new JSONObject(messages.get(i).getAsJsonObject().toString());
                    MeetupChatMessage msg = new MeetupChatMessage(message);
                    // Each message is inserted at index 0, so an array [A, B, C] ends up as C, B,
                    // A ahead of older entries; messages that fail to parse are logged and
                    // skipped.
                    adapter.messages.add(0, msg);

                    // An empty pushMessageId never matches, so the flag is only set when a push
                    // target was given.
                    if (activity.pushMessageId.length() > 0 && activity.pushMessageId.equals(msg.getId())) {
                        activity.isPushMessageHandled = true;
                    }
                } catch (JSONException e) {
                    UiHelpers.logJsonException(e);
                }
            }
            if (page == 1 && activity.summaryMessageId.length() > 0 && messages.size() > 0) {
                try {
                    JSONObject message = new JSONObject(messages.get(0).getAsJsonObject().toString());
                    MeetupChatMessage msg = new MeetupChatMessage(message);
                    if (!activity.summaryMessageId.equals(msg.getId())) {
                        ServiceManager.sendIssueReport("CHAT_ISSUE : Message summary inconsistency", "\nRoom Id : " + activity.roomId + "\nUser Id : " + SessionPrefs.getUserId() + "\nMessage summary message Id : " + activity.summaryMessageId + "\nLast chat message : " + msg.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Read before notifyDataSetChanged so that older pages inserted above can be offset: a
            // first visible position of 3 plus 50 new messages selects position 53.
            int currentPosition = activity.messagesListView.getFirstVisiblePosition();
            adapter.notifyDataSetChanged();
            if (page == 1) {
                if (activity.unreadCount != 0) {
                    activity.messagesListView.post(new ScrollToBottomRunnable(this));
                }
            }
            else if (page > 1) {
                activity.messagesListView.setSelection(currentPosition + messages.size());

            }
            FenrozaApp.sendAnalyticsEventWithLabel("NEW_CHAT", "ONE_ON_ONE_CHAT_LOAD", String.valueOf(messages.size()));
            long loadTimeDuration = System.currentTimeMillis() - startTime;
            FenrozaApp.sendTimingEvent(activity, "NEW_CHAT", "ONE_ON_ONE_CHAT_LOAD", loadTimeDuration);
        }
    }
}
