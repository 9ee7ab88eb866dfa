package com.fenroza.app.features.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import n.b.a;

/**
 * Copies views from activity_offers into this activity's fields, including offersCount and
 * redemmedOffers, which this screen uses directly.
 */
public class OffersActivity_ViewBinding implements Unbinder {

    public OffersActivity_ViewBinding(OffersActivity target, View source) {

        View view;

        target.offersRecyclerView = a.a(a.b(source,R.id.offers_recyclerview,"field 'offersRecyclerView'"),R.id.offers_recyclerview,"field 'offersRecyclerView'", RecyclerView.class);
        target.backButton = a.a(a.b(source,R.id.header_back_button,"field 'backButton'"),R.id.header_back_button,"field 'backButton'", ThemeImageView.class);
        target.headerText = a.a(a.b(source,R.id.header_text,"field 'headerText'"),R.id.header_text,"field 'headerText'", ThemeTextView.class);
        target.loadingPage = a.a(a.b(source,R.id.loading_page,"field 'loadingPage'"),R.id.loading_page,"field 'loadingPage'", LoadingPage.class);
        target.swipeRefreshLayout = a.a(a.b(source,R.id.offers_swipe_refresh_layout,"field 'swipeRefreshLayout'"),R.id.offers_swipe_refresh_layout,"field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noOffersView = a.a(a.b(source,R.id.no_offers_view,"field 'noOffersView'"),R.id.no_offers_view,"field 'noOffersView'", LinearLayout.class);
        target.noOffersGraphic = a.a(a.b(source,R.id.no_offers_graphic,"field 'noOffersGraphic'"),R.id.no_offers_graphic,"field 'noOffersGraphic'", ImageView.class);
        target.offerHeaderLl = a.a(a.b(source,R.id.offer_header,"field 'offerHeaderLl'"),R.id.offer_header,"field 'offerHeaderLl'", LinearLayout.class);

        // redemmedOffers must be bound before onCreate finishes, because onCreate attaches the
        // claimed-offers listener to it.
        view = a.b(source,R.id.offers_count,"field 'offersCount'");
        target.offersCount = a.a(view,R.id.offers_count,"field 'offersCount'", TextView.class);
        view = a.b(source,R.id.redemmed_offers,"field 'redemmedOffers'");
        target.redemmedOffers = a.a(view,R.id.redemmed_offers,"field 'redemmedOffers'", ThemeTextView.class);
    }

}
