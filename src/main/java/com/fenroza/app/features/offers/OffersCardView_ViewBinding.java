/*
 * Binding for OffersCardView: the constructor stores the target and requires an ImageView at
 * imageview_offer, and unbind clears the stored target.
 */
package com.fenroza.app.features.offers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class OffersCardView_ViewBinding implements Unbinder {
    private OffersCardView target;


    public OffersCardView_ViewBinding(OffersCardView target, View source) {
        this.target = target;

        ImageView offerImage = Utils.castView(Utils.findRequiredView(source,R.id.imageview_offer,"field 'offerImage'"),R.id.imageview_offer,"field 'offerImage'", ImageView.class);

        throw null;
    }

    @Override
    public void unbind() {
        OffersCardView target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
