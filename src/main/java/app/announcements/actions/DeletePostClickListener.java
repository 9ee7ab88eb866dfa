/*
 * Handles the confirm tap for deleting an announcement post. It enqueues the delete request for
 * the stored post id, with a callback built from the card. It then closes the dialog at once, so
 * the dialog is gone before any reply arrives.
 */
package app.announcements.actions;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.features.announcements.AnnouncementPostCardView;
import com.fenroza.app.network.ServiceManager;

public class DeletePostClickListener implements View.OnClickListener {

        public final AnnouncementPostCardView postCardView;
        public final String postId;
        public final Dialog dialog;

        public DeletePostClickListener(AnnouncementPostCardView view, String postId, Dialog dialog) {
            postCardView = view;
            this.postId = postId;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            ServiceManager.fenrozaServices.deletePost(postId).enqueue(new DeletePostCallback(postCardView));
            dialog.dismiss();
        }


    }
