/*
 * Handles the new-groups count response for the message summary tab. On a passing status it shows
 * or hides a count label in the search header.
 */
package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class NewGroupsCountCallback extends ResponseCallback {
    public final MessageSummaryTab screen;

    public NewGroupsCountCallback(MessageSummaryTab screen) {
        this.screen = screen;
    }

    @Override
    public void handleSuccess(Object response, Response rawResponse) {
        com.google.gson.JsonElement json = (com.google.gson.JsonElement) response;
        if (ServiceManager.isResponseStatusPass(rawResponse)) {

            // With no search header there is no label to update, so the response is dropped.
            if (screen.searchHeaderView == null) return;

            TextView txtMessage = (TextView) screen.searchHeaderView.findViewById(R.id.textview_new_groups_count);
            // A count above zero shows, for example, "3 NEW". Zero or less hides the label.
            if (json.getAsJsonObject().get("num_new_groups").getAsInt() > 0) {
                txtMessage.setText(json.getAsJsonObject().get("num_new_groups").getAsInt() + " " + "NEW");
                txtMessage.setVisibility(View.VISIBLE);
            } else
                txtMessage.setVisibility(View.GONE);
        }
    }
}
