/*
 * Keeps its GroupSearchActivity; SearchTextWatcher casts the activity's suggestionCallback to this
 * type to read that field.
 */
package app.search;

import com.fenroza.app.features.search.GroupSearchActivity;

public class GroupSearchActivityListener implements GroupSearchActivity.SearchStateListener {
        public final GroupSearchActivity activity;
        public GroupSearchActivityListener(GroupSearchActivity activity) {
            this.activity = activity;
        }
    }
