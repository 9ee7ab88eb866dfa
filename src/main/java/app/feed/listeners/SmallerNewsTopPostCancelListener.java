/*
 * Cancel button of a smaller news card's pin dialog, which only dismisses the dialog; the card
 * argument is ignored.
 */
package app.feed.listeners;

import android.content.DialogInterface;

import com.fenroza.app.features.feed.cardview.SmallerNewsCard;

public class SmallerNewsTopPostCancelListener implements DialogInterface.OnClickListener {

    public SmallerNewsTopPostCancelListener(SmallerNewsCard card) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
