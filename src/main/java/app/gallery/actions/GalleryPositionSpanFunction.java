/*
 * Grid span function that makes chosen positions 2x2 and all others 1x1, in a pattern repeating
 * every 12 items from position 4.
 */
package app.gallery.actions;

import com.fenroza.app.features.gallery.CommunitiesGallery;

public final class GalleryPositionSpanFunction implements kotlin.jvm.functions.Function1 {
    public final CommunitiesGallery gallery;

    public GalleryPositionSpanFunction(CommunitiesGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final Object invoke(Object o) {
        // Positions 4, 9, 16, 21, 28 give offsets 0 or 5 and get 2x2 cells. Positions 0-3 give
        // negative remainders in Java (0 gives -4), so they stay 1x1.
        Integer position = (Integer) o;
        // In every block of 12 items, two positions take a 2x2 cell
        int offset = (position.intValue() - 4) % 12;
        return (offset == 0 || offset == 5) ? new app.grid.span.SpanSize(2, 2) : new app.grid.span.SpanSize(1, 1);
    }
}
