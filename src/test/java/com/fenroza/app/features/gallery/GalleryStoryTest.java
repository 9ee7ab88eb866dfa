/*
 * Checks the path from the gallery into the photo preview. Tapping the first photo cell, just past
 * any header rows, must start the preview activity. Launched with that intent, its current page
 * must show a story progress bar with one segment, positioned on the first segment, with its fill
 * visible. A second test swipes the preview pager to its end and expects the album page number to
 * grow by one per completed load, not per swipe.
 */
package com.fenroza.app.features.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.app.custom.widgets.progressbar.storiesprogressview.StoriesProgressView;
import com.fenroza.app.features.userprofile.PhotoPreviewActivity;
import com.fenroza.app.features.userprofile.PhotoPreviewFragment;
import com.fenroza.app.network.ServiceManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A photo in the community gallery opens as a story whose progress bar fills. */
@RunWith(AppRunner.class)
public class GalleryStoryTest {

    @Test
    public void galleryPhotoOpensAsARunningStory() throws Exception {
        SignedIn.as("9470000003");
        ServiceManager.fenrozaServices.createPost("Harbour", null, null, "Boats at dawn", "POST", "PUBLIC",
                AppRunner.BACKEND.url() + "/media/harbour.jpg", "", "", Collections.emptyList(), Collections.singletonList("1")).execute();
        CommunitiesGallery gallery = (CommunitiesGallery) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CommunitiesGallery.class));
        RecyclerView list = gallery.galleryRecyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Adapter positions begin with the header rows, so getHeaderCount is the position of the
        // first photo.
        list.findViewHolderForAdapterPosition(gallery.adapter.getHeaderCount()).itemView.performClick();
        Intent story = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), story.getComponent().getClassName());

        PhotoPreviewActivity preview = (PhotoPreviewActivity) StartApp.launch(story);
        StoriesProgressView bars = ((PhotoPreviewFragment) preview.adapter.currentFragment).storiesProgressView;
        // One photo yields one progress segment, and the first one, index 0, is current.
        assertEquals(1, bars.progressBars.size());
        assertEquals(0, bars.current);
        assertEquals(View.VISIBLE, bars.progressBars.get(0).fillView.getVisibility());
    }

    @Test
    public void swipingPastTheMiddleAsksForOneAlbumPageAtATime() throws Exception {
        SignedIn.as("9470000004");
        for (String name : new String[]{"quay", "pier", "dock"}) {
            ServiceManager.fenrozaServices.createPost(name, null, null, name, "POST", "PUBLIC",
                    AppRunner.BACKEND.url() + "/media/" + name + ".jpg", "", "", Collections.emptyList(), Collections.singletonList("1")).execute();
        }
        CommunitiesGallery gallery = (CommunitiesGallery) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CommunitiesGallery.class));
        gallery.galleryRecyclerView.measure(1080, 1920);
        gallery.galleryRecyclerView.layout(0, 0, 1080, 1920);
        gallery.galleryRecyclerView.findViewHolderForAdapterPosition(gallery.adapter.getHeaderCount()).itemView.performClick();
        PhotoPreviewActivity preview = (PhotoPreviewActivity) StartApp.launch(shadowOf(gallery).getNextStartedActivity());
        // The page number before any swipe; the later checks are relative to it.
        int page = preview.pageNo;
        // Two swipes to the end before the next page has arrived must ask for it only once, so
        // pageNo rises by one and not two.
        swipeToTheEnd(preview);
        swipeToTheEnd(preview);
        assertEquals(page + 1, preview.pageNo);
        // Once settled, the next page has loaded and extended the list, so a further swipe to the
        // new end asks for the page after it.
        StartApp.settle();
        swipeToTheEnd(preview);
        assertEquals(page + 2, preview.pageNo);
    }

    /**
     * Steps to the second-to-last and then the last item, so the pager passes through its end the
     * way a swipe would.
     */
    private static void swipeToTheEnd(PhotoPreviewActivity preview) {
        preview.viewPager.setCurrentItem(preview.userActivities.size() - 2);
        preview.viewPager.setCurrentItem(preview.userActivities.size() - 1);
    }
}
