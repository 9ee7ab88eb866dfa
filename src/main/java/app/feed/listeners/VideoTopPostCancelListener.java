package app.feed.listeners;

import android.content.DialogInterface;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;

/**
 * Dialog button handler whose only effect is to dismiss the top-post duration dialog, whatever
 * button index it receives.
 */
public class VideoTopPostCancelListener implements DialogInterface.OnClickListener {
    public VideoTopPostCancelListener(FeedVideoCard card) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
