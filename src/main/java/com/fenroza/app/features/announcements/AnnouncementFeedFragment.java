/*
 * Shows one paged feed, either events or announcements, chosen in onCreate from the feed type
 * argument, and fetches its first page there before the view exists. onViewCreated then builds
 * only the adapter for that feed type, attaches the footer that the first load created, and wires
 * the video container, pull to refresh and a scroll listener that requests further pages.
 * currentPage and lastPage gate paging: a load goes ahead only when they are equal, raises
 * currentPage and sends the request, and lastPage then takes the page number from a successful
 * response. The footer stays visible while each reply holds a full page.
 */
package com.fenroza.app.features.announcements;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ResponseCallback;
import app.ui.scroll.RecyclerPageScrollListener;
import app.announcements.actions.FeedItemHeightProvider;
import app.announcements.actions.FeedRefreshListener;
import app.announcements.actions.LoadingRetryListener;
import app.announcements.actions.VideoPlaybackListener;
import app.feed.adapter.FeedAdapter;
import app.model.MeetupFeedItem;
import app.model.PagedResponse;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import im.ene.toro.PlayerSelector;

import retrofit2.Call;
import retrofit2.Response;

public class AnnouncementFeedFragment extends Fragment {

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_feed)
    public Container rvFeed;
    @BindView(R.id.empty_card)
    public LinearLayout emptyFeedCardView;
    @BindView(R.id.no_comments_graphic)
    public ImageView emptyFeedImage;
    @BindView(R.id.loading_page)
    public LoadingPage loaderView;

    /**
     * Only one of the two adapters is built, depending on isEventsFeed; the other stays null.
     */
    public app.features.skills.FeedAdapter eventsAdapter;
    public FeedAdapter announcementAdapter;
    public static final int INITIAL_PAGE = 0;
    public View footerView;
    /**
     * Holds the page last requested. It starts at 0, so the first load asks for page 1.
     */
    public int currentPage;
    /**
     * Holds the page number from the last successful response; it equals currentPage when no
     * request is outstanding.
     */
    public int lastPage;
    public boolean isEventsFeed = false;
    public String feedTypeId;
    /**
     * This selector is restored after onActivityResult and applied in onViewCreated. It becomes
     * NONE when autoplay is off.
     */
    public PlayerSelector playerSelector = PlayerSelector.DEFAULT;

    public void loadEventsFeed() {
        // A new page is requested only after the previously requested one has arrived
        if (currentPage != lastPage) {
            return;
        }

        // Example: with both at 0 this call requests page 1. A second call before the reply sees 1
        // != 0 and returns. Once page 1 arrives lastPage becomes 1, and the next call asks for
        // page 2.
        currentPage++;
        if (currentPage == 1) {
            // For the first page the footer is created on first use and kept hidden until the
            // reply shows whether a full page arrived.
            setFooterVisible(false);
        }

        Call meetupCall = ServiceManager.fenrozaServices.getAdminCreatedMeetups(currentPage);
        meetupCall.enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object resultObject, Response rawResponse) {
                PagedResponse eventsResponse = (PagedResponse) resultObject;
                // A failed response, or one arriving while the fragment is not added, is dropped before
                // lastPage is updated.
                if (!isAdded() || !eventsResponse.isSuccess()) {
                    return;
                }

                // The first request starts in onCreate, so its reply can come before onCreateView
                // has bound swipeLayout.
                if (swipeLayout != null) swipeLayout.setRefreshing(false);
                loaderView.hide();

                int itemsPerPage = eventsResponse.getItemsPerPage();
                int page = eventsResponse.getPage();
                // Recording the page marks the request as done, which lets the next loadEventsFeed
                // call go ahead.
                lastPage = eventsResponse.getPage();

                List dataItems = (List) eventsResponse.getData();
                // Each data element is parsed from JSON into a MeetupFeedItem using the app's Gson
                // setup.
                List<MeetupFeedItem> items = new ArrayList<>(dataItems.size());

                for (JsonElement itemObject : (List<JsonElement>) dataItems) {
                    MeetupFeedItem item = (MeetupFeedItem) UiHelpers.createGson().fromJson(itemObject, MeetupFeedItem.class);
                    items.add(item);
                }

                // Without the events adapter the parsed items are not shown and the footer is left
                // as it was.
                if (eventsAdapter != null) {
                    // The empty card appears only for an empty first page. An empty later page
                    // just hides the footer below.
                    if (page == 1 && items.size() == 0) {
                        emptyFeedCardView.setVisibility(View.VISIBLE);
                    } else {
                        emptyFeedCardView.setVisibility(View.GONE);
                    }

                    // Page 1 replaces the adapter's list, and later pages are appended after the
                    // existing items.
                    if (page == 1) {
                        eventsAdapter.items = (List) items;
                        eventsAdapter.notifyDataSetChanged();
                    } else {
                        eventsAdapter.appendItems((List) items);
                    }

                    // A full page suggests more remain. With 20 per page, 20 items show the footer
                    // and 12 hide it.
                    boolean loadMore = items.size() >= itemsPerPage;
                    setFooterVisible(loadMore);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Refreshing also stops on a failed call, and the loader shows its error state
                // when it is bound.
                swipeLayout.setRefreshing(false);
                if (loaderView != null) loaderView.showError();
            }
        });
    }

    public final void loadAnnouncementsFeed() {
        // With no feed type id, no request is made and currentPage stays unchanged.
        if (feedTypeId.isEmpty()) {
            return;
        }

        if (currentPage != lastPage) {
            return;
        }

        currentPage++;
        if (currentPage == 1) {
            setFooterVisible(false);
        }

        // The feed type id is sent as a one-element list, together with the page just reserved.
        Call announcementsCall = ServiceManager.fenrozaServices.getAnnouncements(currentPage, Collections.singletonList(feedTypeId));
        announcementsCall.enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object resultObject, Response rawResponse) {
                JsonElement result = (JsonElement) resultObject;
                // Success is judged from the raw response status, not from a field in the body.
                boolean isSuccess = ServiceManager.isResponseStatusPass(rawResponse);
                if (!isSuccess || !isAdded()) {
                    return;
                }

                JsonObject resultData = result.getAsJsonObject();
                // The handshake is the same as in the events feed: recording the page lets the
                // next call go ahead.
                lastPage = resultData.getAsJsonPrimitive("page").getAsInt();
                JsonArray feedItems = resultData.getAsJsonArray("feed");
                // Unlike the events path, page 1 is judged here by currentPage, the page this
                // fragment asked for, rather than by the page in the response.
                if (currentPage == 1 && feedItems.size() == 0) {
                    emptyFeedCardView.setVisibility(View.VISIBLE);
                } else {
                    emptyFeedCardView.setVisibility(View.GONE);
                }

                if (currentPage == 1) {
                    // The JSON array is handed to the adapter as it is. Only the first page hides
                    // the loading page.
                    announcementAdapter.items = feedItems;
                    announcementAdapter.notifyDataSetChanged();
                    loaderView.hide();
                } else {
                    announcementAdapter.addItems(feedItems);
                }
                int itemsPerPage = resultData.getAsJsonPrimitive("items_per_page").getAsInt();
                swipeLayout.setRefreshing(false);
                // Example: with items_per_page 10, ten feed entries keep the footer visible and
                // four hide it.
                boolean loadMore = feedItems.size() >= itemsPerPage;
                setFooterVisible(loadMore);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                swipeLayout.setRefreshing(false);
                if (loaderView != null) loaderView.showError();
            }
        });
    }

    /**
     * The footer is created once, on the first call, and attached to the adapter for the current
     * feed type. If that adapter is null then, the footer is attached when the adapter is built,
     * and later calls only toggle its visibility.
     */
    public final void setFooterVisible(boolean visible) {
        if (footerView == null) {
            footerView = AppUtils.createLoaderFooter(requireActivity());
            if (isEventsFeed) {
                if (eventsAdapter != null) eventsAdapter.addFooterView(footerView);
            } else {
                if (announcementAdapter != null) announcementAdapter.addFooterView(footerView);
            }
        }
        if (visible) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 100 that carries data is used. order defaults
        // to -1, so a result without it is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            final PlaybackInfo info = data.getParcelableExtra("toro:demo:player:result:playback");
            final int order = data.getIntExtra("toro:demo:player:result:order", -1);
            if (order >= 0 && rvFeed != null) {
                // Store the returned playback position without starting playback meanwhile
                rvFeed.setPlayerSelector(PlayerSelector.NONE);
                rvFeed.savePlaybackInfo(order, info);
                rvFeed.setPlayerSelector(playerSelector);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fragment keeps its defaults: announcements mode, no feed type id
        // and no first load.
        if (bundle == null) {
            return;
        }
        feedTypeId = bundle.getString("ARG_FEED_TYPE_ID", "");

        String feedType = bundle.getString("ARG_FEED_TYPE", "");
        // Any feed type other than EVENTS, ignoring case, selects the announcements feed, an empty
        // string included.
        isEventsFeed = feedType.equalsIgnoreCase("EVENTS");
        if (isEventsFeed) {
            // The first page is requested before any view exists. Its footer is created now and
            // attached once an adapter is built.
            loadEventsFeed();
        } else {
            loadAnnouncementsFeed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.announcement_feed, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        VideoPlaybackListener playbackListener = new VideoPlaybackListener(this);
        // The footer made by the first load in onCreate is attached here, since no adapter existed
        // when it was created.
        if (isEventsFeed) {
            List<MeetupFeedItem> feedItems = new ArrayList<>();
            eventsAdapter = new app.features.skills.FeedAdapter((List) feedItems);
            if (footerView != null) eventsAdapter.addFooterView(footerView);
        } else {
            announcementAdapter = new FeedAdapter(requireActivity(), new JsonArray(), rvFeed, playbackListener);
            if (footerView != null) announcementAdapter.addFooterView(footerView);
        }
        requireActivity();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        rvFeed.setLayoutManager(layoutManager);
        // With autoplay on, the container keeps the DEFAULT selector and uses
        // FeedItemHeightProvider as its dispatcher. With it off, both the container and the stored
        // selector become NONE, so the selector restored in onActivityResult is NONE too.
        if (SessionPrefs.isAutoplayEnabled()) {
            rvFeed.setPlayerSelector(PlayerSelector.DEFAULT);
            rvFeed.setPlayerDispatcher(FeedItemHeightProvider.INSTANCE);
        } else {
            rvFeed.setPlayerSelector(PlayerSelector.NONE);
            playerSelector = PlayerSelector.NONE;
        }
        if (!isEventsFeed) {
            rvFeed.setAdapter(announcementAdapter);
            // Only the announcements adapter also serves as the container's playback cache
            // manager.
            rvFeed.setCacheManager(announcementAdapter);
        } else {
            rvFeed.setAdapter(eventsAdapter);
        }
        // This applies the stored selector, which is NONE when autoplay is off. The dispatcher
        // set when autoplay is on stays in place.
        rvFeed.setPlayerSelector(playerSelector);
        rvFeed.addOnScrollListener(new RecyclerPageScrollListener(layoutManager) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                if (isEventsFeed) {
                    loadEventsFeed();
                } else {
                    loadAnnouncementsFeed();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        swipeLayout.setOnRefreshListener(new FeedRefreshListener(this));
        loaderView.setShowMessageFlag(false);
        loaderView.setLoadingListener(new LoadingRetryListener(this));
        // Partner-brand sessions get a different empty-feed graphic, loaded through a different
        // helper.
        if (SessionPrefs.isPartnerBrand()) {
            AppUtils.loadResourceIntoView(emptyFeedImage, R.drawable.no_comments_graphic_nestaway);
        } else {
            AppUtils.loadResourceImage(emptyFeedImage, R.drawable.no_comments_graphic);
        }
    }
}
