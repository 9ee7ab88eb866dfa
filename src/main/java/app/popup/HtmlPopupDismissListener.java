/*
 * Closes the given HTMLPopup when the view it is set on is clicked.
 */
package app.popup;

import android.view.View;

import com.fenroza.app.popup.HTMLPopup;

public final class HtmlPopupDismissListener implements View.OnClickListener {
    public final HTMLPopup popup;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.popup.dismiss();
    }

    public HtmlPopupDismissListener(HTMLPopup popup2) {
        this.popup = popup2;
    }
}
