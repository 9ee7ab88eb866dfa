package app.admincontrol.fragments.callbacks;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.admincontrol.fragments.AdminStatusFragment;
import com.fenroza.app.network.ServiceManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Builds the admin stats cards from the stats response for the selected duration.
 */
public class StatusResponseCallback extends ResponseCallback {

    public final AdminStatusFragment fragment;

    public StatusResponseCallback(AdminStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Object responseBody, Response originalResponse) {
        if (ServiceManager.isStatusPass(((c.q.d.q_2) responseBody), originalResponse)) {
            // Cards are built in a fixed order: active users, new signups, messages, meetups,
            // posts, likes, comments.
            ArrayList<AdminStatusFragment.StatusItem> statusItems = new ArrayList<>();

            c.q.d.s_2 response = ((c.q.d.q_2) responseBody).g();
            String dataStr = response.z("active_users").i();
            // Stats with only a total pass an empty second value. The others pass their
            // unique-user count with it.
            AdminStatusFragment.StatusItem item1 = fragment.new StatusItem("active_users", dataStr, "", null);
            statusItems.add(item1);
            dataStr = response.z("new_signups").i();
            AdminStatusFragment.StatusItem item2 = fragment.new StatusItem("new_signups", dataStr, "", null);
            statusItems.add(item2);
            dataStr = response.z("num_messages").i();
            String uniqueCount = response.z("unique_message_users").i();
            AdminStatusFragment.StatusItem item3 = fragment.new StatusItem("num_messages", dataStr, uniqueCount, null);
            statusItems.add(item3);
            dataStr = response.z("num_meetups").i();
            uniqueCount = response.z("unique_meetup_users").i();
            AdminStatusFragment.StatusItem item4 = fragment.new StatusItem("num_meetups", dataStr, uniqueCount, null);
            statusItems.add(item4);
            dataStr = response.z("num_posts").i();
            uniqueCount = response.z("unique_posts_users").i();
            AdminStatusFragment.StatusItem item5 = fragment.new StatusItem("num_posts", dataStr, uniqueCount, null);
            statusItems.add(item5);
            dataStr = response.z("num_likes").i();
            AdminStatusFragment.StatusItem item6 = fragment.new StatusItem("num_likes", dataStr, "", null);
            statusItems.add(item6);
            dataStr = response.z("num_comments").i();
            uniqueCount = response.z("unique_comment_users").i();
            AdminStatusFragment.StatusItem item7 = fragment.new StatusItem("num_comments", dataStr, uniqueCount, null);
            statusItems.add(item7);

            // Views are rebuilt only when fragment.Q() holds. The container is cleared first, so
            // changing the duration does not stack cards.
            if (fragment.Q()) {
                fragment.statusContainer.removeAllViews();
                for (int i = 0; i < statusItems.size(); i++) {
                    AdminStatusFragment.StatusDeligate delegate =
                            fragment.new StatusDeligate(statusItems.get(i), i == 0, i == statusItems.size() - 1);
                    fragment.statusContainer.addView(delegate.itemView);
                }
            }
        }
    }

    /**
     * Failures are ignored, so the previous cards stay on screen.
     */
    @Override
    public void onFailure(Call call, Throwable t) { }
}
