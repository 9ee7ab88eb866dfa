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
 * Copies views from the shared offers layout into the activity's fields. offers_count and
 * redemmed_offers are also looked up in that layout, but they only go into locals, because this
 * activity has no fields for them.
 */
public class ClaimedOffersActivity_ViewBinding implements Unbinder {

    public ClaimedOffersActivity_ViewBinding(ClaimedOffersActivity target, View source) {

        View view;

        // Each view is looked up by id and checked against the field's declared type. The quoted
        // field name identifies which binding a lookup belongs to.
        target.offersRecyclerView = a.a(a.b(source,R.id.offers_recyclerview,"field 'offersRecyclerView'"),R.id.offers_recyclerview,"field 'offersRecyclerView'", RecyclerView.class);
        target.backButton = a.a(a.b(source,R.id.header_back_button,"field 'backButton'"),R.id.header_back_button,"field 'backButton'", ThemeImageView.class);
        target.headerText = a.a(a.b(source,R.id.header_text,"field 'headerText'"),R.id.header_text,"field 'headerText'", ThemeTextView.class);
        target.loadingPage = a.a(a.b(source,R.id.loading_page,"field 'loadingPage'"),R.id.loading_page,"field 'loadingPage'", LoadingPage.class);
        target.swipeRefreshLayout = a.a(a.b(source,R.id.offers_swipe_refresh_layout,"field 'swipeRefreshLayout'"),R.id.offers_swipe_refresh_layout,"field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noOffersView = a.a(a.b(source,R.id.no_offers_view,"field 'noOffersView'"),R.id.no_offers_view,"field 'noOffersView'", LinearLayout.class);
        target.noOffersGraphic = a.a(a.b(source,R.id.no_offers_graphic,"field 'noOffersGraphic'"),R.id.no_offers_graphic,"field 'noOffersGraphic'", ImageView.class);
        target.offerHeaderLl = a.a(a.b(source,R.id.offer_header,"field 'offerHeaderLl'"),R.id.offer_header,"field 'offerHeaderLl'", LinearLayout.class);

        // These ids must be present in activity_offers, because the offers screen binds the same
        // two views into its own fields.
        view = a.b(source,R.id.offers_count,"field 'offersCount'");
        TextView offersCount = a.a(view,R.id.offers_count,"field 'offersCount'", TextView.class);
        view = a.b(source,R.id.redemmed_offers,"field 'redemmedOffers'");
        ThemeTextView redemmedOffers = a.a(view,R.id.redemmed_offers,"field 'redemmedOffers'", ThemeTextView.class);
    }

}
