/*
 * Turns the stats reply into cards in the fragment's status container. On a passing status it
 * reads seven metrics in a fixed order, pairing four of them with a unique-user count, and builds
 * a StatusItem for each. It then replaces the container's views with one StatusDeligate view per
 * item. A failed request leaves the current cards as they are.
 */
package app.admincontrol.fragments.callbacks;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.admincontrol.fragments.AdminStatusFragment;
import com.fenroza.app.network.ServiceManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class StatusResponseCallback extends ResponseCallback {

    public final AdminStatusFragment fragment;

    public StatusResponseCallback(AdminStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Object responseBody, Response originalResponse) {
        if (ServiceManager.isStatusPass(((com.google.gson.JsonElement) responseBody), originalResponse)) {
            ArrayList<AdminStatusFragment.StatusItem> statusItems = new ArrayList<>();

            com.google.gson.JsonObject response = ((com.google.gson.JsonElement) responseBody).getAsJsonObject();
            // Gson's getAsJsonPrimitive returns null for a missing key, so a reply lacking any of
            // these fields throws here before any card is built.
            String dataStr = response.getAsJsonPrimitive("active_users").getAsString();
            // Metrics with no unique-user figure get an empty string as their third argument.
            AdminStatusFragment.StatusItem item1 = fragment.new StatusItem("active_users", dataStr, "", null);
            statusItems.add(item1);
            dataStr = response.getAsJsonPrimitive("new_signups").getAsString();
            AdminStatusFragment.StatusItem item2 = fragment.new StatusItem("new_signups", dataStr, "", null);
            statusItems.add(item2);
            dataStr = response.getAsJsonPrimitive("num_messages").getAsString();
            // The unique count comes from its own field and is stored on the same item as the
            // total.
            String uniqueCount = response.getAsJsonPrimitive("unique_message_users").getAsString();
            AdminStatusFragment.StatusItem item3 = fragment.new StatusItem("num_messages", dataStr, uniqueCount, null);
            statusItems.add(item3);
            dataStr = response.getAsJsonPrimitive("num_meetups").getAsString();
            uniqueCount = response.getAsJsonPrimitive("unique_meetup_users").getAsString();
            AdminStatusFragment.StatusItem item4 = fragment.new StatusItem("num_meetups", dataStr, uniqueCount, null);
            statusItems.add(item4);
            dataStr = response.getAsJsonPrimitive("num_posts").getAsString();
            uniqueCount = response.getAsJsonPrimitive("unique_posts_users").getAsString();
            AdminStatusFragment.StatusItem item5 = fragment.new StatusItem("num_posts", dataStr, uniqueCount, null);
            statusItems.add(item5);
            dataStr = response.getAsJsonPrimitive("num_likes").getAsString();
            AdminStatusFragment.StatusItem item6 = fragment.new StatusItem("num_likes", dataStr, "", null);
            statusItems.add(item6);
            dataStr = response.getAsJsonPrimitive("num_comments").getAsString();
            uniqueCount = response.getAsJsonPrimitive("unique_comment_users").getAsString();
            AdminStatusFragment.StatusItem item7 = fragment.new StatusItem("num_comments", dataStr, uniqueCount, null);
            statusItems.add(item7);

            // Views are rebuilt only when fragment.isAdded() holds. The container is cleared first, so
            // changing the duration does not stack cards.
            if (fragment.isAdded()) {
                fragment.statusContainer.removeAllViews();
                // The flags mark the ends of the list. With seven items, i equal to 0 gets the
                // first flag, i equal to 6 gets the last, and the middle five get neither.
                for (int i = 0; i < statusItems.size(); i++) {
                    AdminStatusFragment.StatusDeligate delegate =
                            fragment.new StatusDeligate(statusItems.get(i), i == 0, i == statusItems.size() - 1);
                    fragment.statusContainer.addView(delegate.itemView);
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) { }
}
