/*
 * Click handler that only dismisses the dialog supplied at construction.
 */
package app.feed.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;

public class DialogCloseClickListener  implements View.OnClickListener{
    public final Dialog dialog;

    public DialogCloseClickListener(ProfileUserActivityCard card, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
