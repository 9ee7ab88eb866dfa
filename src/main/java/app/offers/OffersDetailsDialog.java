/*
 * Yes/no dialog for the offer details screen where either answer dismisses the dialog and then
 * finishes the details activity.
 */
package app.offers;

import android.content.Context;

import app.popup.YesNoDialog;

import com.fenroza.app.features.offers.OffersDetailsActivity;

public class OffersDetailsDialog extends YesNoDialog {
    public final OffersDetailsActivity offersDetailsActivity;

    public OffersDetailsDialog(OffersDetailsActivity offersDetailsActivity, Context context) {
        super(context);
        this.offersDetailsActivity = offersDetailsActivity;
    }

    @Override
    public void onYesClicked() {
        // The dialog is dismissed before finish so its window is removed while the host activity
        // is still alive.
        dismiss();
        this.offersDetailsActivity.finish();
    }

    @Override
    public void onNoClicked() {
        dismiss();
        this.offersDetailsActivity.finish();
    }
}
