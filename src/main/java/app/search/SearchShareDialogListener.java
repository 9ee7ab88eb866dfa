/*
 * Shows the news card's popup menu when clicked. The card must already hold its popupMenu, or the
 * call throws.
 */
package app.search;

import android.view.View;

import com.fenroza.app.features.search.SearchResultNewsPostCardView;

public final class SearchShareDialogListener implements View.OnClickListener {
  public final SearchResultNewsPostCardView view;

  @Override
  public final void onClick(View v) {
    view.popupMenu.show();
  }

  public SearchShareDialogListener(SearchResultNewsPostCardView searchResultNewsPostCardView) {
    this.view = searchResultNewsPostCardView;
  }
}
