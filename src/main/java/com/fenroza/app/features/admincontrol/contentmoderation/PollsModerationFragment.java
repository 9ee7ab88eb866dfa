/*
 * Shows a paged list of polls awaiting moderation. Pages are fetched with getPollsForModeration
 * and appended to a PollFeedAdapter that has a section header and a loading footer. onViewCreated
 * sets up the list, refresh triggers, scroll listener and adapter, then loads the first page.
 * Paging uses two counters: requestedPage is the page last asked for, and nextPage is the last
 * page the server returned full. loadPage only sends a request when the two are equal, so at most
 * one request is outstanding. refresh resets both counters and sets refreshing, so the next
 * successful reply clears the old items before appending.
 */
package com.fenroza.app.features.admincontrol.contentmoderation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ResponseCallback;
import app.admincontrol.adapters.PollFeedAdapter;
import app.admincontrol.moderation.listeners.PollsEmptyStateListener;
import app.admincontrol.moderation.listeners.PollsScrollListener;
import app.ui.scroll.RecyclerPageScrollListener;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import im.ene.toro.widget.Container;

import im.ene.toro.PlayerSelector;

import retrofit2.Call;
import retrofit2.Response;

public class PollsModerationFragment extends Fragment {
  /**
   * Set by refresh and cleared by the first successful reply after it, which is the reply that
   * empties the list.
   */
  public boolean refreshing = false;
  /**
   * Set when a successful reply reports page 1, and reset by refresh.
   */
  public boolean firstPageLoaded = false;
  @BindView(R.id.swipe_refresh_layout)
  public SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.container)
  public Container container;
  @BindView(R.id.textview_empty)
  public TextView textViewEmpty;

  @BindView(R.id.loading_page)
  public LoadingPage loadingPage;

  /**
   * Advances only when a reply brings a full page. Until it catches up with requestedPage,
   * loadPage does nothing.
   */
  public int nextPage;
  public int requestedPage;
  public View loadingFooter;

  public PollFeedAdapter adapter;
  public View headerView;
  public RecyclerPageScrollListener scrollListener;

  public PlayerSelector playerSelector = PlayerSelector.DEFAULT;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View inflate = layoutInflater.inflate(R.layout.fragment_polls_moderation, viewGroup, false);
    ButterKnife.bind(this, inflate);
    return inflate;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Context context = requireActivity();
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    this.container.setLayoutManager(linearLayoutManager);
    swipeRefreshLayout.setOnRefreshListener(this::refresh);
    loadingPage.setLoadingListener(PollsModerationFragment.this::refresh);

    // Reads back the manager set above, so the scroll listener sees the same instance the
    // container uses.
    final LinearLayoutManager layoutManager = (LinearLayoutManager) this.container.getLayoutManager();
    scrollListener = new PollsScrollListener(this, layoutManager);
    this.container.addOnScrollListener(scrollListener);
    adapter = new PollFeedAdapter(requireActivity(), new JsonArray());
    adapter.listener = new PollsEmptyStateListener(this);
    loadingFooter = AppUtils.createLoaderFooter(requireActivity());
    adapter.addFooterView(loadingFooter);
    headerView = LayoutInflater.from(requireActivity()).inflate(R.layout.section_header, this.container, false);
    TextView headerText = headerView.findViewById(R.id.textViewTitle);
    headerText.setText(getString(R.string.poll_moderation_header));
    // The header stays hidden until a reply leaves the adapter with items.
    headerView.setVisibility(View.GONE);
    adapter.addHeaderView(headerView);
    this.container.setAdapter(adapter);
    this.container.setCacheManager(adapter);
    this.container.setPlayerSelector(playerSelector);
    loadPage();
  }

  public final void loadPage() {
    // Skip while the previously requested page has not arrived yet
    if (requestedPage != nextPage) return;
    // The counters start at 0, so the first call asks for page 1.
    requestedPage = requestedPage + 1;
    // Captured so the callback can tell whether its reply still matches the newest request.
    final int page = requestedPage;
    // During the first page request the footer is hidden. It is shown again only after a reply
    // with a full page.
    if(requestedPage == 1 && loadingFooter != null)
      loadingFooter.setVisibility(View.GONE);
    ServiceManager.fenrozaServices.getPollsForModeration(
            this.requestedPage
        )
        .enqueue(
            new ResponseCallback() {
              @Override
              public void handleSuccess(Object result, Response response2) {
                JsonElement response = (JsonElement) result;
                // A reply to a page other than the one last requested belongs to an older load.
                if (page != requestedPage) return;
                if (ChatServiceManager.isSuccessful(response2)) {
                  if (loadingPage != null) loadingPage.hide();
                  JsonObject jsonObject = response.getAsJsonObject();
                  // Swaps in an empty item array and removes then re-adds the footer, so the
                  // footer is present again even if an earlier short page removed it.
                  if (refreshing) {
                    PollFeedAdapter pollFeedAdapter = adapter;
                    if(pollFeedAdapter != null)
                    {
                      pollFeedAdapter.items = new JsonArray();
                      pollFeedAdapter.removeFooterView(loadingFooter);
                      pollFeedAdapter.addFooterView(loadingFooter);
                      pollFeedAdapter.notifyDataSetChanged();
                    }
                    refreshing = false;
                  }
                  int itemsPerPage = jsonObject.get("items_per_page").getAsInt();
                  int currentPage = jsonObject.get("page").getAsInt();
                  JsonArray data = jsonObject.getAsJsonArray("data");
                  adapter.items.addAll(data);
                  adapter.notifyDataSetChanged();

                  boolean showLoadingFooter = false;
                  if (adapter.getInnerItemCount() == 0) {
                    if(headerView != null)
                      headerView.setVisibility(View.GONE);
                    textViewEmpty.setVisibility(View.VISIBLE);
                  } else {
                    if(headerView != null)
                      headerView.setVisibility(View.VISIBLE);
                    textViewEmpty.setVisibility(View.GONE);
                    // A full page means more may follow. With 20 items per page, a reply of 20
                    // keeps the footer and sets nextPage to the reply's page, which unblocks the
                    // next loadPage. A reply of 19 removes the footer and leaves nextPage behind
                    // requestedPage, so paging stops.
                    if (data.size() >= itemsPerPage) {
                      showLoadingFooter = true;
                      nextPage = jsonObject.get("page").getAsInt();
                    } else {
                      adapter.removeFooterView(loadingFooter);
                    }
                  }
                  if (currentPage == 1) {
                    firstPageLoaded = true;
                  }
                  // Cleared only on success. After an error or failure, requestedPage also stays
                  // ahead of nextPage, so only refresh starts loading again.
                  scrollListener.isLoading = false;
                  if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                  }
                  if (loadingFooter != null) {
                    if (showLoadingFooter) {
                      loadingFooter.setVisibility(View.VISIBLE);
                    } else {
                      loadingFooter.setVisibility(View.GONE);
                    }
                  }
                } else {
                  if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                  }
                  if (loadingPage != null) loadingPage.showError();
                }
              }

              @Override
              public void onFailure(Call call, Throwable th) {
                swipeRefreshLayout.setRefreshing(false);
                if (loadingPage != null) loadingPage.showError();
              }
            });
  }

  /**
   * Used by both the swipe gesture and the loading page's retry. Zeroing both counters guarantees
   * the loadPage call below passes its guard and requests page 1.
   */
  public void refresh() {
    swipeRefreshLayout.setRefreshing(true);

    nextPage = 0;
    requestedPage = 0;
    refreshing = true;
    firstPageLoaded = false;
    // Jumps to the top so the reloaded first page is what the user sees.
    container.scrollToPosition(0);
    loadPage();
  }
}
