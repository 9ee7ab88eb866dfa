/*
 * Shows the static information for one id as a paged list of expandable sections; the id and a
 * title come in the launching intent. onCreate binds the views, wires up the list and its scroll
 * listener, and requests the first page. loadStaticInfo sends the next page request, and its
 * callback appends the returned sections to the adapter's items. currentPage and totalPages
 * together act as a guard, so only one request is outstanding at a time. The loading page's retry
 * resets that guard after an error.
 */
package com.fenroza.app.features.staticinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.ResponseCallback;
import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.ui.staticimage.MediaData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;

import androidx.recyclerview.widget.DefaultItemAnimator;

import retrofit2.Call;
import retrofit2.Response;

public class StaticInfoActivity extends BaseLocationActivity {
    @BindView(R.id.recycler_ll)
    public RecyclerView recyclerLl;
    @BindView(R.id.header_back_button)
    public ThemeImageView backButton;
    @BindView(R.id.header_text)
    public ThemeTextView headerText;
    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;
    @BindView(R.id.empty_card)
    public LinearLayout emptyCard;

    public MultiViewTypeAdapter adapter;
    /**
     * The number of the page last requested. While a request is outstanding, it runs one ahead of
     * totalPages.
     */
    public int currentPage = 0;
    /**
     * The page number reported by the last successful reply. Loads are allowed only while it
     * equals currentPage.
     */
    public int totalPages = 0;
    public String title = "";
    public String staticInfoId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.static_info_activity);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave both values as empty strings, and the empty id is still sent in
            // the first request.
            staticInfoId = bundle.getString("id", "");
            title = bundle.getString("title", "");
        }

        headerText.setText(title);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);

        ArrayList<MediaData> mediaDataArrayList = new ArrayList<>();

        adapter = new MultiViewTypeAdapter(mediaDataArrayList, this);

        recyclerLl.setLayoutManager(layoutManager);
        recyclerLl.setItemAnimator(new DefaultItemAnimator());
        // Scrolling near the end only asks for more. The guard in loadStaticInfo decides whether a
        // request is actually sent.
        recyclerLl.addOnScrollListener(new RecyclerPageScrollListener(layoutManager) {
            @Override
            public void loadMore(int current_page, int totalItemsCount) {
                loadStaticInfo(staticInfoId);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        currentPage = 0;
        recyclerLl.setAdapter(adapter);
        loadStaticInfo(staticInfoId);

        loadingPage.setLoadingListener(new LoadingPage.LoadingListener() {
            @Override
            public void onRetry() {
                // Moving currentPage back to totalPages reopens the guard, so the next call asks
                // for the unanswered page again.
                currentPage = totalPages;
                loadStaticInfo(staticInfoId);
            }
        });
        loadingPage.setVisibility(View.VISIBLE);

    }

    public final void loadStaticInfo(String id) {

        // Only request the next page once the previous request has been answered
        if (currentPage == totalPages) {
            // Worked example: starting at 0 and 0, this makes currentPage 1 and requests page 1. A
            // reply with page 1 sets totalPages to 1 and reopens the guard. A failure leaves the
            // values at 1 and 0 until retry moves currentPage back to 0.
            currentPage++;
            Call<JsonElement> staticInfoRequest = ServiceManager.fenrozaServices.getStaticInfo(currentPage, id);
            staticInfoRequest.enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object result, Response response) {
                    JsonElement apiResponse = (JsonElement) result;
                    if (ServiceManager.isStatusPass(apiResponse, response)) {
                        JsonObject payload = apiResponse.getAsJsonObject();
                        loadingPage.hide();
                        JsonArray infoArray = payload.getAsJsonArray("static_info");

                        ArrayList<MediaData> mediaDataArrayList = new ArrayList<>();

                        totalPages = payload.getAsJsonPrimitive("page").getAsInt();

                        for (int i = 0; i < infoArray.size(); i++) {
                            JsonObject object = (JsonObject) infoArray.get(i);
                            // Every section is given mediaId 0, the only id for which
                            // MultiViewTypeAdapter builds a layout. Each section needs title and
                            // text strings and a media array.
                            MediaData mediaData = new MediaData(0, object.getAsJsonPrimitive("title").getAsString(), object.getAsJsonPrimitive("text").getAsString(), object.getAsJsonArray("media"));
                            mediaDataArrayList.add(mediaData);
                        }

                        // The empty card appears only when the first page has no sections. An
                        // empty later page leaves the list that is already shown.
                        if (currentPage == 1 && infoArray.size() == 0) {
                            emptyCard.setVisibility(View.VISIBLE);
                            recyclerLl.setVisibility(View.GONE);
                        } else {
                            emptyCard.setVisibility(View.GONE);
                            recyclerLl.setVisibility(View.VISIBLE);
                        }
                        // Sections are appended to the list the adapter already holds, so earlier
                        // pages stay and the whole list is redrawn.
                        adapter.items.addAll(mediaDataArrayList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The guard stays closed after an error, because currentPage stays ahead
                        // of totalPages until onRetry.
                        loadingPage.showError();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    loadingPage.showError();
                }
            });
        }
    }
}
