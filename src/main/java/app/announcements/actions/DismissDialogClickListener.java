/*
 * Closes the dialog it was built with whenever the attached view is clicked; it sends no request
 * and changes no other state.
 */
package app.announcements.actions;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.features.announcements.AnnouncementPostCardView;

public class DismissDialogClickListener implements View.OnClickListener {

        public final Dialog dialog;

        public DismissDialogClickListener(AnnouncementPostCardView view, Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }

}
