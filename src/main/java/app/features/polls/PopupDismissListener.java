/*
 * When the popup closes, sets the given layout to GONE and also dismisses the activity's
 * filterPopup, so both go away together.
 */
package app.features.polls;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fenroza.app.features.polls.PollsActivity;

public class PopupDismissListener implements PopupWindow.OnDismissListener
{
    public final PollsActivity activity;
    public final LinearLayout layout;

    public PopupDismissListener(PollsActivity activity, LinearLayout layout)
    {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onDismiss()
    {
        layout.setVisibility(View.GONE);
        activity.filterPopup.dismiss();
    }
}
