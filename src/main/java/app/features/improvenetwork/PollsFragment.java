/*
 * Shows a paged, animated list of polls. onCreateView builds the recycler, its entry animation,
 * the adapter with a header and the retryable loading page, then calls loadPolls for the first
 * page. The scroll listener calls loadPolls for each further page. The field page is shared:
 * loadPolls raises it before each request, onRetry lowers it first so the same page is fetched
 * again, and onCreateView resets it to 0. Each successful response appends its polls to the
 * adapter. An empty first page shows the no-polls view instead. The first empty later page appends
 * a POLLS_END marker and drops the loading footer.
 */
package app.features.improvenetwork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.animation.recycler.ListItemAnimator;
import app.animation.recycler.ScrollAnimationListener;
import app.common.api.ResponseCallback;
import app.common.share.BottomSpaceItemDecoration;
import app.features.polls.PollsAdapter;
import app.ui.invite.BaseScrollFragment;
import app.ui.scroll.RecyclerPageScrollListener;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.custom.observablescrollview.ObservableRecyclerView;
import com.fenroza.app.custom.widgets.animationutil.ListAnimationHelper;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PollsFragment extends BaseScrollFragment {

    public static final ArrayList<Long> durationOptions = new ArrayList<>();

    static {
        durationOptions.add(15L);
        durationOptions.add(30L);
        durationOptions.add(60L);
        durationOptions.add(120L);
    }
    public ObservableRecyclerView questionList;
    public PollsAdapter adapter;
    public LoadingPage loadingPage;
    public ScrollAnimationListener animationHelper;
    public View endView;
    /**
     * Set when an empty page follows and the end marker is appended, and cleared by any page with
     * polls. It keeps the marker from being added twice in a row.
     */
    public boolean hasReachedEnd;
    public View rootView;
    /**
     * Number of the last requested page. Starting at 0 makes the first loadPolls ask for page 1.
     */
    public int page = 0;
    /**
     * Sent unchanged with every request. Nothing in this class adds to it.
     */
    public List<String> pollIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SessionPrefs.getUserMap().get("id").toString();

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_tab_polls, container, false);
        questionList = (ObservableRecyclerView) rootView.findViewById(R.id.question_list);

        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        questionList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        questionList.addItemDecoration(new BottomSpaceItemDecoration((int) getResources().getDimension(R.dimen.vertical_margin_8dp)));
        questionList.setFlingFactor(0.5f);
        LinearLayoutManager layoutManager = (LinearLayoutManager) questionList.getLayoutManager();
        // The page argument passed to loadMore is ignored. loadPolls advances its own counter
        // instead.
        questionList.addOnScrollListener(new RecyclerPageScrollListener(layoutManager) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                loadPolls();
            }
        });

        // Each item starts shifted down by 0.4 × its height × the first visible position and
        // slides back to 0. For example, a 200 px item with first visible position 3 starts 240 px
        // lower, while at position 0 there is no shift.
        ListItemAnimator itemAnimator = new ListItemAnimator() {

            @Override
            public void animateIn(View view, int i, int firstVisiblePosition, ViewPropertyAnimator animator) {
                animator.translationY(0);
            }

            @Override
            public void resetState(View view, int i, int firstVisiblePosition) {
                view.setTranslationY(view.getHeight() * .4f * firstVisiblePosition);
            }
        };
        animationHelper = new ScrollAnimationListener(itemAnimator);
        ListAnimationHelper listAnimationHelper = animationHelper.helper;
        // Each item animates only once, over 600 ms, on any scroll and not just during flings.
        // Child views are not animated separately.
        listAnimationHelper.animationDuration = 600;
        listAnimationHelper.onlyDuringFling = false;
        listAnimationHelper.animateOnce = true;
        listAnimationHelper.animateChildren = false;
        questionList.addOnScrollListener(animationHelper);

        JsonArray items = new JsonArray();
        adapter = new PollsAdapter(requireActivity(), items, new PollsAdapter.PollsVoteListener() {
            @Override
            public void onPollVoted(Long pollId) {

            }

            @Override
            public void onPollAnswered(Long pollId) {

            }

        });
        loadingPage = rootView.findViewById(R.id.loading_page);
        loadingPage.setLoadingListener(new LoadingPage.LoadingListener() {
            @Override
            public void onRetry() {
                // Stepping back one page makes the retried request ask for the failed page again.
                page--;
                loadPolls();
            }
        });
        View header = LayoutInflater.from(requireActivity()).inflate(R.layout.polls_list_header_text, null);
        adapter.addHeaderView(header);
        // Resetting here makes a recreated view start again from page 1.
        page = 0;
        questionList.setAdapter(adapter);
        loadPolls();
        return rootView;
    }


    public void loadPolls() {
        // The counter rises before the request is sent, so the callbacks below test the current
        // value of page, which is 1 for the first request.
        page++;
        rootView.findViewById(R.id.no_polls).setVisibility(View.GONE);
        ServiceManager.fenrozaServices.getPolls(pollIds, page).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object response, Response r) {
                JsonElement data = (JsonElement) response;
                JsonObject result = data.getAsJsonObject();

                // The loading page is hidden before the status check, so a response with a failing
                // status only hides it and adds nothing.
                loadingPage.hide();
                if (ServiceManager.isStatusPass(data, r)) {
                    JsonArray polls = result.getAsJsonArray("polls");
                    // An empty first page shows the no-polls view and returns early, so no loader
                    // footer is added.
                    if (polls.size() == 0 && page == 1) {
                        rootView.findViewById(R.id.no_polls).setVisibility(View.VISIBLE);
                        return;
                    }

                    // Example: page 3 returns no polls after page 2 had some. One POLLS_END object
                    // is appended as the last item and hasReachedEnd becomes true.
                    if (polls.size() == 0 && !hasReachedEnd) {
                        String end = "{\n" +
                                "    \"type\": \"POLLS_END\"\n" +
                                "}\n";
                        JsonObject endObj = JsonParser.parseString(end).getAsJsonObject();
                        polls.add(endObj);
                        hasReachedEnd = true;
                    } else if (polls.size() > 0) {
                        hasReachedEnd = false;
                    }

                    // The loader footer is created once, on the first successful response that has
                    // polls or ends the list.
                    if (endView == null) {
                        endView = AppUtils.createLoaderFooter(getActivity());
                        adapter.addFooterView(endView);
                    }

                    // Once the end is reached, the footer is removed. endView stays non-null, so
                    // the block above never adds it back.
                    if (hasReachedEnd && endView != null) {
                        adapter.removeFooterView(endView);
                    }

                    // The whole list is rebound rather than only the range that was inserted.
                    adapter.data.addAll(polls);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // The error view's retry requests the failed page again through onRetry.
                loadingPage.showError();
            }
        });
    }
}
