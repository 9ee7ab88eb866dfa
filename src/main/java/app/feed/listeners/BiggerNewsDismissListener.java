/*
 * Dialog button handler whose only effect is to dismiss the clicked dialog, whatever button index
 * it receives.
 */
package app.feed.listeners;

import android.content.DialogInterface;

import com.fenroza.app.features.feed.cardview.BiggerNewsCard;

public class BiggerNewsDismissListener implements DialogInterface.OnClickListener {
    public BiggerNewsDismissListener(BiggerNewsCard card) {}

    @Override public void onClick(DialogInterface dialog, int item) {
        dialog.dismiss();
    }
}
