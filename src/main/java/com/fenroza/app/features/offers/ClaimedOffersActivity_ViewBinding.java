/*
 * Fills the activity's view fields by finding each id under a source view and casting it to the
 * field's type, and clears them again in unbind. findRequiredView throws when an id is absent, and
 * castView throws when the type differs. The layout must therefore hold all ten ids, including
 * offers_count and redemmed_offers, which are checked but kept only in locals. Each binding object
 * can be unbound once.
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

public class ClaimedOffersActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private ClaimedOffersActivity target;


    public ClaimedOffersActivity_ViewBinding(ClaimedOffersActivity target, View source) {
        this.target = target;

        View view;

        // The string argument names the field in the error raised when the view is missing or has
        // the wrong type.
        target.offersRecyclerView = Utils.castView(Utils.findRequiredView(source,R.id.offers_recyclerview,"field 'offersRecyclerView'"),R.id.offers_recyclerview,"field 'offersRecyclerView'", RecyclerView.class);
        target.backButton = Utils.castView(Utils.findRequiredView(source,R.id.header_back_button,"field 'backButton'"),R.id.header_back_button,"field 'backButton'", ThemeImageView.class);
        target.headerText = Utils.castView(Utils.findRequiredView(source,R.id.header_text,"field 'headerText'"),R.id.header_text,"field 'headerText'", ThemeTextView.class);
        target.loadingPage = Utils.castView(Utils.findRequiredView(source,R.id.loading_page,"field 'loadingPage'"),R.id.loading_page,"field 'loadingPage'", LoadingPage.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source,R.id.offers_swipe_refresh_layout,"field 'swipeRefreshLayout'"),R.id.offers_swipe_refresh_layout,"field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noOffersView = Utils.castView(Utils.findRequiredView(source,R.id.no_offers_view,"field 'noOffersView'"),R.id.no_offers_view,"field 'noOffersView'", LinearLayout.class);
        target.noOffersGraphic = Utils.castView(Utils.findRequiredView(source,R.id.no_offers_graphic,"field 'noOffersGraphic'"),R.id.no_offers_graphic,"field 'noOffersGraphic'", ImageView.class);
        target.offerHeaderLl = Utils.castView(Utils.findRequiredView(source,R.id.offer_header,"field 'offerHeaderLl'"),R.id.offer_header,"field 'offerHeaderLl'", LinearLayout.class);

        // These two lookups require a TextView at offers_count and a ThemeTextView at
        // redemmed_offers; the results are not assigned to the activity.
        view = Utils.findRequiredView(source,R.id.offers_count,"field 'offersCount'");
        TextView offersCount = Utils.castView(view,R.id.offers_count,"field 'offersCount'", TextView.class);
        view = Utils.findRequiredView(source,R.id.redemmed_offers,"field 'redemmedOffers'");
        ThemeTextView redemmedOffers = Utils.castView(view,R.id.redemmed_offers,"field 'redemmedOffers'", ThemeTextView.class);
    }

    @Override
    public void unbind() {
        ClaimedOffersActivity target = this.target;
        // A second unbind call reaches this check with target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the activity's references to its views; the two locals from the
        // constructor have nothing to clear.
        target.offersRecyclerView = null;
        target.backButton = null;
        target.headerText = null;
        target.loadingPage = null;
        target.swipeRefreshLayout = null;
        target.noOffersView = null;
        target.noOffersGraphic = null;
        target.offerHeaderLl = null;
    }
}
