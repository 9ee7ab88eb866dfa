/*
 * Shows a titled, paged list of offers with a link to the claimed-offers screen. onCreate reads
 * the header title from the intent extras, wires the back, refresh, scroll and loading listeners,
 * attaches an adapter with a loader footer, resets the paging counters and loads the first page
 * with isRemote true. loadPage runs the request on the IO scheduler and delivers the result or
 * error to its handlers on the main thread. It adds the subscription to disposables, which
 * onDestroy disposes. Its guard lets one page request start until requestedPage is brought level
 * with pageNumber again.
 */
package com.fenroza.app.features.offers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.offers.OffersAdapter;
import app.offers.OffersBackListener;
import app.offers.OffersErrorHandler;
import app.offers.OffersLoadingListener;
import app.offers.OffersRefreshListener;
import app.offers.OffersResponseHandler;
import app.offers.OffersScrollListener;
import app.offers.OpenClaimedOffersListener;
import app.model.Offer;
import app.util.AppUtils;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import java.util.ArrayList;


public class OffersActivity extends BaseLocationActivity {

    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;

    @BindView(R.id.header_back_button)
    public ThemeImageView backButton;

    @BindView(R.id.header_text)
    public ThemeTextView headerText;

    @BindView(R.id.redemmed_offers)
    public ThemeTextView redemmedOffers;

    @BindView(R.id.offers_count)
    public TextView offersCount;

    @BindView(R.id.offers_recyclerview)
    public RecyclerView offersRecyclerView;

    @BindView(R.id.offer_header)
    public LinearLayout offerHeaderLl;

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

    public String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        ButterKnife.bind(this,getWindow().getDecorView());
        // Must exist before loadPage(true) below, which adds its subscription to it.
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // A missing key, or no extras at all, leaves the title as the empty string.
            title = bundle.getString("title", "");
        }

        headerText.setText(title);
        backButton.setOnClickListener(new OffersBackListener(this));
        swipeRefreshLayout.setOnRefreshListener(new OffersRefreshListener(this));

        // Orientation 1 is RecyclerView.VERTICAL; false keeps normal order.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1,false);
        offersRecyclerView.setLayoutManager(linearLayoutManager);
        offersRecyclerView.setItemAnimator(null);

        paginationListener = new OffersScrollListener(this, linearLayoutManager);
        offersRecyclerView.addOnScrollListener(paginationListener);

        offersAdapter = new OffersAdapter(new ArrayList<>(), this);
        offersRecyclerView.setAdapter(offersAdapter);

        // Assigned before loadPage, which hides it when requesting page 1.
        placeholderView = AppUtils.createLoaderFooter(getApplicationContext());
        offersAdapter.addFooterView(placeholderView);

        loadingPage.setVisibility(View.VISIBLE);
        loadingPage.setLoadingListener(new OffersLoadingListener(this));

        // Equal counters at 0 let the first call pass the guard and request page 1.
        pageNumber = 0;
        requestedPage = 0;
        isLoaded = false;
        offersRecyclerView.scrollToPosition(0);

        loadPage(true);
        // This listener is attached after the first request has already started.
        redemmedOffers.setOnClickListener(new OpenClaimedOffersListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(disposables != null)
            disposables.dispose();
    }

    public View placeholderView;
    /**
     * isRemote is passed unchanged to ServiceManager.getOffers. Example: from 0 and 0 a call moves
     * pageNumber to 1, hides the footer and subscribes for page 1, and later calls return early
     * until requestedPage equals 1.
     */
    public final void loadPage(boolean isRemote) {

        // a page request is still pending
        if (pageNumber != requestedPage)
            return;

        pageNumber++;

        if (pageNumber == 1) {
            placeholderView.setVisibility(View.GONE);
        }

        // subscribeOn moves the request onto the IO scheduler, and observeOn makes both handlers
        // run on the Android main thread, where views may be touched.
        io.reactivex.rxjava3.disposables.Disposable disposable = ServiceManager.getOffers(isRemote, pageNumber)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OffersResponseHandler(this), new OffersErrorHandler(this));
        // Tracking the subscription lets onDestroy cancel it, so no handler runs after the
        // activity is destroyed.
        disposables.add(disposable);
    }

    public boolean isLoaded = false;
}
