/*
 * Ends the school search screen with a result. Action 0 returns the selected school as JSON text,
 * but only while the next-action layout is activated. Action 1 returns the "RESULT_NOT_SELECTED"
 * marker. Both put their value under the "selected_school" extra with RESULT_OK, and any other
 * code throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.resources.ViewIds;
import app.util.AppUtils;

import com.fenroza.app.features.search.SearchSchoolActivity;

public final class SchoolSearchClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public SchoolSearchClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            // The layout's activated state is the only gate. While it is not activated, the click
            // does nothing at all.
            LinearLayout linearLayout = (LinearLayout) ((SearchSchoolActivity) this.activity).findViewById(ViewIds.ll_next_action);
            // The next action is only available once a school has been selected
            if (linearLayout.isActivated()) {
                Activity searchActivity = (SearchSchoolActivity) this.activity;
                // The selected-school JSON is sent as a string extra, so the caller must parse it
                // back.
                Intent result = new Intent().putExtra("selected_school", ((SearchSchoolActivity) this.activity).getSelectedSchoolJson().toString());
                // Skipping also reports RESULT_OK, so the caller tells the two apart by the
                // "RESULT_NOT_SELECTED" value.
                searchActivity.setResult(Activity.RESULT_OK, result);
                ((SearchSchoolActivity) this.activity).finish();
                // The event is still logged after finish(), because finish() does not end this
                // method.
                AppUtils.logEvent("SchoolSearch_Next");
            }
        } else if (i == 1) {
            // Skipping logs its event before the result is set, in the opposite order to the next
            // action.
            AppUtils.logEvent("SchoolSearch_Skipped");
            Activity searchActivity = (SearchSchoolActivity) this.activity;
            Intent result = new Intent().putExtra("selected_school", "RESULT_NOT_SELECTED");
            searchActivity.setResult(Activity.RESULT_OK, result);
            ((SearchSchoolActivity) this.activity).finish();
        } else {
            throw null;
        }
    }
}
