/*
 * Shows a paged, swipe-to-refresh list of complaints and lets the user open the create-complaint
 * flow. onCreate binds the views, tints the create button from theme colors, attaches a scroll
 * listener and an adapter holding an empty JsonArray, then asks for the first page. loadComplaints
 * uses currentPage and loadedPage as a guard, so a page is requested only when the two are equal.
 * refreshComplaints sets both counters back to zero and reloads. A swipe, an OK result from
 * another screen and a matching upload event all trigger that refresh. Every request is kept in
 * disposables so that onDestroy can cancel it.
 */
package com.fenroza.app.features.complaints.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.comments.ui.MyComplaintsScrollListener;
import app.comments.ui.CreateComplaintClickListener;
import app.comments.ui.LoadErrorCallback;
import app.comments.ui.VideoItemClickListener;
import app.comments.ui.ComplaintsLoadCallback;
import app.comments.ui.BackButtonClickListener;
import app.common.listeners.BaseLocationActivity;
import app.common.api.ErrorFallbackA;
import app.complaints.adapter.ComplaintsAdapter;
import app.model2.FeedPostEvent;
import app.util.AppUtils;
import app.util.ThemeManager;
import com.google.gson.JsonArray;
import app.navigation.AppRestarter;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.ene.toro.widget.Container;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyComplaintsActivity extends BaseLocationActivity {
    /**
     * Number of the page last requested; starts at 0, so the first load asks for page 1.
     */
    public int currentPage;
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Within this class it is only set back to false, on refresh.
     */
    public boolean endReached = false;
    public ComplaintsAdapter complaintsAdapter;
    @BindView(R.id.header_back_button)
    public ImageView headerBackButton;
    @BindView(R.id.fab_create_complaint)
    public FloatingActionButton floatingActionButton;
    @BindView(R.id.recylerview_complaint)
    public Container recyclerView;
    /**
     * Compared with currentPage before each load; within this class it is only reset to zero, so
     * the guard stays closed until something else raises it to currentPage.
     */
    public int loadedPage;
    @BindView(R.id.empty_card)
    public LinearLayout emptyView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.header_text)
    public TextView headerText;
    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;
    public View rootView;
    /**
     * Defaults to the empty string, so the header shows no text when the intent carries no extras.
     */
    public String title = "";
    public String complaintId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or any other result leaves the list as it is. The spinner is turned on by
        // hand because no swipe started this refresh.
        if (resultCode == RESULT_OK) {
            swipeRefreshLayout.setRefreshing(true);
            refreshComplaints();
        }
    }

    @Override
    public void onBackPressed() {
        // shouldNavigateHome comes from the base activity; when set, back opens TabScreenActivity
        // with keyWhichTab set to 1 rather than only closing this screen.
        if (this.shouldNavigateHome) {
            startActivity(new Intent(this, TabScreenActivity.class).putExtra("keyWhichTab", 1));
            finish();
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_complaint);
        // Binding against the decor view sets every @BindView field before the code below touches
        // them; a missing or wrongly typed view makes this call throw.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Must exist before loadComplaints runs, because every request is added to it.
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With a default given, a missing key yields "" rather than null.
            this.complaintId = extras.getString("id", "");
            this.title = extras.getString("title", "");
        }
        this.headerText.setText(this.title);
        this.headerBackButton.setOnClickListener(new BackButtonClickListener(this));
        this.floatingActionButton.setOnClickListener(new CreateComplaintClickListener(this));
        // A single empty state set matches every view state, so the button keeps one color whether
        // pressed, focused or disabled.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{ThemeManager.getColorByIndex(3)});
        this.floatingActionButton.setBackgroundTintList(colorStateList);
        ColorStateList colorStateList2 = new ColorStateList(new int[][]{new int[0]}, new int[]{ThemeManager.getColorByIndex(4)});
        this.floatingActionButton.setImageTintList(colorStateList2);
        // Here the refresh comes from a swipe, so the layout already shows its own spinner.
        this.swipeRefreshLayout.setOnRefreshListener(this::refreshComplaints);
        VideoItemClickListener videoItemClickListener = new VideoItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.addOnScrollListener(new MyComplaintsScrollListener(this, linearLayoutManager));
        this.complaintsAdapter = new ComplaintsAdapter(this, new JsonArray(), this.recyclerView, videoItemClickListener);
        this.recyclerView.setAdapter(this.complaintsAdapter);
        // The first load passes refresh as false, so AppRestarter may allow the cache for page 1.
        loadComplaints(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still running, so no callback reaches this activity after
        // it is destroyed.
        io.reactivex.rxjava3.disposables.CompositeDisposable currentDisposables = this.disposables;
        if (currentDisposables != null) {
            currentDisposables.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPostUploadedSuccessfully(FeedPostEvent feedPostEvent) {
        // Only events whose postId is "COMPLAINTS" refresh the list; the isEmpty check also passes
        // over a null postId.
        if (!TextUtils.isEmpty(feedPostEvent.postId) && feedPostEvent.postId.equals("COMPLAINTS")) {
            this.swipeRefreshLayout.setRefreshing(true);
            refreshComplaints();
        }
    }

    /**
     * Example: with both counters at 0, currentPage becomes 1 and page 1 is requested. A second
     * call before loadedPage reaches 1 sees 1 against 0 and requests nothing. That keeps repeated
     * scroll or refresh calls from sending the same page twice.
     */
    public final void loadComplaints(boolean refresh) {
        io.reactivex.rxjava3.core.Observable source;
        if (this.currentPage == this.loadedPage) {
            this.currentPage++;
            // The pref is compared ignoring case and defaults to "FENROZA". Any other value uses the
            // cache services.
            if ("FENROZA".equalsIgnoreCase(AppUtils.getPref("complaints_module_type", "FENROZA"))) {
                int page = this.currentPage;
                // Same cache-then-network choice as the branch below, but through the non-Thm
                // services.
                source = AppRestarter.shouldUseCache(refresh, page)
                        ? io.reactivex.rxjava3.core.Observable.concat(ServiceManager.cacheServices.getComplaintDataFromCache(page).onErrorResumeNext(ErrorFallbackA.instance()), ServiceManager.cacheServices.getComplaintDataFromNetwork(page))
                        : ServiceManager.cacheServices.getComplaintDataFromNetwork(page);
            } else {
                int page = this.currentPage;
                // When the cache may be used, the cached page (a cache miss is skipped) comes
                // before the network page. Otherwise it uses the network only.
                if (AppRestarter.shouldUseCache(refresh, page)) {
                    source = io.reactivex.rxjava3.core.Observable.concat(ServiceManager.cacheServices.getThmComplaintDataFromCache(page).onErrorResumeNext(ErrorFallbackA.instance()), ServiceManager.cacheServices.getThmComplaintDataFromNetwork(page));
                } else {
                    source = ServiceManager.cacheServices.getThmComplaintDataFromNetwork(page);
                }
            }
            // Work runs on the io scheduler and results arrive on the main thread, so the
            // callbacks may touch views. With concat, the success callback can receive two results
            // for one page: the cached one, then the network one.
            this.disposables.add(source.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ComplaintsLoadCallback(this), new LoadErrorCallback(this)));
        }
    }

    /**
     * Example: after pages 1 to 3 have loaded, both counters go back to 0, so the guard opens and
     * page 1 is requested again with refresh set. This runs even while an earlier request is still
     * pending.
     */
    public void refreshComplaints() {
        this.currentPage = 0;
        this.loadedPage = 0;
        this.endReached = false;
        loadComplaints(true);
    }
}
