/*
 * Shows the current user's chat room summaries in a paged ListView, with a search header, a chat
 * request header, explore footers and a no-messages view with people suggestions. onViewInflated
 * wires the views and calls refresh, which resets the paging counters and starts loadSummary and
 * getChatRequests. Scrolling asks loadSummary for further pages, and the requestId/currentPage
 * guard lets them through one at a time. onReselected registers the socket handlers, and the room
 * event handlers post tasks to the list view so updates run on the UI thread. getChatRequests
 * rebuilds the request header and then calls getPeopleSuggestions, and every loaded page is
 * re-sorted with pinned rooms put back in their slots.
 */
package app.chat.ui;

import app.navigation.AppRestarter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.chat.ChatRequestListHeader;
import com.fenroza.app.features.chat.EmptyMessagesPeopleSuggestionCard;
import com.fenroza.app.features.tabscreen.TabScreenView;
import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.MyFirebaseMessagingService;
import com.fenroza.moschool.R;

import app.chat.listeners.ChatSummaryAdapter;
import app.chat.listeners.ChatSummaryView;
import app.common.api.ErrorFallbackA;
import app.common.api.ResponseCallback;
import app.model.ChatRoom;
import app.ui.scroll.ScrollDirectionListener;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class MessageSummaryTab extends TabScreenView {

    public ListView summaryListView;
    public View exploreFooterView;
    public View noMessagesView;
    /**
     * Starts as an empty array rather than null, so the size check in getPeopleSuggestions works
     * before any response arrives. Each passing suggestions response replaces it with that
     * response's users array.
     */
    public JsonArray peopleSuggestions = new JsonArray();
    /**
     * Built by getSearchView, with its visibility taken from the show_search_groups pref.
     * FeedSwitchAnimatorListener clicks it once the feed switch animation ends.
     */
    public View searchHeaderView;
    public LoadingPage loadingPage;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout headerContainer;

    /**
     * Every summary path reads and writes summaryAdapter.summaries. The list is rebuilt on page 1 and
     * appended to on later pages.
     */
    public ChatSummaryAdapter summaryAdapter;
    /**
     * Set true on the first response that passes the success check, and never reset in this class.
     */
    public boolean summaryLoaded;
    /**
     * Last page number the server returned; 0 means nothing has loaded since the last refresh.
     */
    public int currentPage = 0;
    /**
     * Page number of the latest request started. loadSummary runs only while requestId equals
     * currentPage. With both at 0 it requests page 1 and sets requestId to 1, and further scroll
     * calls return until a response sets currentPage to 1.
     */
    public int requestId = 0;
    public ChatRequestListHeader chatRequestsHeader;
    /**
     * Total pending chat requests from the last getChatRequests response. getPeopleSuggestions
     * reads it, so it is stored before that call.
     */
    public int pendingRequestCount = 0;
    public static final int ZERO_INDEX = 0;
    /**
     * True while the feed switch animation runs. FeedSwitchAnimatorListener sets it at start and
     * clears it at end.
     */
    public boolean showingExplore;
    /**
     * Null until onReselected fetches the app's realtime client; joinSummaryRoom and onDeselected
     * both check for null.
     */
    public io.socket.client.Socket chatSocket;
    /**
     * Holds the summary subscriptions so detach can cancel them. Once disposed, RxJava disposes
     * any subscription added later right away, so a loadSummary after detach is cancelled at once.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * When true, the next parsed page applies the no-messages visibility even if it already
     * matches; it is cleared after that one use.
     */
    public boolean forceEmptyCheck;
    /**
     * Explore card added as the last footer on the first non-empty page when show_explore_groups
     * is on; ScrollToTopClick handles its taps.
     */
    public View exploreMoreCard;

    public MessageSummaryTab(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_summary_tab_screen;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only those two request codes reload, and only when they return Activity.RESULT_OK.
        // Cancelled results leave the list as it is.
        if ((requestCode == 737 || requestCode == 9713) && resultCode == Activity.RESULT_OK) {
            refresh();
        }

    }

    /**
     * Clears hostActivity and cancels pending summary requests through disposables. Socket
     * handlers stay registered here; onDeselected is what removes them.
     */
    @Override
    public void detach() {
        hostActivity = null;
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onViewInflated(View view) {
        ButterKnife.bind(view, this);
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        // Assigned before getSearchView runs, because that method inflates the header with this
        // list as parent to get its layout params.
        summaryListView = findViewById(R.id.msgListView);
        // Each loadMore asks for the next page without the cache. page and totalItemsCount are
        // ignored: loadSummary works out the page from requestId and drops the call while a page
        // is still loading.
        summaryListView.setOnScrollListener(new ScrollDirectionListener() {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                loadSummary(false);
            }
        });

        noMessagesView = findViewById(R.id.no_messages_view);
        loadingPage = findViewById(R.id.loading_page);
        // Retry on the loading page and pull to refresh both restart from page 1 through refresh.
        loadingPage.setLoadingListener(this::refresh);

        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.swipe_refresh_color_2);
        refreshLayout.setOnRefreshListener(this::refresh);
        // The spinner starts 50 px above the top and settles 100 px down; these values are raw
        // pixels, not dp.
        refreshLayout.setProgressViewOffset(false, -50, 100);
        summaryAdapter = new ChatSummaryAdapter(getContext(), new ChatActionListener());
        headerContainer = new LinearLayout(getContext());
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        // The search header becomes child 0 of headerContainer; getChatRequests later inserts the
        // request header at index 1 behind it.
        searchHeaderView = getSearchView();
        searchHeaderView.setVisibility(AppUtils.getPref("show_search_groups", false) ? View.VISIBLE : View.GONE);
        headerContainer.addView(searchHeaderView);
        if (searchHeaderView == null) {
            summaryListView.setPadding(0, 12, 0, 12);
        }
        summaryListView.setAdapter(summaryAdapter);
        // headerContainer is the list's single header. The search and request headers are its
        // children, so they can be added or removed without changing the list's header set.
        summaryListView.addHeaderView(headerContainer);
        new SummaryAdapter(new JsonArray(), getContext());
        // First load: page 1 with cache, plus chat requests. chatRequestsHeader is assigned just
        // after these requests are enqueued, and their callbacks use it.
        refresh();
        chatRequestsHeader = new ChatRequestListHeader(getContext());
        getChatRequests();
        // Asks for chat suggestions page 0; NewGroupsCountCallback receives this tab so it can
        // apply the result.
        ServiceManager.fenrozaServices.getChatSuggestions(0).enqueue(new NewGroupsCountCallback(this));
    }

    /**
     * The loading page is hidden only by a successful summary response. So selecting the tab
     * reloads only until a first page has arrived.
     */
    @Override
    public void onSelected() {
        if (!loadingPage.isHidden) {
            loadingPage.startLoading();
            refresh();
        }
    }

    /**
     * Emitter.off() with no arguments removes every handler registered on the client for every
     * event. That is why onReselected registers them all again.
     */
    @Override
    public void onDeselected() {
        if (chatSocket != null) {
            chatSocket.off();
        }
    }

    /**
     * The header title comes from a session pref and defaults to My Friends.
     */
    @Override
    public String getHeaderTitle() {
        return SessionPrefs.prefs.getString("KEY_MESSAGING_FRIENDS_TAB_FOOTER", "My Friends");
    }

    @Override
    public void onReselected() {
        // Each reselect removes this tab's socket handlers and registers them once again before
        // joining the summary room. Connect errors and timeouts share one handler.
        chatSocket = ((FenrozaApp) getContext().getApplicationContext()).getChatRealtimeClient();
        chatSocket.off("connect", socketConnectListener);
        chatSocket.off("disconnect", socketDisconnectListener);
        chatSocket.off("connect_error", socketErrorListener);
        chatSocket.off("connect_timeout", socketErrorListener);
        chatSocket.off("update_summary", updateSummaryListener);
        chatSocket.off("typing", typingListener);
        chatSocket.off("stop_typing", stopTypingListener);
        chatSocket.off("mark_message_seen", messageStatusListener);
        chatSocket.off("mark_message_delivered", messageStatusListener);
        chatSocket.off("new_message", newMessageListener);
        chatSocket.off("meetup_message", meetupMessageListener);
        chatSocket.off("remove_meetup_user", removeMeetupUserListener);
        chatSocket.off("un_friend", unFriendListener);
        chatSocket.on("connect", socketConnectListener);
        chatSocket.on("disconnect", socketDisconnectListener);
        chatSocket.on("connect_error", socketErrorListener);
        chatSocket.on("connect_timeout", socketErrorListener);
        chatSocket.on("update_summary", updateSummaryListener);
        chatSocket.on("typing", typingListener);
        chatSocket.on("stop_typing", stopTypingListener);
        chatSocket.on("mark_message_seen", messageStatusListener);
        chatSocket.on("mark_message_delivered", messageStatusListener);
        chatSocket.on("new_message", newMessageListener);
        chatSocket.on("meetup_message", meetupMessageListener);
        chatSocket.on("remove_meetup_user", removeMeetupUserListener);
        chatSocket.on("un_friend", unFriendListener);

        // Handlers are attached before connect, so the connect event reaches
        // socketConnectListener.
        chatSocket.connect();
        // join_summary is emitted right after connect is called, not from the connect handler.
        joinSummaryRoom();
        // summaryAdapter is null until onViewInflated; before that, only the socket is set up.
        if (summaryAdapter != null) {
            summaryAdapter.notifyDataSetChanged();
            getChatRequests();
        }
    }

    /**
     * The intro header pref is written once per instance, guarded by started. The reset of the
     * unseen MESSAGES count and the notification clear run on every call, and the reset's response
     * is ignored.
     */
    @Override
    public void onPageHidden() {
        if (!started) {
            PreferenceStore.editor.putBoolean("KEY_SHOWN_TAB_INTRO_HEADER_FRIENDS", true);
            PreferenceStore.editor.commit();
            started = true;
        }
        ServiceManager.fenrozaServices.resetUnseenNotificationNum("MESSAGES")
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object result, Response response) {
                    }
                });
        MyFirebaseMessagingService.clearActiveMessageNotif(hostActivity);
    }

    /**
     * Scrolls back to the top. From far down it first jumps to row 5, so the smooth scroll covers
     * at most five rows. Example: first visible row 40 jumps to 5 and then animates to 0; at row 3
     * it only animates.
     */
    @Override
    public void onRecycle() {
        if (summaryListView != null) {
            if (summaryListView.getFirstVisiblePosition() > 5) {
                summaryListView.setSelection(5);
            }
            summaryListView.smoothScrollToPosition(0);
        }
    }

    //-- SOCKET --//

    public final void joinSummaryRoom() {
        // Does nothing until onReselected has set chatSocket. Otherwise it emits join_summary with
        // the current user id.
        if (chatSocket != null) {
            chatSocket.emit("join_summary", SessionPrefs.getUserId());
        }

    }

    /**
     * Socket.IO calls handlers off the UI thread, so each room handler posts a task to the list
     * view. A null list means the view is not inflated yet, and the event is dropped.
     */
    public io.socket.emitter.Emitter.Listener updateSummaryListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (summaryListView == null) {
                return;
            }
            summaryListView.post(new RoomUpdateRunnable(MessageSummaryTab.this, args));
        }
    };

    /**
     * Connect events go to SessionCallback, which is given this tab.
     */
    public io.socket.emitter.Emitter.Listener socketConnectListener = new SessionCallback(this);

    //-- SOCKET LISTENERS END --//

    public final void loadSummary(boolean useCache) {
        // Paging guard: a new page starts only after the previous request has been answered.
        // Example: after page 2 loads, both counters are 2. A scroll call then sets requestId to
        // 3, and any call before page 3 arrives returns here.
        if (requestId != currentPage) {
            return;
        }

        // requestId is both the guard counter and the page number sent to the server.
        requestId++;
        final long startTime = System.currentTimeMillis();
        String userId = SessionPrefs.getUserId();

        // with cache: cached page first, then the network page
        io.reactivex.rxjava3.core.Observable remote;
        // AppRestarter.i, given useCache and the page number, picks between the cache-then-network
        // stream and the network-only one.
        if (AppRestarter.i(useCache, requestId)) {
            // concat subscribes to the network source only after the cache source finishes. A
            // cache error is replaced with ErrorFallbackA by onErrorResumeNext, so the network
            // page still loads. Both emissions reach the same handler, so page 1 can be cleared
            // and refilled twice.
            remote = io.reactivex.rxjava3.core.Observable.concat(
                    ChatServiceManager.cacheServices.getSummaryFromCache(userId, requestId).onErrorResumeNext(ErrorFallbackA.INSTANCE),
                    ChatServiceManager.cacheServices.getSummaryFromNetwork(userId, requestId));
        } else {
            remote = ChatServiceManager.cacheServices.getSummaryFromNetwork(userId, requestId);
        }

        // Loading runs on the io scheduler and results are observed on the main thread, where
        // views are touched. Stream errors go to SwipeRefreshErrorHandler.
        disposables.add(remote
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                        result -> {
                            Response response = (Response) result;
                            // A response that is unsuccessful or has no body changes nothing: the
                            // loading page and the refresh spinner keep their state.
                            if (response.isSuccessful() && response.body() != null) {
                                loadingPage.hide();
                                loadingPage.setVisibility(View.GONE);
                                summaryLoaded = true;

                                if (refreshLayout != null) {
                                    refreshLayout.setRefreshing(false);
                                }
                                // Parsing runs only when ChatServiceManager.isSuccessful also
                                // accepts the response. Otherwise the loader and spinner are
                                // already stopped, but the list is left untouched.
                                if (ChatServiceManager.isSuccessful(response)) {
                                    JsonObject data = ((JsonElement) response.body()).getAsJsonObject();
                                    int page = data.getAsJsonPrimitive("page").getAsInt();
                                    // Storing the server's page reopens the guard in loadSummary
                                    // for the next scroll.
                                    currentPage = page;
                                    // Page 1 starts a new list, so a refresh, or the network reply
                                    // that follows a cached page, replaces rows rather than
                                    // appending duplicates.
                                    if (page == 1 && summaryAdapter != null) {
                                        summaryAdapter.summaries =
                                                new ArrayList<>();
                                        summaryAdapter.notifyDataSetChanged();
                                    }
                                    JsonArray summaries = data.getAsJsonArray("Summary");
                                    // Footer visibility follows network pages only; a page served
                                    // from the HTTP cache has cacheResponse set and is skipped.
                                    // Fewer than 20 rooms ends paging: 13 rooms removes the loader
                                    // footer, while 20 keeps it visible.
                                    if (exploreFooterView != null && response.raw()
                                                                             .cacheResponse() == null) {
                                        if (summaries.size() < 20) {
                                            exploreFooterView.setVisibility(View.GONE);
                                            summaryListView.removeFooterView(exploreFooterView);
                                        } else {
                                            exploreFooterView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // A malformed room stops the loop. Rooms added before it stay
                                    // in the list and are still sorted and shown.
                                    try {
                                        // Each Gson object is turned into text and parsed again as
                                        // an org.json object, the form ChatRoom's constructor
                                        // takes.
                                        for (int counter = 0; counter < summaries.size(); counter++) {
                                            JSONObject apiSummary = new JSONObject(
                                                    summaries.get(counter)
                                                             .getAsJsonObject()
                                                             .toString());
                                            ChatRoom summaryItem = new ChatRoom(apiSummary);

                                            summaryAdapter.summaries.add(summaryItem);
                                        }
                                    } catch (JSONException ignored) {
                                    }
                                    // The sort runs over the whole list after every page, so rows
                                    // from earlier pages may move.
                                    pinSortedSummaries(summaryAdapter.summaries);
                                    summaryAdapter.notifyDataSetChanged();
                                    // Footers are added once: only on a first page that has rooms,
                                    // when show_explore_groups is on and the list has no footer
                                    // yet.
                                    if (page == 1 && summaries.size() > 0) {
                                        if (AppUtils.getPref("show_explore_groups",
                                                false) && summaryListView
                                                        .getFooterViewsCount() <= 0) {
                                            exploreMoreCard = LayoutInflater.from(getContext())
                                                                            .inflate(R.layout.cardview_explore_more,
                                                                                    null);
                                            exploreMoreCard.setOnClickListener(new ScrollToTopClick(this));
                                            // The loader footer is added before the card so it
                                            // sits above it. It starts hidden until a later
                                            // network page of 20 or more rooms shows it.
                                            exploreFooterView =
                                                    AppUtils.createLoaderFooter(getContext());
                                            exploreFooterView.setVisibility(View.GONE);
                                            summaryListView.addFooterView(exploreFooterView);
                                            summaryListView.addFooterView(exploreMoreCard);
                                        }
                                    }
                                    int total = data.getAsJsonPrimitive("total").getAsInt();
                                    FenrozaApp.sendAnalyticsEventWithLabel("NEW_CHAT", "MESSAGE_SUMMARY_LOAD",
                                            String.valueOf(total));

                                    // The empty state follows the server's total, not the loaded
                                    // rows. A total of 3 shows noMessagesView; a total of 5 or
                                    // more hides it.
                                    boolean showNoMessage = total < 5;
                                    boolean isShowingNoMessage =
                                            noMessagesView.getVisibility() == View.VISIBLE;

                                    // Visibility is set only when it has to change, or once when
                                    // forceEmptyCheck asks for it.
                                    if (isShowingNoMessage != showNoMessage || forceEmptyCheck) {
                                        forceEmptyCheck = false;
                                        if (showNoMessage) {
                                            noMessagesView.setVisibility(View.VISIBLE);
                                            // When some rooms are loaded, only the ll_no_message
                                            // part is hidden, so the rest of noMessagesView still
                                            // shows.
                                            if (summaryAdapter.summaries.size() > 0) {
                                                findViewById(R.id.ll_no_message).setVisibility(View.GONE);
                                            }
                                        } else {
                                            summaryListView.setVisibility(View.VISIBLE);
                                            noMessagesView.setVisibility(View.GONE);
                                        }
                                    }
                                    // The total is saved as KEY_NUM_FRIENDS with a synchronous
                                    // commit on the main thread.
                                    SessionPrefs.editor
                                                .putInt("KEY_NUM_FRIENDS", total)
                                                .commit();

                                    // Time is measured from the loadSummary call. On the cached
                                    // path, the network emission therefore reports the time of
                                    // both sources together.
                                    long elapsedTime = System.currentTimeMillis() - startTime;
                                    FenrozaApp.sendTimingEvent(getContext(), "NEW_CHAT",
                                            "MESSAGE_SUMMARY_LOAD", elapsedTime);


                                }
                            }
                        }, new SwipeRefreshErrorHandler(this)));
    }


    /**
     * Setting both counters to 0 lets loadSummary's guard pass even while a page is in flight. So
     * a refresh always requests page 1 with cache, and chat requests are fetched again.
     */
    public void refresh() {
        requestId = 0;
        currentPage = 0;
        loadSummary(true);
        getChatRequests();
    }

    public io.socket.emitter.Emitter.Listener newMessageListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (summaryListView == null) {
                return;
            }
            // args[0] is cast to JSONObject, so a payload of another type throws
            // ClassCastException on the socket thread. Messages without partner_user_id are
            // dropped before anything is posted.
            JSONObject messageObject = (JSONObject) args[0];
            if ((messageObject == null) || !messageObject.has("partner_user_id")) {
                return;
            }
            summaryListView.post(new RoomAddRunnable(MessageSummaryTab.this, messageObject));
        }
    };

    public io.socket.emitter.Emitter.Listener meetupMessageListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The list is read into a local once, so the null check and the post use the same
            // reference.
            ListView listView = summaryListView;
            if (listView == null) {
                return;
            }
            JSONObject messageData = (JSONObject) args[0];
            if (messageData == null) {
                return;
            }
            listView.post(new MeetupMessageUpdateTask(MessageSummaryTab.this, messageData));
        }
    };

    public io.socket.emitter.Emitter.Listener removeMeetupUserListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (summaryListView == null) {
                return;
            }
            // Raw args go unparsed to RoomRemoveTask, which runs on the UI thread.
            summaryListView.post(new RoomRemoveTask(MessageSummaryTab.this, args));
        }
    };

    public io.socket.emitter.Emitter.Listener unFriendListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (summaryListView == null) {
                return;
            }
            // un_friend events are handed to RoomDeleteTask the same way.
            summaryListView.post(new RoomDeleteTask(MessageSummaryTab.this, args));
        }
    };

    public io.socket.emitter.Emitter.Listener typingListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (summaryListView == null) {
                return;
            }
            // typing posts a RoomTypingTask and stop_typing posts a TypingStatusRunnable; both run
            // on the UI thread.
            summaryListView.post(new RoomTypingTask(MessageSummaryTab.this, args));
        }
    };

    public io.socket.emitter.Emitter.Listener stopTypingListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (summaryListView == null) {
                return;
            }
            summaryListView.post(new TypingStatusRunnable(MessageSummaryTab.this, args));
        }
    };

    /**
     * Seen and delivered events share this handler, so both go through one MessageStatusRunnable
     * path.
     */
    public io.socket.emitter.Emitter.Listener messageStatusListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (summaryListView == null) {
                return;
            }
            summaryListView.post(new MessageStatusRunnable(MessageSummaryTab.this, args));
        }
    };

    /**
     * Connect errors, timeouts and disconnects are all ignored; no retry or UI change follows
     * them.
     */
    public io.socket.emitter.Emitter.Listener socketErrorListener = args -> {
    };

    public io.socket.emitter.Emitter.Listener socketDisconnectListener = (Object... args) -> {
    };

    private View getSearchView() {
        // The header is inflated against the list for its layout params but not attached;
        // headerContainer adds it afterwards.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_search_chat, summaryListView, false);
        view.setOnClickListener(new GroupSearchClick(this));
        return view;
    }

    /**
     * Told by a summary row when it is tapped or its chat changes. Tapping a parent row clears the
     * highlighted row; -1 means nothing is selected.
     */
    public class ChatActionListener implements ChatSummaryView.SummaryListener {
        public final MessageSummaryTab searchScreen = MessageSummaryTab.this;

        @Override
        public void onSummaryClicked(int position, boolean isParent, String id) {
            // selectedPosition -1 clears the highlighted row. Non-parent taps, or a missing
            // adapter, change nothing.
            if (summaryAdapter != null && isParent) {
                summaryAdapter.selectedPosition = -1;
                summaryAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adapts a Gson array whose items carry text, id, type and image strings. getAsString on a
     * missing key fails, so all four are required.
     */
    public class SummaryAdapter extends BaseAdapter {
        public JsonArray summaryItems;
        public Context context;

        public SummaryAdapter(JsonArray summaryItems,
                Context context) {
            this.summaryItems = summaryItems;
            this.context = context;
        }

        @Override
        public int getCount() {
            return summaryItems.size();
        }

        @Override
        public Object getItem(int position) {
            return summaryItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position,
                View convertView,
                ViewGroup parent) {
            // A recycled view is reused only if it is a SummaryItemView; anything else gets a new
            // one.
            SummaryItemView summaryItemView = (!(convertView instanceof SummaryItemView)) ?
                    new SummaryItemView(context) :
                    (SummaryItemView) convertView;
            JsonElement item = summaryItems.get(position);
            String title = item.getAsJsonObject().get("text").getAsString();
            item.getAsJsonObject().get("id").getAsString();
            item.getAsJsonObject().get("type").getAsString();

            // The image URL is kept in subtitle and loaded into the icon, cropped to a circle.
            String image = summaryItemView.subtitle = item.getAsJsonObject().get("image").getAsString();
            AppUtils.loadImageTransformed(summaryItemView.iconView, image, new com.bumptech.glide.load.resource.bitmap.CircleCrop());

            title.toLowerCase();
            throw null;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        public class SummaryItemView extends LinearLayout {
            public String subtitle = "";
            public View itemRoot;
            public TextView titleView;
            public ImageView iconView;

            public SummaryItemView(Context context) {
                super(context);
                // Inflating with this view as root attaches the layout inside this LinearLayout
                // and returns this view, so itemRoot is the view itself.
                this.itemRoot =
                        LayoutInflater.from(context).inflate(R.layout.auto_suggest_list_item2,
                                this);
                this.titleView =
                        itemRoot.findViewById(com.fenroza.moschool.R.id.text);
                this.iconView =
                        itemRoot.findViewById(R.id.imageview_search_icon);
                // The icon is forced to a 32 dp square. Its params are edited in place before the
                // view has ever been laid out.
                int iconSize = AppUtils.dpToPx(getResources(), 32);
                ViewGroup.LayoutParams params = iconView.getLayoutParams();
                params.width = iconSize;
                params.height = iconSize;
                // Clearing the tint keeps the loaded images in their own colors.
                androidx.core.widget.ImageViewCompat.setImageTintList(this.iconView,
                        null);
            }
        }
    }

    public void getChatRequests() {
        // Requests page 1 of chat requests. The count shown comes from total_chat_requests, while
        // only the listed users get bubbles.
        ServiceManager.fenrozaServices
                      .getChatRequests(1)
                      .enqueue(new ResponseCallback() {
                          @Override
                          public void handleSuccess(Object result,
                                  Response rawResponse) {
                              JsonElement data = (JsonElement) result;
                              if (ServiceManager.isResponseStatusPass(rawResponse)) {
                                  JsonObject dataObject = data.getAsJsonObject();
                                  JsonArray chatRequestList = dataObject.getAsJsonArray("chat_requests");
                                  pendingRequestCount =
                                          dataObject.getAsJsonPrimitive("total_chat_requests").getAsInt();
                                  // Runs after pendingRequestCount is stored, because
                                  // getPeopleSuggestions decides on it. It runs on every passing
                                  // response, whether or not requests are pending.
                                  refreshPeopleSuggestions(MessageSummaryTab.this);
                                  if (pendingRequestCount > 0) {
                                      // Bubbles are rebuilt only when the count changed: a header
                                      // already showing 3, with 3 pending, keeps its views.
                                      if (chatRequestsHeader.getRequestsCount() != pendingRequestCount) {
                                          ChatRequestListHeader header = chatRequestsHeader;
                                          header.requestsCount = pendingRequestCount;
                                          ArrayList<User> users = new ArrayList<>();
                                          header.peopleListLayout.removeAllViews();
                                          // At most five users become bubbles, in response order,
                                          // followed by a count view showing the full total.
                                          // Example: 8 pending gives 5 bubbles and an 8.
                                          for (int i = 0; i < Math.min(chatRequestList.size(), 5); i++) {
                                              JsonObject chatRequest = (JsonObject) chatRequestList.get(i);
                                              users.add(new User(chatRequest.getAsJsonObject("user")));
                                          }
                                          for (User user : users) {
                                              View bubble = LayoutInflater.from(header.getContext())
                                                      .inflate(R.layout.chat_request_user_bubble, null);
                                              CircularImageView userPic = bubble.findViewById(R.id.user_pic);
                                              userPic.setBorderWidth(2);
                                              // Each bubble's picture uses the header itself as
                                              // its click listener.
                                              userPic.setOnClickListener(header);
                                              header.peopleListLayout.addView(bubble);
                                              AppUtils.loadImage(userPic, user.profilePicture);
                                          }
                                          View countView = LayoutInflater.from(header.getContext())
                                                  .inflate(R.layout.user_request_count_view, null);
                                          ((TextView) countView.findViewById(R.id.requests_count))
                                                  .setText(String.valueOf(pendingRequestCount));
                                          RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                                  RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                  RelativeLayout.LayoutParams.WRAP_CONTENT);
                                          params.addRule(RelativeLayout.CENTER_VERTICAL);
                                          header.peopleListLayout.addView(countView, params);
                                      }
                                      // Removing before adding keeps the header from being added
                                      // twice and places it after the search header at index 0.
                                      // addView at index 1 needs that first child to exist.
                                      if (summaryListView.getHeaderViewsCount() < 2) {
                                          headerContainer.removeView(chatRequestsHeader);
                                          headerContainer.addView(chatRequestsHeader, 1);
                                      }
                                  } else {
                                      // With no pending requests, the header leaves
                                      // headerContainer and the chat_requests_card in this tab's
                                      // layout is hidden.
                                      headerContainer.removeView(chatRequestsHeader);
                                      ((ChatRequestListHeader) findViewById(R.id.chat_requests_card)).setVisibility(
                                              View.GONE);
                                  }
                              }
                          }
                      });
    }

    /**
     * Static entry point that only runs getPeopleSuggestions on the given tab.
     */
    public static void refreshPeopleSuggestions(MessageSummaryTab messageSummaryFragment) {
        messageSummaryFragment.getPeopleSuggestions();
    }

    private void getPeopleSuggestions() {
        final EmptyMessagesPeopleSuggestionCard peopleSuggestionCard =
                findViewById(R.id.people_suggestion_card);
        // reload also needs peopleSuggestions to be null. Since the field starts as an empty
        // array, a fetch normally depends on holding four or fewer suggestions. Example: holding 0
        // fetches; after a response stored 10, the next call takes the else branch and hides the
        // card.
        boolean reload = (pendingRequestCount == 0 && summaryAdapter.summaries.size() < 5 && peopleSuggestions == null);
        if (reload || peopleSuggestions.size() <= 4) {
            ServiceManager.fenrozaServices
                          .getPeopleAcrossCountry("-1")
                          .enqueue(new ResponseCallback() {
                              @Override
                              public void handleSuccess(Object result,
                                      Response rawResponse) {
                                  JsonElement data = (JsonElement) result;
                                  // The request card is hidden on every reply, before the status
                                  // check.
                                  findViewById(R.id.chat_requests_card).setVisibility(View.GONE);
                                  if (ServiceManager.isResponseStatusPass(rawResponse)) {
                                      JsonObject dataObject = data.getAsJsonObject();
                                      peopleSuggestions = dataObject.getAsJsonArray("users");
                                      // The card appears only with more than four users and shows
                                      // up to seven pictures. Example: 10 users gives 7 bubbles,
                                      // while 4 users leaves the card's visibility unchanged.
                                      if (peopleSuggestions.size() > 4) {
                                          EmptyMessagesPeopleSuggestionCard card = peopleSuggestionCard;
                                          JsonArray users = peopleSuggestions;
                                          ArrayList<String> pictures = new ArrayList<>();
                                          card.peopleListLayout.removeAllViews();
                                          for (int i = 0; i < Math.min(users.size(), 7); i++) {
                                              pictures.add(((JsonObject) users.get(i)).getAsJsonPrimitive("profile_picture").getAsString());
                                          }
                                          for (String picture : pictures) {
                                              View bubble = LayoutInflater.from(card.getContext())
                                                      .inflate(R.layout.chat_request_user_bubble, null);
                                              CircularImageView userPic = bubble.findViewById(R.id.user_pic);
                                              userPic.setBorderWidth(2);
                                              // Each picture uses the card as its click listener.
                                              userPic.setOnClickListener(card);
                                              card.peopleListLayout.addView(bubble);
                                              AppUtils.loadImage(userPic, picture);
                                          }
                                          peopleSuggestionCard.setVisibility(View.VISIBLE);
                                      }
                                  }
                              }
                          });
        } else {
            peopleSuggestionCard.setVisibility(View.GONE);
        }
    }

    // pinned rooms go back to their fixed position after sorting
    public void pinSortedSummaries(ArrayList<ChatRoom> summaryRecords) {

        // Pinned rooms are collected in list order before sorting, so their fixed slots can be
        // restored afterwards.
        ArrayList<ChatRoom> sortedRoomRecords = new ArrayList<>();
        for (int summaryIndex = 0; summaryIndex < summaryRecords.size(); summaryIndex++) {
            if (summaryRecords.get(summaryIndex).isPinned()) {
                sortedRoomRecords.add(summaryRecords.get(summaryIndex));

            }
        }
        // The sort uses ChatRoom's natural ordering.
        Collections.sort(summaryRecords);

        if (sortedRoomRecords.size() > 0) {
            for (int sortedCounter = 0; sortedCounter < sortedRoomRecords.size(); sortedCounter++) {
                // A position of -1 means no fixed slot; such pinned rooms stay where the sort put
                // them.
                if (sortedRoomRecords.get(sortedCounter).getPosition() != -1) {
                    // Each room is removed and then inserted at its fixed index, shifting later
                    // rows down, so the index must not exceed the list size. Rooms are placed in
                    // collected order: if two rooms are both fixed at 0, the later one ends at 0
                    // and the earlier one at 1.
                    summaryRecords.remove(sortedRoomRecords.get(sortedCounter));
                    summaryRecords.add(sortedRoomRecords.get(sortedCounter).getPosition(),
                            sortedRoomRecords.get(sortedCounter));
                }
            }
        }
    }

    /**
     * Returns false, so this tab does not consume the back press.
     */
    @Override
    public boolean handleBackPressed() {
        return false;
    }
}
