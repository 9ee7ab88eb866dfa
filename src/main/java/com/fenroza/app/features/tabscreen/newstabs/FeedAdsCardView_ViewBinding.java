/*
 * Assigns the card's ad ImageView from the source view and clears it on unbind. A missing or
 * wrongly typed iv_ad_image view throws IllegalStateException, and a second unbind call also
 * throws.
 */
package com.fenroza.app.features.tabscreen.newstabs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class FeedAdsCardView_ViewBinding implements Unbinder {
    private FeedAdsCardView target;

  public FeedAdsCardView_ViewBinding(FeedAdsCardView target, View source) {
        this.target = target;
    target.adImageView = Utils.castView(Utils.findRequiredView(source, R.id.iv_ad_image, "field 'adImageView'"), R.id.iv_ad_image, "field 'adImageView'", ImageView.class);
  }

    @Override
    public void unbind() {
        FeedAdsCardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first marks this binder as used, which the check above relies on.
        this.target = null;
        target.adImageView = null;
    }
}
