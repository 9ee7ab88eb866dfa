package client.app.core.features.search;

import android.text.Editable;
import android.view.View;

import app.common.share.SimpleTextWatcher;

import com.fenroza.app.features.search.NewsSearchActivity;

/**
 * Shows the clear icon of the news search field while it holds text.
 */
public class NewsSearchTextWatcher extends SimpleTextWatcher {
    public final NewsSearchActivity activity;

    public NewsSearchTextWatcher(NewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE keeps the icon's space, so the field does not shift as text appears.
        activity.imageViewClearSearchInput.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
