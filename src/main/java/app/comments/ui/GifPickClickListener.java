/*
 * Click listener that launches the GIF selection screen from the complaint detail activity. The
 * null check throws at once if the listener was built without an activity.
 */
package app.comments.ui;

import android.view.View;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;
import com.fenroza.app.features.zennonia.GifSelectionActivity;

import java.util.Objects;

public final class GifPickClickListener implements View.OnClickListener {
    public final ComplaintDetailActivity activity;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        GifSelectionActivity.launch(activity);
    }

    public GifPickClickListener(ComplaintDetailActivity activity) {
        this.activity = activity;
    }
}
