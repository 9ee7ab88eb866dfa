/*
 * Marks the clicked row as the dialog's selection. It stores the holder's adapter position in
 * selectedIndex and then refreshes every row, so each one can redraw against the new index.
 */
package app.popup;

import android.view.View;

import com.fenroza.app.popup.SelectLanguageDialog;

public class LanguageHolderClickListener implements View.OnClickListener {
    public final SelectLanguageDialog.LanguageListAdapter.LanguageViewHolder holder;

    public LanguageHolderClickListener(SelectLanguageDialog.LanguageListAdapter.LanguageViewHolder languageViewHolder) {
        this.holder = languageViewHolder;
    }

    @Override
    public void onClick(View view) {
        SelectLanguageDialog.LanguageListAdapter.LanguageViewHolder languageViewHolder = this.holder;
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no
        // position, and that value would be stored as it is.
        languageViewHolder.adapter.dialog.selectedIndex = languageViewHolder.getAdapterPosition();
        SelectLanguageDialog.LanguageListAdapter languageListAdapter = this.holder.adapter;
        // The whole range is refreshed because the previously selected row is not known here. With
        // three languages this notifies positions 0 to 2.
        languageListAdapter.notifyItemRangeChanged(0, languageListAdapter.dialog.languages.size());
    }
}
