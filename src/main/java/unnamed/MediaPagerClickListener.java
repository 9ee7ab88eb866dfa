/*
 * Removes the media item on the post-media viewer's current pager page through the widget's
 * MediaManager. Action 1 passes the value returned by removeMedia to cancelPreview. Action 0
 * removes the item, works out which page to show next, refreshes the adapter, moves the pager and
 * updates the page indicator. Any other code throws.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.resources.ViewIds;
import app.features.posts.create.handlers.mediatypes.MediaManager;

import com.fenroza.app.features.posts.create.PostMediaViewerWidget;

public final class MediaPagerClickListener implements View.OnClickListener {
    public final int action;
    public final Object widget;

    public MediaPagerClickListener(int action, Object widget) {
        this.action = action;
        this.widget = widget;
    }

    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                int vp_ImageThumbnail = ViewIds.vp_ImageThumbnail;
                ViewPager viewPager = (ViewPager) ((PostMediaViewerWidget) this.widget).findViewById(vp_ImageThumbnail);
                int currentItem = viewPager.getCurrentItem();
                MediaManager mediaManager = PostMediaViewerWidget.mediaHandlerOf((PostMediaViewerWidget) this.widget);
                // With no media manager, cancelPreview receives null.
                PostMediaViewerWidget.cancelPreview((PostMediaViewerWidget) this.widget, mediaManager != null ? mediaManager.removeMedia(currentItem) : null);
                return;
            }
            throw null;
        }
        int vp_ImageThumbnail2 = ViewIds.vp_ImageThumbnail;
        ViewPager viewPager2 = (ViewPager) ((PostMediaViewerWidget) this.widget).findViewById(vp_ImageThumbnail2);
        // The index is read before removal and is then used as the removed position.
        int currentItem2 = viewPager2.getCurrentItem();
        MediaManager mediaManager2 = PostMediaViewerWidget.mediaHandlerOf((PostMediaViewerWidget) this.widget);
        if (mediaManager2 != null) {
            mediaManager2.removeMedia(currentItem2);
        }
        // The pager is looked up again after removal. Its current item can still be the removed
        // index, because the adapter has not been notified yet.
        ViewPager viewPager3 = (ViewPager) ((PostMediaViewerWidget) this.widget).findViewById(vp_ImageThumbnail2);
        // Step back one page unless the first page was removed
        if (viewPager3.getCurrentItem() != 0) {
            // When the removed index equals the adapter's count, the target is rebuilt from the remaining
            // count. For example, with 3 items left the target becomes page 2.
            if (currentItem2 == ((PostMediaViewerWidget) this.widget).getPagerAdapter().getCount()) {
                MediaManager mediaManager3 = PostMediaViewerWidget.mediaHandlerOf((PostMediaViewerWidget) this.widget);
                if (mediaManager3 != null) {
                    currentItem2 = mediaManager3.getCount();
                }
            }
            // For example, removing page 2 of 5 steps back to page 1. When page 0 is removed, the
            // index stays 0.
            currentItem2--;
        }
        ((PostMediaViewerWidget) this.widget).getPagerAdapter().notifyDataSetChanged();
        // The adapter is notified just before this line, so the pager has the reduced count before
        // setCurrentItem runs.
        ViewPager viewPager7 = (ViewPager) ((PostMediaViewerWidget) this.widget).findViewById(vp_ImageThumbnail2);
        viewPager7.setCurrentItem(currentItem2);
        ((PostMediaViewerWidget) this.widget).updatePageIndicator();
    }
}
