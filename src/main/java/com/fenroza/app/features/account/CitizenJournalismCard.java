/*
 * Shows up to maxPosts citizen news posts, with a header above them and, when the server returns
 * more posts, a footer. The constructor builds an empty adapter, the header and the footer,
 * attaches them to the recycler and immediately requests page 1. The callback trims the posts,
 * switches between the list and an empty view, and replaces the adapter's items. refresh clears
 * the list and repeats the same request.
 */
package com.fenroza.app.features.account;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ResponseCallback;
import app.account.ui.StoryListAdapter;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class CitizenJournalismCard extends LinearLayout {


    @BindView(R.id.rl_empty_citizen_news)
    public RelativeLayout emptyView;

    @BindView(R.id.rv_citizen_news)
    public RecyclerView recyclerView;

    /**
     * The most posts ever shown, and also the count above which the footer is added.
     */
    public int maxPosts = 3;

    public StoryListAdapter adapter;
    public CitizenJournalismListFooter footer;
    public CitizenJournalismListHeader header;


    public CitizenJournalismCard(Context context) {
        super(context);
        inflate(getContext(), R.layout.card_citizen_journalism, this);
        ButterKnife.bind(this, this);
        adapter = new StoryListAdapter(getContext(), new JsonArray());
        footer = new CitizenJournalismListFooter(getContext());
        header = new CitizenJournalismListHeader(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getData();
    }

    private void getData() {
        // Every request, including those from refresh, asks for the first page.
        int page = 1;
        ServiceManager.fenrozaServices.getCitizenNews(page).enqueue(new ResponseCallback<JsonElement>() {
            @Override
            public void handleSuccess(JsonElement data, Response response) {
                // A response that doesn't pass changes nothing and leaves the previous items and
                // visibility in place.
                if (ServiceManager.isStatusPass(data, response)) {
                    JsonObject responseData = data.getAsJsonObject();
                    // Both keys must be present on a passing response, or getAsInt on the null
                    // result throws NullPointerException before the posts are examined.
                    int pageNo = responseData.get("page").getAsInt();
                    int itemsPerPage = responseData.get("items_per_page").getAsInt();
                    JsonArray posts = responseData.getAsJsonArray("posts");
                    // getAsJsonArray returns null for a missing key, and that case is ignored as
                    // well; only an array of size zero shows the empty view.
                    if (posts != null) {
                        if (posts.size() > 0) {
                            emptyView.setVisibility(GONE);
                            recyclerView.setVisibility(VISIBLE);
                            adapter.addHeaderView(header);
                            if (posts.size() > maxPosts) {
                                adapter.addFooterView(footer);
                            } else {
                                adapter.removeFooterView(footer);
                            }
                            JsonArray postsArray = new JsonArray();
                            // With more posts than the cap, only the first maxPosts are copied: 5
                            // posts with maxPosts 3 keep indices 0 to 2 and add the footer, while
                            // exactly 3 posts keep all of them and remove the footer.
                            if (posts.size() > maxPosts) {
                                for (int i = 0; i < maxPosts; i++) {
                                    postsArray.add(posts.get(i));
                                }
                            } else {
                                for (int i = 0; i < posts.size(); i++) {
                                    postsArray.add(posts.get(i));
                                }
                            }
                            // The items are replaced as a whole, so notifyDataSetChanged redraws
                            // the entire list.
                            adapter.items = postsArray;
                            adapter.notifyDataSetChanged();
                        } else {
                            emptyView.setVisibility(VISIBLE);
                            recyclerView.setVisibility(GONE);
                            adapter.removeHeaderView(header);
                            adapter.removeFooterView(footer);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Only ResponseCallback's default handling runs, and the card's views stay as they
                // were.
                super.onFailure(call, t);
            }

        });
    }

    /**
     * Clears the list's items, then requests page 1 again.
     */
    public void refresh() {
        // Emptying the adapter makes the old posts disappear at once; the header, footer and view
        // visibility keep their state until a response is handled.
        adapter.items = new JsonArray();
        adapter.notifyDataSetChanged();
        getData();
    }
}
