/*
 * Click handler that dismisses the PopupWindow it was built with. NetworkUpdatePopupCallback
 * attaches it to the popup's continue button.
 */
package app.features.polls;

import android.view.View;
import android.widget.PopupWindow;

import com.fenroza.app.features.polls.PollsActivity;

public class DismissPopupClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;

    public DismissPopupClickListener(PollsActivity activity, PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
    }
}
