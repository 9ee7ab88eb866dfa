package com.fenroza.app.features.tabscreen.newstabs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class FeedAdsCardView_ViewBinding implements Unbinder {
  public FeedAdsCardView_ViewBinding(FeedAdsCardView target, View source) {
    // Throws if iv_ad_image is missing from the card layout or is not an ImageView.
    target.adImageView = Utils.castView(Utils.findRequiredView(source, R.id.iv_ad_image, "field 'adImageView'"), R.id.iv_ad_image, "field 'adImageView'", ImageView.class);
  }
}
