/*
 * Shows a three-column grid of GIFs for the user to pick, loaded page by page either from the
 * app's own GIF service or from a trending endpoint, depending on the show_custom_gifs preference.
 * onCreate binds the views, builds the adapter, grid and scroll listener, and then calls reload,
 * which resets paging state and issues the first request. The trending path keeps two tokens,
 * nextToken from the last response and pageToken for the last request, so the same page is not
 * requested twice. Its response handler parses each result into GifData, appends it to the adapter
 * and clears the scroll listener's loading flag.
 */
package com.fenroza.app.features.zennonia;

import app.ui.util.UiHelpers;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.zennonia.BackClickListener;
import app.zennonia.GifAdapter;
import app.zennonia.GifPageCallback;
import app.zennonia.GifScrollListener;
import app.zennonia.GifSelectionListener;
import app.zennonia.LoadingRetryListener;
import app.model.GifData;
import app.common.api.ApiClientFactory;
import app.ui.decoration.SpaceItemDecoration;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.internal.Primitives;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GifSelectionActivity extends BaseLocationActivity {
    @BindView(R.id.header_back_button)
    public ThemeImageView ivBackButton;
    @BindView(R.id.header_text)
    public ThemeTextView tvHeaderTitle;
    @BindView(R.id.rv_gifs)
    public RecyclerView rvGifsList;
    @BindView(R.id.loading_page)
    public LoadingPage loadingPage;
    /**
     * Issue key sent together with the raw response body when a trending response contains an
     * error field.
     */
    private static final String TENOR_GIF_API_FAIL = "TENOR_GIF_API_FAIL";
    public GridLayoutManager layoutManager;
    public GifAdapter adapter;
    public RecyclerPageScrollListener scrollListener;
    /**
     * Page counter for the custom-GIF path. reload resets it to 0 and pre-increments it, so the
     * first request asks for page 1.
     */
    public int page = 0;
    public String nextToken = "";
    /**
     * pageToken is the token last requested. reload sets it to a value different from nextToken so
     * the first loadTenorGifs call is not skipped.
     */
    public String pageToken = "last_page";

    /**
     * The context must be an Activity, since it is cast in order to start this screen for a result
     * with request code 641.
     */
    public static void launch(Context context) {
        Intent starter = new Intent(context, GifSelectionActivity.class);
        ((Activity) context).startActivityForResult(starter, 641);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifs_selection);
        ButterKnife.bind(this, getWindow().getDecorView());
        tvHeaderTitle.setText("Choose a GIF");
        ivBackButton.setOnClickListener(new BackClickListener(this));

        // Places the title to the right of the back button, at 20dip with 16dp of left padding.
        RelativeLayout.LayoutParams tvLayoutParams = (RelativeLayout.LayoutParams) tvHeaderTitle.getLayoutParams();
        tvLayoutParams.addRule(RelativeLayout.RIGHT_OF, ivBackButton.getId());
        tvHeaderTitle.setLayoutParams(tvLayoutParams);
        tvHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
        tvHeaderTitle.setPadding(AppUtils.dpToPx(getResources(), 16), 0, 0, 0);

        loadingPage.setLoadingListener(new LoadingRetryListener(this));

        adapter = new GifAdapter(new ArrayList<>(), new GifSelectionListener(this));
        layoutManager = new GridLayoutManager(this, 3);
        // The scroll listener gets the grid manager to decide when to load more. Its isLoading
        // flag is cleared when a trending page arrives.
        scrollListener = new GifScrollListener(this, (GridLayoutManager) layoutManager);

        final int spacing = AppUtils.dpToPx(getResources(), (int) 1);
        rvGifsList.addItemDecoration(new SpaceItemDecoration(spacing));
        rvGifsList.setLayoutManager(layoutManager);
        rvGifsList.setAdapter(adapter);
        rvGifsList.addOnScrollListener(scrollListener);
        reload();
    }

    public final void loadTenorGifs() {
        // This page token was already requested
        if (pageToken.equals(nextToken)) {
            return;
        }

        // Recorded before the request goes out. For example, after reload nextToken "" differs
        // from "last_page", so the request is sent and pageToken becomes "". A second call before
        // the reply sees "" equal to "" and returns. If a response repeats the previous next
        // token, no further page is requested.
        pageToken = nextToken;

        // The service is built only once and kept in the shared ServiceManager field, using the
        // backend base URL and the app's Gson converter.
        if (ServiceManager.tenorService == null) {
            Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiClientFactory.backendUrl())
                    .addConverterFactory(ApiClientFactory.createGsonConverterFactory())
                    .build();

            ServiceManager.tenorService = retrofit.create(ServiceManager.TenorService.class);
        }

        // Requests the page at nextToken with the arguments 10 and "minimal".
        ServiceManager.tenorService.getTrendingGifs(nextToken, 10, "minimal").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // An unsuccessful HTTP status leaves the list, the loading flag and the loading
                // page as they are.
                if (!response.isSuccessful()) {
                    return;
                }

                JsonObject json = response.body().getAsJsonObject();
                // Stored first so the next loadTenorGifs call moves past this response.
                nextToken = json.get("next").getAsString();
                JsonArray results = json.getAsJsonArray("results");

                // An error field is reported, but parsing still continues over the results array.
                if (json.has("error")) {
                    ServiceManager.sendIssueReport(TENOR_GIF_API_FAIL, json.toString());
                }

                ArrayList<GifData> gifs = new ArrayList<>();

                if (results.size() > 0) {
                    for (int i = 0; i < results.size(); i++) {
                        JsonObject resultObject = results.get(i).getAsJsonObject();
                        // Each result contributes its first media entry's gif object, which is
                        // parsed into GifData with the shared UI Gson.
                        JsonObject mediaObject = resultObject.get("media").getAsJsonArray().get(0).getAsJsonObject();
                        JsonObject gifObject = mediaObject.get("gif").getAsJsonObject();
                        Object gif = UiHelpers.createGson().fromJson(gifObject, GifData.class);
                        gifs.add((GifData) Primitives.wrap(GifData.class).cast(gif));
                    }
                }

                // Clearing the flag lets the scroll listener trigger the next page.
                scrollListener.isLoading = false;
                adapter.items.addAll(gifs);
                int size = adapter.items.size();
                adapter.notifyItemRangeInserted(size, gifs.size());
                loadingPage.hide();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failed call switches the loading page to its error state; its retry listener
                // was set in onCreate.
                loadingPage.showError();
            }
        });
    }

    public final void reload() {
        page = 0;
        nextToken = "";
        pageToken = "last_page";
        // Skipped when no adapter exists yet; otherwise the grid is emptied before the first page
        // loads.
        if (adapter != null) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }

        if (SessionPrefs.preferences.getBoolean("show_custom_gifs", false)) {
            // page is pre-incremented, so the first custom request is for page 1, and
            // GifPageCallback handles the reply.
            ServiceManager.fenrozaServices.getGifs(++page)
                    .enqueue(new GifPageCallback(this));
        } else {
            loadTenorGifs();
        }
    }
}
