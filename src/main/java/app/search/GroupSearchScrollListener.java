/*
 * Asks the group search activity for more suggestions when the paged scroll listener reports that
 * the list needs another page.
 */
package app.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;

import com.fenroza.app.features.search.GroupSearchActivity;

public class GroupSearchScrollListener extends RecyclerPageScrollListener {
    public final GroupSearchActivity activity;
    public GroupSearchScrollListener(GroupSearchActivity activity, LinearLayoutManager layoutManager) {
            super(layoutManager);
            this.activity = activity;
        }
    @Override
    public void loadMore(int page, int totalItemsCount) {
        GroupSearchActivity searchActivity = activity;
        // More suggestions load only after the first page, while the search field is empty and
        // unfocused, so paging stays off while a query is typed.
        if (searchActivity.firstPageLoaded && searchActivity.editTextSearch.getText().toString().length() <= 0 && !activity.editTextSearch.isFocused()) {
            activity.loadSuggestions();
        }
    }
}
