/*
 * Confirms the pin-to-top dialog. It reads the duration chosen through the shared selection array,
 * sends it with the post's id to set_as_top_post, and leaves the reply to NewsPinToTopCallback.
 */
package app.features.postdetails;

import android.content.DialogInterface;

import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.network.ServiceManager;

public class SetTopPostDialogListener implements DialogInterface.OnClickListener {
    public final NewsDetailsActivity activity;
    public final int[] selection;

    public SetTopPostDialogListener(NewsDetailsActivity newsDetailsActivity, int[] selection) {
        this.activity = newsDetailsActivity;
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Index 0 maps to "6_HOURS", 1 to "1_DAY", and any other index to "3_DAYS".
        String duration = this.selection[0] == 0 ? "6_HOURS" : this.selection[0] == 1 ? "1_DAY" : "3_DAYS";
        ServiceManager.fenrozaServices.set_as_top_post(this.activity.post.getAsJsonPrimitive("id").getAsString(), duration).enqueue(new NewsPinToTopCallback(this.activity));
        dialogInterface.dismiss();
    }
}
