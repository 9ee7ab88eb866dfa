/*
 * Feeds a RecyclerView one title row followed by one row per PostActivity in items. The row type
 * depends only on the position: position 0 is the title, and position n shows items[n-1].
 * onCreateViewHolder inflates a layout for each type. onBindViewHolder fills the title row with
 * hintText, or fills an activity row with the activity's image and name. A tap on an activity row
 * hands that row's activity to the picker's activityCallback.
 */
package com.fenroza.app.features.meetups.create;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.PostActivity;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

import java.util.Collections;
import java.util.List;

public class ActivityListAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an immutable empty list, so only the title row shows until a list is assigned.
     * This is a plain field, so the RecyclerView needs a notify call after it is replaced.
     */
    public List<PostActivity> items;
    public ActivityListAdapter.ActivityClickListener listener;
    /**
     * Set by BottomSheetActivityPicker.setHintText. It is read only when the title row is bound.
     */
    public String hintText;

    public ActivityListAdapter(ActivityClickListener listener) {
        this.listener = listener;
        items = Collections.emptyList();
    }

    @Override
    public int getItemCount() {
        // one extra row for the title
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 590 is the title row, 906 an activity row
        if (position < 1) {
            return 590;
        } else {
            return 906;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder this adapter creates is a TitleViewHolder, because InterestViewHolder
        // extends it, so this cast holds for both row types.
        ActivityListAdapter.TitleViewHolder holder =
                (ActivityListAdapter.TitleViewHolder) viewHolder;

        if (getItemViewType(position) == 590) {
            ((TextView) holder.itemView).setText(hintText);
        } else {
            // This branch runs only for positions of 1 or more, so the row index is one less than
            // the position; for example, position 3 binds items.get(2).
            int adjustedPosition = Math.abs(position - 1);
            PostActivity activity = items.get(adjustedPosition);
            ActivityListAdapter.InterestViewHolder activityViewHolder =
                    (ActivityListAdapter.InterestViewHolder) holder;
            activityViewHolder.activity = activity;
            AppUtils.loadImageSimple(activityViewHolder.activityImage, activity.getImage());
            activityViewHolder.activityName.setText(activity.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TitleViewHolder viewHolder;
        if (viewType == 590) {
            View titleView = UiHelpers.inflateView(parent, R.layout.view_activity_picker_title,
                    parent, false);
            viewHolder = new ActivityListAdapter.TitleViewHolder(titleView);
        } else {
            View activityView = UiHelpers.inflateView(parent, R.layout.meetup_activity,
                    parent, false);
            viewHolder = new ActivityListAdapter.InterestViewHolder(activityView);
        }
        return viewHolder;
    }

    public interface ActivityClickListener {
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one activity row. Extending TitleViewHolder lets onBindViewHolder use a single cast,
     * and the holder registers itself as the row's click listener.
     */
    public class InterestViewHolder extends ActivityListAdapter.TitleViewHolder implements
            View.OnClickListener {

        @BindView(R.id.activity_icon) public CircularImageView activityImage;
        @BindView(R.id.activity_name) public TextView activityName;
        public PostActivity activity;

        InterestViewHolder(View itemView) {
            super(itemView);
            // The binding fills activityImage and activityName before the click listener is
            // attached.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter's listener must be the BottomSheetActivityPicker that created it,
            // because the cast reaches into its activityCallback. When no callback is set, the tap
            // is ignored.
            PostActivity activity = this.activity;
            ActivityClickListener listener = ActivityListAdapter.this.listener;
            if (listener != null) {
                BottomSheetActivityPicker.ActivityPickerListener callback =
                        ((BottomSheetActivityPicker) listener).activityCallback;
                if (callback != null) {
                    callback.onActivitySelected(activity);
                }
            }
        }
    }
}
