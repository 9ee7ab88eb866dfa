/*
 * Opens the screen that an announcement section names when its row is tapped. The row's adapter
 * position picks a HomeSection from the list view's announcements. The section's screen class and
 * parameters become an Intent, which TabScreenActivity starts for a result. Afterwards the tap is
 * logged, and both the section's new-post count and the row's counter are reset.
 */
package app.feed.listeners;

import android.content.Intent;
import android.view.View;

import app.model.HomeSection;
import app.util.AppUtils;
import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonElement;

import java.util.Iterator;
import java.util.Map.Entry;

public final class AnnouncementAdminClickListener implements View.OnClickListener {

    public final FeedAnnouncementListView.AnnouncementListAdapter.AnnouncementViewHolder viewHolder;

    public AnnouncementAdminClickListener(FeedAnnouncementListView.AnnouncementListAdapter.AnnouncementViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        FeedAnnouncementListView.AnnouncementListAdapter.AnnouncementViewHolder holder = this.viewHolder;
        int adapterPosition = holder.getAdapterPosition();
        // getAdapterPosition returns -1 (RecyclerView's NO_POSITION) when the holder is not bound
        // to an item, so the tap is dropped instead of indexing announcements with -1.
        if (adapterPosition == -1) {
            return;
        }
        HomeSection homeSection = holder.adapter.listView.announcements.get(adapterPosition);
        try {
            // getAndroidScreen must give a fully qualified class name; if no such class loads, the
            // exception is recorded and no screen opens.
            Intent intent = new Intent(holder.adapter.listView.getContext(), Class.forName(homeSection.getAndroidScreen()));
            // Every section parameter is passed on to the target screen as a string extra.
            Iterator it = homeSection.getParameters().getAsJsonObject().entrySet().iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                // Values go through getAsString, so a parameter {"id": 7} becomes the extra "id" =
                // "7".
                intent.putExtra((String) entry.getKey(), ((JsonElement) entry.getValue()).getAsString());
            }
            ((TabScreenActivity) holder.adapter.listView.getContext()).startActivityForResult(intent, 1123);
        } catch (ClassNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // These steps run whether or not the screen was started.
        AppUtils.logEvent("Clicked on Admin Tab");
        homeSection.setNewPosts(0);
        holder.resetCounter();
    }
}
