/*
 * When a feed ad is clicked, opens its adSource through BrowserActivity.start2 using the card's
 * context. An empty or null adSource makes the click do nothing.
 */
package app.feed.ads.click;

import android.text.TextUtils;
import android.view.View;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.app.features.tabscreen.newstabs.FeedAdsCardView;

public class FeedAdsClickListener implements View.OnClickListener {

    public final FeedAdsCardView adsCard;

    public FeedAdsClickListener(FeedAdsCardView adsCard) {
        this.adsCard = adsCard;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(adsCard.adSource)) {
            BrowserActivity.start2(adsCard.getContext(), adsCard.adSource);
        }
    }
}
