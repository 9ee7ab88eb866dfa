package com.fenroza.app.features.offers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

/**
 * offerImage is bound into a local, and nothing from it reaches the target.
 */
public class OffersCardView_ViewBinding implements Unbinder {

    public OffersCardView_ViewBinding(OffersCardView target, View source) {

        ImageView offerImage = a.a(a.b(source,R.id.imageview_offer,"field 'offerImage'"),R.id.imageview_offer,"field 'offerImage'", ImageView.class);

        throw null;
    }

}
