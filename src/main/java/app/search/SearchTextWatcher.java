/*
 * Reacts to each edit of the search field: toggles the clear button and requests auto-suggestions
 * once the query has at least two characters after trimming.
 */
package app.search;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.common.share.SimpleTextWatcher;

import com.fenroza.app.features.search.GroupSearchActivity;
import com.fenroza.app.network.ServiceManager;

public class SearchTextWatcher extends SimpleTextWatcher {
    public final GroupSearchActivity activity;
    public SearchTextWatcher(GroupSearchActivity activity) {
            this.activity = activity;
        }
        @Override
        public void afterTextChanged(Editable s) {
            // The activity is reached through its suggestion callback, which must be a
            // GroupSearchActivityListener or this cast fails.
            GroupSearchActivityListener searchSuggestionsCallback = (GroupSearchActivityListener) activity.suggestionCallback;
            String query = s.toString();
            GroupSearchActivity activity = searchSuggestionsCallback.activity;
            activity.imageViewClearSearch.setVisibility(query.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            // For example " a" trims to length 1 and sends nothing, while " ab " sends "ab" and
            // hands the untrimmed text to the callback.
            if (TextUtils.getTrimmedLength(query) >= 2) {
                ServiceManager.fenrozaServices.getAutoSuggestChat(query.trim()).enqueue(new GroupSearchCallback(activity, query, query));
            }
        }
    }
