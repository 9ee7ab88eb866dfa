/*
 * Sends the text of the keyword field as a new moderation keyword when the keyboard's Done action
 * fires. KeywordAddCallback handles the reply.
 */
package app.admincontrol.fragments.callbacks;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.admincontrol.fragments.KeywordsModerationFragment;
import com.fenroza.app.network.ServiceManager;

public final class KeywordInputListener implements TextView.OnEditorActionListener {
    public final KeywordsModerationFragment fragment;

    public KeywordInputListener(KeywordsModerationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Other editor actions return false so their default handling still runs.
            return false;
        } else {
            if (!TextUtils.isEmpty(fragment.etKeywords.getText().toString().trim())) {
                String keywordText = fragment.etKeywords.getText().toString();
                ServiceManager.fenrozaServices.addModerationKeyword(keywordText.trim()).enqueue(new KeywordAddCallback(fragment));
            }
            // Done is reported as handled even when the field is blank or holds only spaces, so
            // nothing is sent and the action is still consumed.
            handled = true;
        }
        return handled;
    }

}
