/*
 * Closes the dialog it was built with when the view it is set on is clicked.
 */
package app.popup;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.popup.ExoTrackSelectionView;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog2 = this.dialog;
        int i = ExoTrackSelectionView.rendererIndex;
        dialog2.dismiss();
    }

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
