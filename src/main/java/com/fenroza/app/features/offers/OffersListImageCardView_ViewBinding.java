/*
 * Fills and clears the ten view fields of an OffersListImageCardView; ButterKnife.bind finds this
 * binding class by its name. The constructor looks up each child by id in the source view, checks
 * its type and stores it on the target. unbind drops the target and sets those same fields to
 * null, and it may run only once.
 */
package com.fenroza.app.features.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class OffersListImageCardView_ViewBinding implements Unbinder {
    /**
     * Holds the card until unbind runs; a null value afterwards marks the bindings as cleared.
     */
    private OffersListImageCardView target;

  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the view
   * is not of the stated class. The quoted field description appears in the error message. So a
   * layout missing any of the ten ids fails here, at construction, not at first use.
   */
  public OffersListImageCardView_ViewBinding(OffersListImageCardView target, View source) {
        this.target = target;
    target.offerImg = Utils.castView(Utils.findRequiredView(source, R.id.offer_img, "field 'offerImg'"), R.id.offer_img, "field 'offerImg'", ImageView.class);
    target.offerLogo = Utils.castView(Utils.findRequiredView(source, R.id.offer_icon, "field 'offerLogo'"), R.id.offer_icon, "field 'offerLogo'", CircularImageView.class);
    target.offerStatus = Utils.castView(Utils.findRequiredView(source, R.id.offer_status, "field 'offerStatus'"), R.id.offer_status, "field 'offerStatus'", TextView.class);
    target.tickIcon = Utils.castView(Utils.findRequiredView(source, R.id.tick_icon, "field 'tickIcon'"), R.id.tick_icon, "field 'tickIcon'", ImageView.class);
    target.offerTitle = Utils.castView(Utils.findRequiredView(source, R.id.offer_title, "field 'offerTitle'"), R.id.offer_title, "field 'offerTitle'", TextView.class);
    target.offerDesc = Utils.castView(Utils.findRequiredView(source, R.id.offer_desc, "field 'offerDesc'"), R.id.offer_desc, "field 'offerDesc'", TextView.class);
    target.offerMsg = Utils.castView(Utils.findRequiredView(source, R.id.offer_msg, "field 'offerMsg'"), R.id.offer_msg, "field 'offerMsg'", TextView.class);
    target.viewDetails = Utils.castView(Utils.findRequiredView(source, R.id.view_details, "field 'viewDetails'"), R.id.view_details, "field 'viewDetails'", TextView.class);
    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.shareOffer = Utils.castView(Utils.findRequiredView(source, R.id.share_offer, "field 'shareOffer'"), R.id.share_offer, "field 'shareOffer'", RelativeLayout.class);
  }

    @Override
    public void unbind() {
        OffersListImageCardView target = this.target;
        // A second call fails here. The target is cleared before its fields so that this check
        // sees the first call's result.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Setting the fields to null releases the card's references to its child views.
        target.offerImg = null;
        target.offerLogo = null;
        target.offerStatus = null;
        target.tickIcon = null;
        target.offerTitle = null;
        target.offerDesc = null;
        target.offerMsg = null;
        target.viewDetails = null;
        target.rootView = null;
        target.shareOffer = null;
    }
}
