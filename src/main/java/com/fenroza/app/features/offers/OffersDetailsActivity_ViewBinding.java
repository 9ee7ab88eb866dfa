/*
 * Fills the detail activity's seven view fields by finding each id under a source view and casting
 * it, and nulls the same seven in unbind. A missing id or a view of another type makes
 * construction throw, with the field named in the message. A binding can be unbound once.
 */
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

import butterknife.internal.Utils;

public class OffersDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private OffersDetailsActivity target;


    public OffersDetailsActivity_ViewBinding(OffersDetailsActivity target, View source) {
        this.target = target;

        // The description id must resolve to a WebView and scroll_view to a NestedScrollView,
        // otherwise castView throws.
        target.offerTitle = Utils.castView(Utils.findRequiredView(source,R.id.offer_title,"field 'offerTitle'"),R.id.offer_title,"field 'offerTitle'", TextView.class);
        target.offerDesc = Utils.castView(Utils.findRequiredView(source,R.id.description,"field 'offerDesc'"),R.id.description,"field 'offerDesc'", WebView.class);
        target.scrollView = Utils.castView(Utils.findRequiredView(source,R.id.scroll_view,"field 'scrollView'"),R.id.scroll_view,"field 'scrollView'", NestedScrollView.class);
        target.swipeButton = Utils.castView(Utils.findRequiredView(source,R.id.swipe_btn,"field 'swipeButton'"),R.id.swipe_btn,"field 'swipeButton'", SwipeButton.class);
        target.offersLinearLayout = Utils.castView(Utils.findRequiredView(source,R.id.cardview_offer,"field 'offersLinearLayout'"),R.id.cardview_offer,"field 'offersLinearLayout'", LinearLayout.class);
        target.shareOffer = Utils.castView(Utils.findRequiredView(source,R.id.share_offer,"field 'shareOffer'"),R.id.share_offer,"field 'shareOffer'", ImageView.class);
        target.mainLoader = Utils.castView(Utils.findRequiredView(source,R.id.loader_view,"field 'mainLoader'"),R.id.loader_view,"field 'mainLoader'", LoadingPage.class);
    }

    @Override
    public void unbind() {
        OffersDetailsActivity target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field drops the activity's references to its views.
        target.offerTitle = null;
        target.offerDesc = null;
        target.scrollView = null;
        target.swipeButton = null;
        target.offersLinearLayout = null;
        target.shareOffer = null;
        target.mainLoader = null;
    }
}
