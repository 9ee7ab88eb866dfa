/*
 * Fetches more GIFs when the paging scroll base class calls loadMore, choosing the source each
 * time.
 */
package app.zennonia;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;
import app.util.SessionPrefs;

import com.fenroza.app.features.zennonia.GifSelectionActivity;
import com.fenroza.app.network.ServiceManager;

public class GifScrollListener extends RecyclerPageScrollListener {

    public final GifSelectionActivity activity;

    public GifScrollListener(GifSelectionActivity activity, GridLayoutManager llm) {
        super(llm);
        this.activity = activity;
    }

    @Override
    public void loadMore(int currentPage, int totalItemsCount) {
        // Custom GIFs are requested only while nextToken is empty and the "show_custom_gifs"
        // preference is on (off by default). The page counter is raised before the call, so a page
        // of 1 becomes a request for page 2.
        if (TextUtils.isEmpty(activity.nextToken) && SessionPrefs.prefs.getBoolean("show_custom_gifs", false)) {
            ServiceManager.fenrozaServices.getGifs(++activity.page).enqueue(new GifPageCallback(activity));
        } else {
            activity.loadTenorGifs();
        }
    }
}
