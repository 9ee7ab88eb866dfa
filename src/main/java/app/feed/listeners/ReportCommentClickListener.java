/*
 * Reports a comment from a profile activity card by showing a confirmation toast, sending the
 * report request with the given text and closing the dialog.
 */
package app.feed.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;
import com.fenroza.app.network.ServiceManager;

public class ReportCommentClickListener implements View.OnClickListener {
    public final ProfileUserActivityCard card;
    public final String text;
    public final Dialog dialog;

    public ReportCommentClickListener(ProfileUserActivityCard card, String text, Dialog dialog) {
        this.card = card;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The toast appears before the request is sent, so it shows whether or not the report
        // later succeeds.
        FenrozaApp.showToast(this.card.getContext(), "Comment reported for moderation");
        ServiceManager.fenrozaServices.reportSpanPostComment(this.text).enqueue(new ReportCommentCallback(this.card));
        this.dialog.dismiss();
    }
}
