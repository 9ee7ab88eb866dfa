/*
 * Lets the keyboard's Go action submit the invite code by clicking the activity's next action
 * view, so both paths run the same click handler.
 */
package app.login.handlers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.login.InviteCodeActivity;

public final class InviteCodeEditorActionListener implements TextView.OnEditorActionListener {
    public final InviteCodeActivity activity;

    public InviteCodeEditorActionListener(InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            activity.nextAction.performClick();
            // Returning true consumes Go; any other action returns false and keeps its default
            // handling.
            return true;
        }
        return false;
    }
}
