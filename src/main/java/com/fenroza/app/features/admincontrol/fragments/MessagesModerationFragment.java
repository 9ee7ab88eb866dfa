/*
 * Shows a paged list of chat content that needs moderation, loaded from the chat service into a
 * ModerationContentAdapter that has a section header and a loader footer. onViewCreated builds the
 * list, listeners and adapter, then requests page 1. loadMessages asks for the next page only when
 * the previous one came back full, and its callback appends items, switches between the empty text
 * and the header, and shows or removes the footer. refresh resets paging and bumps a generation
 * counter so responses to older requests are ignored. The scroll and empty-state listeners share
 * state with the fragment through its public fields.
 */
package com.fenroza.app.features.admincontrol.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.admincontrol.adapters.ModerationContentAdapter;
import app.admincontrol.fragments.callbacks.MessagesEmptyStateListener;
import app.admincontrol.fragments.callbacks.MessagesScrollListener;
import app.ui.scroll.RecyclerPageScrollListener;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import im.ene.toro.PlayerSelector;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.moschool.R;

import im.ene.toro.widget.Container;

import retrofit2.Call;
import retrofit2.Response;

public class MessagesModerationFragment extends Fragment {
    @BindView(R.id.container)
    public Container container;
    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.textview_empty)
    public TextView textViewEmpty;
    public View footerView;
    /**
     * currentPage is the last page requested and loadedPage the last page that came back full; a
     * new request starts only while they are equal. Example: limit 20, page 1 returns 20 items,
     * both become 1 and page 2 may load; if page 2 returns 12, loadedPage stays 1 while
     * currentPage is 2, so no further page is requested until refresh.
     */
    public int currentPage, loadedPage;
    public ModerationContentAdapter adapter;
    public RecyclerPageScrollListener scrollListener;
    /**
     * Set by refresh so the next successful response replaces the list instead of appending to it.
     */
    public boolean resetOnLoad = false;
    public View headerView;
    public PlayerSelector playerSelector = PlayerSelector.DEFAULT;
    public boolean firstPageLoaded = false;
    /**
     * Each request captures this value; refresh increments it, so callbacks from earlier requests
     * return without touching the views.
     */
    private int requestGeneration;
    /**
     * Records that a short page took the footer out of the adapter, so refresh adds it back
     * exactly once.
     */
    private boolean footerRemoved;


    public final void loadMessages() {
        if (currentPage != loadedPage) {
            return;
        }
        // Counting starts from 0, so the first request after creation or refresh asks for page 1.
        currentPage++;
        final int generation = requestGeneration;
        // On page 1 the footer stays hidden until the response shows whether more pages exist.
        if (currentPage == 1) {
            if (footerView != null) {
                footerView.setVisibility(View.GONE);
            }
        }
        ChatServiceManager.chatServices.getChatContentForModeration(currentPage)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object responseBody, Response response) {
                        // A response from before the latest refresh is dropped.
                        if (generation != requestGeneration) {
                            return;
                        }
                        JsonElement apiResponse = (JsonElement) responseBody;
                        if (ChatServiceManager.isSuccessful(response)) {
                            if (loadingPage != null) {
                                loadingPage.hide();
                            }
                            JsonObject result = apiResponse.getAsJsonObject();

                            // The old items are cleared only once new data has arrived, so they
                            // stay visible while the refresh is loading.
                            if (resetOnLoad) {
                                if (adapter != null) {
                                    adapter.items = new JsonArray();
                                    adapter.notifyDataSetChanged();
                                }
                                resetOnLoad = false;
                            }

                            // The response must contain "limit", "page" and "messages"; a missing
                            // member throws here.
                            int limit = result.getAsJsonPrimitive("limit").getAsInt();
                            int p = result.getAsJsonPrimitive("page").getAsInt();
                            JsonArray messages = result.getAsJsonArray("messages");
                            adapter.items.addAll(messages);
                            adapter.notifyDataSetChanged();

                            boolean loadFooter = true;

                            // With nothing to show, the empty text appears and the footer and
                            // header are hidden.
                            if (adapter.getInnerItemCount() == 0) {
                                if (headerView != null) {
                                    headerView.setVisibility(View.GONE);
                                }
                                textViewEmpty.setVisibility(View.VISIBLE);
                                loadFooter = false;
                            } else {
                                if (headerView != null) {
                                    headerView.setVisibility(View.VISIBLE);
                                }
                                textViewEmpty.setVisibility(View.GONE);
                                int messagesSize = messages.size();
                                // A page with at least limit items means more may follow, so
                                // loadedPage catches up with currentPage and the next load is
                                // allowed; a shorter page removes the footer for good until
                                // refresh.
                                if (messagesSize >= limit) {
                                    loadedPage = result.getAsJsonPrimitive("page").getAsInt();
                                } else {
                                    loadFooter = false;
                                    adapter.removeFooterView(footerView);
                                    footerRemoved = true;
                                }
                            }
                            if (p == 1) {
                                firstPageLoaded = true;
                            }

                            // Clears the scroll listener's flag so the listener can ask for the
                            // next page.
                            scrollListener.isLoading = false;

                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(false);

                            if (footerView != null) {
                                if (loadFooter) {
                                    footerView.setVisibility(View.VISIBLE);
                                } else {
                                    footerView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A response with a failing status shows the error state on the
                            // loading page and stops the refresh indicator.
                            scrollListener.isLoading = false;
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(false);
                            if (loadingPage != null) {
                                loadingPage.showError();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // Network-level failures are filtered by generation the same way as
                        // responses.
                        if (generation != requestGeneration) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        if (loadingPage != null) {
                            loadingPage.showError();
                        }
                    }
                });
    }

    /**
     * Resetting both counters to 0 lets the guard in loadMessages pass even while a request is in
     * flight; incrementing the generation makes that older response be ignored. The footer is
     * restored before loading so a full first page can show it again.
     */
    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        currentPage = loadedPage = 0;
        requestGeneration++;
        if (footerRemoved) {
            adapter.addFooterView(footerView);
            footerRemoved = false;
        }
        resetOnLoad = true;
        firstPageLoaded = false;
        container.scrollToPosition(0);
        loadMessages();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_messages_moderation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        container.setLayoutManager(linearLayoutManager);

        // Pulling to refresh and retrying from the loading page both restart from page 1.
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        loadingPage.setLoadingListener(this::refresh);
        LinearLayoutManager llm = (LinearLayoutManager) container.getLayoutManager();
        // The scroll listener gets the fragment and the layout manager so it can trigger
        // loadMessages.
        scrollListener = new MessagesScrollListener(this, llm);
        container.addOnScrollListener(scrollListener);


        // Starting from an empty array lets the first response append with addAll.
        adapter = new ModerationContentAdapter(requireActivity(), new JsonArray());
        adapter.listener = new MessagesEmptyStateListener(this);
        footerView = AppUtils.createLoaderFooter(requireActivity());
        adapter.addFooterView(footerView);
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        headerView = inflater.inflate(R.layout.section_header, container, false);
        TextView textViewTitle = (TextView) headerView.findViewById(R.id.textViewTitle);
        textViewTitle.setText("Messages that require your attention");
        // The header stays hidden until a response with at least one item arrives.
        headerView.setVisibility(View.GONE);
        adapter.addHeaderView(headerView);
        container.setAdapter(adapter);
        // The toro Container uses the adapter as its cache manager and picks players with the
        // default selector.
        container.setCacheManager(adapter);
        container.setPlayerSelector(playerSelector);

        // Called last, because its callback uses the adapter, footer, header and scroll listener
        // set up above.
        loadMessages();
    }
}
