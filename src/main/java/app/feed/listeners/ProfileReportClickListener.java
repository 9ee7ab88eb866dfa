/*
 * Reports the profile card's post from its dialog, sending the request and closing the dialog.
 */
package app.feed.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;
import com.fenroza.app.network.ServiceManager;

public class ProfileReportClickListener implements View.OnClickListener {
    public final ProfileUserActivityCard card;
    public final Dialog dialog;

    public ProfileReportClickListener(ProfileUserActivityCard card, Dialog dialog) {
        this.card = card;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The post's string id is sent asynchronously with ProfileReportCallback handling the
        // reply, and the dialog closes without waiting.
        ServiceManager.fenrozaServices.reportSpanPost(card.post.getStringId()).enqueue(new ProfileReportCallback(card));
        dialog.dismiss();
    }
}
