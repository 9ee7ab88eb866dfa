/*
 * Opens the card's popup menu on click; the card must have created popupMenu before this listener
 * fires, or the call hits a null field.
 */
package app.announcements.actions;

import android.view.View;

import com.fenroza.app.features.announcements.AnnouncementPostCardView;

public class ShowDialogClickListener implements View.OnClickListener {

        public final AnnouncementPostCardView cardView;

        public ShowDialogClickListener(AnnouncementPostCardView view) {
            cardView = view;
        }

        @Override
        public void onClick(View view) {
            cardView.popupMenu.show();
        }

}
