/*
 * Handles the delete entry of a gallery item's popup menu by opening a confirmation dialog for the
 * item at the stored position. The yes button hands the adapter, position and dialog to
 * GalleryDeleteClickListener, and the no button hands the dialog to DialogDismissClickListener.
 * Deletion therefore starts only after the user confirms.
 */
package app.gallery.actions;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.fenroza.app.features.gallery.GalleryAdapter;
import com.fenroza.moschool.R;

public class DeleteMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final GalleryAdapter.DocViewHolder holder;
    /**
     * Captured when the listener is created, so it is the item's position when the menu was
     * opened, not read again from the holder at click time.
     */
    public final int position;

    public DeleteMenuListener(GalleryAdapter.DocViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Any other menu item id falls through and shows no dialog.
        if (menuItem.getItemId() == R.id.delete_post) {
            GalleryAdapter adapter = holder.adapter;
            int position = this.position;
            // confirmation dialog before deleting the document
            Dialog dialog = new Dialog(adapter.context);
            // No title, so the layout's own tv_title is the only heading shown.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_delete_post);
            // The views are looked up after setContentView, because the dialog's findViewById
            // searches the layout set there.
            TextView title = (TextView) dialog.findViewById(R.id.tv_title);
            TextView message = (TextView) dialog.findViewById(R.id.textView27);
            Button yesButton = (Button) dialog.findViewById(R.id.btnYes);
            title.setText(adapter.context.getResources().getString(R.string.delete_doc));
            message.setText(adapter.context.getResources().getString(R.string.delete_doc_msg));
            yesButton.setOnClickListener(new GalleryDeleteClickListener(adapter, position, dialog));
            ((Button) dialog.findViewById(R.id.btnNo)).setOnClickListener(new DialogDismissClickListener(dialog));
            dialog.show();
        }
        // Returns false for every item, delete included, so the click is reported as not consumed.
        return false;
    }
}
