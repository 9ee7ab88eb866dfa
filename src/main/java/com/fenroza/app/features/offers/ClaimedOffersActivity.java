/*
 * Lists the user's claimed offers page by page. onCreate binds the views, hides the offer header,
 * wires the back, pull-to-refresh, scroll and loading listeners, attaches an adapter with a loader
 * footer, resets the paging counters and requests the first page. loadPage is the one place a
 * fetch starts. It proceeds only while pageNumber equals requestedPage, then advances pageNumber
 * and enqueues the claimed-offers call. The public fields are the state the listener and handler
 * objects reach through the activity reference each of them is given.
 */
package com.fenroza.app.features.offers;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.offers.ClaimedOffersBackListener;
import app.offers.ClaimedOffersLoadingListener;
import app.offers.ClaimedOffersRefreshListener;
import app.offers.ClaimedOffersResponseHandler;
import app.offers.ClaimedOffersScrollListener;
import app.offers.OffersAdapter;
import app.model.Offer;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;

public class ClaimedOffersActivity extends BaseLocationActivity {

    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;

    @BindView(R.id.offer_header)
    public LinearLayout offerHeaderLl;

    @BindView(R.id.header_back_button)
    public ThemeImageView backButton;

    @BindView(R.id.header_text)
    public ThemeTextView headerText;

    @BindView(R.id.offers_recyclerview)
    public RecyclerView offersRecyclerView;

    @BindView(R.id.offers_swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.no_offers_view)
    public LinearLayout noOffersView;

    @BindView(R.id.no_offers_graphic)
    public ImageView noOffersGraphic;

    public ArrayList<Offer> offers;

    public RecyclerPageScrollListener paginationListener;
    public OffersAdapter offersAdapter;

    public int pageNumber = 0;
    public int requestedPage = 0;
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        ButterKnife.bind(this,getWindow().getDecorView());
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        offerHeaderLl.setVisibility(View.GONE);
        // The cast requires the list's parent to be a FrameLayout, or a ClassCastException is
        // thrown here; all four margins are then set to zero.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) offersRecyclerView.getLayoutParams();
        layoutParams.setMargins(0,0,0,0);
        offersRecyclerView.setLayoutParams(layoutParams);
        headerText.setText(R.string.my_claimed_offers);
        backButton.setOnClickListener(new ClaimedOffersBackListener(this));
        swipeRefreshLayout.setOnRefreshListener(new ClaimedOffersRefreshListener(this));

        // Orientation 1 is RecyclerView.VERTICAL, and false keeps items in normal, non-reversed
        // order.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1,false);
        offersRecyclerView.setLayoutManager(linearLayoutManager);
        // With no item animator, adapter changes apply without the default add, remove and change
        // animations.
        offersRecyclerView.setItemAnimator(null);

        paginationListener = new ClaimedOffersScrollListener(this, linearLayoutManager);
        offersRecyclerView.addOnScrollListener(paginationListener);

        offersAdapter = new OffersAdapter(new ArrayList<>(), this);
        offersRecyclerView.setAdapter(offersAdapter);

        // placeholderView must be set before loadPage runs, because loadPage hides it for page 1
        // and would throw NullPointerException on a null field.
        placeholderView = AppUtils.createLoaderFooter(getApplicationContext());
        offersAdapter.addFooterView(placeholderView);

        loadingPage.setVisibility(View.VISIBLE);
        loadingPage.setLoadingListener(new ClaimedOffersLoadingListener(this));

        // Both counters start equal at 0, so the first loadPage passes its guard and asks for page
        // 1.
        pageNumber = 0;
        requestedPage = 0;
        isLoaded = false;
        offersRecyclerView.scrollToPosition(0);

        loadPage();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(disposables != null)
            disposables.dispose();
    }

    public View placeholderView;
    /**
     * Example: with pageNumber 0 and requestedPage 0 the guard passes, pageNumber becomes 1, the
     * footer is hidden and page 1 is requested. Further calls return at once until requestedPage
     * reaches 1.
     */
    public final void loadPage() {


        // a page request is still pending
        if (pageNumber != requestedPage)
            return;
        pageNumber++;

        if (pageNumber == 1) {
            placeholderView.setVisibility(View.GONE);
        }

        // The call runs asynchronously, and the handler gets this activity so it can reach the
        // fields above; page numbers sent start at 1.
        ServiceManager.fenrozaServices.getClaimedOffers(pageNumber).enqueue(new ClaimedOffersResponseHandler(this));

    }

    public boolean isLoaded = false;
}
