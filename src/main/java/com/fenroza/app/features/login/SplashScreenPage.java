/*
 * Builds one page of a splash pager as a full-size frame. Page 0 inflates its own layout, and any
 * later page inflates a shared layout that shows an icon and a tagline picked by page number. The
 * icon set is chosen once from the referral code and kept in a static array. setImage and setText
 * replace a page's image or tagline afterwards.
 */
package com.fenroza.app.features.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.PreferenceStore;

import com.fenroza.moschool.R;

public class SplashScreenPage extends FrameLayout {

    public ImageView splashImage;
    public TextView tagline;

    /**
     * Filled on first construction only, so the referral code at that moment decides the icons for
     * every later page.
     */
    public static int[] splashIcons;


    public static String[] taglines = {"Know your community", "Got free time?", "Shake your phone\u2026", "Meet up!"};


    public SplashScreenPage(Context context, final int pageNo) {
        super(context);

        boolean isNesties = PreferenceStore.getReferralCode().equalsIgnoreCase("Nesties");

        if(splashIcons == null) {
            splashIcons = new int[]{isNesties? R.drawable.splash_icon_102_n: R.drawable.splash_icon_102, isNesties? R.drawable.splash_icon_103_n: R.drawable.splash_icon_103, isNesties? R.drawable.splash_icon_104_n: R.drawable.splash_icon_104};
        }

        taglines[0] = this.getResources().getString(R.string.splash_text);

        if(pageNo == 0) {

            LayoutInflater.from(context).inflate(R.layout.splash_screen_page_1, this);
        }
        else {
            LayoutInflater.from(context).inflate(R.layout.splash_screen_page, this);

            splashImage = (ImageView) findViewById(R.id.splash_image);
            // Page n uses icon n-1 and tagline n, e.g. page 2 gets splashIcons[1] and taglines[2];
            // the three icons cover pages 1 to 3.
            splashImage.setImageResource(splashIcons[pageNo - 1]);

            tagline = (TextView) findViewById(R.id.splash_tagline);
            tagline.setText(taglines[pageNo]);
        }

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        tagline = (TextView) findViewById(R.id.splash_tagline);
    }

    public void setImage(String newImage) {
        AppUtils.loadImageSimple(splashImage, newImage);
    }

    public void setText(String newText) {
        tagline.setText(newText);
    }
}
