/*
 * Opens the saved stories screen from the saved stories section, started for a result with request
 * code 987 so the tab activity receives its result.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.tabscreen.SavedStoriesActivity;
import com.fenroza.app.features.tabscreen.SavedStoriesSection;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

public class SavedStoriesOpenClick implements View.OnClickListener {
    public final SavedStoriesSection section;

    public SavedStoriesOpenClick(SavedStoriesSection section) {
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        // The section's context must be the TabScreenActivity, or the cast below throws.
        Context context = section.getContext();
        Intent intent = new Intent(context, SavedStoriesActivity.class);
        ((TabScreenActivity) context).startActivityForResult(intent, 987);
    }
}
