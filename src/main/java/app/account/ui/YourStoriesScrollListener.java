/*
 * Scroll listener that hides the submit-news bar while the stories list moves and shows it again
 * once scrolling comes to rest.
 */
package app.account.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.app.features.account.YourStoriesActivity;

public class YourStoriesScrollListener extends RecyclerView.OnScrollListener {

    public final YourStoriesActivity activity;

    public YourStoriesScrollListener(YourStoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.llSubmitNews.setVisibility(View.VISIBLE);
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A positive dy always hides the bar, and a negative dy hides it only while it is shown; a
        // zero dy leaves it alone, and dx is never checked.
        if (dy > 0 || (dy < 0 && activity.llSubmitNews.isShown()))
            activity.llSubmitNews.setVisibility(View.GONE);
    }
}
