/*
 * Holds the GIF selection activity, so GifClickListener can cast to this type, set the activity's
 * result and finish it.
 */
package app.zennonia;

import com.fenroza.app.features.zennonia.GifSelectionActivity;

public final class GifSelectionListener implements GifAdapter.GifSelectedListener {

    public final GifSelectionActivity activity;

    public GifSelectionListener(GifSelectionActivity activity) {
        this.activity = activity;
    }
}
