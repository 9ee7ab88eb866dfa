/*
 * A click handler for one search tag. At click time it reads the tag at its stored position,
 * writes the tag into the news search box, and clicks the search action view.
 */
package app.search;

import android.view.View;

public class SearchTagClickListener implements View.OnClickListener {
    public final SearchTagsAdapter listener;
    public final int position;

    public SearchTagClickListener(SearchTagsAdapter searchTagsAdapter, int position) {
        this.listener = searchTagsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SearchTagsAdapter.TagListener tagListenerListener = listener.listener;
        String selectedTag = listener.tags.get(position);
        // Put the tapped tag into the news search box and run the search
        NewsSearchListener newsSearchListener = (NewsSearchListener) tagListenerListener;
        newsSearchListener.activity.editTextSearch.setText(selectedTag);
        // The text is set before the click, so the search the click starts sees the tag.
        newsSearchListener.activity.imageViewSearchAction.performClick();
    }
}
