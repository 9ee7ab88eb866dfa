/*
 * Runs the news search when the keyboard's search action fires. It returns true to consume that
 * action and false for every other action, so those get the default handling.
 */
package app.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.search.NewsSearchActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final NewsSearchActivity activity;

    public SearchEditorActionListener(NewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.performSearch();
            return true;
        }
        return false;
    }
}
