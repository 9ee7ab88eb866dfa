/*
 * Forwards any click on its view to the saved stories activity's onBackPressed, so that view
 * behaves like the back key.
 */
package app.chat.ui;

import android.view.View;

import com.fenroza.app.features.tabscreen.SavedStoriesActivity;

public final class SavedStoriesBackListener implements View.OnClickListener {

    public final SavedStoriesActivity activity;

    public SavedStoriesBackListener(SavedStoriesActivity savedStoriesActivity) {
        this.activity = savedStoriesActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
