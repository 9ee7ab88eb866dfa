/*
 * Clears the activity's search field and puts focus back on it, so the user can type a new query
 * at once.
 */
package app.search;

import android.view.View;

import com.fenroza.app.features.search.GroupSearchActivity;

public class ClearSearchClickListener implements View.OnClickListener {
        public final GroupSearchActivity activity;
        public ClearSearchClickListener(GroupSearchActivity activity) {
            this.activity = activity;
        }
    @Override
    public void onClick(View view) {
        activity.editTextSearch.setText("");
        activity.editTextSearch.requestFocus();
    }
}
