/*
 * Confirm handler for the pin-to-top duration dialog. It turns the chosen option into a duration
 * string and sends the pin request for the current post.
 */
package app.features.postdetails;

import android.content.DialogInterface;

import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;

public class TopPostDialogListener implements DialogInterface.OnClickListener {
    public final PostDetailActivity activity;

    /**
     * A one-element array that is read on click, so the selection must be written to index 0
     * before the button is pressed.
     */
    public final int[] selectedOption;

    public TopPostDialogListener(PostDetailActivity postDetailActivity, int[] iArr) {
        this.activity = postDetailActivity;
        this.selectedOption = iArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        String duration;
        int[] iArr = this.selectedOption;
        // 0 maps to "6_HOURS", 1 maps to "1_DAY", and any other value, such as 2, maps to
        // "3_DAYS".
        if (iArr[0] == 0) {
            duration = "6_HOURS";
        } else {
            duration = iArr[0] == 1 ? "1_DAY" : "3_DAYS";
        }
        PostDetailActivity postDetailActivity = this.activity;
        // The post id comes from the activity's post data, and PinToTopCallback updates the screen
        // on success; the dialog is dismissed at once without waiting for that.
        ServiceManager.fenrozaServices.set_as_top_post(postDetailActivity.postData.get("id").getAsString(), duration).enqueue(new PinToTopCallback(postDetailActivity));
        dialogInterface.dismiss();
    }
}
