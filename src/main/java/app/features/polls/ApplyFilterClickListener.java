/*
 * Applies the chosen topic filter to the polls screen. It empties the current list, saves the
 * selected topic ids as a JSON array in session preferences, restarts paging from page 0 and
 * reloads. It then swaps the filter icon, shows the loading spinner and closes the filter popup.
 */
package app.features.polls;

import android.view.View;

import com.fenroza.app.features.polls.PollsActivity;
import com.fenroza.moschool.R;

import app.util.SessionPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.List;

public class ApplyFilterClickListener implements View.OnClickListener {
    public final PollsActivity activity;

    public ApplyFilterClickListener(PollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The list is emptied first so no polls from the previous filter stay on screen while the
        // new page loads; before an adapter exists there is nothing to clear.
        if (activity.adapter != null) {
            activity.adapter.data = new JsonArray();
            activity.adapter.notifyDataSetChanged();
        }
        List<String> preferTopics = activity.selectedTopics;
        Gson gson = new Gson();
        String topicsJSON = gson.toJson(preferTopics);
        SessionPrefs.editor.putString("key_filter_topic_ids", topicsJSON);
        SessionPrefs.editor.commit();
        activity.pageIndex = 0;
        activity.loadPolls();
        activity.pendingLoad = false;
        // pendingLoad ends up true exactly when at least one topic is selected, and it picks the
        // applied or plain icon below.
        if (activity.selectedTopics.size() > 0) {
            activity.pendingLoad = true;
        }
        if (activity.pendingLoad) {
            activity.filterIcon.setImageResource(R.drawable.footer_filter_applied);
        } else {
            activity.filterIcon.setImageResource(R.drawable.footer_filter);
        }
        activity.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        activity.filterPopup.dismiss();
    }
}
