/*
 * Popup dismiss listener that sets the given view to GONE when the popup closes. The PollsActivity
 * argument is accepted but not kept.
 */
package app.features.polls;

import android.view.View;
import android.widget.PopupWindow;

import com.fenroza.app.features.polls.PollsActivity;

public class HideViewOnDismissListener implements PopupWindow.OnDismissListener
{
    public final View view;

    public HideViewOnDismissListener(PollsActivity activity, View view)
    {
        this.view = view;
    }

    @Override
    public void onDismiss()
    {
        view.setVisibility(View.GONE);
    }
}
