package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.resources.ViewIds;
import app.util.AppUtils;

import com.fenroza.app.features.search.SearchSchoolActivity;

/**
 * Action 0 returns the chosen school and action 1 skips the choice. Activity must be a
 * SearchSchoolActivity.
 */
public final class SchoolSearchClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public SchoolSearchClickListener(int i, Object obj) {
        this.action = i;
        this.activity = obj;
    }

    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            LinearLayout linearLayout = (LinearLayout) ((SearchSchoolActivity) this.activity).findViewById(ViewIds.ll_next_action);
            // The next action is only available once a school has been selected
            if (linearLayout.isActivated()) {
                Activity activity2 = (SearchSchoolActivity) this.activity;
                // The selected school travels as its JSON text under "selected_school".
                Intent putExtra = new Intent().putExtra("selected_school", ((SearchSchoolActivity) this.activity).getSelectedSchoolJson().toString());
                // -1 is Activity.RESULT_OK. Skipping also reports OK, so the caller tells the two
                // apart by the "RESULT_NOT_SELECTED" value.
                activity2.setResult(-1, putExtra);
                ((SearchSchoolActivity) this.activity).finish();
                // finish() only schedules closing, so this event is still logged.
                AppUtils.logEvent("SchoolSearch_Next");
            }
        } else if (i == 1) {
            AppUtils.logEvent("SchoolSearch_Skipped");
            Activity activity3 = (SearchSchoolActivity) this.activity;
            Intent putExtra2 = new Intent().putExtra("selected_school", "RESULT_NOT_SELECTED");
            activity3.setResult(-1, putExtra2);
            ((SearchSchoolActivity) this.activity).finish();
        } else {
            // Any other action throws a NullPointerException.
            throw null;
        }
    }
}
