/*
 * Pages through the current user's chat requests from the server and shows them in a RecyclerView
 * of request cards. loadChatRequests fetches the next page, appends it to the adapter's JsonArray
 * and pushes the server's total to the hosting screen's counter. restartChatRequests resets paging
 * and the list before loading again; it runs on the error view's retry and on a ChatRefreshEvent
 * with a positive count. The pageNumber, loading and reachedEnd fields are shared state: loading
 * stops overlapping requests, and reachedEnd stops paging once an empty page arrives.
 */
package app.chat.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.ResponseCallback;
import app.ui.invite.BaseFragment;
import app.model2.ChatRefreshEvent;
import app.ui.topbar.HeaderFooterAdapter;
import app.animation.recycler.ListItemAnimator;
import app.animation.recycler.ScrollAnimationListener;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.chat.ChatRequestCardView;
import com.fenroza.app.features.chat.ChatRequestListActivty;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows list of Chat Requests for current user.
 */
public class ChatRequestListFragment extends BaseFragment{

    public LoadingPage loadingPage;
    public RecyclerView recyclerView;
    public View rootView;
    /**
     * Set when a page comes back empty. A refresh clears it together with pageNumber.
     */
    public boolean reachedEnd;
    public static final int REQUEST_PAGE_SIZE = 0;
    /**
     * Incremented before each request, so the first request asks for page 1 and each later one
     * asks for the next page.
     */
    public int pageNumber = 0;

    public RequestAdapter adapter;
    public LoadMoreFooterView loadMoreFooter;

    public interface ChatRequestFragmentListener {

    }

    /**
     * When set, this must be a ChatRequestListActivty.ChatRequestListListener. loadChatRequests
     * casts it to reach the activity's request counter.
     */
    public ChatRequestFragmentListener callBack;

    /**
     * Every view holder hands this one shared callback to its card.
     */
    public ChatRequestCardView.ChatRequestCallback chatRequestCallback = new RequestCardCallback();

    /**
     * Lets a request card reach this fragment's list and its screen's pending request counter.
     */
    public class RequestCardCallback implements ChatRequestCardView.ChatRequestCallback {
        public final ChatRequestListFragment fragment = ChatRequestListFragment.this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appNotificationEventReceiver(ChatRefreshEvent event) {
        int requestCount = event.count;
        if (requestCount > 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    restartChatRequests();
                }
            });
        }
    }

    public class RequestAdapter extends HeaderFooterAdapter {

        /**
         * Holds raw request objects. restartChatRequests swaps in a new array, and
         * loadChatRequests appends each page to it.
         */
        public JsonArray requestList;

        public RequestAdapter(Context c, JsonArray userList) {
            this.requestList = userList;
        }

        @Override
        public int getItemViewTypeForPosition(int position) {
            // Every request uses the same card type.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Cards fill the list width and wrap their content height.
            ChatRequestCardView cardView = new ChatRequestCardView(parent.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cardView.setLayoutParams(params);

            return new RequestViewHolder(cardView);
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder itemHolder, int position) {
            RequestViewHolder holder = (RequestViewHolder) itemHolder;
            ChatRequestCardView card = holder.card;
            // Each element must be an object with a "user" object plus "timestamp" and
            // "urlized_message" strings. A missing string field makes getAsJsonPrimitive return
            // null, and the read throws.
            JsonObject request = (JsonObject) (JsonElement) requestList.get(position);
            // The card keeps its position, the raw request and the parsed User alongside the text
            // it displays.
            card.position = position;
            JsonObject userData = request.getAsJsonObject("user");
            card.chatThread = request;
            card.userId = (card.user = new User(userData)).id;
            TextView nameView = card.userName;
            nameView.setText(card.user.firstName + " " + card.user.lastName);
            AppUtils.loadImage(card.profileImage, card.user.profilePicture);
            String timestamp = card.chatThread.getAsJsonPrimitive("timestamp").getAsString();
            String message = card.chatThread.getAsJsonPrimitive("urlized_message").getAsString();
            // A non-empty message is shown; an empty one hides messageView.
            if (message.length() > 0) {
                card.customMessage.setVisibility(View.VISIBLE);
                card.customMessage.setText(AppUtils.fromHtml(message));
            } else {
                card.customMessage.setVisibility(View.GONE);
            }
            card.timeStamp.setText(AppUtils.formatTime(AppUtils.parseTimestamp(timestamp), false));
        }

        @Override
        public int getInnerItemCount() {
            return requestList.size();
        }

        /**
         * Out-of-range positions are ignored. The RecyclerView position adds the header count
         * because the blank header takes the first adapter slot. Once the last request is gone,
         * the empty-list message is shown.
         */
        public void removeRequestAt(int position) {
            if (position < requestList.size()) {
                JsonElement removedRequest = requestList.remove(position);
                notifyItemRemoved(getHeaderCount() + position);
                notifyItemRangeChanged(position, getItemCount());
                if (getInnerItemCount() == 0) {
                    rootView.findViewById(R.id.empty_list_msg).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public class RequestViewHolder extends RecyclerView.ViewHolder {

        public ChatRequestCardView card;

        public RequestViewHolder(View itemView) {
            super(itemView);
            this.card = (ChatRequestCardView) itemView;
            this.card.setChatRequestCallBack(chatRequestCallback);
        }
    }

    /** Restarts paging from page 1 with an empty list. */
    public final void restartChatRequests() {
        // Setting pageNumber to 0 and clearing reachedEnd lets the following load ask for page 1
        // again. The load still returns early if a request is already running, because loading is
        // not reset here.
        pageNumber = 0;
        reachedEnd = false;
        adapter.requestList = new JsonArray();
        adapter.notifyDataSetChanged();
        loadChatRequests();
    }

    public final void loadChatRequests() {
        if (reachedEnd) {
            // no more requests left to load.
        } else if (loading) {
            // another request is being loaded
        } else {
            // The flag is set before the call goes out and cleared on both success and failure, so
            // only one page request is in flight at a time.
            pageNumber++;
            loading = true;
            ServiceManager.fenrozaServices.getChatRequests(pageNumber).enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object data, Response resp) {
                    JsonElement ob = (JsonElement) data;
                    // Cleared before the status check, so a response with a failing status still
                    // allows another attempt.
                    loading = false;
                    JsonObject response = ob.getAsJsonObject();
                    if (ServiceManager.isStatusPass(ob, resp)) {
                        loadingPage.hide();

                        JsonArray bridgeSuggestions = response.getAsJsonArray("chat_requests");
                        // The server's total, not the number of items received, drives the header
                        // counter and the footer decision.
                        int requestCount = response.getAsJsonPrimitive("total_chat_requests").getAsInt();
                        ChatRequestFragmentListener listener = callBack;
                        if (listener != null) {
                            ChatRequestListActivty.ChatRequestListListener listListener = (ChatRequestListActivty.ChatRequestListListener) listener;
                            listListener.activity.requestCount = requestCount;
                            listListener.activity.requestCountView = (TextView) listListener.activity.findViewById(R.id.request_count);
                            listListener.activity.requestCountView.setText(String.valueOf(listListener.activity.requestCount));
                        }
                        if (bridgeSuggestions.size() > 0) {
                            // The footer is built only once per fragment, on the first non-empty
                            // page. It is added only when the total exceeds 10.
                            if (loadMoreFooter == null && getActivity() != null) {
                                loadMoreFooter = new LoadMoreFooterView(getActivity());

                                loadMoreFooter.setOnClickListener(new LoadMoreClickListener(ChatRequestListFragment.this));

                                if (requestCount > 10)
                                    adapter.addFooterView(loadMoreFooter);
                            }

                            // Pages are appended. A refresh clears earlier entries before it
                            // restarts paging.
                            adapter.requestList.addAll(bridgeSuggestions);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page ends paging until the next restart and drops the
                            // load-more footer.
                            ChatRequestListFragment.this.reachedEnd = true;
                            if (loadMoreFooter != null) {
                                // No more recs to be shown
                                adapter.removeFooterView(loadMoreFooter);
                            }
                        }
                        // Uses the page number echoed back by the server.
                        if (response.getAsJsonPrimitive("page").getAsInt() == 1 && bridgeSuggestions.size() == 0) {
                            // First page has no items: show the empty list message
                            rootView.findViewById(R.id.empty_list_msg).setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Clearing the flag lets the error view's retry start paging again.
                    loading = false;
                    loadingPage.showError();
                }
            });
        }
    }

    /**
     * True while a page request is in flight.
     */
    public boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat_request_list, container, false);
        loadingPage = (LoadingPage) rootView.findViewById(R.id.loading_page);
        loadingPage.setLoadingListener(new LoadingPage.LoadingListener() {
            @Override
            public void onRetry() {
                restartChatRequests();
            }
        });
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list_view);

        //initializations
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list; the first page arrives through onViewCreated.
        adapter = new RequestAdapter(requireActivity(), new JsonArray());

        // A blank view, as tall as the fake-header dimension, takes the adapter's header slot, so
        // every request sits one header below the top.
        View fakeHeaderView = new View(requireActivity());
        fakeHeaderView.setMinimumHeight((int) requireActivity().getResources().getDimension(R.dimen.recyclerview_fake_header_height));
        adapter.addHeaderView(fakeHeaderView);
        recyclerView.setAdapter(adapter);

        ListItemAnimator animator = new ListItemAnimator() {
            @Override
            public void resetState(View v, int position, int reverseIndex) {
                // Example: a 200 px card with reverseIndex 2 starts 200 px below its place (200 ×
                // 0.5 × 2), and animateIn then slides it back to 0.
                v.setTranslationY(v.getHeight() * 0.5f * reverseIndex);
            }

            @Override
            public void animateIn(View v, int position, int reverseIndex, ViewPropertyAnimator anim) {
                anim.translationY(0);
            }
        };

        ScrollAnimationListener scrollAnimationListener = new ScrollAnimationListener(animator);
        // Items animate on any scroll, not only during a fling. Each item animates once, child
        // views are not animated, and the duration is 600.
        scrollAnimationListener.helper.onlyDuringFling = false;
        scrollAnimationListener.helper.animateOnce = true;
        scrollAnimationListener.helper.animateChildren = false;
        scrollAnimationListener.helper.animationDuration = 600;

        recyclerView.addOnScrollListener(scrollAnimationListener);

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Loads the first page only after onCreateView has created the adapter and the loading
        // page that the load uses.
        this.loadChatRequests();
    }

}
