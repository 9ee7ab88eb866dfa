package app.complaints.cardview.listeners;

import android.view.View;

import com.fenroza.app.features.complaints.cardview.ComplaintCardView;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final ComplaintCardView cardView;

    public ShowDialogClickListener(ComplaintCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        // The card's popup menu must already exist at click time; there is no null check.
        cardView.popupMenu.show();
    }
}
