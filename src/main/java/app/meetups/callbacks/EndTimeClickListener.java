package app.meetups.callbacks;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListPopupWindow;

import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.moschool.R;

import java.util.Arrays;

/**
 * Shows the meetup length choices under the end-time field. A choice ending in "min" counts as
 * minutes and any other as hours (see CreateMeetupActivity.PopupOptionAdapter.OptionView).
 */
public final class EndTimeClickListener implements View.OnClickListener {
    public final CreateMeetupActivity activity;

    public EndTimeClickListener(CreateMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreateMeetupActivity.PopupOptionAdapter adapter = activity.new PopupOptionAdapter(
                Arrays.asList("30 min", "1 hour", "2 hours", "4 hours"), "END_TIME");
        // The popup is shared with the who-can-join field; only its anchor and adapter change.
        if (activity.popupWindow == null) {
            activity.popupWindow = new ListPopupWindow(activity);
            activity.popupWindow.setBackgroundDrawable(new ColorDrawable(androidx.core.content.res.ResourcesCompat.getColor(activity.getResources(), R.color.white, null)));
        }
        activity.popupWindow.setAnchorView(activity.findViewById(R.id.layout_end_time));
        activity.popupWindow.setAdapter(adapter);
        if (!activity.popupWindow.isShowing()) {
            activity.popupWindow.show();
        }
    }
}
