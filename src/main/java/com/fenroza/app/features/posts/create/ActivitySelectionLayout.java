/*
 * Shows a collapsible list of activities and tracks which one is chosen for a meetup. The
 * constructor sets up the list and starts an asynchronous fetch whose callback receives this
 * layout. Rows come from ActivityAdapter, and tapping a row in ActivityViewHolder first collapses
 * the list through setListVisible, then calls selectActivity. The public listener field acts as a
 * mode switch: once it is set, both selectActivity and setListVisible cast the context to
 * CreateMeetupActivity and write into it, so a listener should only be set when that activity
 * hosts the view.
 */
package com.fenroza.app.features.posts.create;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.features.posts.create.listeners.ActivitiesLoadCallback;
import app.features.posts.create.listeners.ActivitySelectionClickListener;

import app.util.AppUtils;

import com.fenroza.app.datamodel.ActivityDepricated;
import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.List;

public class ActivitySelectionLayout extends FrameLayout {
    /**
     * When non-null, enables the writes into the hosting CreateMeetupActivity; the interface
     * declares no methods, so only its presence matters here.
     */
    public ActivitySelectionListener listener;
    public RecyclerView recyclerView;
    public TextView selectedTitle;
    public ActivityDepricated selectedActivity;
    /**
     * Starts true because the constructor leaves the list container shown; setListVisible keeps it
     * in step with the container.
     */
    public boolean listVisible;
    public boolean selectionDisabled;

    public interface ActivitySelectionListener {

    }

    public ActivitySelectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.activity_selection_layout, this);
        recyclerView = findViewById(R.id.recycler_view);
        // Vertical and not reversed, so rows appear top to bottom in the order of the adapter's
        // list.
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        listVisible = true;

        selectedTitle = findViewById(R.id.selected_title);
        selectedTitle.setTypeface(selectedTitle.getTypeface(), Typeface.BOLD);

        TextView textView = findViewById(R.id.what_header);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

        View whoView = findViewById(R.id.selected_info_container);
        whoView.setOnClickListener(new ActivitySelectionClickListener(this));

        // The request runs asynchronously, so the recycler has no adapter until its callback runs;
        // selectedActivity stays null until a row is tapped or setActivity is called.
        ServiceManager.fenrozaServices.getActivities().enqueue(new ActivitiesLoadCallback(this, context));
    }

    /**
     * Updates the header text and the stored selection. When a listener is set, the view must sit in a
     * CreateMeetupActivity or the cast throws ClassCastException. The
     * host's selectedActivity is then replaced with the converted value.
     */
    public final void selectActivity(final ActivityDepricated thisActivity) {
        // thisActivity must be non-null; a null argument throws here before any field changes.
        selectedTitle.setText(thisActivity.title);

        this.selectedActivity = thisActivity;
        if (listener != null) {
            final CreateMeetupActivity handler = (CreateMeetupActivity) getContext();
            handler.selectedActivity = thisActivity.convertToMeetupActivity();
            if (handler.invitedUsers.isEmpty()) {
                boolean editMode = handler.isEditMode;
            }
        }
    }

    /**
     * When a listener is set, mirrors the value into the host's isFirstStep and hides the keyboard
     * only when the list opens; the container visibility and listVisible change whether or not a
     * listener is set.
     */
    public void setListVisible(final boolean visible) {
        if (listener != null) {
            final CreateMeetupActivity activity = (CreateMeetupActivity) getContext();
            activity.isFirstStep = visible;
            if (visible) {
                activity.hideKeyboard();
            }
        }
        findViewById(R.id.list_container).setVisibility(visible ? VISIBLE : GONE);
        listVisible = visible;
    }

    /**
     * Behaves exactly like selectActivity, including the host update when a listener is set.
     */
    public void setActivity(final ActivityDepricated thisActivity) {
        this.selectActivity(thisActivity);
    }

    public void setActivitySelectionListener(final ActivitySelectionListener listener) {
        this.listener = listener;
    }

    /**
     * The drop-down arrow is set to GONE while selection is disabled. A later call with false
     * shows it again.
     */
    public void setSelectionDisabled(final boolean disabled) {
        selectionDisabled = disabled;
        findViewById(R.id.drop_down_arrow).setVisibility(disabled ? GONE : VISIBLE);
    }

    public class ActivityAdapter extends RecyclerView.Adapter {
        public Context context;
        public List<ActivityDepricated> activities;

        public ActivityAdapter(final Context context, List<ActivityDepricated> activities) {
            this.context = context;
            this.activities = activities;
        }

        @Override
        public int getItemCount() {
            // Throws if the list given to the constructor was null; an empty list shows no rows.
            return activities.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
            final ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            ActivityDepricated thisActivity = activities.get(n);
            // Stored so the click handler knows which activity this row shows now, because
            // recycled holders are rebound to other positions.
            activityViewHolder.activity = thisActivity;
            AppUtils.loadImageSimple(activityViewHolder.imageView, thisActivity.iconUrl);
            activityViewHolder.titleView.setText(thisActivity.title);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
            // The row is inflated without a parent, so its size comes from the params set next.
            final View inflate = LayoutInflater.from(this.context).inflate(R.layout.interest_list_item, null);
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inflate.setLayoutParams(layoutParams);
            return new ActivityViewHolder(inflate);
        }
    }

    public class ActivityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView titleView;
        public ActivityDepricated activity;

        public ActivityViewHolder(final View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.image);
            titleView = (TextView) itemView.findViewById(com.fenroza.moschool.R.id.title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            setListVisible(false);
            // Tapping the activity already selected only collapses the list, so the host's
            // selectedActivity is not replaced again. Because equals is used, a distinct object
            // that compares equal also counts as the same selection.
            if (selectedActivity == null || !selectedActivity.equals(activity)) {
                selectActivity(activity);
            }
        }
    }
}
