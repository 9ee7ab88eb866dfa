/*
 * Click handler that loads the list held in UserSession.blockedUsers into the activity picker's
 * adapter as its items, refreshes the adapter, and opens the BottomSheetActivityPicker in its
 * collapsed state.
 */
package app.meetups.callbacks;

import android.view.View;

import app.data.UserSession;
import app.model.PostActivity;

import com.fenroza.app.features.meetups.create.ActivityListAdapter;
import com.fenroza.app.features.meetups.create.BottomSheetActivityPicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

public final class ActivityPickerShowListClickListener implements View.OnClickListener {

    public final BottomSheetActivityPicker sheet;

    public ActivityPickerShowListClickListener(BottomSheetActivityPicker sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        List<PostActivity> activityList = UserSession.blockedUsers;
        // The behavior is created lazily, so it may still be null on the first click; without this
        // step the setState call below would dereference null.
        if (sheet.behavior == null)
            sheet.initBehavior();

        ActivityListAdapter adapter = sheet.adapter;
        adapter.items = activityList;
        adapter.notifyDataSetChanged();

        sheet.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
