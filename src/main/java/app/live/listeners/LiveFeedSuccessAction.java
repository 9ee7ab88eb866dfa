package app.live.listeners;

import app.model.TvProgram;
import app.ui.util.UiHelpers;

import com.fenroza.app.features.live.streaming.LiveVideoFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * Adds one page of the live tab's programme list. Page 1 replaces the list, so the network copy
 * that follows a cached page 1 does not double it; a later page that already arrived is skipped.
 * Each "feed" item is a programme, or carries it under "post".
 */
public final class LiveFeedSuccessAction implements io.reactivex.rxjava3.functions.Consumer<Response<JsonElement>> {
    public final LiveVideoFragment fragment;

    public LiveFeedSuccessAction(LiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Response<JsonElement> response) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        if (!response.isSuccessful() || response.body() == null || !response.body().isJsonObject()) {
            return;
        }
        JsonObject body = response.body().getAsJsonObject();
        int page = body.has("page") ? body.get("page").getAsInt() : fragment.currentPage;
        if (page == 1) {
            fragment.feedAdapter.cards.clear();
        } else if (page <= fragment.loadedPage) {
            return;
        }
        fragment.loadedPage = page;
        JsonArray items = body.has("feed") ? body.getAsJsonArray("feed") : body.getAsJsonArray("programs");
        if (items != null) {
            Gson gson = UiHelpers.createGson();
            for (JsonElement item : items) {
                JsonObject program = item.getAsJsonObject().has("post") ? item.getAsJsonObject().getAsJsonObject("post") : item.getAsJsonObject();
                fragment.feedAdapter.cards.add(gson.fromJson(program, TvProgram.class));
            }
        }
        fragment.feedAdapter.notifyDataSetChanged();
        fragment.feedPager.isLoading = false;
    }
}
