/*
 * Click listener that sends any click on its view to the offers activity's onBackPressed, so the
 * tap behaves like back.
 */
package app.offers;

import android.view.View;

import com.fenroza.app.features.offers.OffersActivity;

public final class OffersBackListener implements View.OnClickListener {
    public final OffersActivity activity;

    public OffersBackListener(OffersActivity offersActivity) {
        this.activity = offersActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
