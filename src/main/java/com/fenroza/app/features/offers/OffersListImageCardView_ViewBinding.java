package com.fenroza.app.features.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

import n.b.a;

/**
 * Sets each bound field of OffersListImageCardView from the inflated card.
 */
public class OffersListImageCardView_ViewBinding implements Unbinder {
  public OffersListImageCardView_ViewBinding(OffersListImageCardView target, View source) {
    // Each call passes the layout id twice, a label naming the field and the class the field
    // expects. Changing a field's type or id in OffersListImageCardView, or the view type in
    // offer_image_list_card, must be matched here.
    target.offerImg = a.a(a.b(source, R.id.offer_img, "field 'offerImg'"), R.id.offer_img, "field 'offerImg'", ImageView.class);
    target.offerLogo = a.a(a.b(source, R.id.offer_icon, "field 'offerLogo'"), R.id.offer_icon, "field 'offerLogo'", CircularImageView.class);
    target.offerStatus = a.a(a.b(source, R.id.offer_status, "field 'offerStatus'"), R.id.offer_status, "field 'offerStatus'", TextView.class);
    target.tickIcon = a.a(a.b(source, R.id.tick_icon, "field 'tickIcon'"), R.id.tick_icon, "field 'tickIcon'", ImageView.class);
    target.offerTitle = a.a(a.b(source, R.id.offer_title, "field 'offerTitle'"), R.id.offer_title, "field 'offerTitle'", TextView.class);
    target.offerDesc = a.a(a.b(source, R.id.offer_desc, "field 'offerDesc'"), R.id.offer_desc, "field 'offerDesc'", TextView.class);
    target.offerMsg = a.a(a.b(source, R.id.offer_msg, "field 'offerMsg'"), R.id.offer_msg, "field 'offerMsg'", TextView.class);
    target.viewDetails = a.a(a.b(source, R.id.view_details, "field 'viewDetails'"), R.id.view_details, "field 'viewDetails'", TextView.class);
    target.rootView = a.a(a.b(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.shareOffer = a.a(a.b(source, R.id.share_offer, "field 'shareOffer'"), R.id.share_offer, "field 'shareOffer'", RelativeLayout.class);
  }
}
