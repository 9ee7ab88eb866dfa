/*
 * A card view for one feed ad. It inflates the ad layout into itself, binds the ad image, and
 * sends taps on that image to a FeedAdsClickListener created with this card.
 */
package com.fenroza.app.features.tabscreen.newstabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feed.ads.click.FeedAdsClickListener;
import app.model.AdInfo;
import com.google.gson.Gson;

import com.fenroza.moschool.R;

public class FeedAdsCardView extends LinearLayout {

    public final Gson gson = new Gson();
    public AdInfo adContents;
    @BindView(R.id.iv_ad_image) public ImageView adImageView;
    /**
     * Starts as an empty string rather than null.
     */
    public String adSource="";

    public FeedAdsCardView(Context context) {
        super(context);

        LayoutInflater.from(getContext())
                .inflate(R.layout.ads_cards_view, this);
        // Must run before the next line, because adImageView stays null until Butter Knife assigns
        // it.
        ButterKnife.bind(this,this);

        adImageView.setOnClickListener(new FeedAdsClickListener(FeedAdsCardView.this));
    }

}
