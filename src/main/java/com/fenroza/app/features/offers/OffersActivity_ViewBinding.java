/*
 * Fills the activity's ten view fields by finding each id under a source view and casting it to
 * the field's type, then clears the same ten in unbind. findRequiredView throws when an id is
 * absent, and castView throws when the view has another type, so the layout must contain every id
 * used here. A binding object can be unbound only once.
 */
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

import butterknife.internal.Utils;

public class OffersActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private OffersActivity target;


    public OffersActivity_ViewBinding(OffersActivity target, View source) {
        this.target = target;

        View view;

        // The string names the field in the error thrown for a missing or wrongly typed view.
        target.offersRecyclerView = Utils.castView(Utils.findRequiredView(source,R.id.offers_recyclerview,"field 'offersRecyclerView'"),R.id.offers_recyclerview,"field 'offersRecyclerView'", RecyclerView.class);
        target.backButton = Utils.castView(Utils.findRequiredView(source,R.id.header_back_button,"field 'backButton'"),R.id.header_back_button,"field 'backButton'", ThemeImageView.class);
        target.headerText = Utils.castView(Utils.findRequiredView(source,R.id.header_text,"field 'headerText'"),R.id.header_text,"field 'headerText'", ThemeTextView.class);
        target.loadingPage = Utils.castView(Utils.findRequiredView(source,R.id.loading_page,"field 'loadingPage'"),R.id.loading_page,"field 'loadingPage'", LoadingPage.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source,R.id.offers_swipe_refresh_layout,"field 'swipeRefreshLayout'"),R.id.offers_swipe_refresh_layout,"field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noOffersView = Utils.castView(Utils.findRequiredView(source,R.id.no_offers_view,"field 'noOffersView'"),R.id.no_offers_view,"field 'noOffersView'", LinearLayout.class);
        target.noOffersGraphic = Utils.castView(Utils.findRequiredView(source,R.id.no_offers_graphic,"field 'noOffersGraphic'"),R.id.no_offers_graphic,"field 'noOffersGraphic'", ImageView.class);
        target.offerHeaderLl = Utils.castView(Utils.findRequiredView(source,R.id.offer_header,"field 'offerHeaderLl'"),R.id.offer_header,"field 'offerHeaderLl'", LinearLayout.class);

        // Here the lookup and the cast are split across the reusable local view, with the same
        // result as the one-line form above.
        view = Utils.findRequiredView(source,R.id.offers_count,"field 'offersCount'");
        target.offersCount = Utils.castView(view,R.id.offers_count,"field 'offersCount'", TextView.class);
        view = Utils.findRequiredView(source,R.id.redemmed_offers,"field 'redemmedOffers'");
        target.redemmedOffers = Utils.castView(view,R.id.redemmed_offers,"field 'redemmedOffers'", ThemeTextView.class);
    }

    @Override
    public void unbind() {
        OffersActivity target = this.target;
        // Calling unbind twice reaches this with target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing it first makes any later unbind fail the guard above.
        this.target = null;
        // Every field set in the constructor is nulled, so the activity keeps no references to
        // these views.
        target.offersRecyclerView = null;
        target.backButton = null;
        target.headerText = null;
        target.loadingPage = null;
        target.swipeRefreshLayout = null;
        target.noOffersView = null;
        target.noOffersGraphic = null;
        target.offerHeaderLl = null;
        target.offersCount = null;
        target.redemmedOffers = null;
    }
}
