/*
 * Loads a place's conversation feed into the activity's list. Any reply hides the progress bar. If
 * the status check passes, the place_conversations array is parsed into a
 * PlaceConversationAdapter. The first reply creates and installs that adapter; later replies
 * unwrap the existing one from the list's header wrapper, parse into it and refresh it. A failed
 * call only hides the progress bar.
 */
package app.conversation;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import app.common.api.ResponseCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class ConversationsCallback extends ResponseCallback {

    public final BusinessPlaceActivity activity;

    public ConversationsCallback(BusinessPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        JsonElement res = (JsonElement) body;
        // The spinner is hidden before the status check, so it also clears when the status fails.
        this.activity.progressBar.setVisibility(View.GONE);
        JsonObject json = res.getAsJsonObject();
        if (ServiceManager.isStatusPass(res, response)) {
            PlaceConversationAdapter adapter;
            JsonArray messages = json.getAsJsonArray("place_conversations");
            // When header or footer views were added, ListView returns its HeaderViewListAdapter
            // wrapper, so the PlaceConversationAdapter is unwrapped from it.
            HeaderViewListAdapter listAdapter = (HeaderViewListAdapter) this.activity.feedListView.getAdapter();
            // A null adapter means the list has not been given one yet, so this is the first load.
            if (listAdapter == null) {
                adapter = new PlaceConversationAdapter(this.activity);
                adapter.parseMessages(messages);
                this.activity.feedListView.setAdapter(adapter);
            } else {
                // The cast expects the wrapped adapter to be the PlaceConversationAdapter
                // installed by the first branch.
                adapter = (PlaceConversationAdapter) listAdapter.getWrappedAdapter();
                adapter.parseMessages(messages);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
