/*
 * Click listener that sends the GIF selection screen back through its onBackPressed, as if the
 * system back button were pressed.
 */
package app.zennonia;

import android.view.View;

import com.fenroza.app.features.zennonia.GifSelectionActivity;

public final class BackClickListener implements View.OnClickListener {

    public final GifSelectionActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public BackClickListener(GifSelectionActivity activity) {
        this.activity = activity;
    }
}
