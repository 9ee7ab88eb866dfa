/*
 * RxJava error consumer for the offers list request that stops the swipe-refresh spinner and puts
 * the loading page into its error state.
 */
package app.offers;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.offers.OffersActivity;

public final class OffersErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final OffersActivity activity;

    public OffersErrorHandler(OffersActivity offersActivity) {
        this.activity = offersActivity;
    }

    @Override
    public void accept(Object error) {
        activity.swipeRefreshLayout.setRefreshing(false);
        LoadingPage loadingPage = activity.loadingPage;
        // When there is no loading page, only the spinner is stopped.
        if (loadingPage != null) {
            loadingPage.showError();
        }
    }
}
