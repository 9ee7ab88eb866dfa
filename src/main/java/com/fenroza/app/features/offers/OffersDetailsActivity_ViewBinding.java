package com.fenroza.app.features.offers;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.SwipeButton;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import n.b.a;

/**
 * Binds the details layout's seven views into the activity's fields. description is bound as a
 * WebView, and swipe_btn as the SwipeButton whose end drawable onCreate sets.
 */
public class OffersDetailsActivity_ViewBinding implements Unbinder {

    public OffersDetailsActivity_ViewBinding(OffersDetailsActivity target, View source) {

        target.offerTitle = a.a(a.b(source,R.id.offer_title,"field 'offerTitle'"),R.id.offer_title,"field 'offerTitle'", TextView.class);
        target.offerDesc = a.a(a.b(source,R.id.description,"field 'offerDesc'"),R.id.description,"field 'offerDesc'", WebView.class);
        target.scrollView = a.a(a.b(source,R.id.scroll_view,"field 'scrollView'"),R.id.scroll_view,"field 'scrollView'", NestedScrollView.class);
        target.swipeButton = a.a(a.b(source,R.id.swipe_btn,"field 'swipeButton'"),R.id.swipe_btn,"field 'swipeButton'", SwipeButton.class);
        target.offersLinearLayout = a.a(a.b(source,R.id.cardview_offer,"field 'offersLinearLayout'"),R.id.cardview_offer,"field 'offersLinearLayout'", LinearLayout.class);
        target.shareOffer = a.a(a.b(source,R.id.share_offer,"field 'shareOffer'"),R.id.share_offer,"field 'shareOffer'", ImageView.class);
        target.mainLoader = a.a(a.b(source,R.id.loader_view,"field 'mainLoader'"),R.id.loader_view,"field 'mainLoader'", LoadingPage.class);
    }

}
