/*
 * Click handler for the activity selector. It toggles the layout's list when an activity is
 * selected and selection is enabled, and it shows the cant_edit toast whenever selection is
 * disabled.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.create.ActivitySelectionLayout;
import com.fenroza.moschool.R;

public class ActivitySelectionClickListener implements View.OnClickListener {

    public final ActivitySelectionLayout layout;

    public ActivitySelectionClickListener(ActivitySelectionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (this.layout.selectedActivity != null && !this.layout.selectionDisabled) {
            this.layout.setListVisible(!this.layout.listVisible);
        }
        // This check is separate from the toggle above, so with nothing selected and selection
        // enabled a click does nothing.
        if (this.layout.selectionDisabled) {
            FenrozaApp.showToastResId(this.layout.getContext(), R.string.cant_edit);
        }
    }
}
