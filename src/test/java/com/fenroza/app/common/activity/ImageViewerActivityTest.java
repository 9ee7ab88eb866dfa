/*
 * Checks the image viewer's gallery mode: it is given a JSON array of two image objects and a
 * start position of 1. It expects the multi-image view to show while the single image view stays
 * hidden. The pager should hold both images and open at index 1, the second image.
 */
package com.fenroza.app.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.StartApp;

/** The image viewer: a post's several images open as pages, at the one tapped. */
@RunWith(AppRunner.class)
public class ImageViewerActivityTest {

    @Test
    public void multipleImagesOpenAtTheTappedOne() throws Exception {
        // Each entry is an object with an image key, built from the backend.url system property
        // joined directly to a media path.
        String images = "[{\"image\":\"" + System.getProperty("backend.url") + "media/a.png\"},{\"image\":\""
                + System.getProperty("backend.url") + "media/b.png\"}]";
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("multiple_image_url", images).putExtra("multiple_image_position", 1));
        MultipleImageView gallery = activity.findViewById(R.id.multipleImageView);
        assertTrue(gallery.isShown());
        assertFalse(activity.findViewById(R.id.image).isShown());
        // One page per array entry.
        assertEquals(2, gallery.viewPager.getAdapter().getCount());
        // The position extra is zero-based, so 1 selects the second image.
        assertEquals(1, gallery.viewPager.getCurrentItem());
    }
}
