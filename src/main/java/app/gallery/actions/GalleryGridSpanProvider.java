/*
 * Grid span function that gives every position a 1x1 cell. It is shared through a single INSTANCE.
 */
package app.gallery.actions;

import app.model.Post;

import com.fenroza.app.features.gallery.CommunitiesGallery;

import java.util.ArrayList;

public final class GalleryGridSpanProvider implements kotlin.jvm.functions.Function1 {
    public static final GalleryGridSpanProvider INSTANCE = new GalleryGridSpanProvider();

    public GalleryGridSpanProvider() {
    }

    @Override
    public final Object invoke(Object position) {
        ArrayList<Post> cachedPosts = CommunitiesGallery.cachedPosts;
        // The result is the same for every position; neither the argument nor cachedPosts changes
        // it.
        return new app.grid.span.SpanSize(1, 1);
    }
}
