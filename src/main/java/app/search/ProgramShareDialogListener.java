/*
 * Shows the program card's popup menu when clicked. The card must already hold its popupMenu, or
 * the call throws.
 */
package app.search;

import android.view.View;

import com.fenroza.app.features.search.SearchResultProgramCardView;

public final class ProgramShareDialogListener implements View.OnClickListener {
  public final SearchResultProgramCardView view;

  @Override
  public final void onClick(View v) {
    view.popupMenu.show();
  }

  public ProgramShareDialogListener(SearchResultProgramCardView searchResultProgramCardView) {
    this.view = searchResultProgramCardView;
  }
}
